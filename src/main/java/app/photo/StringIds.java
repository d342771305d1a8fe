package app.photo;

/**
 * Maps string-related names to fixed integer values in public static int fields. The fields are
 * not final, so a reassignment anywhere changes the value for every later reader. The class is
 * abstract and holds only static members, so it is used by name and not instantiated.
 */
public abstract class StringIds {
    public static int gallery_select_an_album = 2131952239;
    public static int changelog_full_title = 2131951877;
    public static int gallery_message_select_one = 2131952236;
    public static int collage_lib_loading_error_message = 2131951918;
    public static int about_dev = 2131951645;
    public static int gallery_lib_next = 2131952234;
    public static int changelog_title = 2131951880;
    public static int changelog_show_full = 2131951879;
    public static int about_emoji = 2131951646;
    public static int about_version = 2131951648;
    public static int gallery_lib_remove_all = 2131952235;
    public static int gallery_photos = 2131952238;
    public static int about_title = 2131951647;
    public static int app_name = 2131951721;
    public static int collage_lib_loading_message = 2131951919;
    public static int gallery_no_more = 2131952237;
    public static int crop_file_name = 2131952046;
    public static int gallery_lib_max = 2131952233;
}

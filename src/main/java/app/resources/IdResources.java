package app.resources;

/**
 * Groups thirty-five named int constants as public static fields on an abstract class, with values
 * rising in declaration order.
 */
public abstract class IdResources {
    /**
     * Names are sorted by character code, so gridView and its camel-case variants come before
     * grid_content_layout because uppercase letters sort before the underscore; these five take
     * 2131362219 to 2131362223 without gaps.
     */
    public static int gridView = 2131362219;
    public static int gridViewBackgroundColor = 2131362220;
    public static int gridViewBackgroundColorContainer = 2131362221;
    public static int gridViewColor = 2131362222;
    public static int gridViewColorContainer = 2131362223;
    public static int grid_content_layout = 2131362225;
    public static int grid_header = 2131362226;
    public static int gridview_font = 2131362228;
    public static int imageView = 2131362276;
    public static int image_view_item_selected = 2131362322;
    public static int item_text = 2131362372;
    public static int layout_gallery_fragment_drawer = 2131362445;
    public static int layout_gallery_fragment_main = 2131362446;
    public static int nav_list_image = 2131362554;
    public static int nav_list_new_badge = 2131362555;
    public static int nav_list_text = 2131362556;
    public static int progress_download = 2131362662;
    public static int seekbar_text_background_color_opacity = 2131362787;
    public static int seekbar_text_color_opacity = 2131362788;
    /**
     * Values skip one here, 2131362855 then 2131362857, so neighbouring names need not hold
     * neighbouring values.
     */
    public static int sticker_gallery_ok = 2131362855;
    public static int sticker_nav_drawer = 2131362857;
    public static int sticker_nav_header = 2131362858;
    public static int textView_header = 2131362941;
    /**
     * The ten text_lib fields run consecutively from 2131362947 to 2131362956.
     */
    public static int text_lib_align = 2131362947;
    public static int text_lib_bg_color = 2131362948;
    public static int text_lib_color = 2131362949;
    public static int text_lib_container = 2131362950;
    public static int text_lib_edittext = 2131362951;
    public static int text_lib_font = 2131362952;
    public static int text_lib_keyboard = 2131362953;
    public static int text_lib_main_layout = 2131362954;
    public static int text_lib_ok = 2131362955;
    public static int text_lib_toolbar = 2131362956;
    public static int toggle_button = 2131362975;
    public static int toolbar_shadow = 2131362980;
}

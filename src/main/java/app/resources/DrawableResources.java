package app.resources;

/**
 * Groups fifty-three named int constants as public static fields on an abstract class, with values
 * rising in declaration order as the names run alphabetically.
 */
public abstract class DrawableResources {
    public static int back_white = 2131230880;
    public static int color_none = 2131231336;
    public static int done_big = 2131231508;
    public static int dropshadow = 2131231511;
    public static int empty_photo = 2131232104;
    public static int error = 2131232106;
    public static int gallery_back_arrow = 2131232153;
    public static int ic_text_bg_color = 2131232395;
    public static int ic_text_black_bar = 2131232396;
    /**
     * The nine fields from ic_text_lib_align_center to ic_text_snap_switch take consecutive
     * values, 2131232400 to 2131232408, after a gap from ic_text_black_bar at 2131232396.
     */
    public static int ic_text_lib_align_center = 2131232400;
    public static int ic_text_lib_align_left = 2131232401;
    public static int ic_text_lib_align_right = 2131232402;
    public static int ic_text_lib_done = 2131232403;
    public static int ic_text_lib_font = 2131232404;
    public static int ic_text_lib_keyboard = 2131232405;
    public static int ic_text_lib_palette = 2131232406;
    public static int ic_text_snap_edit2 = 2131232407;
    public static int ic_text_snap_switch = 2131232408;
    /**
     * The twenty-one list_icon fields also run without gaps, 2131232444 to 2131232464, each value
     * one more than the field above.
     */
    public static int list_icon_accesory = 2131232444;
    public static int list_icon_animal = 2131232445;
    public static int list_icon_beard = 2131232446;
    public static int list_icon_candy = 2131232447;
    public static int list_icon_cat = 2131232448;
    public static int list_icon_comic = 2131232449;
    public static int list_icon_emoji = 2131232450;
    public static int list_icon_emoji_2 = 2131232451;
    public static int list_icon_emotion_1 = 2131232452;
    public static int list_icon_flag = 2131232453;
    public static int list_icon_flower_crown = 2131232454;
    public static int list_icon_glasses = 2131232455;
    public static int list_icon_hat = 2131232456;
    public static int list_icon_love = 2131232457;
    public static int list_icon_love_bird = 2131232458;
    public static int list_icon_monster = 2131232459;
    public static int list_icon_new_arrival = 2131232460;
    public static int list_icon_rainbow = 2131232461;
    public static int list_icon_snap = 2131232462;
    public static int list_icon_snap_4 = 2131232463;
    public static int list_icon_wig = 2131232464;
    public static int nav_listitem_selector = 2131232636;
    public static int placeholder = 2131232843;
    public static int remove_text = 2131232860;
    public static int scale_text = 2131232863;
    public static int shadow_button_selector = 2131232887;
    /**
     * The six fields from sticker_back to sticker_scale_text are consecutive, 2131232908 to
     * 2131232913; sticker_remove_text and remove_text are distinct fields with different values.
     */
    public static int sticker_back = 2131232908;
    public static int sticker_flip = 2131232909;
    public static int sticker_item_selected = 2131232910;
    public static int sticker_new = 2131232911;
    public static int sticker_remove_text = 2131232912;
    public static int sticker_scale_text = 2131232913;
    public static int swipe_right = 2131232919;
    public static int text_lib_toolbar_button_selector = 2131232923;
    public static int upshadow = 2131232943;
}

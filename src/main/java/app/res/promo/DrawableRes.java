/*
 * Holds named integer values as mutable public static fields in ascending order, none of which
 * equals a value in FxDrawableRes or PosterDrawableRes.
 */
package app.res.promo;

public abstract class DrawableRes {
    /**
     * background_dialog_dark and background_dialog_light (2131230881 and 2131230882) form a
     * dark/light pair, which shape_dialog_indicator_dark and shape_dialog_indicator_light repeat
     * at the end of the class.
     */
    public static int background_dialog_dark = 2131230881;
    public static int background_dialog_light = 2131230882;
    /**
     * bg_button_update_app and bg_button_update_later are consecutive (2131230902, 2131230903),
     * like the two bg_continue_editing fields at 2131230907 and 2131230908.
     */
    public static int bg_button_update_app = 2131230902;
    public static int bg_button_update_later = 2131230903;
    public static int bg_continue_editing = 2131230907;
    public static int bg_continue_editing_action_item = 2131230908;
    public static int bg_countdown_circle = 2131230909;
    public static int bg_pro_white = 2131230928;
    public static int bg_save_to_gallery = 2131230933;
    public static int button_pro = 2131230944;
    /**
     * The ic_* fields run from 2131232214 to 2131232415, rising with their names sorted as text;
     * ic_text_fields comes before ic_texture because '_' sorts before 'u'.
     */
    public static int ic_blur_circular_24px = 2131232214;
    public static int ic_brightness_7_24px = 2131232217;
    public static int ic_check_circle_24px = 2131232231;
    public static int ic_clear_24px = 2131232237;
    public static int ic_compare_24px = 2131232248;
    public static int ic_crop_24px = 2131232250;
    public static int ic_crop_square_24px = 2131232252;
    public static int ic_dashboard_24px = 2131232258;
    public static int ic_diamond = 2131232260;
    public static int ic_edit_24px = 2131232269;
    public static int ic_exposure_24px = 2131232274;
    public static int ic_flare_24px = 2131232292;
    public static int ic_gesture_24px = 2131232301;
    public static int ic_magic_black_24dp = 2131232325;
    public static int ic_open_camera = 2131232343;
    public static int ic_open_gallery = 2131232344;
    public static int ic_pip_black_24dp = 2131232349;
    public static int ic_portrait_24px = 2131232354;
    public static int ic_save_24px = 2131232369;
    public static int ic_scrapbook = 2131232371;
    public static int ic_sketch = 2131232379;
    public static int ic_tag_faces_24px = 2131232392;
    public static int ic_text_fields_24px = 2131232399;
    public static int ic_texture_24px = 2131232409;
    public static int ic_tonality_24px = 2131232415;
    public static int shape_dialog_indicator_dark = 2131232892;
    public static int shape_dialog_indicator_light = 2131232893;

}

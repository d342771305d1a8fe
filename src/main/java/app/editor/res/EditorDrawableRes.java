/*
 * Exposes drawable resource IDs from this package's R class as public static ints on an abstract
 * holder that has no methods. Each ID is copied from R when the class initializes. Turning an ID
 * into an image takes a lookup through Android resources, for example ContextCompat.getDrawable or
 * a view's setImageResource.
 */
package app.editor.res;

public abstract class EditorDrawableRes {
    /**
     * These fields are not final; if code reassigns one, every later lookup through that field
     * loads whatever drawable the new ID names.
     */
    public static int bg_apply_lib = R.drawable.bg_apply_lib;

    public static int tab_indicator =R.drawable.tab_indicator;
    public static int ic_more = R.drawable.ic_more;

    public static int bg_pro_lib = R.drawable.bg_pro_lib;

    public static int ic_crown_premium_lib = R.drawable.ic_crown_premium_lib;
    public static int ic_blur = R.drawable.ic_blur;

    public static int bg_new_badge = R.drawable.bg_new_badge;
    public static int bg_pro_badge = R.drawable.bg_pro_badge;

    public static int ic_dama_pattern = R.drawable.ic_dama_pattern;

    public static int  ic_background = R.drawable.ic_background;
    public static int  ic_check_24px  = R.drawable.ic_check_24px;
    public static int ic_cloud_done = R.drawable.ic_cloud_done;
    public static int ic_cloud_download_24px = R.drawable.ic_cloud_download_24px;
    public static int ic_text = R.drawable.ic_text;
    public static int ic_motion = R.drawable.ic_motion;
    public static int ic_finger_left = R.drawable.ic_finger_left;
    public static int ic_finger_right = R.drawable.ic_finger_right;
    public static int ic_plus = R.drawable.ic_plus;
    public static int ic_thumb = R.drawable.ic_thumb;
    /**
     * ic_thumb, ic_thumb_drawable and ic_thumb_drawable_color are three separate drawables, each
     * with its own ID in R.
     */
    public static int ic_thumb_drawable = R.drawable.ic_thumb_drawable;
    public static int progress_seekbar  = R.drawable.progress_seekbar;
    public static int ic_spiral = R.drawable.ic_spiral;
    public   static int ic_none = R.drawable.ic_none;
    public static int ic_thumb_drawable_color = R.drawable.ic_thumb_drawable_color;




    public static int ic_cross = R.drawable.ic_cross;
    public static int ic_error_24px = R.drawable.ic_error_24px;
    public static int ic_preview_remove = R.drawable.ic_preview_remove;
    public static int ic_app_pro_filled = R.drawable.ic_app_pro_filled;
    public static int ic_check_lib = R.drawable.ic_check_lib;

    public static int ic_border = R.drawable.ic_border;
    public static int ic_arrow_back_24px = R.drawable.ic_arrow_back_24px;
    public static int ic_quit = R.drawable.ic_quit;
    public static int bg_border = R.drawable.bg_border;

    public static int bg_outline_shape = R.drawable.bg_outline_shape;
    public static int outline_tab_indicator = R.drawable.outline_tab_indicator;
    /**
     * heart, moon, star, idea and collections_black keep the exact names of their R entries, so
     * each field and its drawable resource share one name.
     */
    public static int heart  = R.drawable.heart;
    public static int moon  = R.drawable.moon;
    public static int star  = R.drawable.star;
    public static int idea  = R.drawable.idea;
    public static int collections_black  = R.drawable.collections_black;




}

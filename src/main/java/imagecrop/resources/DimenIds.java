/*
 * Gives each dimension name a distinct integer value in a static field: margins, paddings, text
 * sizes, toggle sizes and a touch threshold. The values rise in the same order as the names sorted
 * alphabetically. The fields are not final, so readers fetch them at run time rather than inlining
 * them, and reassigning one changes every later read.
 */
package imagecrop.resources;

public abstract class DimenIds {
    public static int corner_toggle_length = 2131165351;
    public static int corner_toggle_width = 2131165352;
    public static int edge_toggle_length = 2131165423;
    public static int grid_line_width = 2131165452;
    public static int height_button_bitmap_dimension = 2131165475;
    public static int margin_16dp = 2131165889;
    public static int margin_24dp = 2131165890;
    public static int margin_4dp = 2131165894;
    public static int margin_8dp = 2131165897;
    public static int margin_max_crop_rect = 2131165900;
    public static int min_rect = 2131165965;
    public static int padding_16dp = 2131166208;
    public static int padding_24dp = 2131166209;
    public static int padding_4dp = 2131166212;
    public static int padding_8dp = 2131166213;
    public static int size_button_lock_aspect = 2131166291;
    public static int text_size_input = 2131166379;
    public static int text_size_large = 2131166380;
    public static int text_size_medium = 2131166381;
    public static int text_size_regular = 2131166382;
    public static int text_size_small = 2131166383;
    public static int text_size_x_large = 2131166387;
    public static int text_size_x_small = 2131166388;
    public static int touch_threshold = 2131166404;
    public static int width_button_bitmap_dimension = 2131166432;
}

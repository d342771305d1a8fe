package app.resources;

/**
 * Groups six named int constants; the last four, sticker_fragment_gallery to
 * sticker_nav_list_item, run consecutively from 2131558713 to 2131558716.
 */
public abstract class LayoutResources {
    public static int fragment_canvas_text = 2131558488;
    public static int row_grid = 2131558708;
    public static int sticker_fragment_gallery = 2131558713;
    public static int sticker_grid_item = 2131558714;
    public static int sticker_header = 2131558715;
    public static int sticker_nav_list_item = 2131558716;
}

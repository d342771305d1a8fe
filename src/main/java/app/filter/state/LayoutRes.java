/*
 * Holds layout resource identifiers as static int fields, used when inflating the fragment, the
 * list items and the controller views. Several item layouts come in pairs, such as
 * item_filter_list and item_filter_list_none, and each layout in a pair has its own identifier.
 */
package app.filter.state;

public abstract class LayoutRes {
    public static int fragment_image_filter = 2131558496;
    public static int item_adjust_list = 2131558544;
    public static int item_filter_list = 2131558569;
    public static int item_filter_list_none = 2131558570;
    public static int item_glitch_list = 2131558575;
    public static int item_glitch_list_none = 2131558576;
    public static int item_overlay_list = 2131558586;
    public static int item_overlay_list_none = 2131558587;
    public static int view_adjust_list = 2131558720;
    public static int view_filter_controller = 2131558733;
    public static int view_filter_list = 2131558734;
    public static int view_glitch_list = 2131558736;
    public static int view_overlay_list = 2131558748;
    public static int view_seekbar_top_indicator = 2131558754;
}

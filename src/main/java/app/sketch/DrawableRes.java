/*
 * Copies drawable resource ids from the generated R class into static int fields read through this
 * abstract holder; each value is an id to pass to a drawable lookup, not a Drawable.
 */
package app.sketch;

public abstract class DrawableRes {
    public static int bg_pro = R.drawable.bg_pro;
    public static int bg_save = R.drawable.bg_save;
    public static int default_sketch_item_bg = R.drawable.default_sketch_item_bg;
    public static int ic_cancel = R.drawable.ic_cancel;
    public static int ic_check = R.drawable.ic_check;
    public static int ic_rounded_check = R.drawable.ic_rounded_check;
    public static int ic_sketch_adjust = R.drawable.ic_sketch_adjust;
    public static int ic_sketch_black_white = R.drawable.ic_sketch_black_white;
    public static int ic_sketch_glitch = R.drawable.ic_sketch_glitch;
    public static int ic_sketch_horizontal = R.drawable.ic_sketch_horizontal;
    public static int ic_sketch_opacity = R.drawable.ic_sketch_opacity;
    public static int ic_sketch_thickness = R.drawable.ic_sketch_thickness;
    public static int ic_sketch_vertical = R.drawable.ic_sketch_vertical;
    public static int selected_color_view_stroke = R.drawable.selected_color_view_stroke;
    /**
     * sketch1 to sketch7 and sketch_none are separate fields, not an array, so code that picks one
     * by number must map each number to its field by hand.
     */
    public static int sketch1 = R.drawable.sketch1;
    public static int sketch2 = R.drawable.sketch2;
    public static int sketch3 = R.drawable.sketch3;
    public static int sketch4 = R.drawable.sketch4;
    public static int sketch5 = R.drawable.sketch5;
    public static int sketch6 = R.drawable.sketch6;
    public static int sketch7 = R.drawable.sketch7;
    public static int sketch_none = R.drawable.sketch_none;
    public static int stroke_selected_color = R.drawable.stroke_selected_color;

}

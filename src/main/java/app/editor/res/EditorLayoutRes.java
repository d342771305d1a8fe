/*
 * Holds layout resource IDs from this package's R class as public static ints, copied during class
 * initialization. A layout ID is what inflation takes as input, for example LayoutInflater.inflate
 * or Activity.setContentView, which build the view tree that the resource describes.
 */
package app.editor.res;

public abstract class EditorLayoutRes {
    /**
     * Fields starting with item_, layout_, fragment_ and view_ share one flat list; the class
     * draws no line between them, and the caller decides what each one is inflated into.
     */
    public static int item_background_custom = R.layout.item_background_custom;
    public static int fragment_segmentation = R.layout.fragment_segmentation;
    public static int item_background_image = R.layout.item_background_image;
    public static int layout_motion = R.layout.layout_motion;
    public static int item_background_none = R.layout.item_background_none;
    public static int layout_background_selection = R.layout.layout_background_selection;
    public static int item_shape_none = R.layout.item_shape_none;
    public static int item_shape_spiral = R.layout.item_shape_spiral;
    public static int layout_spiral_selection = R.layout.layout_spiral_selection;
    public static int layout_blur = R.layout.layout_blur;
    public static int item_background_removal = R.layout.item_background_removal;
    public static int view_segmentation_controller = R.layout.view_segmentation_controller;

    /**
     * The outline entries are kept together, but each names its own R.layout resource, so their
     * values do not depend on one another.
     */
    public static int item_outline = R.layout.item_outline;
    public static int layout_outline_edit = R.layout.layout_outline_edit;
    public static int layout_outline_main = R.layout.layout_outline_main;
    public static int layout_outline_main_toolbar = R.layout.layout_outline_main_toolbar;
    public static int layout_outline_edit_toolbar = R.layout.layout_outline_edit_toolbar;
    public static int layout_outline_color  = R.layout.layout_outline_color;
    public static int layout_outline_shape = R.layout.layout_outline_shape;
    public static int layout_outline_text =  R.layout.layout_outline_text;
    public static int item_outline_color  = R.layout.item_outline_color;
    public static int item_outline_shape = R.layout.item_outline_shape;
    public static int item_outline_text = R.layout.item_outline_text;
    public static int view_outline_controller = R.layout.view_outline_controller;
    public static int view_outline_draw_controller = R.layout.view_outline_draw_controller;
    public static int layout_outline_dash = R.layout.layout_outline_dash;

}

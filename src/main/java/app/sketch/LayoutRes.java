/*
 * Copies layout resource ids from the generated R class into static int fields read through this
 * abstract holder; each is an id to pass to an inflater or setContentView, not a view.
 */
package app.sketch;

public abstract class LayoutRes {
    public static int activity_image_sketch = R.layout.activity_image_sketch;
    public static int fragment_sketch_edit = R.layout.fragment_sketch_edit;
    public static int item_sketch_background = R.layout.item_sketch_background;
    public static int item_sketch_color = R.layout.item_sketch_color;
    public static int item_sketch_mode = R.layout.item_sketch_mode;
    public static int layout_sketch_edit = R.layout.layout_sketch_edit;
    public static int layout_sketch_mode = R.layout.layout_sketch_mode;
    public static int layout_sketch_progress_controller = R.layout.layout_sketch_progress_controller;
    public static int view_sketch_mode = R.layout.view_sketch_mode;
}

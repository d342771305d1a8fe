package portrait;

/**
 * Layout ids of the portrait screens, read from the generated R so they always match the layouts.
 */
public abstract class LayoutRes {

    public static int fragment_portrait = R.layout.fragment_portrait;
    public static int fragment_portrait_edit = R.layout.fragment_portrait_edit;
    public static int layout_portrait_selection = R.layout.layout_portrait_selection;
    public static int layout_portrait_color_selection = R.layout.layout_portrait_color_selection;
    public static int view_portrait_controller = R.layout.view_portrait_controller;
    public static int item_portrait_image = R.layout.item_portrait_image;
    public static int item_portrait_none = R.layout.item_portrait_none;
    public static int item_portrait_color_picker = R.layout.item_portrait_color_picker;
}

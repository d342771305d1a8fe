/*
 * Holds three layout values copied from R.layout into non-final static ints, which callers read at
 * runtime.
 */
package resources;

public abstract class LayoutIds {
    public static int fragment_image_mirror = R.layout.fragment_image_mirror;

    public static int item_mirror_preview = R.layout.item_mirror_preview;

    public static int view_mirror_list_view = R.layout.view_mirror_list_view;

}

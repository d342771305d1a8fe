/*
 * Exposes drawable resource IDs from this package's R class as static ints. progress_seekbar,
 * bg_apply_lib and others share names with EditorDrawableRes but come from a different R class.
 */
package app.mask.res;

public abstract class MaskDrawableRes {
    public static int progress_seekbar = R.drawable.progress_seekbar;
    public static int bg_apply_lib = R.drawable.bg_apply_lib;
    public static int ic_check_lib = R.drawable.ic_check_lib;
    public static int ic_arrow_back_24px = R.drawable.ic_arrow_back_24px;
    public static int ic_close = R.drawable.ic_close;
    public static int ic_tick = R.drawable.ic_tick;
    public static int ic_brush = R.drawable.ic_brush;
    public static int ic_clear = R.drawable.ic_clear;
    public static int ic_undo = R.drawable.ic_undo;
    public static int ic_redo = R.drawable.ic_redo;
    public static int ic_thumb_drawable = R.drawable.ic_thumb_drawable;
}

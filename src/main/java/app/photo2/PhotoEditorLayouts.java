/*
 * Named int ids in mutable static fields, read statically from this abstract class.
 */
package app.photo2;

public abstract class PhotoEditorLayouts {
    public static int fragment_photo_editor = 2131558514;
    public static int view_crop_controller = 2131558731;
    public static int tab_item = 2131558718;
    public static int activity_photo_editor = 2131558434;
    public static int view_main_bottom = 2131558743;
}

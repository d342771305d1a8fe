/*
 * Keeps string resource IDs from this package's R class; the text itself is obtained only by
 * passing the ID to Context.getString or Resources.getString.
 */
package app.editor.res;

public abstract class EditorStringRes {
    public static int app_name = R.string.app_name;
    public static int pro = R.string.pro;

    public static int tag_is_from_user_lock = R.string.tag_is_from_user_lock;

    public static int preset_text_1 = R.string.preset_text_1;
    public static int preset_text_2 = R.string.preset_text_2;
    public static int preset_text_3 = R.string.preset_text_3;
    public static int preset_text_4 = R.string.preset_text_4;

}

/*
 * A single non-final tag key field, read at run time.
 */
package text.editor.res;

public abstract class TextEditorTagRes {
	public static int tag_is_from_user_lock = 2131953269;
}

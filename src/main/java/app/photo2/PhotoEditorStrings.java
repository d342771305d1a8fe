/*
 * Two named int ids in static fields any code may reassign.
 */
package app.photo2;

public abstract class PhotoEditorStrings {
    public static int app_name = 2131951721;
    public static int tag_is_from_user_lock = 2131953269;
}

/*
 * Three static int values for strings, one per field name.
 */
package app.drip;

public abstract class StringResources {
    public static int tag_is_from_user_lock = 2131953269;
    public static int pro = 2131952991;
    public static int can_not_select_color_drip = 2131951855;
}

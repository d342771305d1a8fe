/*
 * Names five layout-related integer constants in public static, non-final fields.
 */
package app.photo;

public abstract class LayoutIds {
    public static int fragment_gallery = 2131558493;
    public static int grid_item = 2131558531;
    public static int footer_item = 2131558487;
    public static int activty_about = 2131558436;
    public static int prefs_settings = 2131558705;
}

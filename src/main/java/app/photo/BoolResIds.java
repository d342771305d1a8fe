/*
 * Names three integer constants in public static fields that are not final.
 */
package app.photo;

public abstract class BoolResIds {
    public static int use_cr_gallery = 2131034127;
    public static int show_exit_menu = 2131034124;
    public static int is_sticker_fragment = 2131034118;
}

/*
 * Holds two public static int fields read by name, nothing else.
 */
package app.res2;

public abstract class LayoutRes {

    public static int activity_select_image = 2131558435;
    public static int dialog_picker_options = 2131558474;
}

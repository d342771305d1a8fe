/*
 * Declares a small table of public static int fields, with no methods, that callers read by field
 * name.
 */
package app.res2;

public abstract class IdRes {

    public static int homePageView = 2131362254;
    public static int layoutSelectPhoto = 2131362429;
    public static int layoutTakePhoto = 2131362436;
    public static int layout_admob_native_exit = 2131362443;
    public static int subscription_container = 2131362868;
    public static int textart_gallery_fragment_container = 2131362959;
}

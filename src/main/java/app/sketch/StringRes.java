/*
 * Copies two string resource ids from R into static int fields.
 */
package app.sketch;

public abstract class StringRes {
    public static int pro = R.string.pro;
    public static int progress_controller_tab_black_and_white = R.string.progress_controller_tab_black_and_white;
}

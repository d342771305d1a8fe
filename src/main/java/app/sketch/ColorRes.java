/*
 * Copies color resource ids from the generated R class into static int fields read through this
 * abstract holder.
 */
package app.sketch;

public abstract class ColorRes {
    public static int color_black = R.color.color_black;
    public static int color_black_russian_80 = R.color.color_black_russian_80;
    public static int color_selected = R.color.color_selected;
    public static int color_tab_item_ripple = R.color.color_tab_item_ripple;
    public static int color_white = R.color.color_white;
    public static int tab_icon_tint_selector = R.color.tab_icon_tint_selector;
}

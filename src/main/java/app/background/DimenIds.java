/*
 * Keeps forty-three named int values as public static fields, and the static initializer gives
 * each its value once, when the class is first used. The fields are declared and assigned in the
 * same order, sorted by character code, and the assigned numbers rise in that order too. A new
 * entry therefore belongs at its sorted place in both lists. The class is abstract and is only
 * read through its static members.
 */
package app.background;

public abstract class DimenIds {
    public static int dimen_10dp;
    /**
     * heightProCard comes before height_color_item because an uppercase letter has a lower
     * character code than the underscore.
     */
    public static int heightProCard;
    public static int height_color_item;
    public static int margin_12dp;
    public static int margin_16dp;
    public static int margin_24dp;
    /**
     * margin_2dp follows margin_24dp because the order compares character codes and '4' comes
     * before 'd'.
     */
    public static int margin_2dp;
    public static int margin_32dp;
    public static int margin_48dp;
    public static int margin_4dp;
    public static int margin_64dp;
    public static int margin_6dp;
    public static int margin_8dp;
    public static int margin_selected_color;
    public static int padding_16dp;
    public static int padding_24dp;
    public static int padding_2dp;
    public static int padding_32dp;
    public static int padding_4dp;
    public static int padding_8dp;
    public static int size_background_item;
    public static int size_background_item_icon;
    public static int size_background_item_icon_small;
    public static int size_bottom_controller;
    public static int size_gradient_item;
    public static int size_icon_selection;
    public static int size_snap_length;
    public static int size_snap_stroke;
    public static int size_snap_threshold;
    public static int size_texture_item;
    public static int text_size_large;
    public static int text_size_medium;
    public static int text_size_regular;
    public static int text_size_small;
    public static int text_size_view_title;
    public static int text_size_x_large;
    public static int text_size_x_small;
    public static int textureItemRadius;
    public static int textureProgressBarSize;
    public static int textureProgressTextSize;
    public static int textureSizeItem;
    public static int widthProCard;
    public static int width_color_item;

    static {
        // Each field declared above needs a line here, and a declared field without one keeps
        // Java's default of 0. The fields are not final, so these values are read from this class
        // at run time rather than copied into callers when they compile.
        dimen_10dp = 2131165404;
        heightProCard = 2131165455;
        height_color_item = 2131165476;
        margin_12dp = 2131165888;
        margin_16dp = 2131165889;
        margin_24dp = 2131165890;
        margin_2dp = 2131165891;
        margin_32dp = 2131165892;
        margin_48dp = 2131165893;
        margin_4dp = 2131165894;
        margin_64dp = 2131165895;
        margin_6dp = 2131165896;
        margin_8dp = 2131165897;
        margin_selected_color = 2131165901;
        padding_16dp = 2131166208;
        padding_24dp = 2131166209;
        padding_2dp = 2131166210;
        padding_32dp = 2131166211;
        padding_4dp = 2131166212;
        padding_8dp = 2131166213;
        size_background_item = 2131166287;
        size_background_item_icon = 2131166288;
        size_background_item_icon_small = 2131166289;
        size_bottom_controller = 2131166290;
        size_gradient_item = 2131166310;
        size_icon_selection = 2131166312;
        size_snap_length = 2131166327;
        size_snap_stroke = 2131166328;
        size_snap_threshold = 2131166329;
        size_texture_item = 2131166336;
        text_size_large = 2131166380;
        text_size_medium = 2131166381;
        text_size_regular = 2131166382;
        text_size_small = 2131166383;
        text_size_view_title = 2131166386;
        text_size_x_large = 2131166387;
        text_size_x_small = 2131166388;
        textureItemRadius = 2131166390;
        textureProgressBarSize = 2131166391;
        textureProgressTextSize = 2131166392;
        textureSizeItem = 2131166393;
        widthProCard = 2131166412;
        width_color_item = 2131166433;
    }
}

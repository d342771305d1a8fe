/*
 * Keeps fourteen named int values as public static fields, which the static initializer sets once
 * on first use of the class. Both lists follow the same character-code order, and the numbers rise
 * along it.
 */
package app.background;

public abstract class LayoutIds {
    public static int fragment_image_fit;
    public static int item_background_selection;
    public static int item_color_selection;
    public static int item_gradient_selection;
    public static int item_texture_image;
    public static int item_texture_none;
    public static int layout_background_texture_selection;
    public static int view_background_selection;
    public static int view_blur_selection;
    public static int view_border_scale;
    public static int view_color_selection;
    public static int view_compound_image_fit;
    public static int view_gradient_selection;
    public static int view_texture_selection;

    static {
        // Each field needs its assignment here, and one left out would stay 0. The fields are not
        // final, so they are read from this class at run time.
        fragment_image_fit = 2131558497;
        item_background_selection = 2131558550;
        item_color_selection = 2131558561;
        item_gradient_selection = 2131558577;
        item_texture_image = 2131558607;
        item_texture_none = 2131558608;
        layout_background_texture_selection = 2131558610;
        view_background_selection = 2131558722;
        view_blur_selection = 2131558723;
        view_border_scale = 2131558724;
        view_color_selection = 2131558728;
        view_compound_image_fit = 2131558730;
        view_gradient_selection = 2131558737;
        view_texture_selection = 2131558762;
    }
}

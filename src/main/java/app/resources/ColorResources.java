/*
 * Groups twelve named int constants as public static fields on an abstract class; values rise in
 * declaration order, which is also alphabetical by name.
 */
package app.resources;

public abstract class ColorResources {
    public static int button_text_color = 2131099724;
    public static int gallery_count_color = 2131099931;
    public static int gallery_grid_item_text_color = 2131099934;
    public static int gallery_header_color = 2131099935;
    /**
     * The normal and pressed variants take adjacent values, 2131099936 and 2131099937;
     * text_lib_toolbar_button_bg and its pressed form do the same.
     */
    public static int gallery_ok_button_normal = 2131099936;
    public static int gallery_ok_button_pressed = 2131099937;
    public static int nav_list_item_pressed = 2131100642;
    public static int nav_list_view_bg = 2131100643;
    public static int selected_text_color = 2131100685;
    public static int semi_transparent = 2131100686;
    public static int text_lib_toolbar_button_bg = 2131100705;
    public static int text_lib_toolbar_button_bg_pressed = 2131100706;
}

/*
 * Gathers named static int values for layouts. Several item kinds come in start, center and end
 * variants, for background images, color pickers and drip images, alongside separate none
 * variants.
 */
package app.drip;

public abstract class LayoutResources {

    /**
     * Listed first although its value is the largest; lookups are by name, so position has no
     * effect.
     */
    public static int view_drip_controller = 2131558732;
    public static int drip_item_background_image_center = 2131558481;
    public static int drip_item_background_image_end = 2131558482;
    public static int drip_item_background_image_start = 2131558483;
    public static int drip_item_background_none = 2131558484;
    public static int drip_layout_background_selection = 2131558485;
    public static int fragment_drip = 2131558489;
    public static int fragment_drip_edit = 2131558490;
    public static int item_color_picker_center = 2131558558;
    public static int item_color_picker_end = 2131558559;
    public static int item_color_picker_start = 2131558560;
    public static int item_drip_image_center = 2131558563;
    public static int item_drip_image_end = 2131558564;
    public static int item_drip_image_start = 2131558565;
    public static int item_drip_none = 2131558566;
    public static int layout_color_selection = 2131558612;
    public static int layout_drip_selection = 2131558613;
}

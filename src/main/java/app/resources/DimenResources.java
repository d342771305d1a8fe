/*
 * Groups thirty-two named int constants as public static fields on an abstract class, with values
 * rising in declaration order as the names run alphabetically.
 */
package app.resources;

public abstract class DimenResources {
    public static int before_and_after_header_height = 2131165320;
    public static int canvas_text_layout_height = 2131165324;
    public static int canvas_text_size = 2131165325;
    public static int colorGridColumnWidth = 2131165340;
    public static int control_name_text_size = 2131165350;
    public static int edittext_padding = 2131165425;
    /**
     * The four font_grid_row fields take consecutive values, 2131165432 through 2131165435.
     */
    public static int font_grid_row_height = 2131165432;
    public static int font_grid_row_margin_top = 2131165433;
    public static int font_grid_row_padding = 2131165434;
    public static int font_grid_row_text_size = 2131165435;
    public static int grid_margin_top = 2131165453;
    public static int grid_padding = 2131165454;
    /**
     * Camel-case names such as colorGridColumnWidth and myFontSize keep their sorted place among
     * the snake_case names.
     */
    public static int myFontSize = 2131166165;
    public static int preview_text_size = 2131166222;
    public static int preview_text_view_height = 2131166223;
    /**
     * From here through sticker_gllery_grid_item_layout_size the sixteen values run without gaps,
     * 2131166355 to 2131166370, each one more than the field above.
     */
    public static int sticker_gallery_footer_count_button_padding = 2131166355;
    public static int sticker_gallery_footer_count_button_text_size = 2131166356;
    public static int sticker_gallery_footer_count_button_width = 2131166357;
    public static int sticker_gallery_footer_delete_image_size = 2131166358;
    public static int sticker_gallery_footer_image_size = 2131166359;
    public static int sticker_gallery_footer_item_layout_padding = 2131166360;
    public static int sticker_gallery_footer_item_layout_size = 2131166361;
    public static int sticker_gallery_grid_item_path_text_size = 2131166362;
    public static int sticker_gallery_grid_item_selected_item_size = 2131166363;
    public static int sticker_gallery_grid_item_selected_item_text_size = 2131166364;
    public static int sticker_gallery_header_height = 2131166365;
    public static int sticker_gallery_main_layout_header_padding = 2131166366;
    public static int sticker_gallery_main_layout_header_text_size = 2131166367;
    public static int sticker_gllery_grid_item_image_size = 2131166368;
    public static int sticker_gllery_grid_item_layout_padding = 2131166369;
    public static int sticker_gllery_grid_item_layout_size = 2131166370;
    /**
     * Last both by name and by value, after a gap from 2131166370.
     */
    public static int toolbar_height = 2131166395;
}

/*
 * Copies R.dimen values into static int fields of the same names, so other code can read them as
 * DimenRes.x. Each field is assigned once, when the class is first initialized. The class is
 * abstract and has no methods, so it is only used through these fields.
 */
package app.pattern;

/**
 * The fields are not final, so they are not compile-time constants. They cannot serve as switch
 * case labels, and any assignment elsewhere changes the value that every later reader sees.
 */
public abstract class DimenRes {
    /**
     * Each initializer names the R.dimen entry with the same name. If that entry is renamed or
     * removed, this line stops compiling, so both sides must change together.
     */
    public static int anim_cam_gal_menu_button_padding = R.dimen.anim_cam_gal_menu_button_padding;
    public static int canvas_text_layout_height = R.dimen.canvas_text_layout_height;
    public static int color_recycler_view_item_image_width = R.dimen.color_recycler_view_item_image_width;
    public static int color_recycler_view_item_padding = R.dimen.color_recycler_view_item_padding;
    public static int edittext_margin_bottom = R.dimen.edittext_margin_bottom;
    public static int fb_activity_imageview_height = R.dimen.fb_activity_imageview_height;
    public static int image_height = R.dimen.image_height;
    public static int image_save_height = R.dimen.image_save_height;
    public static int image_save_width_land = R.dimen.image_save_width_land;
    public static int image_saved_list_item_text_size = R.dimen.image_saved_list_item_text_size;
    public static int image_saved_list_section_header_margin_bottom = R.dimen.image_saved_list_section_header_margin_bottom;
    public static int image_saved_list_section_header_margin_left = R.dimen.image_saved_list_section_header_margin_left;
    public static int image_saved_list_section_header_margin_top = R.dimen.image_saved_list_section_header_margin_top;
    public static int image_saved_list_section_header_text_size = R.dimen.image_saved_list_section_header_text_size;
    public static int image_saved_listview_margin_top = R.dimen.image_saved_listview_margin_top;
    /**
     * The md_ group follows the same one-to-one naming as the rest. No field here computes or
     * combines values; each only copies its R.dimen counterpart.
     */
    public static int md_action_corner_radius = R.dimen.md_action_corner_radius;
    public static int md_button_inset_horizontal = R.dimen.md_button_inset_horizontal;
    public static int md_button_inset_vertical = R.dimen.md_button_inset_vertical;
    public static int md_button_padding_frame_side = R.dimen.md_button_padding_frame_side;
    public static int md_button_padding_horizontal = R.dimen.md_button_padding_horizontal;
    public static int md_button_padding_horizontal_internalexternal = R.dimen.md_button_padding_horizontal_internalexternal;
    public static int md_button_padding_vertical = R.dimen.md_button_padding_vertical;
    public static int md_button_textpadding_horizontal = R.dimen.md_button_textpadding_horizontal;
    public static int md_dialog_frame_margin = R.dimen.md_dialog_frame_margin;
    public static int md_neutral_button_margin = R.dimen.md_neutral_button_margin;
    public static int md_styled_dialog_header = R.dimen.md_styled_dialog_header;
    public static int md_styled_pic_size = R.dimen.md_styled_pic_size;
    public static int md_styled_text_description = R.dimen.md_styled_text_description;
    public static int md_styled_text_title = R.dimen.md_styled_text_title;
    /**
     * The new_app_fragment_ entries are plain copies too. Adding one means adding both the R.dimen
     * value and a line here with the identical name.
     */
    public static int new_app_fragment_badge_button_margin_left = R.dimen.new_app_fragment_badge_button_margin_left;
    public static int new_app_fragment_badge_button_margin_top = R.dimen.new_app_fragment_badge_button_margin_top;
    public static int new_app_fragment_badge_button_padding_left = R.dimen.new_app_fragment_badge_button_padding_left;
    public static int new_app_fragment_badge_button_padding_right = R.dimen.new_app_fragment_badge_button_padding_right;
    public static int new_app_fragment_button_container_margin_top = R.dimen.new_app_fragment_button_container_margin_top;
    public static int new_app_fragment_button_container_padding = R.dimen.new_app_fragment_button_container_padding;
    public static int new_app_fragment_button_margin = R.dimen.new_app_fragment_button_margin;
    public static int new_app_fragment_message_text_size = R.dimen.new_app_fragment_message_text_size;
    public static int new_app_fragment_promo_image_padding = R.dimen.new_app_fragment_promo_image_padding;
    public static int pattern_detail_grid_cell_padding = R.dimen.pattern_detail_grid_cell_padding;
    public static int pattern_detail_grid_cell_size = R.dimen.pattern_detail_grid_cell_size;
    public static int pattern_recycler_view_item_image_size = R.dimen.pattern_recycler_view_item_image_size;
    public static int pattern_recycler_view_item_padding = R.dimen.pattern_recycler_view_item_padding;
    public static int promo_button_image_width = R.dimen.promo_button_image_width;
    /**
     * rainbowColorGridColumnWidth is camel case, unlike its neighbours, but it is copied the same
     * way from the R.dimen entry of that exact name.
     */
    public static int rainbowColorGridColumnWidth = R.dimen.rainbowColorGridColumnWidth;
    public static int rate_layout_height = R.dimen.rate_layout_height;
    public static int rate_text_size = R.dimen.rate_text_size;
    public static int save_image_circle_button_elevation = R.dimen.save_image_circle_button_elevation;
    /**
     * The save_image_follw_ names must stay spelled exactly as their R.dimen counterparts, or
     * these lines stop compiling.
     */
    public static int save_image_follw_button_padding = R.dimen.save_image_follw_button_padding;
    public static int save_image_follw_container_padding = R.dimen.save_image_follw_container_padding;
    public static int square_main_house_ad_margin = R.dimen.square_main_house_ad_margin;
    public static int square_main_square_button_padding = R.dimen.square_main_square_button_padding;
    public static int twitter_button_padding = R.dimen.twitter_button_padding;
    public static int twitter_button_text_size = R.dimen.twitter_button_text_size;
    public static int twitter_button_width = R.dimen.twitter_button_width;
}

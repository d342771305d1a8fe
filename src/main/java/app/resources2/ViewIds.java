/*
 * Maps view names to int ids through public static fields that callers read by name. The class is
 * abstract, so it cannot be instantiated directly, and it declares no methods. None of the fields
 * is final, so the compiler does not inline their values, and any code can reassign one at run
 * time, which changes what every later read sees.
 */
package app.resources2;

/**
 * Id used in R.id
 */
public abstract class ViewIds {
    /**
     * Fields appear in ascending name order, and their values rise with it: from 2131361974 here,
     * each field adds one up to button_collage_space at 2131362003, twenty-nine steps later.
     */
    public static int button_collage_adj = 2131361974;
    public static int button_collage_background = 2131361975;
    public static int button_collage_blur = 2131361976;
    public static int button_collage_border = 2131361977;
    public static int button_collage_cascade = 2131361978;
    public static int button_collage_context_center = 2131361979;
    /**
     * The context ids form one unbroken run from 2131361980 to 2131361996, seventeen fields in
     * all.
     */
    public static int button_collage_context_crop = 2131361980;
    public static int button_collage_context_delete = 2131361981;
    public static int button_collage_context_filter = 2131361982;
    public static int button_collage_context_fit = 2131361983;
    public static int button_collage_context_flip_horizontal = 2131361984;
    public static int button_collage_context_flip_vertical = 2131361985;
    public static int button_collage_context_move_down = 2131361986;
    public static int button_collage_context_move_left = 2131361987;
    public static int button_collage_context_move_right = 2131361988;
    public static int button_collage_context_move_up = 2131361989;
    public static int button_collage_context_rotate_left = 2131361990;
    public static int button_collage_context_rotate_negative = 2131361991;
    public static int button_collage_context_rotate_positive = 2131361992;
    public static int button_collage_context_rotate_right = 2131361993;
    public static int button_collage_context_swap = 2131361994;
    public static int button_collage_context_zoom_in = 2131361995;
    public static int button_collage_context_zoom_out = 2131361996;
    public static int button_collage_grid_lock = 2131361997;
    public static int button_collage_layout = 2131361998;
    public static int button_collage_pattern_download = 2131361999;
    public static int button_collage_pattern_image = 2131362000;
    public static int button_collage_ratio = 2131362001;
    public static int button_collage_screen_mode = 2131362002;
    public static int button_collage_space = 2131362003;
    /**
     * The value skips 2131362004, so the ids do not form a dense range. Code must not derive one
     * id by adding an offset to another.
     */
    public static int button_mirror_text = 2131362005;
    /**
     * Names are sorted by character code, so camelCase and underscore names interleave. For
     * example, collageContainerStickerMarket comes before collage_context_container because 'C'
     * precedes '_'.
     */
    public static int cardBannerAd = 2131362016;
    public static int collageContainerStickerMarket = 2131362049;
    public static int collage_context_container = 2131362050;
    public static int collage_context_menu = 2131362051;
    public static int collage_edit_ad_id = 2131362052;
    public static int collage_effect_fragment_container = 2131362053;
    public static int collage_footer_container = 2131362054;
    public static int collage_footer_scrollview = 2131362055;
    public static int collage_header = 2131362056;
    public static int collage_header_shadow = 2131362057;
    public static int collage_main_layout = 2131362058;
    public static int collage_text_view_fragment_container = 2131362059;
    public static int collage_view_flipper = 2131362060;
    public static int color_container = 2131362069;
    public static int containerSubs = 2131362082;
    public static int crop_fragment_container = 2131362095;
    public static int fl_activity_collage = 2131362184;
    public static int hide_color_container = 2131362236;
    public static int hide_select_image_warning = 2131362238;
    public static int hide_select_image_warning_filter = 2131362239;
    /**
     * horizontal and vertical are placed by name order alone, so vertical ends up last, far from
     * this field.
     */
    public static int horizontal = 2131362256;
    public static int imageViewBack = 2131362281;
    public static int layoutSave = 2131362420;
    public static int line_color_picker = 2131362458;
    public static int pattern_color_container = 2131362626;
    public static int pattern_container = 2131362627;
    public static int recyclerViewAspectRatio = 2131362675;
    public static int recyclerView_color = 2131362700;
    public static int recyclerView_grid = 2131362701;
    public static int recyclerView_pattern = 2131362702;
    /**
     * The seekbar ids run without gaps from 2131362772 to 2131362786 across fifteen fields.
     */
    public static int seekbar_blur_container = 2131362772;
    public static int seekbar_border_container = 2131362773;
    public static int seekbar_cascade_blur_container = 2131362774;
    public static int seekbar_cascade_container = 2131362775;
    public static int seekbar_cascade_number = 2131362776;
    public static int seekbar_collage_blur = 2131362777;
    public static int seekbar_collage_blur_cascade = 2131362778;
    public static int seekbar_collage_border = 2131362779;
    public static int seekbar_collage_border_shadow = 2131362780;
    public static int seekbar_collage_border_shadow_container = 2131362781;
    public static int seekbar_corner_container = 2131362782;
    public static int seekbar_padding = 2131362783;
    public static int seekbar_round = 2131362784;
    public static int seekbar_size = 2131362785;
    public static int seekbar_space_container = 2131362786;
    /**
     * The next value jumps from 2131362786 to 2131362793, then these four ids run consecutively to
     * 2131362796.
     */
    public static int select_image_filter = 2131362793;
    public static int select_image_filter_text = 2131362794;
    public static int select_image_swap = 2131362795;
    public static int select_image_swap_text = 2131362796;
    public static int stickerKeyboardContainer = 2131362854;
    public static int sticker_grid_fragment_container = 2131362856;
    public static int sticker_view_container = 2131362859;
    /**
     * This is the highest value in the class, so the fields span 2131361974 to 2131363017.
     */
    public static int vertical = 2131363017;
}

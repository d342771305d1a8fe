package app.photo;

/**
 * Maps view-related names to fixed integer values, one public static int field per name. Because
 * none of the fields is final, the numbers are read when used rather than inlined at compile time,
 * and any code can reassign one for all later readers. The class is abstract with only static
 * members, so its fields are reached through the class name and no instance is needed.
 */
public abstract class ViewIds {
    /**
     * Each field holds a distinct number; two names sharing a value would make them
     * indistinguishable wherever values are compared.
     */
    public static int grid_item_text_container = 2131362227;
    public static int top_tab = 2131362983;
    public static int textViewCount = 2131362914;
    public static int footer = 2131362189;
    public static int toolbar = 2131362976;
    public static int action_rate = 2131361870;
    public static int gallery_delete_all = 2131362203;
    public static int about_toolbar = 2131361808;
    public static int about_app_version = 2131361806;
    public static int about_icon_image = 2131361807;
    public static int gallery_progress = 2131362207;
    public static int textViewSelectedItemCount = 2131362934;
    public static int layout_gallery_fragment = 2131362444;
    public static int action_inst = 2131361861;
    public static int action_twitter = 2131361873;
    public static int action_face = 2131361859;
    public static int action_promo = 2131361869;
    public static int action_about = 2131361848;
    public static int gallery_toolbar = 2131362210;
    public static int action_share = 2131361871;
    public static int gallery_remove_all = 2131362208;
    public static int card_banner_ad = 2131362023;
    public static int imageView = 2131362276;
    public static int button_footer_count = 2131362004;
    public static int selected_image_linear = 2131362798;
    public static int imageView_delete = 2131362319;
    public static int action_prefs = 2131361867;
    public static int gallery_next = 2131362206;
    public static int gallery_tool_next = 2131362209;
    public static int gallery_banner_container_id = 2131362202;
    public static int textView_header = 2131362941;
    public static int textView_path = 2131362942;
    public static int action_pro = 2131361868;
    public static int gallery_max = 2131362205;
    public static int gridView = 2131362219;
    public static int progress_circular = 2131362661;
    public static int gallery_header_back_button = 2131362204;
    public static int content_frame = 2131362086;
}

/*
 * Holds public static int fields for named dimension entries, grouped by use: margins, image
 * sizes, text sizes, sticker and crown sizes, collection card parts and tab sizes. The fields are
 * not final, so later reads see any reassignment.
 */
package app.resources5;

public abstract class DimenRes {

    /**
     * Margin entries, named by step from 16 down to 2; the values are not in the order of the
     * names.
     */
    public static int margin_16dp = 2131165889;
    public static int margin_12dp = 2131165888;
    public static int margin_10dp = 2131165887;
    public static int margin_8dp = 2131165897;
    public static int margin_4dp = 2131165894;
    public static int margin_2dp = 2131165891;

    public static int size_image_large = 2131166313;
    public static int size_image_medium = 2131166314;
    public static int size_image_small = 2131166315;

    public static int text_size_large = 2131166380;
    public static int text_size_medium = 2131166381;
    public static int text_size_regular = 2131166382;
    public static int text_size_small = 2131166383;

    /**
     * Sticker and crown size entries, kept beside the image sizes they go with.
     */
    public static int size_sticker_small = 2131166331;
    public static int size_sticker_big = 2131166330;
    public static int size_crown = 2131166307;

    /**
     * Size entries for the collection list's preview items, its fetching card and its download
     * buttons.
     */
    public static int size_collection_preview_item = 2131166295;
    public static int size_collection_fetching_card = 2131166294;
    public static int size_collection_download_button_width = 2131166292;
    public static int size_collection_downloading_button_width = 2131166293;

    public static int size_fast_selection_tab = 2131166308;
    public static int size_tab_item = 2131166332;

}

/*
 * Maps dimension names to integers through mutable public static fields in ascending order,
 * matching the names sorted as text; for example, radiusPromotionButton comes before
 * radius_action_button because 'P' sorts before '_'.
 */
package app.res.promo;

public abstract class DimenRes {

    public static int dialog_corner_radius = 2131165403;
    public static int height_dialog_indicator = 2131165477;
    /**
     * margin_10dp, margin_12dp, padding_10dp and padding_12dp appear only in this class; the other
     * margin_*, padding_* and text_size_medium/regular/small values match FxDimenRes and
     * PosterDimenRes.
     */
    public static int margin_10dp = 2131165887;
    public static int margin_12dp = 2131165888;
    public static int margin_16dp = 2131165889;
    public static int margin_24dp = 2131165890;
    public static int margin_32dp = 2131165892;
    public static int margin_4dp = 2131165894;
    public static int margin_8dp = 2131165897;
    public static int padding_10dp = 2131166206;
    public static int padding_12dp = 2131166207;
    public static int padding_16dp = 2131166208;
    public static int padding_24dp = 2131166209;
    public static int padding_32dp = 2131166211;
    public static int padding_4dp = 2131166212;
    public static int padding_8dp = 2131166213;
    public static int promote_feature_bottom_image_size = 2131166227;
    public static int radiusPromotionButton = 2131166230;
    public static int radius_action_button = 2131166231;
    public static int sizeContinueEditingItem = 2131166250;
    public static int sizeContinueEditingItemIcon = 2131166251;
    public static int size_promotion_count_layout = 2131166322;
    /**
     * text_size_header (2131166378) and text_size_title (2131166384) have no counterpart in the
     * filter or poster dimension classes.
     */
    public static int text_size_header = 2131166378;
    public static int text_size_medium = 2131166381;
    public static int text_size_regular = 2131166382;
    public static int text_size_small = 2131166383;
    public static int text_size_title = 2131166384;
    public static int update_dialog_app_icon = 2131166410;
    public static int width_dialog_indicator = 2131166434;

}

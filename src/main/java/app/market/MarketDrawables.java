/*
 * Holds named int ids in public static fields that aren't final, so any code may reassign them and
 * every reader sees the current value.
 */
package app.market;

public abstract class MarketDrawables {
    /**
     * Equals PhotoEditorDrawables.bg_pro_lib, and ic_crown_premium_lib matches its namesake there
     * too.
     */
    public static int bg_pro_lib = 2131230924;
    public static int bg_button_available_type = 2131230899;
    public static int bg_button_use = 2131230904;
    public static int bg_button_download = 2131230900;
    public static int ic_crown_premium_lib = 2131232255;
    public static int market_detail_progress_horizontal = 2131232522;
    public static int ic_play_circle_filled_24px = 2131232351;
    public static int tab_indicator_bottom = 2131232921;
    public static int ic_arrow_back_24px = 2131232201;
}

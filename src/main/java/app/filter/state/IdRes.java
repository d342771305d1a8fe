/*
 * Holds view identifiers as static int fields, which code passes to view lookups for list views,
 * recycler views, seek bars, image views and loading indicators. The abstract class only groups
 * these values. The fields are mutable and non-final, so they are read at run time and cannot be
 * switch case labels; code that dispatches on an id must compare with if/else.
 */
package app.filter.state;

public abstract class IdRes {
    public static int adjustListView = 2131361883;
    public static int appBarLayout = 2131361898;
    public static int bannerImageFilterAd = 2131361925;
    public static int cardBannerAd = 2131362016;
    public static int card_view_pro_filter_layout = 2131362025;
    public static int filterListView = 2131362177;
    public static int glitchListView = 2131362214;
    public static int imageFilterControllerView = 2131362269;
    public static int imageViewBack = 2131362281;
    public static int imageViewDiff = 2131362288;
    public static int imageViewFilter = 2131362291;
    public static int imageViewGlitch = 2131362295;
    public static int imageViewOriginal = 2131362299;
    public static int imageViewOverlay = 2131362300;
    public static int layoutAppBarActions = 2131362386;
    public static int layoutImages = 2131362408;
    public static int layoutIndicator = 2131362409;
    public static int layoutPro = 2131362417;
    public static int layoutSave = 2131362420;
    public static int layoutSavingLoading = 2131362422;
    public static int layoutSeekBar = 2131362427;
    public static int overlayListView = 2131362612;
    public static int progressLoading = 2131362658;
    public static int recyclerViewAdjust = 2131362674;
    public static int recyclerViewFilters = 2131362685;
    public static int recyclerViewGlitches = 2131362687;
    public static int recyclerViewOverlays = 2131362691;
    /**
     * seekBarFilter and seekBarFilterIndicator are separate ids with adjacent values; each one
     * names its own view, and neither is derived from the other.
     */
    public static int seekBarFilter = 2131362759;
    public static int seekBarFilterIndicator = 2131362760;
    public static int tabFilterController = 2131362871;
    public static int textViewProgress = 2131362930;
    public static int toolbarTitle = 2131362979;
    public static int viewPagerFilter = 2131363028;
}

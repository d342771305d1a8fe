/*
 * Named int ids in public static fields that any code can reassign; the class is abstract, so it
 * can't be instantiated itself and its fields are read statically.
 */
package app.market;

public abstract class MarketViewIds {
    public static int imgStickerItem = 2131362343;
    /**
     * Same value as PhotoEditorViewIds.imageViewBack, so both names refer to one id.
     */
    public static int imageViewBack = 2131362281;
    public static int layoutFontItem = 2131362404;
    public static int tabLayoutMarket = 2131362876;
    public static int viewPagerMarket = 2131363029;
    public static int imgStickerDetailCover = 2131362342;
    public static int guideBtnStart = 2131362233;
    /**
     * One below guideBtnStart, though declared after it.
     */
    public static int guideBtnEnd = 2131362232;
    public static int toolbarMarket = 2131362977;
    public static int toolbarMarketDetail = 2131362978;
    public static int recyclerViewStickers = 2131362695;
    public static int recyclerViewFonts = 2131362686;
    public static int subscriptionContainer = 2131362866;
    public static int layoutStickerItem = 2131362430;
    public static int layoutTagDownload = 2131362435;
    public static int textViewName = 2131362925;
    public static int marketDetailContainer = 2131362470;
    public static int layoutPro = 2131362417;
    public static int cardView = 2131362017;
    public static int layoutDownload = 2131362400;
    public static int layoutDownloadProgress = 2131362401;
    /**
     * Same value as PhotoEditorViewIds.appBarLayout.
     */
    public static int appBarLayout = 2131361898;
}

/*
 * Holds public static int fields naming view entries, grouped by the screen that uses them: the
 * native ad, the sticker collection cards, the keyboard tabs and the collection list. The values
 * can be reassigned at runtime because the fields are not final.
 */
package app.resources5;

public abstract class IdRes {

    public static int nativeAdContainerFront = 2131362548;
    public static int adProgress = 2131361876;

    /**
     * Views inside collection cards: crown, pager, loading text, preview images and the done and
     * download layouts.
     */
    public static int imageViewCrown = 2131362287;
    public static int viewPager = 2131363027;
    public static int textViewLoadingInfo = 2131362921;
    public static int imageViewCollectionItem = 2131362285;
    public static int layoutDone = 2131362399;
    public static int imageViewDone = 2131362289;
    public static int layoutDownload = 2131362400;
    public static int imageViewStickerPreviewTwo = 2131362311;
    public static int imageViewStickerPreviewOne = 2131362309;
    public static int imageViewStickerPreviewThree = 2131362310;
    public static int market = 2131362469;

    /**
     * Views in the keyboard tab strip, including the new-item badge.
     */
    public static int tabLayout = 2131362872;
    public static int viewFastTabSelection = 2131363024;
    public static int imageViewTabIcon = 2131362315;
    public static int viewNewBadge = 2131363026;

    public static int recyclerViewStickerCollection = 2131362694;
}

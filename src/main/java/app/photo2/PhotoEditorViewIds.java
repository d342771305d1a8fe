/*
 * Named int ids for views in public static fields that aren't final; since they aren't constants,
 * they can't serve as switch case labels.
 */
package app.photo2;

public abstract class PhotoEditorViewIds {
    public static int imageViewPhoto = 2131362301;
    public static int imgNext = 2131362331;
    /**
     * Same value as MarketViewIds.imageViewBack.
     */
    public static int imageViewBack = 2131362281;
    public static int imgPrev = 2131362333;
    public static int cropControllerView = 2131362093;
    public static int tabLayoutPhotoEditor = 2131362878;
    public static int containerPhotoEditor = 2131362077;
    public static int bannerPhotoEditorAd = 2131361927;
    public static int layoutSave = 2131362420;
    public static int layoutActionCrop = 2131362381;
    public static int layoutActionFlip = 2131362382;
    public static int layoutActionRotate = 2131362383;
    public static int layoutActionTransform = 2131362384;
    public static int mainBottomView = 2131362467;
    /**
     * One above layoutHistoryControl's value, though declared before it.
     */
    public static int layoutHistoryLoading = 2131362407;
    public static int layoutSavingLoading = 2131362422;
    public static int layoutHistoryControl = 2131362406;
    public static int cardBannerAd = 2131362016;
    /**
     * Same value as MarketViewIds.appBarLayout.
     */
    public static int appBarLayout = 2131361898;
}

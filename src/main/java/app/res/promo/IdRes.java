/*
 * Holds named integer ids as mutable public static fields in ascending order.
 */
package app.res.promo;

public abstract class IdRes {

    /**
     * None of these values matches a field of FxIdRes or PosterIdRes, so ids from this class
     * cannot stand in for those ones.
     */
    public static int ad_container_with_loader = 2131361879;
    public static int bottomSheetRoot = 2131361945;
    public static int icon_loading = 2131362260;
    public static int imageViewActionIcon = 2131362278;
    public static int imageViewPromote = 2131362304;
    public static int imageViewPromotion = 2131362307;
    /**
     * layoutActionButton and layoutActionCrop are consecutive (2131362380, 2131362381), as are
     * textViewAction and textViewActionText (2131362907, 2131362908).
     */
    public static int layoutActionButton = 2131362380;
    public static int layoutActionCrop = 2131362381;
    public static int layoutContinueEditing = 2131362398;
    public static int layoutPrimaryButton = 2131362416;
    public static int layoutPromotionCountdown = 2131362418;
    public static int layoutSaveToGallery = 2131362421;
    public static int layoutSecondaryButton = 2131362426;
    public static int layoutSelectPhoto = 2131362429;
    public static int layoutTakePhoto = 2131362436;
    public static int native_ad_container = 2131362553;
    public static int proItemsContainer = 2131362649;
    public static int recyclerViewActions = 2131362673;
    public static int textViewAction = 2131362907;
    public static int textViewActionText = 2131362908;
    public static int textViewProItem = 2131362929;
    public static int viewPagerPromotion = 2131363031;
}

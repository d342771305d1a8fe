/*
 * Holds Android view IDs as non-final static int fields, one per named view. Any code reading
 * these fields gets the current value at run time, because non-final fields are not compile-time
 * constants and are not copied into callers, so a reassignment is seen by every later lookup. The
 * class is abstract and has no instance members, so it serves only to group the IDs. Two names
 * sharing a number would resolve to the same view; all the values listed here are distinct.
 */
package app.resources6;

public abstract class Ids {
    public static int bottomGuideline = 2131361943;

    public static int layoutContinue = 2131362397;

    public static int headerGuideline = 2131362234;

    public static int viewPagerOnBoarding = 2131363030;

    public static int textViewTermsOfUseLink = 2131362936;

    public static int imageViewPromoteTrial = 2131362305;

    public static int toolbarTitle = 2131362979;

    public static int recyclerViewFeatures = 2131362684;

    public static int blur_cancel = 2131361939;

    public static int textViewTitle = 2131362938;

    public static int productDescription = 2131362652;

    public static int textViewLimitedVersion = 2131362918;

    public static int textViewRestore = 2131362932;

    public static int textViewMySubscription = 2131362924;

    public static int featureText = 2131362172;

    public static int buttonPurchase = 2131361966;

    public static int cardViewNoConnection = 2131362019;

    public static int bottomLayout = 2131361944;

    public static int buttonRetry = 2131361967;

    public static int errorGuideline = 2131362160;

    public static int textViewPrivacyPolicyLink = 2131362928;

    public static int tvRecurringBillingInfo = 2131363007;

    public static int inAppProductsContainer = 2131362346;

    public static int featureImage = 2131362171;

    public static int imageLogo = 2131362272;

    public static int cardViewPlayBillingNotAvailable = 2131362020;

    public static int cardViewActionButton = 2131362018;

    public static int layoutPromotionCountdown = 2131362418;

    public static int purchasableProductFragmentContainer = 2131362664;

    public static int purchasableProductsListView = 2131362665;

    public static int textViewAction = 2131362907;

    public static int containerSubscription = 2131362083;

    public static int subscriptionProductsContainer = 2131362867;

    public static int buttonCancel = 2131361960;

    public static int layoutActionButton = 2131362380;

    public static int layout_purchasable_product = 2131362449;

    public static int holderLogo = 2131362246;

    public static int imageHeader = 2131362271;

    public static int textApp = 2131362898;

    public static int check = 2131362036;

    public static int layoutAppBarActions = 2131362386;
}

/*
 * Holds integer ids for views in the home page layouts. The fields are static and not final, so
 * reads go through the field at runtime instead of being inlined, and any code can reassign them.
 * Names are in alphabetical order, which also matches ascending id order.
 */
package app.homepage.state;

public abstract class IdRes {
    public static int bottomContainer = 0x7f0a0096;
    public static int button = 0x7f0a00a3;
    /**
     * The bottom buttons are named One to Four but listed and numbered by name. As a result,
     * buttonBottomFour has the lowest id of the four and buttonBottomTwo has the highest.
     */
    public static int buttonBottomFour = 0x7f0a00a4;
    public static int buttonBottomOne = 0x7f0a00a5;
    public static int buttonBottomThree = 0x7f0a00a6;
    public static int buttonBottomTwo = 0x7f0a00a7;
    /**
     * Buttons One to Six, plus buttonSide, follow the same name order, so buttonSide sits between
     * buttonOne and buttonSix.
     */
    public static int buttonFive = 0x7f0a00a9;
    public static int buttonFour = 0x7f0a00aa;
    public static int buttonOne = 0x7f0a00ac;
    public static int buttonSide = 0x7f0a00b0;
    public static int buttonSix = 0x7f0a00b1;
    public static int buttonThree = 0x7f0a00b4;
    public static int buttonTwo = 0x7f0a00b5;
    public static int hintDesc = 0x7f0a01c1;
    public static int hintHeader = 0x7f0a01c2;
    public static int hintsContainer = 0x7f0a01c3;
    public static int icon_loading = 0x7f0a01d4;
    public static int imageViewAvatar = 0x7f0a01e8;
    public static int imageViewPromotedApp = 0x7f0a0202;
    public static int imageViewStory = 0x7f0a0209;
    public static int layoutAppBarActions = 0x7f0a0252;
    public static int layoutAvatar = 0x7f0a0255;
    public static int layoutClickToTry = 0x7f0a025b;
    public static int layoutFiveButtons = 0x7f0a0263;
    public static int layoutFourButtons = 0x7f0a0265;
    public static int layoutLoading = 0x7f0a026a;
    public static int layoutPro = 0x7f0a0271;
    public static int layoutScrollableFourButtons = 0x7f0a0277;
    public static int layoutScrollableNButtons = 0x7f0a0278;
    public static int layoutScrollableSixButtons = 0x7f0a0279;
    public static int layoutStories = 0x7f0a027f;
    /**
     * Stories ids come in plain and WithAd pairs, both for the layout and for the recycler view,
     * and each WithAd id is one above its plain twin.
     */
    public static int layoutStoriesWithAd = 0x7f0a0280;
    public static int layoutStoryItemMain = 0x7f0a0281;
    public static int layoutStoryProgress = 0x7f0a0282;
    public static int layoutThreeButtons = 0x7f0a0285;
    public static int layoutTwoButtons = 0x7f0a028a;
    public static int nativeAdContainerFront = 0x7f0a02f4;
    public static int popular = 0x7f0a0351;
    public static int progressBar = 0x7f0a035d;
    public static int recyclerViewButton = 0x7f0a0376;
    public static int recyclerViewStories = 0x7f0a0388;
    public static int recyclerViewStoriesWithAd = 0x7f0a0389;
    public static int recyclerViewTips = 0x7f0a038b;
    public static int startCreating = 0x7f0a041e;
    public static int storyContainer = 0x7f0a042d;
    public static int textViewPromotedAppName = 0x7f0a0473;
    public static int toolbarTitle = 0x7f0a04a3;
    public static int tryApp = 0x7f0a04b5;
    public static int viewPagerStories = 0x7f0a04d8;
}

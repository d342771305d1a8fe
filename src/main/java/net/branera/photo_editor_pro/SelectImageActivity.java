/*
 * Runs the home screen. It fills the home page view, routes button taps, deep links and story taps
 * into screens and image-picker dialogs, and launches an editor once an image comes back. Each
 * picker gets a pair of request codes: camera and gallery. onImageSelected reads the inherited
 * requestCode to pick the target: 51/101 open the photo editor, 63/122 the poster screen, 62/121
 * the duotone screen. The deepLinkResult field carries a resolved deep link from the tap to that
 * launch, and it is saved and restored across recreation. onResume refreshes pro status through
 * billing and may open the subscription screen.
 */
package net.branera.photo_editor_pro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.dialogbox.codes.ads.Platinum;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.BillingManager;

import kotlin.Unit;

import deeplink.DeepLinkHandler;

import app.init.KasaInitializer;

import app.photo.BitmapUtils;

import app.res2.DrawableRes;
import app.res2.IdRes;
import app.res2.LayoutRes;
import app.res2.StringIds;

import app.resources4.PromoUtils;
import app.resources4.StringResourceIds;

import app.subscription.SubscriptionFragment;

import app.portrait.picker.PickerOptionsDialog;
import app.portrait.picker.PickerOptionsDialogListener;

import app.homepage.state.BaseButtonConfig;
import app.homepage.state.HomePageConfig;

import app.home.CustomButtonAction;
import app.home.HomeButtons;
import app.home.RemoteConfigManager;
import app.home.StoryDefaults;

import homepage.HomeScreenConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.branera.billinglib.PurchaseResult;
import net.branera.billinguilib.events.SubscriptionLaunchType;
import net.branera.billinguilib.fragment.OnBoardingStrategy;
import net.branera.billinguilib.fragment.SubscriptionConfig;
import net.branera.deeplinklib.DeepLinks;
import net.branera.deeplinklib.model.DeepLinkResult;
import net.branera.duotonelib.ui.DuoToneActivity;
import net.branera.homepagelib.ButtonType;
import net.branera.homepagelib.HomePageView;
import net.branera.homepagelib.Mode;
import net.branera.imageposterlib.ImagePosterActivity;
import net.branera.imagesharelib.share.ShareItem;
import net.branera.photoactivity.PhotoActivity;
import net.branera.photoeditorlib.main.PhotoEditorActivity;
import net.branera.photoeditorlib.main.PhotoEditorFragmentBundle;
import net.branera.photoeditorlib.main.PhotoEditorTabConfig;
import net.branera.photoeditorlib.main.action.Action;
import net.branera.updatelib.InAppUpdateManager;

public class SelectImageActivity extends PhotoActivity {
    static {
        // Runs once when the class loads, before any instance exists, so every AppCompat view in
        // the activity can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Handed to PhotoEditorTabConfig when an image arrives through request code 51 or 101. The
     * poster and duotone launches do not use it.
     */
    public final ArrayList<Action> actions =
            new ArrayList<>(Arrays.asList(Action.SHOW_CROP_CONTROLLER, Action.SPIRAL,
                    Action.DRIP, Action.LIGHT_FX, Action.PORTRAIT, Action.FIT, Action.FILTER, Action.TEXT, Action.GLITCH,
                    Action.ADJUST, Action.MIRROR));
    /**
     * Collects the subscription checks started in each onResume; onDestroy disposes all of them
     * together.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public View loadingView;
    public HomePageView homePageView;
    public InAppUpdateManager updateManager;
    public BaseButtonConfig homeTheme;
    /**
     * Last deep link resolved by a tap. onImageSelected passes it to the photo editor, and for
     * poster and duotone it replaces the default link when it has the matching type. It is written
     * under the "deepLinkResult" key when state is saved and read back in onCreate and
     * onRestoreInstanceState.
     */
    public DeepLinkResult deepLinkResult;

    // Build home page configuration
    public final HomeScreenConfig buildHomeConfig(boolean isProUser) {
        // Built only from fixed resource ids and flags. Both setupHomePage and applyProStatus wrap
        // the result with homeTheme and Mode.DARK into a HomePageConfig.
        return new HomeScreenConfig(
                0,
                StringResourceIds.toonart_featured,
                DrawableRes.ic_add_image,
                0,
                DrawableRes.ic_rate_us,
                StringResourceIds.artisan_rate_us,
                0,
                0,
                StringIds.pro,
                StringIds.toolbar_text,
                StringIds.first_header,
                StringIds.second_header,
                StringIds.third_header,
                true
        );
    }

    // Create hint data
    public final ArrayList createHintData() {
        // Returns a new empty list on each call, so setupHomePage installs no hints.
        ArrayList hints = new ArrayList<>();
        return hints;
    }

    // Log select event to analytics
    public void logSelectEvent(String contentId) {
        // Logs a SELECT_CONTENT event with content type "select_menu" and the given id. Any
        // exception is swallowed, so an analytics failure never stops the tap from being handled.
        try {
            FirebaseAnalytics firebaseAnalytics =
                    FirebaseAnalytics.getInstance(SelectImageActivity.this);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "select_menu");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentId);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } catch (Exception ignored) {
        }
    }

    // Handle selection from home page
    public final void handleSelection(CustomButtonAction button) {
        logSelectEvent(button.getAction());
        // Buttons with a deep link store the resolved result in deepLinkResult before any picker
        // opens, so the later editor launch receives it.
        if (button.getDeepLinks() != null) {
            deepLinkResult =
                    DeepLinkHandler.Companion.getSharedInstance().resolveDeepLink(button.getDeepLinks().getLink());
            // A collage link opens the collage screen at once with no picker. Other links use the
            // button's own request-code pair when it has both ids, and otherwise the default
            // editor pair through openPhotoEditor.
            if (deepLinkResult instanceof DeepLinkResult.CollageDeepLinkData) {
                openCollage(false, false, false);
            } else {

                if (button.getSelectGalleryRequestId() != null && button.getTakePictureRequestId() != null) {
                    showImagePicker(button.getTakePictureRequestId(), button.getSelectGalleryRequestId());
                } else {
                    openPhotoEditor();
                }
            }
        } else if ("instagram".equals(button.getEventName())) {
            try {
                final Intent intent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.arctic_instagram)));
                final ShareItem shareItem = ShareItem.INSTAGRAM;
                // When the Instagram app is installed, the intent is pinned to its package so the
                // link opens there. Otherwise any handler of the URL may take it. A failure to
                // start the activity is printed and ignored.
                boolean appInstalled = isPackageInstalled(shareItem.getPackageName());
                if (appInstalled) {
                    intent.setPackage(shareItem.getPackageName());
                }
                startActivity(intent);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Handle button clicks
    public final void handleButtonClick(ButtonType type) {
        // BUTTON_PRO opens the subscription screen only for users who are not already pro.
        // BOTTOM_BUTTON_TWO stores the EDIT deep link before opening the picker, so the editor is
        // launched with it. BOTTOM_BUTTON_THREE opens the store page. Any other type does nothing.
        switch (type) {
            case BUTTON_PRO:
                if (!PromoUtils.isProUser(this)) {
                    showSubscription(SubscriptionLaunchType.createMain());
                }
                break;

            case BOTTOM_BUTTON_TWO:
                logSelectEvent("edit");
                deepLinkResult = DeepLinkHandler.Companion.getSharedInstance().resolveDeepLink(DeepLinks.EDIT.getLink());
                openPhotoEditor();
                break;

            case BOTTOM_BUTTON_THREE:
                openPlayStore();
                break;

            default:
                break;
        }
    }

    // Check if package is installed
    public final boolean isPackageInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException when no package has that name, which is
        // mapped to false.
        try {
            PackageManager packageManager = getPackageManager();
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Delayed initialization
    public final void initDelayedServices() {
        // Posted from onCreate with a 1500 ms delay.
        KasaInitializer.initKasa(getApplication());
    }

    // Callback lambdas
    public final Unit onPurchaseResult(PurchaseResult result) {
        // Only PURCHASED changes anything: the pro flag is stored, the home config is rebuilt, and
        // onBackPressed leaves the subscription screen. Every other result is ignored. The Unit
        // return lets the method act as a Kotlin function-type callback.
        if (result.equals(PurchaseResult.PURCHASED)) {
            applyProStatus(true);
            onBackPressed();
        }
        return Unit.INSTANCE;
    }

    public final Unit onDeepLinkReceived(DeepLinkResult result) {
        handleDeepLink(result);
        return Unit.INSTANCE;
    }

    public final Unit onButtonClicked(ButtonType type) {
        // Ads are flagged as showable before the tap is routed.
        net.branera.adlib.AdManager.setShouldShowAd(true);
        handleButtonClick(type);
        return Unit.INSTANCE;
    }

    public final Unit onNButtonClicked(Integer which) {
        net.branera.adlib.AdManager.setShouldShowAd(true);
        // The integer from the home page is looked up in HomeButtons to get the button, which
        // handleSelection then routes.
        handleSelection(HomeButtons.INSTANCE.getButton(which));
        return Unit.INSTANCE;
    }

    public final void openPhotoEditor() {
        // Default editor pair: 51 is the camera request code and 101 the gallery code.
        // onImageSelected sends both to the photo editor.
        showImagePicker(51, 101);
    }

    /**
     * Option one takes a photo and option two opens the gallery, each under its own code. The
     * chosen code comes back to onImageSelected as requestCode and picks the screen to launch.
     */
    public final void showImagePicker(final int takePictureRequestId, final int selectGalleryRequestId) {
        PickerOptionsDialog pickerOptionsDialog = PickerOptionsDialog.create();
        pickerOptionsDialog.setPickerOptionsListener(new PickerOptionsDialogListener() {
            @Override
            public void onOptionOne() {
                takePicture(takePictureRequestId);
            }

            @Override
            public void onOptionTwo() {
                openGallery(selectGalleryRequestId);
            }
        });
        pickerOptionsDialog.show(getSupportFragmentManager(), "");
    }

    // Show the subscription screen after the first save or when remote config asks for it
    public final void showSubscriptionIfNeeded() {
        // "is_first_save" reads as 0 when unset. When it is 1 the screen is shown and the value
        // becomes 2, so that path fires once per install. The remote-config path is guarded by the
        // process-wide TextApplication flag, so it fires at most once per process. Pro users never
        // see the screen. Example: a non-pro user with value 1 and remote config false gets the
        // screen, the value 2 is stored, and the next resume shows nothing.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int firstLaunch = prefs.getInt("is_first_save", 0);

        if (!PromoUtils.isProUser(this)
                && ((!TextApplication.subscriptionPromptShown && RemoteConfigManager.shouldOpenProScreen(this))
                || firstLaunch == 1)) {
            showSubscription(SubscriptionLaunchType.createMain());
            if (firstLaunch == 1) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("is_first_save", 2);
                editor.apply();
            }
            TextApplication.subscriptionPromptShown = true;
        }
    }

    // Show subscription fragment
    public final void showSubscription(SubscriptionLaunchType launchType) {
        // Opens the subscription screen in subscription_container without onboarding. Purchases go
        // to onPurchaseResult; closing the screen runs the no-op onSubscriptionClosed.
        SubscriptionFragment.Companion.show(
                getSupportFragmentManager(),
                IdRes.subscription_container,
                new SubscriptionConfig(
                        launchType,
                        OnBoardingStrategy.DONT_ONBOARD,
                        null
                ),
                this::onPurchaseResult,
                SelectImageActivity::onSubscriptionClosed
        );
    }

    // Apply pro status to home page
    public final void applyProStatus(Boolean isPro) {
        // The flag is stored before the config is rebuilt, so later PromoUtils.isProUser checks
        // agree with what is shown. Reuses homeTheme, so setupHomePage must have run first.
        PromoUtils.setProUser(this, isPro);
        final HomeScreenConfig buttonConfig = buildHomeConfig(isPro);
        homePageView.setConfig(new HomePageConfig(
                homeTheme,
                buttonConfig,
                Mode.DARK
        ));
    }

    // Open Play Store
    public final void openPlayStore() {
        final Context context = this.getApplicationContext();
        final String packageName = context.getPackageName();

        try {
            // Tries the market: scheme first. If no activity handles it, the
            // ActivityNotFoundException falls back to the web URL for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            //noinspection LintError
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details" +
                    "?id=" + packageName)));
        }
    }

    // Setup home page
    public final void setupHomePage() {
        // Needs the layout from setContentView in onCreate, because the view is found by id.
        // homeTheme is kept in a field because applyProStatus reuses it on every later pro-status
        // change.
        homePageView = findViewById(IdRes.homePageView);
        StoryDefaults.initialize(context);
        List storiesWithAd = StoryDefaults.getDefaultPopularStories(this);
        homePageView.setStoryDataWithAds(storiesWithAd);
        List stories = StoryDefaults.getDefaultRegularStories(this);
        homePageView.setStoryData(stories);
        homePageView.setHintData(createHintData());
        // Configure NButtons
        homeTheme = HomeButtons.INSTANCE.getButtonList();
        HomeScreenConfig buttonConfig = buildHomeConfig(PromoUtils.isProUser(this));
        HomePageConfig config = new HomePageConfig(
                homeTheme,
                buttonConfig,
                Mode.DARK
        );
        homePageView.setConfig(config);
        // Refresh UI
        homePageView.refreshNButtons();

        // Set listeners with helper methods
        homePageView.setDeepLinkListener(this::onDeepLinkReceived);
        homePageView.setOnButtonClickedListener(this::onButtonClicked);
        homePageView.setOnNButtonClickedListener(this::onNButtonClicked);
        homePageView.setOnStoryClickedListener(SelectImageActivity::onStoryClicked);
    }

    @Override
    public int getFragmentContainerId() {
        // Id of the container in which the base activity places its fragments.
        return IdRes.textart_gallery_fragment_container;
    }

    @Override
    public void handleDeepLink(final DeepLinkResult deepLinkResult) {
        // Poster and duotone links only choose the request-code pair and are not stored.
        // onImageSelected then resolves the default POSTER or DUOTONE link unless the field
        // already holds data of that type. Only links handled by the final else are stored before
        // the default editor picker opens.
        if (deepLinkResult instanceof DeepLinkResult.CollageDeepLinkData) {
            openCollage(false, false, false);
        } else if (deepLinkResult instanceof DeepLinkResult.PosterDeepLinkData) {
            showImagePicker(63, 122);
        } else if (deepLinkResult instanceof DeepLinkResult.DuotoneDeepLinkData) {
            showImagePicker(62, 121);
        } else {
            this.deepLinkResult = deepLinkResult;
            openPhotoEditor();
        }
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        // loadingView is assigned at the end of onCreate, so callbacks that come earlier skip the
        // overlay.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // A failed load hides the overlay and shows the file-selector error toast.
        Toast.makeText(this, StringResourceIds.file_selector_error_message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handling runs first. Result code 9701 also shows the file-selector error toast.
        if (resultCode == 9701) {
            Toast.makeText(this, StringResourceIds.file_selector_error_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then any visible loading overlay is hidden.
        super.onBackPressed();
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // With an empty back stack, an open gallery is closed first, and otherwise the home page
        // asks for permission or exits. With entries, one entry is popped, and any exception from
        // popping is ignored.
        if (backStackCount == 0) {
            if (isGalleryShown()) {
                hideGallery();
            } else {
                homePageView.requestPermissionOrExit();
            }
        } else {
            try {
                getSupportFragmentManager().popBackStack();
            } catch (final Exception e) {
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Platinum.get(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_select_image);

        // Both steps share one try, so if scheduling the fetch throws, the delayed initialization
        // is never posted.
        try {
            new RemoteConfigManager().scheduleFetch(this);

            Handler handler = new Handler();
            handler.postDelayed(this::initDelayedServices, 1500);
        } catch (Exception e) {
            Log.e("SelectImageActivity","Exception during firebase init",e);
        }

        // Restores a deep link that was pending before the activity was recreated.
        if (savedInstanceState != null) {
            deepLinkResult = savedInstanceState.getParcelable("deepLinkResult");
        }

        try {
            // A failure is logged and leaves updateManager null.
            updateManager = new InAppUpdateManager(this, "basic",
                    920);
        } catch (Exception e) {
            Log.e("SelectImageActivity", "Exception during inAppUpdateManagers init", e);
        }
        setupHomePage();

        // Looked up only after setupHomePage. Until then loadingView is null, and every use guards
        // against that.
        loadingView = findViewById(app.homepage.state.IdRes.layoutLoading);
    }

    @Override
    public void onDestroy() {
        // Disposing stops pending subscription checks from calling applyProStatus after the
        // activity is destroyed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        // Reads the same key written by onSaveInstanceState.
        deepLinkResult = savedInstanceState.getParcelable("deepLinkResult");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        try {
            // Billing is set up, then the subscription check runs on the io scheduler and delivers
            // its Boolean to applyProStatus on the main thread. Any exception while setting up is
            // ignored.
            final BillingManager manager = BillingManager.Companion.getInstance(this);
            manager.setup();

            disposables.add(manager.checkSubscription("")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::applyProStatus));

        } catch (Exception e) {
        }
        // Runs at once, without waiting for the asynchronous check, so it reads the pro flag
        // already stored.
        showSubscriptionIfNeeded();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putParcelable("deepLinkResult", deepLinkResult);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onImageSelected() {
        // The base handling runs only when no ad is pending.
        if (!net.branera.adlib.AdManager.isAdPending()) {
            super.onImageSelected();
        }
        // Computed on every call, but only the poster and duotone launches receive it.
        int maxSize =
                BitmapUtils.computeMaxBitmapSize(context, 1, 1500.0F,
                        false, BitmapUtils.cachedValue);
        // All three launches use request code 45. A requestCode outside the three pairs launches
        // nothing and only hides the overlay.
        if (requestCode == 101 || requestCode == 51) {
            PhotoEditorFragmentBundle bundle =
                    new PhotoEditorFragmentBundle(selectedImage.uri, new PhotoEditorTabConfig(actions),
                            deepLinkResult);
            startActivityForResult(PhotoEditorActivity.Companion.createIntent(this, bundle), 45);

        } else if (requestCode == 122 || requestCode == 63) {
            // Starts from the default POSTER link. A stored PosterDeepLinkData replaces it, for
            // example one that handleSelection resolved from a button before opening the 63/122
            // picker. The cast relies on the resolved default being poster data.
            DeepLinkResult deepLinkResult =
                    DeepLinkHandler.Companion.getSharedInstance().resolveDeepLink(DeepLinks.POSTER.getLink());

            if (this.deepLinkResult instanceof DeepLinkResult.PosterDeepLinkData) {
                deepLinkResult = this.deepLinkResult;
            }
            startActivityForResult(ImagePosterActivity.ImagePosterLauncher.createIntent(this, selectedImage.uri, maxSize,
                            (DeepLinkResult.PosterDeepLinkData) deepLinkResult),
                    45);
        } else if (requestCode == 62 || requestCode == 121) {
            // Same pattern as the poster branch: the default DUOTONE link is replaced by a stored
            // DuotoneDeepLinkData if there is one.
            DeepLinkResult deepLinkResult =
                    DeepLinkHandler.Companion.getSharedInstance().resolveDeepLink(DeepLinks.DUOTONE.getLink());

            if (this.deepLinkResult instanceof DeepLinkResult.DuotoneDeepLinkData) {
                deepLinkResult = this.deepLinkResult;
            }
            startActivityForResult(DuoToneActivity.Companion.createIntent(this, selectedImage.uri, maxSize,
                            (DeepLinkResult.DuotoneDeepLinkData) deepLinkResult),
                    45);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Close callback for the subscription screen; it does nothing.
     */
    public static Unit onSubscriptionClosed() {
        return Unit.INSTANCE;
    }

    /**
     * A story tap only flags ads as showable.
     */
    public static Unit onStoryClicked() {
        net.branera.adlib.AdManager.setShouldShowAd(true);
        return Unit.INSTANCE;
    }
}

/*
 * Loads Google Mobile Ads native ads into a LinearLayout of an AppCompatActivity, renders them,
 * and reloads them on a timer while the instance observes the activity lifecycle. A constructor
 * sets up the container, a screen-dependent media height and the ad unit list through setup, which
 * starts the first request via startLoad and loadAd2. Requests walk one of two unit lists: the
 * caller's ids, cycled on failure, or the eight activeAds slots drawn from the allAds cpm ladder,
 * tried from the last slot down and rebuilt around each unit that fills. A loaded ad goes through
 * onNativeAdLoaded to populateAdView and populateNativeAdView. An impression schedules a refresh
 * one minute later, and a resume after an hour without a fill triggers one too.
 */
package net.branera.adlib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import errorreporting.ErrorLogger;
import net.branera.ads.FanLinearLayout;

/**
 * Registered as a lifecycle observer in setup, so onResume and onDestroy below follow the owning
 * activity; the public mutable fields are shared by the load, failure and display callbacks.
 */
public class AdNative implements LifecycleObserver {
    public AdUnavailableListener listener;
    public NativeAd nativeAd;
    /**
     * Unit id strings resolved in setup from the caller's resource ids; read only in fixed-list
     * mode (remoteList false), where adIdIndex indexes it directly.
     */
    public String[] adUnitIds;
    /**
     * Position of the next request. In remote mode 0 means the last activeAds entry and 7 the
     * first; in fixed mode it is a plain index into adUnitIds.
     */
    public int adIdIndex = 0;
    /**
     * Counts failures in the current walk; handleLoadFailure caps it at 8, and it is reset to 0 by
     * updateAdList after a fill in remote mode or when the fixed list starts over.
     */
    public int failCount = 0;
    /**
     * Counts 15-second delayed retries; handleLoadFailure allows two and nothing here resets it,
     * so an instance gets at most two such retries.
     */
    public int retryCount = 0;
    public LinearLayout container;
    /**
     * Pixel cap for the media view height, computed once in setup from the screen ratio and
     * dimenSet.
     */
    public int maxHeight;
    /**
     * When false, populateNativeAdView leaves the media view's own layout params alone; only the
     * container constructor changes it, from needsToBeSmall.
     */
    public boolean adjustMediaSize = true;
    public int count;
    /**
     * One of the three four-entry dimen tables below; computeMaxHeight picks entry 0 to 3 by
     * screen ratio, so each table must keep four entries.
     */
    public int[] dimenSet;

    public static final int[] backDimens = {
            DimenRes.admob_native_ad_image_extra_dimen_1_back, DimenRes.admob_native_ad_image_extra_dimen_2_back,
            DimenRes.admob_native_ad_image_extra_dimen_3_back, DimenRes.admob_native_ad_image_extra_dimen_4_back
    };
    public static final int[] imageDimens = {
            DimenRes.admob_native_ad_image_extra_dimen_1, DimenRes.admob_native_ad_image_extra_dimen_2,
            DimenRes.admob_native_ad_image_extra_dimen_3, DimenRes.admob_native_ad_image_extra_dimen_4
    };
    public static final int[] smallImageDimens = {
            DimenRes.admob_native_ad_image_small_dimen_1, DimenRes.admob_native_ad_image_small_dimen_2,
            DimenRes.admob_native_ad_image_small_dimen_3, DimenRes.admob_native_ad_image_small_dimen_4
    };
    public final int layoutId;

    /**
     * Hides the container and destroys the current ad but cancels no handler tasks, so a refresh
     * already posted still loads and renders into the hidden container.
     */
    public void hideAndDestroy(Activity rootView) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public interface EmptyAdListener {

    }

    /**
     * Called from onNativeAdLoaded when the load was started with showOnLoad false, in place of
     * rendering the ad.
     */
    public interface AdUnavailableListener {
        void onUnavailable();
    }

    /**
     * Called at the end of populateNativeAdView, after the ad has been bound to its view.
     */
    public interface AdDisplayListener {
        void onDisplayed();
    }

    /**
     * Eight string resource ids; getAdIdsForGroup copies this order and swaps only the first two
     * entries for daily test ids.
     */
    public static final int[] frontIds = {
            AdResourceIds.admob_native_front_highest, AdResourceIds.admob_native_front_high,
            AdResourceIds.admob_native_front_manual_hm, AdResourceIds.admob_native_front_manual_hm2,
            AdResourceIds.admob_native_front_mid, AdResourceIds.admob_native_front_manual_ml, AdResourceIds.admob_native_front_manual_ml2,
            AdResourceIds.admob_native_front_low};
    public static final int[] exitIds = {AdResourceIds.admob_native_exit_highest, AdResourceIds.admob_native_exit_high,
            AdResourceIds.admob_native_exit_manual_hm,AdResourceIds.admob_native_exit_manual_hm2, AdResourceIds.admob_native_exit_mid, AdResourceIds.admob_native_exit_manual_ml,
            AdResourceIds.admob_native_exit_manual_ml2, AdResourceIds.admob_native_exit_low};
    public static final int[] exitCameraIds = {AdResourceIds.admob_native_exit_camera_highest, AdResourceIds.admob_native_exit_camera_high,
            AdResourceIds.admob_native_exit_camera_manual_hm,AdResourceIds.admob_native_exit_camera_manual_hm2, AdResourceIds.admob_native_exit_camera_mid, AdResourceIds.admob_native_exit_camera_manual_ml,
            AdResourceIds.admob_native_exit_camera_manual_ml2, AdResourceIds.admob_native_exit_camera_low};
    public static final int[] exitCollageIds = {AdResourceIds.admob_native_exit_collage_highest, AdResourceIds.admob_native_exit_collage_high,
            AdResourceIds.admob_native_exit_collage_manual_hm, AdResourceIds.admob_native_exit_collage_manual_hm2,
            AdResourceIds.admob_native_exit_collage_mid, AdResourceIds.admob_native_exit_collage_manual_ml, AdResourceIds.admob_native_exit_collage_manual_ml2,
            AdResourceIds.admob_native_exit_collage_low};
    public static final int[] saveIds = {AdResourceIds.admob_native_save_highest, AdResourceIds.admob_native_save_high,
            AdResourceIds.admob_native_save_manual_hm,AdResourceIds.admob_native_save_manual_hm2, AdResourceIds.admob_native_save_mid, AdResourceIds.admob_native_save_manual_ml,
            AdResourceIds.admob_native_save_manual_ml2, AdResourceIds.admob_native_save_low};

    /**
     * Seven rows indexed by the daily group index, so AdUtil.getDailyGroupIndex must return 0 to
     * 6; each row supplies the two ids that replace positions 0 and 1 of frontIds.
     */
    public static final int[][] frontDayTestAIds = {
            {AdResourceIds.native_front_day_test_a_1_highest, AdResourceIds.native_front_day_test_a_1_high},
            {AdResourceIds.native_front_day_test_a_2_highest, AdResourceIds.native_front_day_test_a_2_high},
            {AdResourceIds.native_front_day_test_a_3_highest, AdResourceIds.native_front_day_test_a_3_high},
            {AdResourceIds.native_front_day_test_a_4_highest, AdResourceIds.native_front_day_test_a_4_high},
            {AdResourceIds.native_front_day_test_a_5_highest, AdResourceIds.native_front_day_test_a_5_high},
            {AdResourceIds.native_front_day_test_a_6_highest, AdResourceIds.native_front_day_test_a_6_high},
            {AdResourceIds.native_front_day_test_a_7_highest, AdResourceIds.native_front_day_test_a_7_high}
    };

    public static final int[][] frontDayTestBIds = {
            {AdResourceIds.native_front_day_test_b_1_highest, AdResourceIds.native_front_day_test_b_1_high},
            {AdResourceIds.native_front_day_test_b_2_highest, AdResourceIds.native_front_day_test_b_2_high},
            {AdResourceIds.native_front_day_test_b_3_highest, AdResourceIds.native_front_day_test_b_3_high},
            {AdResourceIds.native_front_day_test_b_4_highest, AdResourceIds.native_front_day_test_b_4_high},
            {AdResourceIds.native_front_day_test_b_5_highest, AdResourceIds.native_front_day_test_b_5_high},
            {AdResourceIds.native_front_day_test_b_6_highest, AdResourceIds.native_front_day_test_b_6_high},
            {AdResourceIds.native_front_day_test_b_7_highest, AdResourceIds.native_front_day_test_b_7_high}
    };

    public static final int[][] frontDayTestCIds = {
            {AdResourceIds.native_front_day_test_c_1_highest, AdResourceIds.native_front_day_test_c_1_high},
            {AdResourceIds.native_front_day_test_c_2_highest, AdResourceIds.native_front_day_test_c_2_high},
            {AdResourceIds.native_front_day_test_c_3_highest, AdResourceIds.native_front_day_test_c_3_high},
            {AdResourceIds.native_front_day_test_c_4_highest, AdResourceIds.native_front_day_test_c_4_high},
            {AdResourceIds.native_front_day_test_c_5_highest, AdResourceIds.native_front_day_test_c_5_high},
            {AdResourceIds.native_front_day_test_c_6_highest, AdResourceIds.native_front_day_test_c_6_high},
            {AdResourceIds.native_front_day_test_c_7_highest, AdResourceIds.native_front_day_test_c_7_high}
    };

    /**
     * Returns frontIds with its first two entries replaced per group. The group value comes from
     * default shared preferences; when it is missing or not positive, a random value is drawn and
     * saved, so later calls read the same group back and only the daily index changes.
     */
    public static int[] getAdIdsForGroup(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int groupValue = prefs.getInt("native_group_key", AdUtil.AdMobDayGroup.NOT_SET.getValue());
        if (groupValue <= 0) {
            // nextInt(3) yields 0 to 2, so the stored value is 1, 2 or 3 and passes the positive
            // check on later calls.
            groupValue=1+new Random().nextInt(3);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("native_group_key", groupValue); // Save the group value
            editor.apply();
        }
        AdUtil.AdMobDayGroup group = AdUtil.AdMobDayGroup.fromValue(groupValue);
        int dailyIndex = AdUtil.getDailyGroupIndex(group);
        new StringBuilder().append("nativeFront admobtestGroup ").append(groupValue);
        // A fresh copy each call, so the replacements below never alter the shared static
        // frontIds.
        int[] defaultIds = {frontIds[0], frontIds[1], frontIds[2], frontIds[3], frontIds[4], frontIds[5], frontIds[6], frontIds[7]};
        // Any other group returns the default ids unchanged.
        if (group == AdUtil.AdMobDayGroup.GROUP_A) {
            defaultIds[0] = frontDayTestAIds[dailyIndex][0];
            defaultIds[1] = frontDayTestAIds[dailyIndex][1];
        } else if (group == AdUtil.AdMobDayGroup.GROUP_B) {
            defaultIds[0] = frontDayTestBIds[dailyIndex][0];
            defaultIds[1] = frontDayTestBIds[dailyIndex][1];
        } else if (group == AdUtil.AdMobDayGroup.GROUP_C) {
            defaultIds[0] = frontDayTestCIds[dailyIndex][0];
            defaultIds[1] = frontDayTestCIds[dailyIndex][1];
        }
        return defaultIds;
    }

    /**
     * Finds the container by id and requests with showOnLoad true, so the first ad is rendered as
     * soon as it loads; isSmall is fixed to false.
     */
    public AdNative(AppCompatActivity context, int[] adIds, int contId, int layoutId, boolean isBackButton, int count) {
        this.count = count;
        this.layoutId = layoutId;
        setupWithId(context, adIds, contId, isBackButton, false, true);
    }

    /**
     * Same lookup but showOnLoad false: the first loaded ad is kept and listener.onUnavailable is
     * called instead of rendering it; later refreshes render through reloadAd.
     */
    public AdNative(AppCompatActivity context, int[] adIds, int contId, int layoutId, boolean isBackButton, int count, boolean isSmall) {
        this.count = count;
        this.layoutId = layoutId;
        setupWithId(context, adIds, contId, isBackButton, isSmall, false);
    }

    /**
     * Takes the container directly and renders on load; needsToBeSmall decides whether
     * populateNativeAdView resizes the media view.
     */
    public AdNative(AppCompatActivity context, int[] adIds, LinearLayout container, int layoutId, boolean isBackButton, int count, boolean isSmall, boolean needsToBeSmall) {
        this.count = count;
        this.layoutId = layoutId;
        this.adjustMediaSize=needsToBeSmall;
        setup(context, adIds, container, isBackButton, isSmall, true);
    }

    /**
     * The weak reference wraps a live parameter, so the check returns early only when context is
     * null. The view at contId must be a LinearLayout or the cast throws; a missing view gives a
     * null container, and populateAdView then inflates the ad without attaching it.
     */
    public final void setupWithId(AppCompatActivity context, int[] adIds, int contId, boolean isBackButton, boolean isSmall, boolean showOnLoad) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(context);
        if (activityRef.get() == null) return;
        LinearLayout container = (LinearLayout) context.findViewById(contId);
        setup(context, adIds, container, isBackButton, isSmall, showOnLoad);
    }

    /**
     * Order matters here: hasSoftKeys and dimenSet must be set before computeMaxHeight, and
     * adUnitIds and activeAds must be ready before startLoad issues the first request.
     */
    public final void setup(AppCompatActivity context, int[] adIds, LinearLayout container, boolean isBackButton, boolean isSmall, boolean showOnLoad) {
        this.container=container;
        // Registered before the enabled check, so lifecycle callbacks arrive even when native ads
        // are disabled and nothing is loaded.
        context.getLifecycle().addObserver(AdNative.this);
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(context);
        if (activityRef.get() == null) return;
        boolean adEnabled = AdSetting.isNativeEnabled(activityRef.get());
        // Disabled: no unit ids, max height, request or refresh task are set up.
        if (!adEnabled) {
            return;
        }
        // Picks the mode for every later request: true reads activeAds, false reads adUnitIds.
        remoteList=AdSetting.isNativeNew2(activityRef.get());
        int[] remoteAdIds = AdSetting.getNativeWf(activityRef.get());
        // Applied in both modes; in fixed mode activeAds is never read by loadAd2.
        applyRemoteAdList(remoteAdIds);
        Display display = ((Activity) activityRef.get()).getWindowManager().getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        int x = pt.x;
        int y = pt.y;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activityRef.get());
        // The soft-key check runs once; its result is cached in preferences and reused by every
        // later instance, even if the display changes.
        if (preferences.getBoolean("hasSoftKeyChecked", false)) {
            hasSoftKeys = preferences.getBoolean("hasSoftKeys", true);
            new StringBuilder().append("from prefs hasSoftKeys ").append(hasSoftKeys);
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            hasSoftKeys = isSoftKeyVisible(display);
            editor.putBoolean("hasSoftKeyChecked", true);
            editor.putBoolean("hasSoftKeys", hasSoftKeys);
            editor.apply();
        }

        // The small table takes precedence over the back-button table when both flags are set.
        dimenSet=imageDimens;
        if (isBackButton) {
            dimenSet=backDimens;
        }
        if (isSmall) {
            dimenSet = smallImageDimens;
        }
        // Height over width of the app display area, e.g. 1080x1920 gives 1.778 and 1080x2340
        // gives 2.167.
        float ratio = ((float)y) / ((float)x);
        new StringBuilder().append("screenRatio ").append(ratio);
        new StringBuilder().append("hasSoftKeys ").append(hasSoftKeys);
        maxHeight = computeMaxHeight(activityRef.get(), ratio, isBackButton);
        new StringBuilder().append("max height ").append(maxHeight);
        // Resolved once; the order of the caller's ids is the fixed-mode request order.
        this.adUnitIds=new String[adIds.length];
        for (int i = 0; i < adIds.length; i++) {
            adUnitIds[i]=activityRef.get().getString(adIds[i]);

        }
        // Start time of the first request; onAdLoaded turns it into a duration.
        lastLoadTime = System.currentTimeMillis();
        startLoad(activityRef.get(), showOnLoad);
        // Reloads the ad; posted after an impression and on resume
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // The weak reference lets the activity be collected; after that, refreshAd passes
                // null and reloadAd returns early.
                AdNative.this.refreshAd(activityRef);
            }
        };
    }

    /**
     * Request start time in ms until onAdLoaded replaces it with the elapsed load time; refreshAd
     * resets it before each timed reload.
     */
    public long lastLoadTime;
    public boolean loading = false;
    public boolean failed = false;

    public boolean hasSoftKeys = false;
    /**
     * Time of the last fill, starting at construction; onResume refreshes only when this is over
     * 60 minutes old.
     */
    public long lastRefreshTime=System.currentTimeMillis();

    /**
     * Posted 60 s after each impression and by onResume; assigned at the end of setup, so it stays
     * null if setup returns early.
     */
    public Runnable refreshTask;

    /**
     * Carries the refresh, retry and visibility-check tasks, all of which onDestroy clears in one
     * call.
     */
    public final Handler handler = new Handler();

    /**
     * Re-posts every 500 ms until the view is shown; there is no attempt limit. The shared handler
     * uses the constructing thread's looper.
     */
    public void scheduleVisibilityCheck(final View finalView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    checkViewShown(finalView);
            }
        }, 500);
    }

    /**
     * Resets the load timer before requesting so onAdLoaded measures this refresh; the ad is
     * rendered on load because reloadAd passes showOnLoad true.
     */
    public final void refreshAd(WeakReference<AppCompatActivity> activityRef) {
        lastLoadTime = System.currentTimeMillis();
        reloadAd(activityRef.get());
    }

    /**
     * Polls until the ad view is on screen, then starts the shield timeout once; a view that never
     * shows keeps the poll alive until onDestroy clears the handler.
     */
    public final void checkViewShown(final View nativeAdView) {
        if (nativeAdView.isShown()) {
            startFanTimeout(nativeAdView);
        } else {
            scheduleVisibilityCheck(nativeAdView);
        }
    }

    /**
     * Requests again from adIdIndex as handleLoadFailure left it; a collected activity makes
     * loadAd2 return without a request.
     */
    public final void retryLoad(WeakReference<AppCompatActivity> activityRef, boolean showOnLoad) {
        loadAd2(activityRef.get(), showOnLoad);
    }

    /**
     * Same request as retryLoad; posted by the remote-mode failure path.
     */
    public final void retryLoadDelayed(WeakReference<AppCompatActivity> activityRef, boolean showOnLoad) {
        loadAd2(activityRef.get(), showOnLoad);
    }

    /**
     * Reports soft keys when the real display size exceeds the app's usable size in either
     * direction, e.g. a real height of 2340 against 2214 usable gives a difference of 126 and
     * returns true.
     */
    public static boolean isSoftKeyVisible(Display display) {
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);

        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;

        DisplayMetrics currentMetrics = new DisplayMetrics();
        display.getMetrics(currentMetrics);

        int displayHeight = currentMetrics.heightPixels;
        int displayWidth = currentMetrics.widthPixels;

        int heightDifference = realHeight - displayHeight;
        int widthDifference = realWidth - displayWidth;

        return widthDifference > 0 || heightDifference > 0;
    }


    public AdDisplayListener displayListener;

    /**
     * Default true, but setup overwrites it from AdSetting before any request is made.
     */
    public boolean remoteList=true;
    /**
     * Destroys the previous ad only when a different one arrives, then keeps the new one so
     * refreshes and onDestroy can release it.
     */
    public final void onNativeAdLoaded(boolean showOnLoad, WeakReference<AppCompatActivity> activityRef, NativeAd unifiedNativeAd) {
        if (this.nativeAd != null && this.nativeAd != unifiedNativeAd) {
            this.nativeAd.destroy();
        }
        this.nativeAd=unifiedNativeAd;
        if (showOnLoad) {
            populateAdView(activityRef.get());
        } else if (listener != null) {
            listener.onUnavailable();
        }
    }

    public void setListener(AdUnavailableListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on each failed request and either moves to the next unit or, after eight failures,
     * schedules a delayed retry. Fixed mode cycles adUnitIds; remote mode walks activeAds from the
     * last slot toward the first, and a failure on a zero-cpm slot ends the walk unless seven
     * failures were already counted.
     */
    public void handleLoadFailure(AppCompatActivity context, LoadAdError error,  boolean showOnLoad) {
        failed=true;
        loading=false;
        WeakReference<AppCompatActivity> weakReferenceActivity =    new WeakReference<>(context);
        if (weakReferenceActivity.get() == null) return;
        Log.e("AdNative", "nativeFailCount " + failCount);

        if (remoteList == false) {
            Log.e("AdNative", "onAdFailedToLoad " + error.toString());
            // Fixed mode: with three ids the indices run 1, 2, 0, 1 and so on for up to eight
            // further requests, then the list restarts at 0 with a fresh count.
            if (failCount < 8) {
                adIdIndex = (adIdIndex + 1) % this.adUnitIds.length;
                loadAd2(weakReferenceActivity.get(), showOnLoad);
                failCount++;
            } else {
                Log.e("AdNative", "native ad will be requested again after 15 seconds.");
                adIdIndex = 0;
                failCount = 0;

                // Waits fifteen seconds, then makes a fresh pass from index 0; after two such
                // retries, failures stop here.
                if (retryCount < 2) {
                    retryCount++;
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryLoad(weakReferenceActivity, showOnLoad);
                        }
                    }, 1000 * 15);
                }
            }
        } else {
            // The slot that just failed; adIdIndex 0 maps to the last activeAds entry.
            AdUtil.CpmRecord adData = activeAds.get(activeAds.size() - 1 - adIdIndex);
            Log.e("AdNative", "price: " + adData.cpm);
            Log.e("AdNative", "onAdFailedToLoad " + error.toString());
            if (failCount < 8) {
                // With activeAds as first initialized, the walk tries cpm 15, 10, 6, 4, 2, 1, 0.5
                // and then 0. The failure at 0 arrives with failCount 7, lifts it to 8, and ends
                // without a new request.
                if (failCount >= 7 || adData.cpm != 0.0f) {
                    failCount++;
                    if (failCount < 8) {
                        adIdIndex = (adIdIndex + 1) % getReversedAdIds().length;
                        loadAd2(weakReferenceActivity.get(), showOnLoad);

                    }
                } else {
                    Log.e("AdNative", "failed ad, stopped asking");
                }
            } else {
                // Reached only by a failure that arrives with failCount already at 8, e.g. a later
                // refresh after an exhausted walk. The retry starts at index 7, the first
                // activeAds entry, and failCount stays 8 until a fill resets it.
                Log.e("AdNative", "native ad will be requested again after 15 seconds.");
                adIdIndex = 7;

                if (retryCount < 2) {
                    retryCount++;
                    if (handler == null) {
                        return;
                    }
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryLoadDelayed(weakReferenceActivity, showOnLoad);

                        }
                    }, 1000 * 15);
                }
            }
        }
    }

    /**
     * Called after each fill. In remote mode it rebuilds activeAds around the unit that filled and
     * zeroes failCount; adIdIndex is kept, so the next request uses the same position in the new
     * list.
     */
    public void updateAdList(AppCompatActivity context) {

        new StringBuilder().append("adIdIndex ").append(adIdIndex);
        loading = true;
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(context);
        if (activityRef.get() == null) return;
        if (remoteList) {

            failCount = 0;
            // Uses adIdIndex, which matches the loadedIndex copied in loadAd2 as long as no other
            // request started in between.
            int index = activeAds.size() - 1 - adIdIndex;
            new StringBuilder().append("native opened ad: ").append(activeAds.get(index).cpm);
            // A fill at allAds[0], the zero-cpm unit, spreads the list from 0 up to the second
            // slot's ladder position. Example: a second slot at ladder index 11 gives positions 0,
            // 2, 3, 5, 6, 8, 9 and 11, which is cpm 0 to 0.5.
            if (indexOfAd(activeAds.get(index)) == 0) {
                int indexOfSecond = indexOfAd(activeAds.get(1));
                int[] adIds = buildSpreadIndices(indexOfSecond);
                // Null when the second slot sits below ladder index 7; buildAdList(0) then yields
                // allAds 0 to 7.
                if (adIds != null) {
                    for (int i = 0; i < adIds.length; i += 1) {
                        this.activeAds.set(i, allAds.get(adIds[i]));
                    }
                } else {
                    this.activeAds = buildAdList(indexOfAd(activeAds.get(index)));
                }

            } else {
                // Otherwise the list is recentred on the ladder position that filled.
                this.activeAds = buildAdList(indexOfAd(activeAds.get(index)));
            }

            StringBuilder builder = new StringBuilder();
            for (AdUtil.CpmRecord item : activeAds) {
                builder.append(item.cpm).append(", ");
            }
            new StringBuilder().append("native opened new ad list: ").append(builder.toString());
        }

    }

    /**
     * Only ads whose adapter class name contains "facebook", in any case, get the shield. It stays
     * on for getFanTimeout2 × 500 ms, e.g. 6 gives 3000 ms. This new Handler is separate from the
     * shared one, so onDestroy does not cancel it.
     */
    public void startFanTimeout(View nativeAdView) {
        if (nativeAdView != null && mediationAdapter!=null && mediationAdapter.toLowerCase().contains("facebook")) {
            FanLinearLayout adContainer = nativeAdView.findViewById(IdRes.fanlinearlayout);
            // Layouts without this view get no shield.
            if (adContainer == null) {
                return;
            }
            adContainer.fanShieldEnabled = true;
            new Handler().postDelayed(() -> onFanTimeout(adContainer, nativeAdView), AdSetting.getFanTimeout2(nativeAdView.getContext()) * 500L);
        }
    }

    /**
     * Turns the shield off and logs the configured timeout.
     */
    public static void onFanTimeout(FanLinearLayout adContainer, View nativeAdView) {
        adContainer.fanShieldEnabled = false;
        Log.e("AdNative", "FAN_TIMEOUT" + " " + AdSetting.getFanTimeout2(nativeAdView.getContext()));
    }


    /**
     * Renders the stored ad and does nothing until a load has set nativeAd. Each call clears the
     * container first, so only the latest ad view stays in it.
     */
    public void populateAdView(AppCompatActivity context) {
        if (nativeAd == null) {
            return;
        }
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(context);
        if (activityRef.get() == null) return;

        if (container != null) {
            container.removeAllViews();
        }

        final com.google.android.gms.ads.nativead.NativeAdView adView;

        if (container != null) {
            // Inflate and add adView to the container
            View inflatedView = ((Activity) activityRef.get()).getLayoutInflater().inflate(layoutId, container);
            // inflate with a root attaches the layout and returns the container itself, so the ad
            // view has to be looked up by id inside it.
            adView = inflatedView.findViewById(IdRes.nativeAdView);
        } else {
            // Inflate adView only (not added to a container)
            adView = (com.google.android.gms.ads.nativead.NativeAdView) ((Activity) activityRef.get()).getLayoutInflater()
                    .inflate(layoutId, null);
        }
        if (nativeAd != null) {
            com.google.android.gms.ads.ResponseInfo responseInfo = nativeAd.getResponseInfo();
            if (responseInfo != null) {
                // Stored for startFanTimeout, which runs later from the visibility check.
                mediationAdapter = nativeAd.getResponseInfo().getMediationAdapterClassName();
                new StringBuilder().append("     unified.getMediationAdapterClassName() ").append(mediationAdapter);
            }

        }
        // Waits for the first layout pass before polling visibility; the listener removes itself
        // so later layouts do not start more polls.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                new StringBuilder().append("is shown").append(adView.isShown());

                // Remove the listener after it's triggered
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Schedule the visibility check
                scheduleVisibilityCheck(adView);
            }
        });
        // Populate the ad content into the inflated adView
        populateNativeAdView(activityRef.get(), nativeAd, adView);
    }

    public String mediationAdapter=null;
    /**
     * Price ladder of 100 units in ascending cpm from 0 to 50; positions 0 to 99 are the indices
     * used by activeAds, buildAdList, buildSpreadIndices and applyRemoteAdList.
     */
    public final List<AdUtil.CpmRecord> allAds = new ArrayList<AdUtil.CpmRecord>() {{
        add(new AdUtil.CpmRecord(AdResourceIds.native_0000, 0f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0008, 0.08f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0012, 0.12f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0015, 0.15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0018, 0.18f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0020, 0.2f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0025, 0.25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0030, 0.3f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0035, 0.35f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0040, 0.4f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0045, 0.45f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0050, 0.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0055, 0.55f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0060, 0.6f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0065, 0.65f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0070, 0.7f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0075, 0.75f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0080, 0.8f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0085, 0.85f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0090, 0.9f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0095, 0.95f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0100, 1.0f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0110, 1.1f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0115, 1.15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0120, 1.2f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0125, 1.25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0130, 1.3f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0135, 1.35f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0140, 1.4f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0145, 1.45f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0150, 1.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0155, 1.55f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0160, 1.6f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0165, 1.65f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0170, 1.7f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0175, 1.75f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0180, 1.8f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0185, 1.85f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0190, 1.9f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0195, 1.95f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0200, 2f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0205, 2.05f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0215, 2.15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0225, 2.25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0235, 2.35f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0245, 2.45f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0255, 2.55f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0270, 2.7f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0285, 2.85f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0300, 3f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0315, 3.15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0330, 3.3f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0345, 3.45f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0360, 3.6f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0375, 3.75f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0400, 4f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0425, 4.25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0450, 4.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0475, 4.75f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0500, 5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0550, 5.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0600, 6f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0650, 6.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0700, 7f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0750, 7.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0800, 8f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0850, 8.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0900, 9f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0950, 9.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1000, 10f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1050, 10.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1100, 11f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1150, 11.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1200, 12f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1250, 12.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1300, 13f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1350, 13.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1400, 14f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1450, 14.5f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1500, 15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1600, 16f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1700, 17f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1800, 18f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1900, 19f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2000, 20f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2100, 21f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2200, 22f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2300, 23f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2400, 24f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2500, 25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2600, 26f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2700, 27f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2800, 28f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_3000, 30f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_3200, 32f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_3500, 35f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_3800, 38f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_4200, 42f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_4600, 46f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_5000, 50f));
    }};

    /**
     * Eight slots taken from allAds, first set to cpm 0, 0.5, 1, 2, 4, 6, 10 and 15; requests
     * start from the last slot.
     */
    public List<AdUtil.CpmRecord> activeAds = new ArrayList<AdUtil.CpmRecord>() {{
        add(allAds.get(0));
        add(allAds.get(11));
        add(allAds.get(21));
        add(allAds.get(40));
        add(allAds.get(55));
        add(allAds.get(61));
        add(allAds.get(69));
        add(allAds.get(79));
    }};

    /**
     * Binds the ad's assets to views with fixed ids and sizes the media view. Failures in the text
     * and icon assignments are logged and reported instead of propagating.
     */
    public final void populateNativeAdView(AppCompatActivity context, NativeAd nativeAd, NativeAdView adView) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(context);
        if (activityRef.get() == null) return;
        Display display = ((Activity) activityRef.get()).getWindowManager().getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        int screenX = pt.x;

        adView.setHeadlineView(adView.findViewById(IdRes.appinstall_headline));
        adView.setMediaView(adView.findViewById(IdRes.appinstall_media));
        adView.setBodyView(adView.findViewById(IdRes.appinstall_body));
         adView.setCallToActionView(adView.findViewById(IdRes.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(IdRes.appinstall_app_icon));

        try {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        } catch (Exception e) {
            Log.e("AdNative", "populateUnifiedNativeAdView error", e);
            ErrorLogger.instance.logException(new RuntimeException("populateUnifiedNativeAdView error ", e));
        }

        ((TextView) adView.getHeadlineView()).setTextColor(Color.BLACK);
        ((TextView) adView.getBodyView()).setTextColor(Color.BLACK);
        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        MediaView mediaView = adView.getMediaView();
        if (mediaView != null) {
            float aspectRatio = nativeAd.getMediaContent().getAspectRatio();
            // Height is screen width over aspect ratio, capped at maxHeight; ratios up to 0.1 use
            // maxHeight directly. Example: width 1080 and ratio 1.91 give 565, kept if maxHeight
            // is larger.
            int mediaHeight = (aspectRatio <= 0.1f) ? maxHeight : Math.min((int) (screenX / aspectRatio), maxHeight);
            // Width -1 is MATCH_PARENT; these params fit a FrameLayout parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, mediaHeight);
            if (adjustMediaSize) {
                mediaView.setLayoutParams(params);
            }
        }

        // INVISIBLE rather than GONE keeps the space of the absent price, store and rating views.
        if (nativeAd.getPrice() == null) {
            View priceView = adView.getPriceView();
            if (priceView != null) {
                priceView.setVisibility(View.INVISIBLE);
            }
        }

        if (nativeAd.getStore() == null) {
            View storeView = adView.getStoreView();
            if (storeView != null) {
                storeView.setVisibility(View.INVISIBLE);
            }
        }

        if (nativeAd.getStarRating() == null) {
            View ratingView = adView.getStarRatingView();
            if (ratingView != null) {
                ratingView.setVisibility(View.INVISIBLE);
            }
        }
        // Registers the view with the SDK after all assets are bound.
        adView.setNativeAd(nativeAd);

        if (displayListener != null) {
            displayListener.onDisplayed();
        }

    }


    /**
     * Issues one request for the slot at adIdIndex and wires its callbacks. loadedIndex snapshots
     * that slot so later callbacks price and log the request actually made. Returns without a
     * request when the activity is gone or native ads are disabled.
     */
    public void loadAd2(AppCompatActivity context,  boolean showOnLoad) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(context);
        if (activityRef.get() == null) return;
        boolean enabled = AdSetting.isNativeEnabled(activityRef.get());
        if (!enabled) {
            return;
        }


        this.loadedIndex = adIdIndex;
        AdLoader.Builder builder;
        if (remoteList==false) {
            builder = new AdLoader.Builder(activityRef.get(), adUnitIds[adIdIndex]);
        } else {
            // 7 - loadedIndex assumes eight activeAds slots: index 0 requests the last entry and 7
            // the first.
            builder = new AdLoader.Builder(activityRef.get(), activityRef.get().getString(activeAds.get(7-loadedIndex).wfIndex));
        }
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        AdNative.this.onNativeAdLoaded(showOnLoad, activityRef, unifiedNativeAd);
                    }
                });

        AdListener
                adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (activityRef.get() == null) return;
                // Failure handling may issue the next request straight away.
                handleLoadFailure(activityRef.get(), error, showOnLoad);
            }

            @Override
            public void onAdImpression() {
                if (activityRef.get() == null) return;
                  if (handler != null) {
                      // Queues a refresh one minute after the impression; that refresh renders on
                      // load.
                      handler.postDelayed(refreshTask, 60000);
                  }
                String adapter = "null";
                if (nativeAd != null) {
                com.google.android.gms.ads.ResponseInfo responseInfo = nativeAd.getResponseInfo();
                if (responseInfo != null) {
                    adapter = nativeAd.getResponseInfo().getMediationAdapterClassName();
                }

                }
                // Uses the cpm saved at load time, so the price matches the slot that was
                // requested.
                float price=loadedCpm;
                AdUtil.logImpressionEvent(activityRef.get(),
                        "native",
                        price,
                        activityRef.get().getClass().getSimpleName(), loadedIndex, adapter, 0L);
            }

            @Override
            public void onAdLoaded() {
                // Marks the fill for the hourly check in onResume.
                lastRefreshTime = System.currentTimeMillis();
                // From here on lastLoadTime holds the load duration
                lastLoadTime = System.currentTimeMillis() - lastLoadTime;

                 if (activityRef.get() == null) return;
                // Priced before updateAdList rebuilds activeAds.
                float cpm2=activeAds.get(activeAds.size() - 1 - loadedIndex).cpm;
                loadedCpm = cpm2;
                updateAdList(activityRef.get());

                String adapter = "null";
                if (nativeAd != null) {
                    com.google.android.gms.ads.ResponseInfo responseInfo = nativeAd.getResponseInfo();
                    if (responseInfo != null) {
                        adapter = nativeAd.getResponseInfo().getMediationAdapterClassName();
                    }

                }
                AdUtil.logAdLoadEvent(activityRef.get(),
                        "native",
                        cpm2,
                        activityRef.get().getClass().getSimpleName(), loadedIndex, lastLoadTime,adapter);
            }
        };

        // Places the AdChoices icon top right; the Facebook network extras bundle is passed as
        // null.
        com.google.android.gms.ads.nativead.NativeAdOptions adOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder()
                .setAdChoicesPlacement(com.google.android.gms.ads.nativead.NativeAdOptions.ADCHOICES_TOP_RIGHT)

                .build();
        builder.withAdListener(adListener).withNativeAdOptions(adOptions).build()
                .loadAd(new AdRequest.Builder()        .addNetworkExtrasBundle(
                        FacebookMediationAdapter.class,
                        null
                )

                        .build());
    }

    /**
     * Clears the status flags but keeps adIdIndex and failCount, so a refresh resumes where the
     * last walk ended.
     */
    public void reloadAd(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        this.failed = false;
        this.loading = false;
        loadAd2(activityRef.get(), true);
    }

    /**
     * Same as reloadAd except that the caller chooses whether the loaded ad is rendered.
     */
    public final void startLoad(AppCompatActivity activity, boolean showOnLoad) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        this.failed = false;
        this.loading=false;
        loadAd2(activityRef.get(), showOnLoad);

    }

    public void setDisplayListener(AdDisplayListener listener) {
        this.displayListener = listener;
    }

    /**
     * result[k] is the unit of activeAds[size-1-k], matching the slot loadAd2 requests for
     * adIdIndex k; handleLoadFailure reads only its length.
     */
    public final int[] getReversedAdIds() {
        int[] reversed = new int[this.activeAds.size()];
        for (int i = activeAds.size() - 1; i >= 0; i -= 1) {
            reversed[this.activeAds.size() - 1 - i] = this.activeAds.get(i).wfIndex;
        }
        return reversed;
    }

    /**
     * Returns a pixel height from dimenSet by height/width ratio: above 1.794 entry 3, above
     * 1.7718 entry 2, above 1.6607 entry 1, else entry 0. Entries 1 and 2 lose the navigation bar
     * height on back-button screens with soft keys. Example: 1080x1920 gives 1.778, so entry 2.
     */
    public final int computeMaxHeight(AppCompatActivity act, float ratio, boolean isBackButton) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(act);
        int sizeOfNav = getNavigationBarHeight(activityRef.get());
        new StringBuilder().append("size of nav ").append(sizeOfNav);
        // The tallest screens use entry 3 with no navigation bar deduction.
        if (ratio > 1.793999999947846) {
            int result = (int) activityRef.get().getResources().getDimension(dimenSet[3]);
            return result;
        } else if (ratio > 1.7717777f) {
            int result = (int) activityRef.get().getResources().getDimension(dimenSet[2]);
            new StringBuilder().append("result ").append(result);
            if (isBackButton && hasSoftKeys) {
                return result - sizeOfNav;
            }
            return result;
        } else if (ratio > 1.6606666f) {
            int result = (int) activityRef.get().getResources().getDimension(dimenSet[1]);
            if (isBackButton && hasSoftKeys) {
                return result - sizeOfNav;
            }
            return result;
        } else {
            return (int) activityRef.get().getResources().getDimension(dimenSet[0]);
        }
    }

    /**
     * First ladder position equal to ad, or -1; activeAds entries come from allAds, so they are
     * found.
     */
    public final int indexOfAd(AdUtil.CpmRecord ad) {
        for (int i = 0; i < allAds.size(); i += 1) {
            if (allAds.get(i).equals(ad)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Eight positions spread evenly from 0 to index and rounded; an index of at least 7 keeps them
     * distinct, otherwise it returns null. Example: index 14 gives 0, 2, 4 and so on up to 14.
     */
    public final int[] buildSpreadIndices(int index) {
        int size = 7;
        if (index < size) {
            return null;
        }
        int[] selected = new int[8];
        for (int i = 0; i < 8; i += 1) {
            selected[i] = Math.round(i * (index / (float) size));

        }
        return selected;
    }

    /**
     * Ladder index passed to the previous buildAdList call; -1 until the first call.
     */
    public int lastAdIndex = -1;
    /**
     * Builds eight records: allAds[0] and then seven consecutive ladder entries around index, with
     * the filled entry second from the top for step 2 and third from the top for step 3. Example:
     * index 40 (cpm 2) on first use gives cpm 0, then 1.75 to 2.05. Near the top the window is
     * pinned to ladder 93 to 99; an index of 4 or less uses 1 to 7.
     */
    public final List buildAdList(int index) {
        int step = 2;
        if (index != lastAdIndex && this.lastAdIndex != -1) {
            // Step further from the previous index when it changed
            step = 3;
        }
        lastAdIndex = index;
        List<AdUtil.CpmRecord> adList = new ArrayList<>();
        adList.add(allAds.get(0));
        if (index > this.allAds.size() - step) {
            adList.addAll(allAds.subList(93, 100));
        } else if (index > 4) {
            if (step == 3) {
                adList.addAll(allAds.subList(index - 4, index + 3));
            } else {
                adList.addAll(allAds.subList(index - 5, index + 2));
            }
        } else {
            adList.addAll(allAds.subList(1, 8));
        }
        return adList;
    }

    /**
     * Copies the given ladder indices into activeAds from slot 0 up. At most eight fit, each must
     * be 0 to 99, and slots past the array keep their current records.
     */
    public final void applyRemoteAdList(int[] adsToLoad) {
        for (int i = 0; i < adsToLoad.length; i += 1) {
            this.activeAds.set(i, allAds.get(adsToLoad[i]));
        }
        StringBuilder builder = new StringBuilder();

        for (AdUtil.CpmRecord adData : activeAds) {
            builder.append(adData.cpm).append(", ");
        }
        new StringBuilder().append("remote ad list: ").append(builder.toString());
    }

    /**
     * Reads the platform navigation_bar_height dimen in pixels; returns 0 when the resource is
     * missing or the lookup fails.
     */
    public final int getNavigationBarHeight(AppCompatActivity context) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>((AppCompatActivity) context);
        if (activityRef.get() == null) return 0;
        Resources resources = activityRef.get().getResources();
        try {
            int resourceId = resources.
                    getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            Log.e("AdNative", "getSizeOfSoftNav error", e);
            ErrorLogger.instance.logException(new RuntimeException("getSizeOfSoftNav error ", e));
        }
        return 0;
    }

    /**
     * Cancels pending refreshes, retries and visibility polls, then destroys the current ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Refreshes on resume only after 60 minutes without a fill; posting runs it after the
        // resume callback returns.
        if (System.currentTimeMillis() - lastRefreshTime > TimeUnit.MINUTES.toMillis(60)) {
            handler.post(refreshTask);
        }
    }
    /**
     * Slot position of the latest request, copied from adIdIndex in loadAd2 and used for pricing
     * and logging.
     */
    public int loadedIndex;
    /**
     * Cpm of the slot that last filled; set in onAdLoaded and read by onAdImpression.
     */
    public float loadedCpm;

}

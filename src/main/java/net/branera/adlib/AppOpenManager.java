/*
 * Loads and shows one full-screen app-open ad for the process, unless the app is ad-free or
 * app-open ads are disabled. Activity callbacks keep currentActivity pointing at the last started
 * or resumed activity, and process ON_START calls showAdIfReady. showAdIfReady either starts a
 * load through fetchAd, when no fresh ad is held, or shows the held ad inside a time window.
 * fetchAd tries the entries of adUnitIds in order, retrying once on failure, and on success may
 * show at once. State is split between static flags shared by every instance (loading, adLoaded,
 * adShowing, stopped, loadTime, retryIndex) and per-instance fields.
 */
package net.branera.adlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import errorreporting.ErrorLogger;

import app.resources4.PromoUtils;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{

    /**
     * Set true on process ON_STOP and false on ON_START; while true, showAdIfReady keeps the ad
     * instead of showing it.
     */
    public static boolean stopped = false;

    private static final String LOG_TAG = "AdAppOpen";

    /**
     * Set in onAdLoaded and cleared on dismissal; non-null plus fresh is what isAdAvailable
     * checks.
     */
    public AppOpenAd appOpenAd = null;
    public static boolean adLoaded = false;

    /**
     * True from onAdShowedFullScreenContent until dismissal; while true, showAdIfReady takes the
     * load path rather than showing the same ad again.
     */
    public boolean adShown = false;

    public static void setAdLoaded(boolean val){
        adLoaded = val;
    }

    public static boolean adShowing = false;


    public static void setAdShowing(boolean val){
        adShowing = val;
    }

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Host for show() and the source of the class name logged with events; stays null until the
     * first start or resume callback.
     */
    public Activity currentActivity;

    public Application application;

    /**
     * Wall-clock milliseconds of the last successful load, measured against by isAdFresh.
     */
    public long loadedTime = 0;

    /**
     * Has two meanings: showAdIfReady stores a start timestamp, and onAdLoaded overwrites it with
     * the elapsed time (start 1000, loaded at 3500 gives 2500). A retry does not reset it, so the
     * duration covers both attempts.
     */
    public static long loadTime = 0;

    /**
     * Reset on every ON_START, so the show window in showAdIfReady counts from the latest return
     * to foreground.
     */
    public long startTime = 0;

    public long createTime = 0;

    /**
     * Keeps showAdIfReady from starting a second load chain; cleared on success or after the last
     * failed attempt.
     */
    public static boolean loading = false;

    /**
     * Index into adUnitIds: 0 for the first attempt, 1 after one failure.
     */
    public static int retryIndex = 0;

    /**
     * String resource ids, resolved with getString in fetchAd; array order is the order in which
     * they are tried.
     */
    public final int[] adUnitIds = new int[] {
            AdResourceIds.app_open_ad_id_highest,
            AdResourceIds.app_open_ad_id_high
    };

    /**
     * No-op completion callback for MobileAds.initialize.
     */
    public static void onInitialized(InitializationStatus initializationStatus) {}

    public static void setLoading(boolean val){
        loading = val;
    }


    public static void setLoadTime(long val){
        loadTime = val;
    }


    /**
     * When the app is ad-free or app-open is disabled, nothing is registered and application stays
     * null, so no lifecycle events reach this instance.
     */
    public AppOpenManager(Application myApplication) {
        if(!PromoUtils.isAdFree(myApplication)) {
            if (AdSetting.isAppOpenEnabled(myApplication)) {
                MobileAds.initialize(myApplication,
                        AppOpenManager::onInitialized);
                application = myApplication;
                application.registerActivityLifecycleCallbacks(this);
                ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


                createTime = System.currentTimeMillis();
            }
        }

    }

    // A loaded ad is only used while it is younger than the given number of hours
    public final boolean isAdFresh(long hour){
        // Compares ages in milliseconds with a strict less-than: isAdFresh(4) allows 14,400,000
        // ms, so an ad 3 h 59 min old is fresh and one exactly 4 h old is not.
        return (new Date()).getTime() - loadedTime < hour * 3600000;
    }

    /**
     * Reads only the shared static flags, not this instance's ad or its age.
     */
    public static boolean canShowAd() {
        return !adShowing
                && adLoaded;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    public boolean isAdAvailable() {
        // Freshness limit is 4 hours.
        return appOpenAd != null && isAdFresh(4);
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    public static void setAdShown(AppOpenManager appOpenManager, boolean shown){
        appOpenManager.adShown = shown;
    }

    public static AppOpenAd getAppOpenAd(AppOpenManager appOpenManager){
        return appOpenManager.appOpenAd;
    }

    public static void setAppOpenAd(AppOpenManager appOpenManager, AppOpenAd ad){
        appOpenManager.appOpenAd = ad;
    }

    public static void setLoadedTime(AppOpenManager appOpenManager, long time){
        appOpenManager.loadedTime = time;
    }

    public static Activity getActivity(AppOpenManager appOpenManager){
        return appOpenManager.currentActivity;
    }

    public static Application getApplication(AppOpenManager appOpenManager){
        return appOpenManager.application;
    }

    /**
     * Returns createTime, not startTime, so impression delay is measured from construction.
     */
    public static long getStartTime(AppOpenManager appOpenManager){
        return appOpenManager.createTime;
    }

    public static void setStopped(boolean val){
        Log.d(LOG_TAG, "stopped "+val);
        stopped = val;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Only tries to show when no ad is already on screen.
        startTime = (new Date()).getTime();
        setStopped(false);
        if (!isAdShowing())
            showAdIfReady();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        setStopped(true);
    }

    /**
     * Returns at once if a fresh ad is held; otherwise it loads from adUnitIds[retryIndex].
     * Exceptions are logged and reported, not rethrown.
     */
    public final void fetchAd() {
        try{
            if (isAdAvailable()) {
                return;
            }

            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    setLoading(false);
                    // Turns the stored start timestamp into a load duration.
                    setLoadTime(System.currentTimeMillis() - loadTime);
                    Log.d(LOG_TAG, "adLoadDuration " + loadTime);
                    AppOpenManager.this.appOpenAd = ad;
                    setAdLoaded(true);
                    loadedTime = (new java.util.Date()).getTime();
                    // Shows immediately after loading unless AdSetting.isAppOpenNormalMode2 is
                    // true for the current activity; in that case the ad waits for the next
                    // showAdIfReady call.
                    if (!isAdShowing() && !AdSetting.isAppOpenNormalMode2(getActivity(AppOpenManager.this)))
                        showAdIfReady();
                    // The literal text "null" is logged when the response gives no adapter name.
                    String mediationClassName = "null";
                    if(getAppOpenAd(AppOpenManager.this) != null && getAppOpenAd(AppOpenManager.this).getResponseInfo() != null) {
                        mediationClassName = getAppOpenAd(AppOpenManager.this).getResponseInfo().getMediationAdapterClassName();
                    }
                    AdUtil.logAdLoadEvent(getApplication(AppOpenManager.this), "app_open", 0f, getActivity(AppOpenManager.this).getClass().getSimpleName(), retryIndex, loadTime, mediationClassName);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e(LOG_TAG, loadAdError.toString());
                    // Retries exactly once: a failure at index 0 moves to 1 and reloads, and a
                    // failure at 1 clears loading. loading stays true during the retry, so no
                    // parallel load starts.
                    if(retryIndex < 1) {
                        retryIndex++;
                        loadAd(AppOpenManager.this);
                    } else {
                        setLoading(false);
                    }
                }

            };
            Log.d(LOG_TAG, "Fetching id index " + AppOpenManager.retryIndex);
            AdRequest request = buildAdRequest();
            // Requests portrait orientation, with the ad unit id read from string resources.
            AppOpenAd.load(
                    application,
                    application.getString(adUnitIds[retryIndex]),
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        } catch (Exception e) {
            Log.e(LOG_TAG, "fetch ad failed", e);
            ErrorLogger.instance.logException(new RuntimeException("adAppOpen fetch failed ", e));
        }

    }

    public final void showAdIfReady() {

        // Load path: taken if the ad was already shown or none is fresh, and it starts a load only
        // if none is running. The method then returns without showing, and the load callback may
        // show the ad later.
        if (adShown || !isAdAvailable()) {
            if(!loading) {
                loading = true;
                setLoadTime(System.currentTimeMillis());
                loadAd(this);
            }
            return;
        }

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal clears the ad and all flags, so the next call loads a new one.
                        // It also writes AdInterstitial.lastDismissTime, so interstitial spacing
                        // counts from this dismissal too.
                        AppOpenManager.setAppOpenAd(AppOpenManager.this, null);
                        AppOpenManager.setAdLoaded(false);
                        setAdShown(AppOpenManager.this, false);
                        AppOpenManager.setAdShowing(false);
                        AdInterstitial.lastDismissTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show only logs, leaving flags and the ad unchanged.
                        Log.e(LOG_TAG, adError.toString());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppOpenManager.setAdShown(AppOpenManager.this, true);
                        AppOpenManager.setAdShowing(true);
                        String mediationClassName;
                        if(getAppOpenAd(AppOpenManager.this) != null) {
                            mediationClassName = getAppOpenAd(AppOpenManager.this).getResponseInfo().getMediationAdapterClassName();
                        } else {
                            mediationClassName = "null";
                        }
                        AdUtil.logImpressionEvent(getApplication(AppOpenManager.this), "app_open", 0f, getActivity(AppOpenManager.this).getClass().getSimpleName(), 0, mediationClassName, System.currentTimeMillis() - getStartTime(AppOpenManager.this));
                        Analytics.instance.logEvent(new AnalyticsEvent.Builder().build("open_ad_impression"));
                    }
                };

        // Both gaps are truncated to whole seconds. If the start period is 10 and interstitial
        // period 2 is 30, then started 4 s ago with the last dismissal 45 s ago shows the ad.
        // Started 12 s ago, it logs "timeout 12 secs" and keeps the ad.
        long timeout = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTime);
        long timeout2 = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - AdInterstitial.lastDismissTime);
        if(timeout < AdSetting.getAppOpenStartPeriod(application) && timeout2 > AdSetting.getInterstitialPeriod2(application) && !stopped) {
            Log.d(LOG_TAG, "Will show ad in " + timeout + " secs");
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d(LOG_TAG, "timeout " + timeout + " secs");
        }
    }

    /**
     * A plain request with no extras or targeting.
     */
    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static void loadAd(AppOpenManager appOpenManager) {
        appOpenManager.fetchAd();
    }

    public static void showAd(AppOpenManager appOpenManager) {
        appOpenManager.showAdIfReady();
    }

    /**
     * Holds either a start timestamp or a duration, depending on whether the load has finished.
     */
    public static long getLoadTime() {
        return loadTime;
    }

    public static int getRetryIndex() {
        return retryIndex;
    }

    public static void setRetryIndex(int retryIndex) {
        AppOpenManager.retryIndex = retryIndex;
    }
}

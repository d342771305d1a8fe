package net.branera.adlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.resources4.PromoUtils;

/**
 * Created once in the Application. Starts the app-open ad manager and shows an interstitial when
 * the user has asked for a new screen: a home tap calls setShouldShowAd(true), and the next
 * activity that resumes tries to show one, within the interstitial period from AdSetting.
 * The shouldShowAd and adPending flags are static, as the launcher reads and sets them.
 */
public class AdManager implements Application.ActivityLifecycleCallbacks {

    private static boolean shouldShowAd = false;

    /**
     * True from the moment an interstitial is scheduled until it is dismissed or fails to show.
     */
    private static boolean adPending = false;

    public AdManager(Application application) {
        new AppOpenManager(application);
        application.registerActivityLifecycleCallbacks(this);
    }

    public static void setShouldShowAd(boolean value) {
        shouldShowAd = value;
    }

    public static boolean isAdPending() {
        return adPending;
    }

    private static void setAdPending(boolean value) {
        adPending = value;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!shouldShowAd) {
            return;
        }
        // The request is used once, whether or not an ad can be shown.
        setShouldShowAd(false);
        if (PromoUtils.isAdFree(activity)) {
            return;
        }
        // Yields to the app-open ad, as AdInterstitial.maybeShowAd does.
        if (AppOpenManager.canShowAd()) {
            return;
        }
        setAdPending(AdInterstitial.tryShowAd(activity, AdSetting.getInterstitialPeriod2(activity),
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        setAdPending(false);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        setAdPending(false);
                    }
                }));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

package app.resources4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import net.branera.adlib.AdUtil;

/**
 * Pro and ads gating. The pro state is the last subscription result the billing check stored; it
 * starts as false and only a purchase or a billing check sets it. Every gate below reads that one
 * value: a pro user sees no ads, no pro badges and no locked items.
 */
public final class PromoUtils {

    /**
     * Key of the pro state in the default shared preferences.
     */
    private static final String KEY_PRO_USER = "is_pro_user";

    /**
     * Ads and their consent are set up once per process, after the first subscription check.
     */
    private static boolean consentSetUp = false;

    private PromoUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isProUser(Context context) {
        return prefs(context).getBoolean(KEY_PRO_USER, false);
    }

    /**
     * Stores the latest subscription result.
     */
    public static void setProUser(Context context, Boolean isPro) {
        prefs(context).edit().putBoolean(KEY_PRO_USER, isPro).apply();
    }

    // The gates below are the same pro check under the names their callers use.

    public static boolean isPremiumUser(Context context) {
        return isProUser(context);
    }

    public static boolean isPro(Context context) {
        return isProUser(context);
    }

    public static boolean isPremium(Context context) {
        return isProUser(context);
    }

    public static boolean hasPremium(Context context) {
        return isProUser(context);
    }

    public static boolean isPurchased(Context context) {
        return isProUser(context);
    }

    /**
     * Pro users see no ads.
     */
    public static boolean isAdFree(Context context) {
        return isProUser(context);
    }

    public static boolean isAdsDisabled(Context context) {
        return isProUser(context);
    }

    /**
     * Pro items are unlocked and pro badges hidden for pro users.
     */
    public static boolean isPromoActive(Context context) {
        return isProUser(context);
    }

    public static boolean isPromoEnabled(Context context) {
        return isProUser(context);
    }

    public static boolean isPromoFree(Context context) {
        return isProUser(context);
    }

    public static boolean isPromoHidden(Context context) {
        return isProUser(context);
    }

    public static boolean isHidden(Context context) {
        return isProUser(context);
    }

    public static boolean isPromoDisabled(Context context) {
        return isProUser(context);
    }

    public static boolean shouldShowPromo(Context context) {
        return isProUser(context);
    }

    /**
     * Written by the billing check after a subscription purchase and on every check result.
     */
    public static void setAdsRemoved(Context context, boolean removed) {
        setProUser(context, removed);
    }

    /**
     * Written by the paywall when a product is bought or found already owned.
     */
    public static void applyAdsPreference(Context context, boolean owned) {
        setProUser(context, owned);
    }

    /**
     * Tablets are devices whose smallest screen width is at least 600 dp.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Runs once the first subscription check is known. Subscribers see no ads, so nothing is set
     * up for them. For everyone else the ad SDK starts and consent is requested (AdUtil.initAds)
     * on the next activity that resumes, once per process.
     */
    public static void setupConsent(final Application app, boolean isSubscribed) {
        if (isSubscribed || consentSetUp) {
            return;
        }
        consentSetUp = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // One-shot: consent is asked on the first resumed activity only.
                app.unregisterActivityLifecycleCallbacks(this);
                AdUtil.initAds(activity);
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
        });
    }
}

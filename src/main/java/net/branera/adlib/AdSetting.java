/*
 * Keeps ad settings that arrive as JSON strings in the default SharedPreferences: one AdConfig
 * under "ads" and two integer waterfalls under "ads_interstitial_wf" and "ads_native_wf". Each
 * value is parsed lazily on first read and held in a static field. The save methods write the new
 * string and replace that cached value at once, so later reads in the same process do not parse
 * storage again. Parse failures are logged and replaced by an empty AdConfig or the built-in
 * default waterfall. A successfully parsed interstitial waterfall is also handed to
 * AdInterstitial.
 */
package net.branera.adlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;

import errorreporting.ErrorLogger;
import net.branera.adlib.model.AdConfig;

public abstract class AdSetting {

    public AdSetting() {
    }

    /**
     * Cached parse of the "ads" preference; null until the first getConfig or saveAdsConfig call,
     * after which the flag getters below read it through getConfig.
     */
    public static AdConfig adConfig;

    public static AdConfig getConfig(final Context c) {
        if (adConfig == null) {
            adConfig = parseConfig(getAdsJson(c));
        }

        return adConfig;
    }

    /**
     * Null or empty input and any Gson failure all yield a fresh default AdConfig, so callers
     * never see an exception from malformed JSON.
     */
    public static AdConfig parseConfig(String json) {
        try {
            if (json == null || json.isEmpty()) {
                return new AdConfig();
            }

            Type type = new TypeToken<AdConfig>() {
            }.getType();

            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            Log.e("AdSetting", "Invalid ad config");
            ErrorLogger.INSTANCE.logException(new RuntimeException("Invalid ad config", e));
        }

        return new AdConfig();
    }

    public static String getAdsJson(Context context) {
        // Returns "" when the key was never written, which parseConfig turns into a default
        // AdConfig.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ads", "");
    }

    public static void saveAdsConfig(final Context context, final String ads) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ads", ads);
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // getAdsJson right after this call already returns the new string.
        editor.apply();

        adConfig = parseConfig(ads);
    }

    public static boolean isAppOpenEnabled(final Context c) {
        return getConfig(c).isAppOpenAdEnabled();
    }

    public static boolean isRewardEnabled(final Context c) {
        return getConfig(c).isAdRewardEnabled();
    }

    public static boolean isBannerEnabled(final Context c) {
        return getConfig(c).isAdBannerEnabled();
    }

    public static boolean isInterstitialEnabled(final Context c) {
        return getConfig(c).isAdInterstitialEnabled();
    }

    public static boolean isNativeDialogEnabled(final Context c) {
        return getConfig(c).isAdNativeDialogEnabled();
    }

    public static boolean isNativeEnabled(final Context c) {
        return getConfig(c).isAdNativeEnabled();
    }

    /**
     * Eight entries each; each interstitial id table in AdUtil also holds eight ids.
     */
    public static final int[] defaultInterstitialWf = {
            0, 13, 30, 45, 55, 62, 74, 89,
    };

    public static final int[] defaultNativeWf = {
            0, 11, 21, 40, 55, 61, 69, 79,
    };

    public static int[] getInterstitialWf(final Context context) {
        if (interstitialWfCache == null) {
            interstitialWfCache = parseInterstitialWf(getInterstitialWfJson(context));
        }

        // Returns a copy so callers cannot change the cached array; a cache of {0, 13, 30} gives a
        // new three-element array on each call.
        return Arrays.copyOf(interstitialWfCache, interstitialWfCache.length);
    }

    public static String getInterstitialWfJson(Context context) {
        // When the key is absent, the default array is serialized to JSON, so stored and default
        // values take the same parse path.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ads_interstitial_wf",
                new Gson().toJson(defaultInterstitialWf));
    }

    public static int[] getNativeWf(final Context context) {
        if (nativeWfCache == null) {
            nativeWfCache = parseNativeWf(getNativeWfJson(context));
        }

        return Arrays.copyOf(nativeWfCache, nativeWfCache.length);
    }

    public static String getNativeWfJson(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ads_native_wf",
                new Gson().toJson(defaultNativeWf));
    }

    public static int[] interstitialWfCache;
    public static int[] nativeWfCache;

    public static int[] parseInterstitialWf(String json) {
        if (json == null || json.isEmpty()) {
            // Returns the shared default array itself; getInterstitialWf copies it before handing
            // it out.
            return defaultInterstitialWf;
        }

        int[] list;
        try {
            list = new Gson().fromJson(json, int[].class);
        } catch (Exception e) {
            Log.e("AdSetting", "Invalid interstitial waterfall");
            ErrorLogger.INSTANCE.logException(new RuntimeException("Invalid interstitial waterfall", e));
            return defaultInterstitialWf;
        }
        if (list != null) {
            // Only a successfully parsed, non-null array reaches AdInterstitial; the empty-input
            // and error paths return the default without calling it. This runs both on the first
            // lazy read and on every save.
            AdInterstitial.applyRemoteAdList(list);
        }

        return list;
    }

    /**
     * Same rules as parseInterstitialWf, but no other class is given the result.
     */
    public static int[] parseNativeWf(String json) {
        if (json == null || json.isEmpty()) {
            return defaultNativeWf;
        }

        int[] list;
        try {
            list = new Gson().fromJson(json, int[].class);
        } catch (Exception e) {
            Log.e("AdSetting", "Invalid native waterfall");
            ErrorLogger.INSTANCE.logException(new RuntimeException("Invalid native waterfall", e));
            return defaultNativeWf;
        }

        return list;
    }

    public static void saveInterstitialWf(final Context context, final String config) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ads_interstitial_wf", config);
        editor.apply();

        // The raw string is stored even if it does not parse; the cache then holds the default,
        // and after a restart the same string is parsed again and falls back the same way.
        interstitialWfCache = parseInterstitialWf(config);
    }

    public static void saveNativeWf(final Context context, final String config) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ads_native_wf", config);
        editor.apply();

        nativeWfCache = parseNativeWf(config);
    }

    public static boolean isNativeNew2(Context context) {
        return getConfig(context).isNativeNew();
    }

    public static boolean isBannerDayTestEnabled2(Context context) {
        return getConfig(context).isBannerDayTestEnabled();
    }

    public static boolean isAppOpenNormalMode2(Context context) {
        return getConfig(context).isAppOpenNormalMode();
    }

    public static long getAppOpenStartPeriod(Context context) {
        return getConfig(context).getAdAppOpenStartPeriod();
    }

    public static long getSplashTimeout(Context context) {
        return getConfig(context).getAdSplashTimeout();
    }

    public static final AdRewarded.AdRewardedType defaultRewardType =
            AdRewarded.AdRewardedType.NORMAL;

    /**
     * Enum.valueOf throws for a null or unknown name; a config value "foo" is logged and NORMAL is
     * returned.
     */
    public static AdRewarded.AdRewardedType getRewardedType(Context context) {
        String type = getConfig(context).getTypeRewardedAds();
        try {
            return AdRewarded.AdRewardedType.valueOf(type);
        } catch (Exception e) {
            Log.e("AdSetting", "invalid reward type " + type);
            ErrorLogger.INSTANCE.logException(new RuntimeException("invalid reward type " + type));
        }

        return defaultRewardType; // default
    }

    public static long getInterstitialPeriod2(Context context) {
        return getConfig(context).getInterstitialPeriod();
    }

    public static long getFanTimeout2(Context context) {
        return getConfig(context).getFanTimeout();
    }
}

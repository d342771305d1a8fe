/*
 * Gathers the ad start-up sequence, the consent flow, the interstitial ad unit tables and Firebase
 * Analytics event helpers. initAds runs in a fixed order: it starts remote config loading,
 * initializes the Mobile Ads SDK, initializes and loads interstitials, then requests consent. The
 * consent steps chain through callbacks: a consent info update leads to loading a form, which
 * leads to showing it, and the later steps reach the activity only through a WeakReference,
 * stopping if it is gone. The day-group enum, the daily index and the tables of string resource
 * ids describe ad unit choices. Each log helper builds a Bundle and sends one named event.
 */
package net.branera.adlib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.Map;

import errorreporting.ErrorLogger;

public abstract class AdUtil {

    /**
     * Numeric codes are kept apart from ordinal(), so NOT_SET maps to -1 and GROUP_A to 1 rather
     * than 0.
     */
    public enum AdMobDayGroup {
        NOT_SET(-1),
        GROUP_A(1),
        GROUP_B(2),
        GROUP_C(3);

        private final int value;

        AdMobDayGroup(int value) {
            this.value = value;
        }

        /**
         * Returns a new array in declaration order on each call, so callers may modify it.
         */
        public static AdMobDayGroup[] getAll() {
            return new AdMobDayGroup[]{
                    NOT_SET,
                    GROUP_A,
                    GROUP_B,
                    GROUP_C
            };
        }

        /**
         * Linear scan over the four constants; any code not listed, such as 0 or 4, falls back to
         * NOT_SET.
         */
        public static AdMobDayGroup fromValue(int value) {
            for (AdMobDayGroup group : AdMobDayGroup.values()) {
                if (group.value == value) {
                    return group;
                }
            }
            return NOT_SET;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The group argument is not read; the result depends only on the clock. Elapsed milliseconds
     * since the fixed start become whole hours, then whole days, then the day within a seven-day
     * cycle.
     */
    public static int getDailyGroupIndex(AdMobDayGroup group) {
        long time = System.currentTimeMillis();
        // fixed start point of the weekly day rotation
        long startTime = 1554534000000L;

        // Integer division truncates: 50 hours after the start gives hours 50, days 2, index 2;
        // 240 hours gives days 10 and index 3.
        int hours = (int) ((time - startTime) / 3600000L);
        int days = hours / 24;
        int dayIdx = days % 7;

        new StringBuilder().append("inter getDailyList hours ").append(hours);
        new StringBuilder().append("inter getDailyList days ").append(days);
        new StringBuilder().append("inter getDailyList dayIndex ").append(dayIdx);

        // Before the start point the elapsed time is negative and Java's remainder keeps the sign,
        // so days -3 gives -3 and the index is clamped to 0. Results therefore lie in 0 to 6,
        // matching the seven rows of each dayTestGroup table.
        if (dayIdx < 0) {
            dayIdx = 0;
        }

        return dayIdx;
    }

    /**
     * Eight string resource ids; groups B and C replace only the first two entries and share the
     * other six with this table.
     */
    public static final int[] interstitialIds = {
            R.string.interstital_ad_id_highest,
            R.string.interstital_ad_id_high,
            R.string.interstital_ad_id_manual_hm,
            R.string.interstital_ad_id_manual_hm2,
            R.string.interstital_ad_id_mid,
            R.string.interstital_ad_id_manual_ml,
            R.string.interstital_ad_id_manual_ml2,
            R.string.interstital_ad_id_low,
    };

    public static final int[] interstitialIdsGroupB = {
            R.string.interstital_ad_id_highest_group_b,
            R.string.interstital_ad_id_high_group_b,
            R.string.interstital_ad_id_manual_hm,
            R.string.interstital_ad_id_manual_hm2,
            R.string.interstital_ad_id_mid,
            R.string.interstital_ad_id_manual_ml,
            R.string.interstital_ad_id_manual_ml2,
            R.string.interstital_ad_id_low,
    };

    public static final int[] interstitialIdsGroupC = {
            R.string.interstital_ad_id_highest_group_c,
            R.string.interstital_ad_id_high_group_c,
            R.string.interstital_ad_id_manual_hm,
            R.string.interstital_ad_id_manual_hm2,
            R.string.interstital_ad_id_mid,
            R.string.interstital_ad_id_manual_ml,
            R.string.interstital_ad_id_manual_ml2,
            R.string.interstital_ad_id_low,
    };

    /**
     * Seven rows, one per day index from getDailyGroupIndex, each holding a pair of ids.
     */
    public static final int[][] dayTestGroupA = {
            {
                    R.string.inter_day_test_a_1_highest,
                    R.string.inter_day_test_a_1_high
            },
            {
                    R.string.inter_day_test_a_2_highest,
                    R.string.inter_day_test_a_2_high
            },
            {
                    R.string.inter_day_test_a_3_highest,
                    R.string.inter_day_test_a_3_high
            },
            {
                    R.string.inter_day_test_a_4_highest,
                    R.string.inter_day_test_a_4_high
            },
            {
                    R.string.inter_day_test_a_5_highest,
                    R.string.inter_day_test_a_5_high
            },
            {
                    R.string.inter_day_test_a_6_highest,
                    R.string.inter_day_test_a_6_high
            },
            {
                    R.string.inter_day_test_a_7_highest,
                    R.string.inter_day_test_a_7_high
            },
    };

    public static final int[][] dayTestGroupB = {
            {
                    R.string.inter_day_test_b_1_highest,
                    R.string.inter_day_test_b_1_high
            },
            {
                    R.string.inter_day_test_b_2_highest,
                    R.string.inter_day_test_b_2_high
            },
            {
                    R.string.inter_day_test_b_3_highest,
                    R.string.inter_day_test_b_3_high
            },
            {
                    R.string.inter_day_test_b_4_highest,
                    R.string.inter_day_test_b_4_high
            },
            {
                    R.string.inter_day_test_b_5_highest,
                    R.string.inter_day_test_b_5_high
            },
            {
                    R.string.inter_day_test_b_6_highest,
                    R.string.inter_day_test_b_6_high
            },
            {
                    R.string.inter_day_test_b_7_highest,
                    R.string.inter_day_test_b_7_high
            },
    };

    public static final int[][] dayTestGroupC = {
            {
                    R.string.inter_day_test_c_1_highest,
                    R.string.inter_day_test_c_1_high
            },
            {
                    R.string.inter_day_test_c_2_highest,
                    R.string.inter_day_test_c_2_high
            },
            {
                    R.string.inter_day_test_c_3_highest,
                    R.string.inter_day_test_c_3_high
            },
            {
                    R.string.inter_day_test_c_4_highest,
                    R.string.inter_day_test_c_4_high
            },
            {
                    R.string.inter_day_test_c_5_highest,
                    R.string.inter_day_test_c_5_high
            },
            {
                    R.string.inter_day_test_c_6_highest,
                    R.string.inter_day_test_c_6_high
            },
            {
                    R.string.inter_day_test_c_7_highest,
                    R.string.inter_day_test_c_7_high
            },
    };

    public static void initAds(Activity activity) {
        try {
            // A failure in remote config setup is logged and swallowed so the SDK initialization
            // and consent request below still run.
            new RemoteConfigLoader(activity);
        } catch (Exception e) {
            Log.e("AdUtil", "exception while firebase init", e);
            ErrorLogger.INSTANCE.logException(new RuntimeException("exception while firebase init", e));
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(activity, AdUtil::logAdapterStatus);

        AdInterstitial.initAndLoad(activity);

        requestConsent(activity);
    }

    public static void requestConsent(Activity activity) {
        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // The consent callbacks arrive asynchronously; the weak reference lets the activity be
        // collected meanwhile, and each later step checks for null before using it.
        final WeakReference<Activity> ref = new WeakReference<>(activity);
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // On success the form step is tried; on failure the error is only logged and no form is
        // shown.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> loadConsentForm(ref, consentInformation),
                AdUtil::logConsentInfoError);
    }

    public static void loadConsentForm(final WeakReference<Activity> ref, final ConsentInformation consentInformation) {
        Activity activity = ref.get();
        // A form is loaded only when consent is still required, a form is available and the
        // activity still exists; otherwise the flow ends without output.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
                && consentInformation.isConsentFormAvailable()
                && activity != null) {
            UserMessagingPlatform.loadConsentForm(activity,
                    consentForm -> consentFormShow(ref, consentInformation, consentForm), AdUtil::logLoadFormError);
        }
    }

    public static void consentFormShow(WeakReference<Activity> ref, ConsentInformation consentInformation, ConsentForm consentForm) {
        Activity activity = ref.get();
        if (activity == null) {
            return;
        }
        // The dismissal callback reports errors only through logConsentFormError.
        consentForm.show(activity, (FormError formError) -> logConsentFormError(consentInformation, formError));
    }

    public static void logConsentFormError(ConsentInformation consentInformation, FormError formError) {
        // Logs only when consent was not obtained and an error object was passed; a null error or
        // obtained consent produces nothing.
        if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.OBTAINED
                && formError != null) {
            Log.e("AdUtil", String.format("consentFormShow Error Code: %s, Error Message %s",
                    formError.getErrorCode() + "",
                    formError.getMessage()));
        }
    }

    public static void logLoadFormError(FormError formError) {
        Log.e("AdUtil", String.format("loadConsentForm Error Code: %s, Error Message %s",
                formError.getErrorCode() + "",
                formError.getMessage()));
    }

    public static void logConsentInfoError(FormError formError) {
        Log.e("AdUtil", String.format("requestConsentInfoUpdate Error Code: %s, Error Message %s",
                formError.getErrorCode() + "",
                formError.getMessage()));
    }

    /**
     * Called by MobileAds.initialize once initialization finishes; walks every adapter entry in
     * the status map.
     */
    public static void logAdapterStatus(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);

            String.format(
                    "Adapter name: %s, InitializationState: %s, Description: %s, Latency: %s",
                    adapterClass, status.getInitializationState(),
                    status.getDescription(), status.getLatency());
        }
    }

    /**
     * Keeps the text after the last dot: "com.example.SomeAdapter" becomes "SomeAdapter", a name
     * with no dot comes back unchanged, and a trailing dot gives an empty string.
     */
    public static String simplifyClassName(String className) {
        int pos = className.lastIndexOf(".");
        if (pos == -1) {
            return className;
        }

        return className.substring(pos + 1);
    }

    public static void logImpressionEvent(final Context context, final String format, final float cpm, final String page, final int wfIndex, final String network, final long firstImpressionDuration) {
        Bundle params = new Bundle();
        params.putString("format", format);
        params.putFloat("cpm", cpm);
        params.putString("page", page);
        params.putInt("wf_index", wfIndex);
        params.putString("network", simplifyClassName(network));
        // A duration of 0 leaves the key out of the event rather than sending a zero.
        if (firstImpressionDuration != 0) {
            params.putLong("first_impression_duration", firstImpressionDuration);
        }

        FirebaseAnalytics.getInstance(context).logEvent("ls_ad_impression", params);
    }

    /**
     * The slot argument goes under the "page" key, the key the other helpers use for their page or
     * action values.
     */
    public static void logAdLoadEvent(final Context context, final String format, final float cpm, final String slot, final int wfIndex, final long duration, final String network) {
        Bundle params = new Bundle();
        params.putString("format", format);
        params.putFloat("cpm", cpm);
        params.putString("page", slot);
        params.putInt("wf_index", wfIndex);
        params.putLong("duration", duration);
        params.putString("network", simplifyClassName(network));

        FirebaseAnalytics.getInstance(context).logEvent("ls_ad_load", params);
    }

    /**
     * Sends "missed_inter_impression" with the slot, the waterfall index and whether it was the
     * first ad.
     */
    public static void logMissedInterstitial(final Context context, final String slot, final int wfIndex, final boolean firstAd) {
        Bundle params = new Bundle();
        params.putString("page", slot);
        params.putInt("wf_index", wfIndex);
        params.putBoolean("is_first_ad", firstAd);

        FirebaseAnalytics.getInstance(context).logEvent("missed_inter_impression", params);
    }

    /**
     * The event name comes from the caller; the action string goes under "page".
     */
    public static void logAdEvent(final Context context, final String event, final String action, final int wfIndex) {
        Bundle params = new Bundle();
        params.putString("page", action);
        params.putInt("wf_index", wfIndex);

        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    public static void logRewardEvent(final Context context, final String event, final String action, final int wfIndex, final String reward_name, final String reward_id) {
        Bundle params = new Bundle();
        params.putString("page", action);
        params.putInt("wf_index", wfIndex);
        params.putString("reward_name", reward_name);
        params.putString("reward_id", reward_id);

        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    /**
     * Pairs a waterfall position with the cpm value reported for it.
     */
    public static class CpmRecord {
        public CpmRecord(int wfIndex, float cpm) {
            this.wfIndex = wfIndex;
            this.cpm = cpm;
        }

        public int wfIndex;
        public float cpm;
    }
}

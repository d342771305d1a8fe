/*
 * Fetches ad settings from Firebase Remote Config and copies them into AdSetting's preferences.
 * The constructor initializes Firebase, sets the fetch interval, registers the stored "ads" JSON
 * as a default, then posts the fetch. When the fetch task completes, "ads", "ads_interstitial_wf"
 * and "ads_native_wf" are read and saved whether or not the fetch succeeded.
 */
package net.branera.adlib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

public class RemoteConfigLoader {

    public RemoteConfigLoader(final Context context) {
        FirebaseApp.initializeApp(context);

        // Get Remote Config instance.
        remoteConfig = FirebaseRemoteConfig.getInstance();

        configureRemoteConfig(remoteConfig, context);

        // Only "ads" gets a default, the currently stored JSON, so after a failed fetch that key
        // is written back with its own value.
        setDefaults(context);

        // The no-argument Handler uses the calling thread's Looper, so the constructor must run on
        // a thread that has one; the fetch starts on a later pass of that Looper.
        new Handler().postDelayed(() -> fetchConfigFor(context), 1);
    }

    public void applyAdsConfig(final Context context) {
        if (context == null) {
            return;
        }

        String ads = remoteConfig.getString("ads");
        Log.e("FirebaseConfig", "Before ads is: " + AdSetting.getAdsJson(context));

        if (ads != null) {
            AdSetting.saveAdsConfig(context, ads);

            Log.e("FirebaseConfig", "After ads is: " + AdSetting.getAdsJson(context));
        }
    }

    public void applyInterstitialWfConfig(final Context context) {
        if (context == null) {
            return;
        }

        // No default is registered for this key, so a missing value comes back as an empty string;
        // it is saved as-is and parses to defaultInterstitialWf.
        String val = remoteConfig.getString("ads_interstitial_wf");
        Log.e("FirebaseConfig", "Before ads_interstitial_wf is: " + AdSetting.getInterstitialWfJson(context));

        if (val != null) {
            AdSetting.saveInterstitialWf(context, val);

            Log.e("FirebaseConfig", "After ads_interstitial_wf is: " + AdSetting.getInterstitialWfJson(context));
        }
    }

    public void applyNativeWfConfig(final Context context) {
        if (context == null) {
            return;
        }

        String val = remoteConfig.getString("ads_native_wf");
        Log.e("FirebaseConfig", "Before ads_native_wf is: " + AdSetting.getNativeWfJson(context));

        if (val != null) {
            AdSetting.saveNativeWf(context, val);

            Log.e("FirebaseConfig", "After ads_native_wf is: " + AdSetting.getNativeWfJson(context));
        }
    }

    public final FirebaseRemoteConfig remoteConfig;

    public static FirebaseRemoteConfig configureRemoteConfig(FirebaseRemoteConfig remoteConfig, Context context) {
        //for debug mode
        boolean isDebug = (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        remoteConfig = setFetchInterval(remoteConfig, isDebug);
        return remoteConfig;
    }

    public static FirebaseRemoteConfig setFetchInterval(FirebaseRemoteConfig remoteConfig, Boolean isDebug) {
        // Both values are seconds: 30 for a debuggable build, 1800 otherwise.
        long cacheExpiration = isDebug ? 30 : 1800; // 30 seconds in debug, 30min in production
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration)
                .build());
        return remoteConfig;
    }

    /**
     * The cast below requires the context to be an Activity, as initAds supplies; the completion
     * listener is scoped to that activity.
     */
    public void fetchConfig(WeakReference<Context> ref) {
        if (ref.get() == null) {
            return;
        }

        // Fetch values from the remoteConfig and apply them.
        remoteConfig.fetchAndActivate().addOnCompleteListener((Activity) ref.get(),
                (Task<Boolean> task) -> onFetchComplete(ref, task));
    }

    public final void onFetchComplete(WeakReference<Context> ref, Task<Boolean> task) {
        // A failed fetch is only logged; the apply steps still run with whatever values are active
        // or defaulted.
        if (!task.isSuccessful()) {
            Log.e("FirebaseConfig", "fetch values for ad settings task failed");
        }

        // Each apply method re-reads the weak reference and returns if the context has been
        // collected.
        applyAdsConfig(ref.get());
        applyInterstitialWfConfig(ref.get());
        applyNativeWfConfig(ref.get());
    }

    public final void fetchConfigFor(final Context context) {
        fetchConfig(new WeakReference<>(context));
    }

    /**
     * Raw TreeMap passed to setDefaultsAsync; it holds the single "ads" entry.
     */
    public final Map defaults = new TreeMap();

    public void setDefaults(final Context context) {
        defaults.put("ads", AdSetting.getAdsJson(context));

        remoteConfig.setDefaultsAsync(defaults);
    }
}

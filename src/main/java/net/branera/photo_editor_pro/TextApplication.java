/*
 * Application entry point that sets up process-wide services before the base onCreate runs. The
 * order is Firebase, App Check, history cache, crash reporting, ads, the security provider, image
 * loading, the file error logger, the shown feature, other services and then push notifications.
 * App Check token callbacks are forwarded to AppCheckManager. The static subscriptionPromptShown
 * flag is shared with SelectImageActivity.
 */
package net.branera.photo_editor_pro;

import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import core.TokenCallbackHost;

import security.AuthenticatedApplication;

import app.init.CrashReporterInitializer;
import app.init.KasaInitializer;
import app.init.PurchaseFeatureShower;
import app.init.ServiceInitializer;

import app.picasso.PicassoProvider;

import app.storage.FileBox;

import app.history.HistoryCache;

import auth.AppCheckManager;

import errorreporting.ErrorLogger;

import app.notification.NotificationClickHandler;

public class TextApplication extends MultiDexApplication implements TokenCallbackHost,
        AuthenticatedApplication {
    /**
     * Lives for the process only. SelectImageActivity sets it after prompting, so the
     * remote-config prompt appears at most once until the process restarts.
     */
    public static boolean subscriptionPromptShown = false;

    @Override
    public boolean isAppCheckEnabled() {
        return true;
    }

    @Override
    public void addTokenCallback(androidx.core.util.Consumer<String> callback) {
        // Callbacks are registered with AppCheckManager, which supplies the token strings.
        AppCheckManager.INSTANCE.addTokenCallback(callback);
    }

    @Override
    public void onCreate() {
        // The default FirebaseApp is created before the App Check manager that is initialized on
        // the next line.
        FirebaseApp.initializeApp(this);
        AppCheckManager.INSTANCE.init(this);
        HistoryCache.INSTANCE.initialize(this);

        CrashReporterInitializer.init(this);

        new net.branera.adlib.AdManager(this);
        try {
            // Updates the security provider through Google Play services. Both failure types are
            // only logged, and startup continues.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException |
                 GooglePlayServicesNotAvailableException e) {
            Log.e("TextApplication", "Error while ProviderInstaller loading", e);
        }

        PicassoProvider.init(TextApplication.this);

        // Errors reported by FileBox are passed to ErrorLogger.log.
        FileBox.INSTANCE.setErrorLogger(ErrorLogger.INSTANCE::log);
        PurchaseFeatureShower.showRandomFeature(this);
        KasaInitializer.initKasa(this);
        ServiceInitializer.init(this);

        // Skipped when the manufacturer is "LAVA" or "vivo", compared case-insensitively. On those
        // devices OneSignal is not started, no notification permission is requested and no click
        // handler is added.
        if (!(Build.MANUFACTURER.equalsIgnoreCase("LAVA") || Build.MANUFACTURER.equalsIgnoreCase("vivo"))) {
            OneSignal
                    .getDebug().setLogLevel(LogLevel.VERBOSE);

            // OneSignal Initialization
            OneSignal.initWithContext(this,
                    "YOUR_ONESIGNAL_APP_ID");

            // Continue.none() discards the result of the permission request.
            OneSignal.getNotifications().requestPermission(false,
                    Continue.none());
            OneSignal.getNotifications().addClickListener(new NotificationClickHandler(this));
        }

        // The base onCreate runs only after every service above is set up.
        super.onCreate();
    }
}

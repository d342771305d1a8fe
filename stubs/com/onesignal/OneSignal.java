// Stand-in for OneSignal (5.x): initialises with the app id; push is never granted and no notification arrives.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;
import com.onesignal.debug.internal.logging.Logging;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.INotificationsManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneSignal {
    private static final String TAG = "OneSignal";

    private static volatile Context appContext;
    private static volatile String appId;

    private static final IDebugManager DEBUG = new IDebugManager() {
        @Override
        public void setLogLevel(LogLevel logLevel) {
            Logging.setLogLevel(logLevel);
        }
    };

    private static final INotificationsManager NOTIFICATIONS = new INotificationsManager() {
        private final List<INotificationClickListener> clickListeners = new CopyOnWriteArrayList<>();

        @Override
        public void requestPermission(boolean fallbackToSettings, Continue<Boolean> continuation) {
            // Answers false at once, before returning and without any prompt, whereas OneSignal
            // asks the user.
            continuation.resume(false);
        }

        @Override
        public void addClickListener(INotificationClickListener listener) {
            // Listeners are kept but never called, since no notification arrives.
            clickListeners.add(listener);
        }
    };

    private OneSignal() {
    }

    public static void initWithContext(Context context, String onesignalAppId) {
        // Only the context and id are stored, and nothing reads them afterwards; no push
        // registration follows.
        appContext = context.getApplicationContext();
        appId = onesignalAppId;
        Log.i(TAG, "initialised for app id " + onesignalAppId + " (push is not available in this build)");
    }

    public static IDebugManager getDebug() {
        return DEBUG;
    }

    public static INotificationsManager getNotifications() {
        return NOTIFICATIONS;
    }
}

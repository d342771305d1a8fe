// Stand-in for OneSignal: the notifications manager.
package com.onesignal.notifications;

import com.onesignal.Continue;

public interface INotificationsManager {
    /** Answers through the callback whether permission was granted. */
    void requestPermission(boolean fallbackToSettings, Continue<Boolean> continuation);

    void addClickListener(INotificationClickListener listener);
}

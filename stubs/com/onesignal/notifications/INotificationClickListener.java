// Stand-in for OneSignal: the notification-click listener (never called: no notification arrives).
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}

// Stand-in for OneSignal: the service extension named in the manifest (meta-data
// com.onesignal.NotificationServiceExtension); it gets each received notification.
package com.onesignal.notifications;

public interface INotificationServiceExtension {
    void onNotificationReceived(INotificationReceivedEvent event);
}

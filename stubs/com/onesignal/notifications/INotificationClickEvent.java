// Stand-in for OneSignal: a notification click.
package com.onesignal.notifications;

public interface INotificationClickEvent {
    INotification getNotification();
}

// Stand-in for OneSignal: a notification received by the app, handed to its service extension.
package com.onesignal.notifications;

import android.content.Context;

public interface INotificationReceivedEvent {
    Context getContext();

    INotification getNotification();
}

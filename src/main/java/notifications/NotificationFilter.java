/*
 * Suspend-style checks, each completed through a Continuation with a Boolean: whether a
 * notification given as JSON may be received, and whether it may be opened from an Activity.
 */
package notifications;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface NotificationFilter {
    Object canReceiveNotification(JSONObject notificationJson, Continuation<? super Boolean> continuation);

    Object canOpenNotification(Activity activity, JSONObject notificationJson, Continuation<? super Boolean> continuation);
}

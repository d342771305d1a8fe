/*
 * When a push notification is tapped, opens SelectImageActivity. If the payload's additional data
 * has a notificationDeepLink string, that string is forwarded as an intent extra. The context is
 * held weakly, so a tap after the context has been collected does nothing.
 */
package app.notification

import android.content.Context
import android.content.Intent

import java.lang.ref.WeakReference

import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

import net.branera.photo_editor_pro.SelectImageActivity

class NotificationClickHandler(appContext: Context) : INotificationClickListener {
    private val contextRef = WeakReference(appContext)

    override fun onClick(event: INotificationClickEvent) {
        val context = contextRef.get()
        if (context == null) return

        val intent = Intent(context, SelectImageActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context. REORDER_TO_FRONT
        // brings an existing instance of the activity forward instead of stacking a new one.
        intent.flags =
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK

        // Extract data from the notification payload
        val data = event.notification.additionalData
        if (data != null && data.has("notificationDeepLink")) {
            val deepLink = data.getString("notificationDeepLink")
            intent.putExtra("notificationDeepLink", deepLink)
        }

        context.startActivity(intent)
    }
}

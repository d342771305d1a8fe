/*
 * Handles push notifications received through the OneSignal notification service extension,
 * reading a sticker keyboard payload from each one. On every notification it first creates the
 * preferences and gets the database for the event's context. It then reads a string stored under a
 * fixed key in the notification's additional data. That string must parse as a JSON object or
 * array before Gson maps it onto StickerKeyboardData. A notification with no additional data,
 * without the key, or whose value is not JSON stops early.
 */
package net.branera.stickerkeyboardlib.notification

import com.google.gson.Gson
import com.onesignal.notifications.INotificationReceivedEvent as NotificationEvent
import com.onesignal.notifications.INotificationServiceExtension as NotificationListener
import net.branera.stickerlibdata.data.db.DBServiceLocator
import net.branera.stickerlibdata.data.db.StickerKeyboardDatabase
import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payload.StickerKeyboardData

class NotificationHandler : NotificationListener {

    /**
     * Assigned at the start of every onNotificationReceived, so reading it before the first
     * notification throws UninitializedPropertyAccessException.
     */
    private lateinit var database: StickerKeyboardDatabase

    private lateinit var preferences: StickerKeyboardPreferences

    override fun onNotificationReceived(event: NotificationEvent) {
        preferences = StickerKeyboardPreferences(event.context)
        database = DBServiceLocator.getDatabase(event.context)

        val additionalData: JSONObject = event.notification.additionalData ?: return

        // has() is checked first because getString throws JSONException when the key is absent.
        if (!additionalData.has(ADDITIONAL_DATA_KEY_STICKER_KEYBOARD_DATA)) return

        val additionalDataValue = additionalData.getString(ADDITIONAL_DATA_KEY_STICKER_KEYBOARD_DATA)

        if (additionalDataValue.isValidJson().not()) return

        val gson = Gson()
        try {
            // Gson fills StickerKeyboardData's fields from the JSON names.
            val stickerKeyboardData: StickerKeyboardData? = gson.fromJson(additionalDataValue, StickerKeyboardData::class.java)
            // Passes the parsed sticker keyboard data on.
            stickerKeyboardData
        } catch (e: Exception) {
        }
    }

    /**
     * Tries a JSON object first and falls back to an array, so "{}" and "[1]" both return true,
     * while "abc" or "" fail both parsers and return false.
     */
    private fun String?.isValidJson(): Boolean {
        if (this == null) return false

        try {
            JSONObject(this)
        } catch (e: JSONException) {
            try {
                JSONArray(this)
            } catch (e: JSONException) {
                return false
            }
        }

        return true
    }

    companion object {
        private const val ADDITIONAL_DATA_KEY_STICKER_KEYBOARD_DATA = "sticker_keyboard_data"
    }
}

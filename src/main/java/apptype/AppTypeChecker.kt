package apptype

import app.sticker.collection.ConfigurationHolder

/**
 * Decides whether remote sticker content may be shown in this app, by the app types it lists.
 */
object AppTypeChecker {

    /**
     * Null or empty means the content is not restricted. Otherwise it is supported when it names
     * at least one app type of the current configuration, e.g. ["PHOTO"] in a photo app.
     */
    fun isSupported(availableAppTypes: List<String>?): Boolean {
        if (availableAppTypes.isNullOrEmpty()) return true
        val appTypes = ConfigurationHolder.defaultConfiguration.appTypeList.map { it.name }
        return availableAppTypes.any { it.uppercase() in appTypes }
    }
}

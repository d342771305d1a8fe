/*
 * Wraps Firebase Remote Config. Construction sets a one-hour minimum fetch interval and bundled
 * defaults, then starts a fetch and activate whose failures go to ErrorLogger. If getInstance
 * throws, remoteConfig stays null, so getPrimaryCategoryId returns null and
 * getRestrictedStickerCategories returns an empty string.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.sticker.collection.RemoteConfigDefaults
import errorreporting.ErrorLogger
import net.branera.stickerlibdata.util.config.ABValue

class RemoteConfigManager {
    private var remoteConfig: FirebaseRemoteConfig? = null
    private val fetchSettings: FirebaseRemoteConfigSettings


    companion object {

        /**
         * Computed on each read and always ABValue.A.
         */
        val defaultAbValue: ABValue
            get() = ABValue.A
    }

    init {
        this.fetchSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        try {
            this.remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig?.setConfigSettingsAsync(this.fetchSettings)
            remoteConfig?.setDefaultsAsync(RemoteConfigDefaults.remote_config_defaults)

            fetchRemoteConfig()
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    fun fetchRemoteConfig() {
        // Within the one-hour interval Firebase answers from its cache, and reads return the last
        // activated values or the defaults until a fetch activates new ones.
        remoteConfig?.fetchAndActivate()
            ?.addOnFailureListener { exception -> ErrorLogger.logException(exception) }
    }

    fun getPrimaryCategoryId(): String? {
        return remoteConfig?.getString("primary_category_id")
    }

    fun getRestrictedStickerCategories(): String {
        return kotlin.runCatching { remoteConfig?.getString("restricted_sticker_categories") ?: "" }
            .getOrElse { "" }
    }

}

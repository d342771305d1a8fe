/*
 * Logs two analytics events for light effect items through one FirebaseAnalytics instance held in
 * this singleton. init must run first. Until it does, or if getInstance throws, analytics stays
 * null and every log call does nothing.
 */
package app.filter.res

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object ImageFxAnalytics {
    private var analytics: FirebaseAnalytics? = null

    fun init(application: Application) {
        analytics = runCatching { FirebaseAnalytics.getInstance(application.applicationContext) }
            .getOrNull()
    }

    fun logItemApplied(fxId: String?, blendMode: String?) {
        analytics?.run {
            val params = Bundle().apply {
                // A null fxId is logged as "none". A null blendMode is put into the bundle as
                // given.
                putString(FirebaseAnalytics.Param.ITEM_ID, fxId ?: "none")
                putString("blend_mode", blendMode)
            }
            logEvent("light_fx_item_applied", params)
        }
    }

    fun logItemClicked(fxId: String?) {
        analytics?.run {
            val params = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, fxId ?: "none")
            }
            logEvent("light_fx_item_clicked", params)
        }
    }
}

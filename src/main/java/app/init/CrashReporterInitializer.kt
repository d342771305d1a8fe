/*
 * Initializes analytics with the Firebase reporter, then registers an ErrorLogger listener. The
 * listener records each error it receives in Crashlytics as an exception.
 */
package app.init

import android.app.Application
import analytics.Analytics
import app.errors.ErrorListener
import errorreporting.ErrorLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.branera.analyticslib.ReporterType

object CrashReporterInitializer {
    @JvmStatic
    fun init(application: Application) {
        Analytics.initialize(application, ReporterType.FIREBASE)
        ErrorLogger.setListener(object : ErrorListener {
            override fun onError(e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })
    }
}

package review

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.review.ReviewManagerFactory
import net.branera.reviewlib.ReviewResult

/**
 * Asks the store for its in-app review flow at most once per configured period. setConfig starts
 * the check; the store answers asynchronously, so a listener set right after setConfig still gets
 * the result. The time of the last request is kept in the "in_app_review" preferences.
 */
class InAppReviewHelper(private val activity: Activity) {

    private var onResultListener: ((ReviewResult) -> Unit)? = null

    private val preferences =
        activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun setOnResultListener(listener: (ReviewResult) -> Unit) {
        onResultListener = listener
    }

    fun setConfig(config: ReviewPeriodConfig) {
        val now = System.currentTimeMillis()
        if (!preferences.contains(KEY_LAST_REQUEST_TIME)) {
            // With waitForFirstPeriod the clock starts now; otherwise the first request is due.
            preferences.edit()
                .putLong(KEY_LAST_REQUEST_TIME, if (config.waitForFirstPeriod) now else 0L)
                .apply()
        }
        val lastRequestTime = preferences.getLong(KEY_LAST_REQUEST_TIME, 0L)
        if (now - lastRequestTime < config.periodMillis) {
            Handler(Looper.getMainLooper()).post { onResultListener?.invoke(ReviewResult.TOO_EARLY) }
            return
        }
        preferences.edit().putLong(KEY_LAST_REQUEST_TIME, now).apply()
        requestReview()
    }

    private fun requestReview() {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (!request.isSuccessful) {
                onResultListener?.invoke(ReviewResult.REQUEST_FAILED)
                return@addOnCompleteListener
            }
            if (activity.isFinishing) {
                onResultListener?.invoke(ReviewResult.LAUNCH_FAILED)
                return@addOnCompleteListener
            }
            reviewManager.launchReviewFlow(activity, request.result).addOnCompleteListener { flow ->
                onResultListener?.invoke(
                    if (flow.isSuccessful) ReviewResult.COMPLETED else ReviewResult.LAUNCH_FAILED
                )
            }
        }
    }

    companion object {
        private const val PREFERENCES_NAME = "in_app_review"
        private const val KEY_LAST_REQUEST_TIME = "last_request_time"
    }
}

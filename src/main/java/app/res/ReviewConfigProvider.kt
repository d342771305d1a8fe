/*
 * Builds the review-prompt period from Firebase Remote Config. The fetch starts at construction
 * and is not awaited, so reads may see previously activated or default values. Any construction
 * failure leaves the config null, and the fallbacks below apply.
 */
package app.res

import review.ReviewPeriodConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import net.branera.reviewlib.TimeUnit

class ReviewConfigProvider {

    private var remoteConfig: FirebaseRemoteConfig? = null

    init {
        try {
            // If getInstance throws, remoteConfig stays null and buildReviewConfig uses its
            // fallbacks.
            remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig?.fetchAndActivate()
        } catch (e: Exception) { }
    }

    fun buildReviewConfig(): ReviewPeriodConfig {
        // A null config or a stored 0 both become 1, because takeIf turns 0 into null. Negative
        // values pass through.
        val reviewTimePeriod = remoteConfig?.getLong("review_time_period").takeIf { it != 0L } ?: 1L
        val waitForFirstPeriod = remoteConfig?.getBoolean("wait_for_first_period") ?: false

        return ReviewPeriodConfig(
            TimeUnit.DAY,
            reviewTimePeriod,
            waitForFirstPeriod)
    }

    companion object

}

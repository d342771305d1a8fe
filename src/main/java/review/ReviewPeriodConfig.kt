package review

import net.branera.reviewlib.TimeUnit

/**
 * A review is asked for at most once per period (period times timeUnit). With waitForFirstPeriod
 * the first request also waits one full period from the first time the config is seen.
 */
data class ReviewPeriodConfig(
    val timeUnit: TimeUnit,
    val period: Long,
    val waitForFirstPeriod: Boolean
) {
    val periodMillis: Long
        get() = timeUnit.toMillis(period)
}

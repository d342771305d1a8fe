package net.branera.reviewlib

/**
 * The unit of a review period, with its length in milliseconds.
 */
enum class TimeUnit(val millis: Long) {
    MINUTE(60_000L),
    HOUR(60 * 60_000L),
    DAY(24 * 60 * 60_000L);

    fun toMillis(amount: Long): Long = amount * millis
}

package net.branera.reviewlib

/**
 * How a review request ended. The store does not tell whether the user actually rated, so
 * COMPLETED only means the review flow ran to its end.
 */
enum class ReviewResult {
    /** The review flow was shown and closed. */
    COMPLETED,

    /** The period since the last request has not passed yet, so nothing was shown. */
    TOO_EARLY,

    /** The store could not give a review flow. */
    REQUEST_FAILED,

    /** The review flow could not be launched. */
    LAUNCH_FAILED
}

package net.branera.imagesharelib.share

/**
 * How a share attempt ended: the target app was started, the target app is not installed, or
 * starting it failed.
 */
enum class ShareStatus {
    SHARED,
    NO_APP_FOUND,
    ERROR
}

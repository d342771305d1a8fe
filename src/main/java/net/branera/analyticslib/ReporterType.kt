package net.branera.analyticslib

/**
 * The service events are reported to.
 */
enum class ReporterType {
    FIREBASE
}

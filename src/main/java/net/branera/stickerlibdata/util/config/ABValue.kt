package net.branera.stickerlibdata.util.config

/**
 * A/B test group of this install.
 */
enum class ABValue {
    A,
    B
}

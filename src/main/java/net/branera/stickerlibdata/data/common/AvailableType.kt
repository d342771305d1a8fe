package net.branera.stickerlibdata.data.common

/**
 * How a market item is unlocked: free, with pro, or by watching a rewarded ad.
 */
enum class AvailableType {
    FREE,
    PRO,
    REWARDED
}

package net.branera.billinguilib.fragment

/**
 * Whether the subscription screen shows the onboarding pages before the purchase page: never,
 * always, or until the user has been onboarded once.
 */
enum class OnBoardingStrategy {
    DONT_ONBOARD,
    FORCE_ONBOARD,
    ONBOARD_ONCE
}

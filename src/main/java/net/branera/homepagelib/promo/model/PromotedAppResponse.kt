/*
 * Wraps the list of promoted apps as one response value.
 */
package net.branera.homepagelib.promo.model

data class PromotedAppResponse(
    val promotedApps: List<PromotedAppItem>
)

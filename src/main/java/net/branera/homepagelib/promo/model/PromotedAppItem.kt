package net.branera.homepagelib.promo.model

import android.graphics.Bitmap

/**
 * appIconBitmap is mutable and nullable, so the icon can be set later.
 */
data class PromotedAppItem(
    val packageName: String,
    val appName: String,
    val appIconUrl: String,
    var appIconBitmap: Bitmap? // Holds the app icon image
)

package net.branera.imagesharelib

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed as the KEY_BUNDLE_CONFIG intent extra.
 */
@Parcelize
data class ShareFragmentConfig(
    val proConfig: ProConfig? = null,
    val showNativeAd: Boolean = true,
) : Parcelable {
    @Parcelize
    data class ProConfig(@DrawableRes val proCardImageRes: Int) : Parcelable
}

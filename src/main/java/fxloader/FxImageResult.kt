package fxloader

import android.graphics.Bitmap
import net.branera.imagefxlib.japper.FXItem

/**
 * The decoded overlay of one effect. image is null for the empty effect, which draws no overlay.
 */
data class FxImageResult(
    val fxItem: FXItem,
    val image: FxImage?
) {
    /**
     * path is the asset path or cached file the bitmap was decoded from.
     */
    data class FxImage(val path: String, val bitmap: Bitmap?)
}

/**
 * One step of an overlay load: LOADING first, then SUCCESS with the result or ERROR with the
 * cause.
 */
class FxImageLoadResult(
    val status: net.branera.billinglib.Status,
    val data: FxImageResult?,
    val error: Throwable? = null
) {
    /**
     * True once the load has ended, whether it succeeded or failed.
     */
    val isLoaded: Boolean
        get() = status != net.branera.billinglib.Status.LOADING
}

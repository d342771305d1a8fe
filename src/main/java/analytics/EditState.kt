package analytics

/**
 * What the segmentation editor held when the user exported: the chosen spiral and background
 * ids and the slider values (motion density and alpha, blur level, spiral and background
 * saturation).
 */
data class EditState(
    val spiralId: String,
    val backgroundId: String,
    val motionDensity: Int,
    val motionAlpha: Int,
    val blurLevel: Int,
    val spiralSaturation: Int,
    val backgroundSaturation: Int
)

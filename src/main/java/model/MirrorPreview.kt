package model

import net.branera.imagemirrorlib.data.MirrorOrientation

/**
 * One entry of a mirror list: its id, the pattern it applies, its icon and its label. Entries
 * with [hasPreview] show [iconRes] as a picture of the result instead of a tinted icon.
 */
data class MirrorPreview(
    val id: Int,
    val orientation: MirrorOrientation,
    val iconRes: Int,
    val labelRes: Int,
    val hasPreview: Boolean = false
) {

    /**
     * The "none" entry draws no mirror: the untouched photo is shown instead, so only it is
     * supported by the plain image view; every pattern is drawn by the mirror view.
     */
    fun isSupported() = orientation == MirrorOrientation.NONE
}

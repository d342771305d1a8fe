/*
 * Holds one mirror setup: an orientation, its layouts and an optional overlay drawable id.
 */
package app.mirror

import net.branera.imagemirrorlib.data.Orientation

data class Mirror(
    val orientation: Orientation,
    val mirrors : ArrayList<MirrorLayout> = ArrayList(),
    val overlayDrawable : Int? = null
)

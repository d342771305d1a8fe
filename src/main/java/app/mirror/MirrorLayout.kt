/*
 * Describes one mirror region by way, orientation and rect, and pans every bitmap in metadataList
 * together by passing the same delta to each, which clamps it on its own.
 */
package app.mirror

import android.graphics.RectF
import net.branera.imagemirrorlib.data.MirrorWay
import net.branera.imagemirrorlib.data.Orientation

class MirrorLayout(
    var way: MirrorWay,
    var orientation: Orientation = Orientation.HORIZONTAL,
    var rectF : RectF = RectF(),
    var metadataList : ArrayList<MirrorItemBitmap> = ArrayList()
) {

    fun panHorizontally(dx: Float) {
        metadataList.forEach { it.translateX(dx) }
    }

    fun panVertically(dy: Float) {
        metadataList.forEach { it.translateY(dy) }
    }

}

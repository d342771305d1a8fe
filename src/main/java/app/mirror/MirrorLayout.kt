package app.mirror

import android.graphics.RectF
import net.branera.imagemirrorlib.data.MirrorWay
import net.branera.imagemirrorlib.data.Orientation

class MirrorLayout(
    var mirrorWay: MirrorWay,
    var bitmapListOrientation: Orientation = Orientation.HORIZONTAL,
    var rectF : RectF = RectF(),
    var bitmapMetadataList : ArrayList<MirrorItemBitmap> = ArrayList()
) {

    /**
     * Every item gets the same delta but clamps on its own, so items can end up offset
     * differently.
     */
    fun panHorizontally(dx: Float) {
        bitmapMetadataList.forEach { it.translateX(dx) }
    }

    fun panVertically(dy: Float) {
        bitmapMetadataList.forEach { it.translateY(dy) }
    }

}

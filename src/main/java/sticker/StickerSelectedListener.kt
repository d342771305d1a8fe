/*
 * On selection, brings the selected sticker's view to the front of its parent's drawing order;
 * data selection is ignored.
 */
package sticker

import android.view.ViewGroup
import net.branera.canvastext.BaseData
import net.branera.canvastext.CanvasTextView
import net.branera.canvastext.DecorateView

class StickerSelectedListener(private val parent: ViewGroup) : CanvasTextView.TextAndStickerSelectedListener {

    override fun onDataSelected(data: BaseData) {

    }

    override fun onViewSelected(decorateView: DecorateView) {
        decorateView.bringToFront()
    }
}

package backgroundselection

import background.BackgroundBitmapResult
import net.branera.imagedriplib.view.background.model.BackgroundDataModel

/**
 * The selected background once its picture is decoded, ready to be drawn by the overlay.
 */
class BackgroundLoadViewState(val loadResult: LoadResult) {

    /**
     * The background's data and its decoded picture. A background that names a color of its own
     * can be recolored with the color picker.
     */
    class LoadResult(val dataModel: BackgroundDataModel, val bitmapResult: BackgroundBitmapResult?) {
        val isColorSupported: Boolean
            get() = !dataModel.background.backgroundColorId.isNullOrEmpty()
    }
}

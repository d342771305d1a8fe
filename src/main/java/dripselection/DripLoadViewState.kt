package dripselection

import drip.load.DripBitmapResult
import net.branera.imagedriplib.view.drip.model.DripDataModel

/**
 * The selected drip once its pictures are decoded, ready to be drawn by the overlay.
 */
class DripLoadViewState(val loadResult: LoadResult) {

    /**
     * The drip's data and its decoded drip and shadow pictures; either picture is null for the
     * none drip or when it could not be decoded.
     */
    class LoadResult(val dataModel: DripDataModel, val bitmapResult: DripBitmapResult?)
}

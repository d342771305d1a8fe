/*
 * Pairs an effect item's view state with optional request data for it.
 */
package app.fxselection

import app.selection.ui.FxItemViewState
import net.branera.imagefxlib.ImageFxRequestData

class FxItemRequest(val fxItemViewState: FxItemViewState,
                    val requestData: ImageFxRequestData?) {
}

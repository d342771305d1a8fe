/*
 * Bundles the effect item list, the changed position and a billing status.
 */
package app.filter.res

import app.selection.ui.FxItemViewState
import net.branera.billinglib.Status

data class ImageFxViewState(
        val changedPosition: Int,
        val viewStateListFx: List<FxItemViewState>,
        val status: Status)

/*
 * Carries the loaded drip data wrapper as a single view state.
 */
package drip.edit

import net.branera.imagedriplib.view.drip.model.DripDataWrapper

data class DripCategoryViewState(val dripDataWrapper: DripDataWrapper)

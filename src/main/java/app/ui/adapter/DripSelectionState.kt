/*
 * Points at one drip inside a DripViewState by index and looks up that drip's id and premium flag.
 * When dripIndex is -1 or the field is null, the lookups fall back to "unknown" and false.
 */
package app.ui.adapter

import drip.edit.DripViewState

class DripSelectionState(
    val viewState: DripViewState,
    val overlayPosition: Int,
    val dripIndex: Int,
    val selected: Boolean,
) {

    // A dripIndex of -1 means that no drip is selected.
    fun getDripId(): String = if (dripIndex == -1) {
        "unknown"
    } else {
        viewState.viewStateListDrip[dripIndex].getModel().drip.dripId ?: "unknown"
    }

    fun isPremium(): Boolean = if (dripIndex == -1) {
        false
    } else {
        // Any index other than -1 must be inside viewStateListDrip, or the lookup throws.
        viewState.viewStateListDrip[dripIndex].getModel().drip.premium ?: false
    }

}

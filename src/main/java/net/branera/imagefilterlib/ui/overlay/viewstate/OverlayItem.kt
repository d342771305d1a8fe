package net.branera.imagefilterlib.ui.overlay.viewstate

import android.view.View

/**
 * A row of the overlay list: either the "none" entry or an overlay filter. selected marks the one
 * row that is chosen.
 */
abstract class OverlayItem(var selected: Boolean) {

    fun getSelectedVisibility(): Int =
        if (selected) View.VISIBLE else View.GONE
}

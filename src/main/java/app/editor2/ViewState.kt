/*
 * Holds the item rows, their load status and the one changed row, or -1.
 */
package app.editor2

import app.poster.ImageItemState
import net.branera.billinglib.Status

data class ViewState(
    val changedPosition : Int,
    val itemViewStateList : List<ImageItemState>,
    val status : Status
)

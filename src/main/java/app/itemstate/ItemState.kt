/*
 * Wraps a single ImageItemState so it can be passed on its own.
 */
package app.itemstate

import app.poster.ImageItemState

class ItemState(
    val itemViewState: ImageItemState
) {

}

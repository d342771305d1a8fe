/*
 * Wraps one BackgroundItemViewState so it can be passed around and read back unchanged.
 */
package app.backgroundtab

import background2.BackgroundItemViewState

class BackgroundItemHolder(private val backgroundItem: BackgroundItemViewState) {

    fun getBackgroundItem(): BackgroundItemViewState{
        return backgroundItem
    }

}

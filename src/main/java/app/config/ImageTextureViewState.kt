/*
 * Snapshot of the texture list and its load status, plus the index of the item that last changed,
 * or -1 when none changed. The data-class copy() shares the same list and item objects.
 */
package app.config

import net.branera.billinglib.Status
import texture.viewstate.TextureItemViewState

data class ImageTextureViewState(
    private val changedPosition: Int,
    private val viewStateListTexture: List<TextureItemViewState>,
    private val status: Status) {


    fun getChangedPosition(): Int {
        return changedPosition
    }

    fun getStatus(): Status {
        return status
    }

    fun getTextures(): List<TextureItemViewState> {
        return viewStateListTexture
    }


}

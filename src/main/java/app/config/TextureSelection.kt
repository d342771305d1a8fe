/*
 * Pairs a texture item with its position in the list so it can be passed as a selection. isEmpty
 * and isPremium read straight through to the item's data model.
 */
package app.config

import background.BackgroundModel
import texture.viewstate.TextureItemViewState

class TextureSelection(private val position: Int, private val item: TextureItemViewState): BackgroundModel {

    fun getPosition(): Int {
        return position
    }

    fun getItem(): TextureItemViewState{
        return item
    }

    fun isEmpty(): Boolean = item.textureDataModel.isEmpty

    fun isPremium(): Boolean = item.textureDataModel.texture.isPremium
}

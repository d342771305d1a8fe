/*
 * Holds the item list and a changed position, where -1 means no single position.
 */
package sticker.market

data class StickerMarketItemChangedEvent(
    val changedPosition: Int = -1,
    val itemViewStateList: List<StickersMarketItemViewState> = mutableListOf()
)

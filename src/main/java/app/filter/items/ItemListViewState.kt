package app.filter.items

/**
 * Pairs the whole item list with the index of the item that changed.
 */
data class ItemListViewState(val changedPosition: Int, val itemViewStateList: List<DuoToneItemViewState>)

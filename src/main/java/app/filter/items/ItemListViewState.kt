/*
 * Carries the card list to render together with the position that changed.
 */
package app.filter.items

import app.filter.card.CardItemModel

data class ItemListViewState(val changedPosition: Int, val itemViewStateList: List<CardItemModel>)

/*
 * Wraps a single card item model as a crop item state.
 */
package crop.state2

import app.filter.card.CardItemModel

class CropItemState(val itemViewState: CardItemModel)

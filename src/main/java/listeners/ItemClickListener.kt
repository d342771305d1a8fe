package listeners

import background2.BackgroundItemViewState

/**
 * Called with the adapter position of the tapped background row and the item bound to it.
 */
typealias ItemClickListener = (Int, BackgroundItemViewState) -> Unit

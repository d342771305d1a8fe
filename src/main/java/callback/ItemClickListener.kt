package callback

import app.drip2.DripItem

/**
 * Called with the adapter position of the tapped drip row and the item bound to it.
 */
typealias ItemClickListener = (Int, DripItem) -> Unit

package listener

import app.poster.ImageItemViewState

/**
 * Called with the adapter position and the poster item of a clicked row.
 */
typealias ItemClickListener = (Int, ImageItemViewState) -> Unit

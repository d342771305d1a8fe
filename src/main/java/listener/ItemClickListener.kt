package listener

import app.spiral.SpiralItemViewState

/**
 * Called with the adapter position and the state of the spiral item that was tapped.
 */
typealias ItemClickListener = (Int, SpiralItemViewState) -> Unit

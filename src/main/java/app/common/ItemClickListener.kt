package app.common

import app.background3.BackgroundItemViewState

/**
 * Called with the adapter position and the state of the background item that was tapped.
 */
typealias ItemClickListener = (Int, BackgroundItemViewState) -> Unit

package events

import app.spiral.SpiralItemViewState

/** The selected spiral has finished loading; item holds its load result. */
class SpiralItemUpdate(val item: SpiralItemViewState)

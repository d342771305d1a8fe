package app.portrait3

import app.portrait.item.PortraitItemViewState

/**
 * Holds a single PortraitItemViewState in a read-only property.
 */
class PortraitItemWrapper(val portraitItemViewState: PortraitItemViewState)

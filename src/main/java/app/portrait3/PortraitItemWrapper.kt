/*
 * Wraps a single PortraitItemViewState and adds no behaviour of its own.
 */
package app.portrait3

import app.item.PortraitItemViewState

class PortraitItemWrapper(val portraitItemViewState: PortraitItemViewState)

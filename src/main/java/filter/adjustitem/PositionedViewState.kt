/*
 * Pairs an image texture view state with its index and a total.
 */
package filter.adjustitem

import app.config.ImageTextureViewState

class PositionedViewState(
    val viewState: ImageTextureViewState,
    val index: Int,
    val total : Int
)

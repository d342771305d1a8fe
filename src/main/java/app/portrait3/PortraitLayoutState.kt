/*
 * Pairs a portrait view state with its grid column, row and selection flag.
 */
package app.portrait3

import app.portrait.editor.ImagePortraitViewState

class PortraitLayoutState(
    val viewState: ImagePortraitViewState,
    val columnIndex: Int,
    val rowIndex: Int,
    val isSelected: Boolean
)

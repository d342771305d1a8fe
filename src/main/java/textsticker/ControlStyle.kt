package textsticker

/**
 * Look of the controls around the active text: the touch size of a button, the size its icon is
 * drawn at, and the colour and width of the frame line.
 */
data class ControlStyle(
    val buttonSize: Float,
    val iconSize: Float,
    val color: Int,
    val strokeWidth: Float
)

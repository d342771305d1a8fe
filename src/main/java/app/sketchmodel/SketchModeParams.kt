package app.sketchmodel

/**
 * The colours the sketch lines are drawn with: a line colour and, for gradients, the gradient's
 * colours in order.
 */
data class SketchModeParams(
    val color: String?,
    val gradientColors: List<String>? = null
)

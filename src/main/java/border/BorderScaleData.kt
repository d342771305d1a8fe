package border

/**
 * One step of the border slider: progress is the slider value shown to the user (-100..100) and
 * scaleFactor the relative scale to apply on top of the current one for this step.
 */
data class BorderScaleData(val progress: Int, val scaleDiff: Float)

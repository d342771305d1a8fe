package filters

/**
 * A shader filter whose `uniform float progress` is the slider value, the progress of its effect.
 * The shader, made by processor.ImageProcessor for each filter model, says what that value does;
 * initialValue stands until the slider sets one.
 */
class ProgressFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "progress", initialValue) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }
}

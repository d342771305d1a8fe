package filters

/**
 * A shader filter whose `uniform float strength` is the slider value, the strength of its effect.
 * The shader, made by processor.ImageProcessor for each filter model, says what that value does;
 * initialValue stands until the slider sets one.
 */
class StrengthFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "strength", initialValue) {

    fun setStrength(strength: Float) {
        setUniformValue(strength)
    }
}

package filters

/**
 * A shader filter whose `uniform float value` is the slider value, the float parameter. The
 * shader, made by processor.ImageProcessor for each filter model, says what that value does;
 * initialValue stands until the slider sets one.
 */
class FloatFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "value", initialValue) {

    fun setValue(value: Float) {
        setUniformValue(value)
    }
}

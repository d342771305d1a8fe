package filters

/**
 * A shader filter whose `uniform float weight` is the slider value, the weight of its effect. The
 * shader, made by processor.ImageProcessor for each filter model, says what that value does;
 * initialValue stands until the slider sets one.
 */
class WeightFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "weight", initialValue) {

    fun setWeight(weight: Float) {
        setUniformValue(weight)
    }
}

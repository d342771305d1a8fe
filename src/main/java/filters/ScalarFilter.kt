package filters

/**
 * A shader filter whose `uniform float scalar` is the slider value, the scalar parameter. The
 * shader, made by processor.ImageProcessor for each filter model, says what that value does;
 * initialValue stands until the slider sets one.
 */
class ScalarFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "scalar", initialValue) {

    fun setScalar(scalar: Float) {
        setUniformValue(scalar)
    }
}

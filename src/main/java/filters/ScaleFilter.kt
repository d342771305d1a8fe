package filters

/**
 * A shader filter whose `uniform float scale` is the slider value, the scale (size of its pattern,
 * in pixels). The shader, made by processor.ImageProcessor for each filter model, says what that
 * value does; initialValue stands until the slider sets one.
 */
class ScaleFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "scale", initialValue) {

    fun setScale(scale: Float) {
        setUniformValue(scale)
    }
}

package filters

/**
 * A shader filter whose `uniform float intensity` is the slider value, the intensity: how far the
 * effect is mixed over the photo. The shader, made by processor.ImageProcessor for each filter
 * model, says what that value does; initialValue stands until the slider sets one.
 */
class IntensityFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "intensity", initialValue) {

    fun setIntensity(intensity: Float) {
        setUniformValue(intensity)
    }
}

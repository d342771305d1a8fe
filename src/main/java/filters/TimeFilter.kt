package filters

/**
 * A shader filter whose `uniform float time` is the slider value, the animation time. The shader,
 * made by processor.ImageProcessor for each filter model, says what that value does; initialValue
 * stands until the slider sets one.
 */
class TimeFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "time", initialValue) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }
}

package filters

/**
 * A shader filter whose `uniform float amount` is the slider value, the amount of its adjustment.
 * The shader, made by processor.ImageProcessor for each filter model, says what that value does;
 * initialValue stands until the slider sets one.
 */
class AmountFilter(fragmentShader: String, initialValue: Float) : UniformFilter(fragmentShader, "amount", initialValue) {

    fun setAmount(amount: Float) {
        setUniformValue(amount)
    }
}

/*
 * The amount uniform, kept by UniformFilter, drives a per-pixel scatter shader.
 */
package filters

/**
 * Scatters pixels randomly around their place; amount is how far.
 */
class SpreadFilter : UniformFilter(SHADER, "amount", 0f) {

    fun setAmount(amount: Float) {
        setUniformValue(amount)
    }

    private companion object {
        /**
         * Jitter runs from -0.5 to 0.5 on each axis and depends only on the pixel, not on time. At
         * amount 1 it moves at most 0.025 per axis.
         */
        const val SHADER = UniformFilter.HEADER + """
uniform float amount;
void main() {
    vec2 uv = textureCoordinate;
    vec2 jitter = vec2(rand(uv), rand(uv.yx + 0.5)) - 0.5;
    uv += jitter * amount * 0.05;
    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
}
"""
    }
}

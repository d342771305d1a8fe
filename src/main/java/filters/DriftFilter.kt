package filters

/**
 * Horizontal bands drift sideways; which bands and how far changes with time.
 */
class DriftFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec2 uv = textureCoordinate;
    float band = floor(uv.y * 24.0);
    float moving = step(0.7, rand(vec2(time, band)));
    uv.x = fract(uv.x + moving * (rand(vec2(band, time)) - 0.5) * 0.2);
    gl_FragColor = texture2D(inputImageTexture, uv);
}
"""
    }
}

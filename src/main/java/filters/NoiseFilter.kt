package filters

/**
 * Bad-TV grain: random noise over the picture, a new pattern for each time.
 */
class NoiseFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float noise = rand(textureCoordinate + vec2(time, time * 0.7)) - 0.5;
    gl_FragColor = vec4(clamp(color.rgb + noise * 0.3, 0.0, 1.0), color.a);
}
"""
    }
}

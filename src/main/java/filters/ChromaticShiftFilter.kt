package filters

/**
 * Shifts the red and blue channels sideways by an amount that swings with time.
 */
class ChromaticShiftFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec2 offset = vec2(0.008 + 0.008 * sin(time * 6.2832), 0.0);
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float red = texture2D(inputImageTexture, clamp(textureCoordinate + offset, 0.0, 1.0)).r;
    float blue = texture2D(inputImageTexture, clamp(textureCoordinate - offset, 0.0, 1.0)).b;
    gl_FragColor = vec4(red, color.g, blue, color.a);
}
"""
    }
}

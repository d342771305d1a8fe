package filters

/**
 * Pulses the colour channels out from the centre: red scaled up, blue down, by an amount that beats with time.
 */
class ChromaticPulseFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec2 dir = textureCoordinate - 0.5;
    float amount = 0.03 * (0.5 + 0.5 * sin(time * 6.2832));
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float red = texture2D(inputImageTexture, clamp(0.5 + dir * (1.0 + amount), 0.0, 1.0)).r;
    float blue = texture2D(inputImageTexture, clamp(0.5 + dir * (1.0 - amount), 0.0, 1.0)).b;
    gl_FragColor = vec4(red, color.g, blue, color.a);
}
"""
    }
}

package filters

/**
 * An old monitor's flickering vignette: the edges darken and the brightness flickers with time.
 */
class VignetteFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float flicker = 0.85 + 0.15 * rand(vec2(time, 0.37));
    float vignette = smoothstep(0.8, 0.25, distance(textureCoordinate, vec2(0.5)));
    gl_FragColor = vec4(color.rgb * vignette * flicker, color.a);
}
"""
    }
}

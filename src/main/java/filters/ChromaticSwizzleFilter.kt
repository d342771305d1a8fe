package filters

/**
 * Swaps the colour channels in horizontal bands; the swap of each band changes with time.
 */
class ChromaticSwizzleFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float band = floor(textureCoordinate.y * 12.0);
    float mode = floor(rand(vec2(band, time)) * 3.0);
    vec3 rgb = mode < 1.0 ? color.rgb : (mode < 2.0 ? color.gbr : color.brg);
    gl_FragColor = vec4(rgb, color.a);
}
"""
    }
}

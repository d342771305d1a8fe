package filters

/**
 * Pixelates the photo; intensity is the size of a pixel block in output pixels.
 */
class PixelateFilter : UniformFilter(SHADER, "intensity", 1f) {

    fun setIntensity(intensity: Float) {
        setUniformValue(intensity)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float intensity;
void main() {
    vec2 size = texelSize * max(intensity, 1.0);
    vec2 uv = (floor(textureCoordinate / size) + 0.5) * size;
    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
}
"""
    }
}

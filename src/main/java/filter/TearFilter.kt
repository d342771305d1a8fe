package filter

import filters.UniformFilter

/**
 * Tears some horizontal bands sideways, as a torn video frame; progress is how far.
 */
class TearFilter : UniformFilter(SHADER, "progress", 0f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    vec2 uv = textureCoordinate;
    float band = floor(uv.y * 30.0);
    float torn = step(0.8, rand(vec2(band, 7.0)));
    uv.x += torn * (rand(vec2(band, 2.0)) - 0.5) * 0.3 * progress;
    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
}
"""
    }
}

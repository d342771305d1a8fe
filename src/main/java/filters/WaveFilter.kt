/*
 * The progress uniform, kept by UniformFilter, drives a sine displacement shader.
 */
package filters

/**
 * Bends the photo into horizontal waves; progress is their height.
 */
class WaveFilter : UniformFilter(SHADER, "progress", 0f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        /**
         * Progress 0 leaves the photo untouched. Progress 1 shifts x by up to 0.03 and y by up to
         * 0.01 of the picture, and edges clamp.
         */
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    vec2 uv = textureCoordinate;
    uv.x += sin(uv.y * 40.0) * 0.03 * progress;
    uv.y += sin(uv.x * 25.0) * 0.01 * progress;
    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
}
"""
    }
}

package filter

import filters.UniformFilter

/**
 * Rolls the picture vertically, as a TV losing its vertical hold; progress is the share of the height moved.
 */
class OffsetFilter : UniformFilter(SHADER, "progress", 0f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    vec2 uv = vec2(textureCoordinate.x, fract(textureCoordinate.y + progress));
    gl_FragColor = texture2D(inputImageTexture, uv);
}
"""
    }
}

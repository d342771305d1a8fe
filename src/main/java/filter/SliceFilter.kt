package filter

import filters.UniformFilter

/**
 * Cuts the photo into vertical slices and moves each up or down; progress is how far.
 */
class SliceFilter : UniformFilter(SHADER, "progress", 0f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    vec2 uv = textureCoordinate;
    float slice = floor(uv.x * 20.0);
    uv.y += (rand(vec2(slice, 3.0)) - 0.5) * 0.2 * progress;
    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
}
"""
    }
}

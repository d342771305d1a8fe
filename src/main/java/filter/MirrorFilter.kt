package filter

import filters.UniformFilter

/**
 * Mirrors the left part onto the right: progress is where the mirror line stands (0..1).
 */
class MirrorFilter : UniformFilter(SHADER, "progress", 0.5f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    vec2 uv = textureCoordinate;
    float axis = clamp(progress, 0.0, 1.0);
    if (uv.x > axis) {
        uv.x = 2.0 * axis - uv.x;
    }
    gl_FragColor = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
}
"""
    }
}

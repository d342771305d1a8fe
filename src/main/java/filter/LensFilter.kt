/*
 * Only the progress uniform drives this shader; UniformFilter keeps the value set here and sends
 * it once the GL program is built.
 */
package filter

import filters.UniformFilter

/**
 * Lens (barrel) distortion around the centre; progress is its strength, negative pinches.
 */
class LensFilter : UniformFilter(SHADER, "progress", 0f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        /**
         * Points that land outside 0..1 turn black through inside; with progress 1 at a corner,
         * dir is (0.5, 0.5), dot is 0.5, the scale is 1.5 and uv is 1.25, so the corner is black.
         */
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    vec2 dir = textureCoordinate - 0.5;
    vec2 uv = 0.5 + dir * (1.0 + progress * dot(dir, dir));
    vec4 color = texture2D(inputImageTexture, clamp(uv, 0.0, 1.0));
    float inside = step(0.0, uv.x) * step(uv.x, 1.0) * step(0.0, uv.y) * step(uv.y, 1.0);
    gl_FragColor = vec4(color.rgb * inside, color.a);
}
"""
    }
}

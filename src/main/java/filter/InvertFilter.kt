/*
 * Mixes each pixel's RGB towards 1 minus itself by progress clamped to 0–1, and alpha stays
 * unchanged. The initial value 1 gives a full negative, and 0.5 turns every pixel flat grey.
 */
package filter

import filters.UniformFilter

/**
 * Negative: mixes the photo towards its inverted colours by progress.
 */
class InvertFilter : UniformFilter(SHADER, "progress", 1f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    gl_FragColor = vec4(mix(color.rgb, 1.0 - color.rgb, clamp(progress, 0.0, 1.0)), color.a);
}
"""
    }
}

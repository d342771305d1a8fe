/*
 * A fragment shader whose progress uniform scales both effects, so 0 leaves the picture unchanged.
 * The picture is cut into 40 horizontal bands. Bands where rand reaches 0.6 shift sideways, and
 * fract wraps the shift around the edge. Red and blue are sampled 0.01 × progress of the width to
 * either side. At progress 1, that offset is 1%.
 */
package filter

import filters.UniformFilter

/**
 * Digital glitch: some rows torn sideways and the channels split; progress is how strong.
 */
class GlitchProgressFilter : UniformFilter(SHADER, "progress", 0f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    vec2 uv = textureCoordinate;
    float row = floor(uv.y * 40.0);
    float torn = step(0.6, rand(vec2(row, 1.0)));
    uv.x = fract(uv.x + torn * (rand(vec2(row, 2.0)) - 0.5) * 0.1 * progress);
    vec2 split = vec2(0.01 * progress, 0.0);
    vec4 color = texture2D(inputImageTexture, uv);
    float red = texture2D(inputImageTexture, clamp(uv + split, 0.0, 1.0)).r;
    float blue = texture2D(inputImageTexture, clamp(uv - split, 0.0, 1.0)).b;
    gl_FragColor = vec4(red, color.g, blue, color.a);
}
"""
    }
}

package filter

import filters.UniformFilter

/**
 * Rotates the hue by progress degrees (a rotation of the chroma plane in YIQ).
 */
class HueFilter : UniformFilter(SHADER, "progress", 0f) {

    fun setProgress(progress: Float) {
        setUniformValue(progress)
    }

    private companion object {
        /**
         * GLSL mat3 constructors fill columns first, so each matrix is written transposed.
         */
        const val SHADER = UniformFilter.HEADER + """
uniform float progress;
void main() {
    const mat3 toYiq = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);
    const mat3 toRgb = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 yiq = toYiq * color.rgb;
    float angle = radians(progress);
    float c = cos(angle);
    float s = sin(angle);
    yiq.yz = vec2(yiq.y * c - yiq.z * s, yiq.y * s + yiq.z * c);
    gl_FragColor = vec4(clamp(toRgb * yiq, 0.0, 1.0), color.a);
}
"""
    }
}

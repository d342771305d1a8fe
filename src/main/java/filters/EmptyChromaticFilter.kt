/*
 * A single value uniform, kept by UniformFilter until the program is built, sets a horizontal red
 * and blue split.
 */
package filters

/**
 * Chromatic aberration that starts empty: value pulls the red and blue channels apart.
 */
class EmptyChromaticFilter : UniformFilter(SHADER, "value", 0f) {

    fun setValue(value: Float) {
        setUniformValue(value)
    }

    private companion object {
        /**
         * The offset is value × 0.01 of the width. Value 2 reads red 0.02 to the right and blue
         * 0.02 to the left; at 0, all channels come from one point.
         */
        const val SHADER = UniformFilter.HEADER + """
uniform float value;
void main() {
    vec2 offset = vec2(value * 0.01, 0.0);
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float red = texture2D(inputImageTexture, clamp(textureCoordinate + offset, 0.0, 1.0)).r;
    float blue = texture2D(inputImageTexture, clamp(textureCoordinate - offset, 0.0, 1.0)).b;
    gl_FragColor = vec4(red, color.g, blue, color.a);
}
"""
    }
}

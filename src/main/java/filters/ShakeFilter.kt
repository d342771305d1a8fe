package filters

/**
 * Shakes the whole picture: each time moves it by a random offset, with the colour channels apart.
 */
class ShakeFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec2 shake = (vec2(rand(vec2(time, 1.0)), rand(vec2(1.0, time))) - 0.5) * 0.04;
    vec4 color = texture2D(inputImageTexture, clamp(textureCoordinate + shake, 0.0, 1.0));
    float red = texture2D(inputImageTexture, clamp(textureCoordinate + shake * 1.5, 0.0, 1.0)).r;
    gl_FragColor = vec4(red, color.g, color.b, color.a);
}
"""
    }
}

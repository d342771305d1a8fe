/*
 * A time-driven glitch shader on UniformFilter; setTime is its only input and is held until the
 * program exists.
 */
package filters

/**
 * Block glitch: random rectangular blocks are displaced and colour-split; the blocks change with time.
 */
class BlockFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        /**
         * The grid is 16 by 9 blocks, and only blocks whose rand reaches 0.85 shift. floor(time *
         * 10.0) changes which blocks shift only at steps of 0.1 in time. Red is read at 1.5 times
         * the shift.
         */
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec2 uv = textureCoordinate;
    vec2 block = floor(uv * vec2(16.0, 9.0));
    float hit = step(0.85, rand(block + floor(time * 10.0)));
    vec2 shift = (vec2(rand(block + time), rand(block - time)) - 0.5) * 0.1 * hit;
    vec4 color = texture2D(inputImageTexture, clamp(uv + shift, 0.0, 1.0));
    float red = texture2D(inputImageTexture, clamp(uv + shift * 1.5, 0.0, 1.0)).r;
    gl_FragColor = vec4(red, color.g, color.b, color.a);
}
"""
    }
}

/*
 * The time uniform drives the shader through UniformFilter, which also sets texelSize from the
 * output size.
 */
package filters

/**
 * Dark scan lines across the picture, scrolling with time.
 */
class ScanlineFilter : UniformFilter(SHADER, "time", 0f) {

    fun setTime(time: Float) {
        setUniformValue(time)
    }

    private companion object {
        /**
         * The line period follows pixel rows. max guards against texelSize being zero before the
         * size is known. Brightness stays within 0.7..1.
         */
        const val SHADER = UniformFilter.HEADER + """
uniform float time;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float lines = sin((textureCoordinate.y + time * 0.05) / max(texelSize.y, 0.0001) * 1.5) * 0.5 + 0.5;
    gl_FragColor = vec4(color.rgb * (0.7 + 0.3 * lines), color.a);
}
"""
    }
}

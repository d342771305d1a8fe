package filters

import android.graphics.PointF
import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * A spotlight (the adjust vignette): the photo stays clear within radius of center and fades into
 * colors (rgb) out to fadeRadius. Values set before the program exists are sent once it is built.
 */
class SpotlightFilter : GPUImageFilter(NO_FILTER_VERTEX_SHADER, SHADER) {

    private var center = PointF(0.5f, 0.5f)
    private var colors = floatArrayOf(0f, 0f, 0f)
    private var radius = 1f
    private var fadeRadius = 2f

    private var centerLocation = -1
    private var colorsLocation = -1
    private var radiusLocation = -1
    private var fadeRadiusLocation = -1

    override fun onInit() {
        super.onInit()
        centerLocation = GLES20.glGetUniformLocation(program, "center")
        colorsLocation = GLES20.glGetUniformLocation(program, "colors")
        radiusLocation = GLES20.glGetUniformLocation(program, "radius")
        fadeRadiusLocation = GLES20.glGetUniformLocation(program, "fadeRadius")
    }

    override fun onInitialized() {
        super.onInitialized()
        setCenter(center)
        setColors(colors)
        setRadius(radius)
        setFadeRadius(fadeRadius)
    }

    fun setCenter(center: PointF) {
        this.center = center
        setPoint(centerLocation, center)
    }

    fun setColors(colors: FloatArray) {
        this.colors = colors
        setFloatVec3(colorsLocation, colors)
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        setFloat(radiusLocation, radius)
    }

    fun setFadeRadius(fadeRadius: Float) {
        this.fadeRadius = fadeRadius
        setFloat(fadeRadiusLocation, fadeRadius)
    }

    private companion object {
        // Radii are in halves of the picture's width, so radius 1 reaches the middle of an edge.
        const val SHADER = UniformFilter.HEADER + """
uniform vec2 center;
uniform vec3 colors;
uniform float radius;
uniform float fadeRadius;
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float d = distance(textureCoordinate, center) * 2.0;
    float fade = smoothstep(radius, max(fadeRadius, radius + 0.0001), d);
    gl_FragColor = vec4(mix(color.rgb, colors, fade), color.a);
}
"""
    }
}

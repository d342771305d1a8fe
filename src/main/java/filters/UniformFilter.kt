package filters

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * A fragment-shader filter driven by one float uniform (time, progress, strength ...), named by
 * uniformName. The value is kept, so one set before the program exists is sent once it is built.
 * A shader that declares `uniform vec2 texelSize` gets the size of one output pixel.
 */
open class UniformFilter(
    fragmentShader: String,
    private val uniformName: String,
    private var value: Float
) : GPUImageFilter(NO_FILTER_VERTEX_SHADER, fragmentShader) {

    private var valueLocation = -1
    private var texelSizeLocation = -1

    override fun onInit() {
        super.onInit()
        valueLocation = GLES20.glGetUniformLocation(program, uniformName)
        texelSizeLocation = GLES20.glGetUniformLocation(program, "texelSize")
    }

    override fun onInitialized() {
        super.onInitialized()
        setUniformValue(value)
        if (outputWidth > 0 && outputHeight > 0) {
            setFloatVec2(texelSizeLocation, floatArrayOf(1f / outputWidth, 1f / outputHeight))
        }
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        if (width > 0 && height > 0) {
            setFloatVec2(texelSizeLocation, floatArrayOf(1f / width, 1f / height))
        }
    }

    protected fun setUniformValue(newValue: Float) {
        value = newValue
        setFloat(valueLocation, newValue)
    }

    companion object {
        /** Declarations every shader of this package starts with, plus a hash for noise. */
        const val HEADER = """
precision highp float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform vec2 texelSize;
float rand(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}
float luma(vec3 c) {
    return dot(c, vec3(0.2125, 0.7154, 0.0721));
}
"""
    }
}

/*
 * Plain stand-in for GPUImageView's on-screen surface (the served library's GPUImageView.GPUImageGLSurfaceView, a
 * GLSurfaceView), which Robolectric cannot show: its GL thread waits for a Surface the host never creates, has no
 * EGL, and a SurfaceView's pixels are not part of the window's drawing. The library's renderer is driven on the UI
 * thread as the GL thread drives it (surface created and sized, a frame drawn for each render request, so the app's
 * filters are set up and drawn through GLES20), but no shader runs here: the view draws the image handed to the
 * renderer for its texture, at the view's size as it is. Filtered pixels are not computed under the host.
 * It is compiled under the library's binary name (javac cannot declare a class of that name beside the library's
 * GPUImageView), so it replaces the library's class in target/classes.
 */
package jp.co.cyberagent.android.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.opengl.GLSurfaceView
import android.util.AttributeSet

internal class `GPUImageView$GPUImageGLSurfaceView` @JvmOverloads constructor(
    private val gpuImageView: GPUImageView,
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {

    private var renderer: Renderer? = null
    private var frame: Bitmap? = null

    init {
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = gpuImageView.forceSize
        if (size != null) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(size.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size.height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setRenderer(renderer: Renderer) {
        this.renderer = renderer
        renderer.onSurfaceCreated(null, null)
    }

    override fun setRenderMode(renderMode: Int) {
    }

    override fun requestRender() {
        postInvalidate()
    }

    override fun queueEvent(r: Runnable) {
        post(r)
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        renderer?.onSurfaceChanged(null, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        val renderer = renderer ?: return
        PixelBuffer.pendingTexture(renderer)?.let { frame = it }
        renderer.onDrawFrame(null)
        frame?.takeUnless(Bitmap::isRecycled)?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
    }
}

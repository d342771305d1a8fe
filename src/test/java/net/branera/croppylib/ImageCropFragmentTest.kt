package net.branera.croppylib

import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import crop.CroppedBitmapData
import editor.tools.ToolLauncher
import imagecrop.resources.ViewIds
import net.branera.croprectlib.cropview.CropView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.editorToolHost
import testing.quarterPhoto

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropFragmentTest {

    @Test
    fun rotateThenFlipOnTheEditorsCropScreenTurnsAndMirrorsTheResult() {
        val host = editorToolHost()
        val activity = host.requireActivity()
        val photo = quarterPhoto(40, 20)
        var result: CroppedBitmapData? = null
        val crop = ToolLauncher.openCrop(host, photo)
        shadowOf(Looper.getMainLooper()).idle()
        crop.setCropListener { result = it }

        activity.findViewById<View>(ViewIds.imageViewRotate).performClick()
        activity.findViewById<View>(ViewIds.imageViewFlipHorizontal).performClick()
        activity.findViewById<View>(ViewIds.imageViewApply).performClick()
        repeat(200) { if (result == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        // a quarter turn clockwise puts the red quarter top right, the flip brings it back to the left
        val cropped = result!!.croppedBitmap!!
        assertEquals(20 to 40, cropped.width to cropped.height)
        assertEquals(Color.RED, cropped.getPixel(5, 10))
        assertEquals(Color.BLUE, cropped.getPixel(15, 10))
        assertEquals(Color.BLUE, cropped.getPixel(5, 30))
    }

    @Test
    fun aCornerDragOnAPhotoLowerThanTheFramesMinimumResizesTheFrame() {
        val host = editorToolHost()
        val activity = host.requireActivity()
        var result: CroppedBitmapData? = null
        val crop = ToolLauncher.openCrop(host, quarterPhoto(40, 20)) // 20 px high, under the frame's 32 px minimum
        shadowOf(Looper.getMainLooper()).idle()
        crop.setCropListener { result = it }

        // the top left corner of the frame dragged to the middle of the photo
        val cropView = activity.findViewById<CropView>(ViewIds.cropView)
        val points = floatArrayOf(0f, 0f, 20f, 10f)
        (CropView::class.java.getDeclaredField("drawMatrix").apply { isAccessible = true }.get(cropView) as Matrix).mapPoints(points)
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) = cropView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, points[0], points[1])
        touch(MotionEvent.ACTION_MOVE, points[2], points[3])
        touch(MotionEvent.ACTION_UP, points[2], points[3])
        activity.findViewById<View>(ViewIds.imageViewApply).performClick()
        repeat(200) { if (result == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        // the frame keeps its bottom right corner and stops at the 32 px minimum width, at the full height
        val cropped = result!!.croppedBitmap!!
        assertEquals(32 to 20, cropped.width to cropped.height)
        assertEquals(Color.RED, cropped.getPixel(5, 5))
        assertEquals(Color.BLUE, cropped.getPixel(15, 5))
    }
}

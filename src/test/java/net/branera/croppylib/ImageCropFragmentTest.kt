package net.branera.croppylib

import android.graphics.Bitmap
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
        // a quarter turn clockwise puts the red quarter top right, the flip brings it back to the left
        val cropped = crop(ViewIds.imageViewRotate, ViewIds.imageViewFlipHorizontal).croppedBitmap!!
        assertEquals(20 to 40, cropped.width to cropped.height)
        assertEquals(Color.RED, cropped.getPixel(5, 10))
        assertEquals(Color.BLUE, cropped.getPixel(15, 10))
        assertEquals(Color.BLUE, cropped.getPixel(5, 30))
    }

    @Test
    fun flipThenRotateIsRecordedAsARotationAndFlipsThatGiveTheSameResult() {
        val result = crop(ViewIds.imageViewFlipHorizontal, ViewIds.imageViewRotate)
        val state = result.modifyState
        // the state is read as the rotation first, then the flips
        val replayed = Bitmap.createBitmap(quarterPhoto(40, 20), 0, 0, 40, 20, Matrix().apply {
            postRotate(state.rotationDegrees.toFloat())
            postScale(if (state.flippedHorizontally) -1f else 1f, if (state.flippedVertically) -1f else 1f)
        }, true)
        for ((x, y) in listOf(5 to 10, 15 to 10, 5 to 30, 15 to 30)) {
            assertEquals(replayed.getPixel(x, y), result.croppedBitmap!!.getPixel(x, y))
        }
    }

    /** Taps those buttons on the editor's crop screen over a 40×20 quarter photo, then Apply. */
    private fun crop(vararg buttons: Int): CroppedBitmapData {
        val host = editorToolHost()
        val activity = host.requireActivity()
        var result: CroppedBitmapData? = null
        val crop = ToolLauncher.openCrop(host, quarterPhoto(40, 20))
        shadowOf(Looper.getMainLooper()).idle()
        crop.setCropListener { result = it }

        buttons.forEach { activity.findViewById<View>(it).performClick() }
        activity.findViewById<View>(ViewIds.imageViewApply).performClick()
        repeat(200) { if (result == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return result!!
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

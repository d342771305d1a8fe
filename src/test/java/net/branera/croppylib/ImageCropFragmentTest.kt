package net.branera.croppylib

import android.graphics.Color
import android.os.Looper
import android.view.View
import crop.CroppedBitmapData
import editor.tools.ToolLauncher
import imagecrop.resources.ViewIds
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
}

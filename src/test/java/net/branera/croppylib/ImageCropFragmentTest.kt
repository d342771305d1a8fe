package net.branera.croppylib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.photo2.PhotoEditorViewIds
import crop.CroppedBitmapData
import editor.tools.ToolLauncher
import imagecrop.resources.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropFragmentTest {

    @Test
    fun rotateThenFlipOnTheEditorsCropScreenTurnsAndMirrorsTheResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = PhotoEditorViewIds.containerPhotoEditor })
        val host = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
        // 40x20, red top-left quarter on blue
        val photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            Canvas(this).drawRect(0f, 0f, 20f, 10f, Paint().apply { color = Color.RED })
        }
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

package net.branera.imagemirrorlib.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import alvoto.AlvoToResultData
import app.photo2.PhotoEditorViewIds
import editor.tools.ToolLauncher
import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import resources.ViewIds

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlvoToFragmentTest {

    @Test
    fun aPatternAppliedFromTheEditorsMirrorScreenGivesAMirroredImage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = PhotoEditorViewIds.containerPhotoEditor })
        val host = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
        // 100x100, red top-left quarter on blue
        val photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            Canvas(this).drawRect(0f, 0f, 50f, 50f, Paint().apply { color = Color.RED })
        }
        var result: AlvoToResultData? = null
        val mirror = ToolLauncher.openMirror(host, photo)
        shadowOf(Looper.getMainLooper()).idle()
        mirror.setOnResultCallback { result = it }

        activity.findViewById<MirrorListView>(ViewIds.mirrorListView2D).selectById(2) // two side by side, the first flipped
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(ViewIds.layoutApply).performClick()

        // each half shows the photo's middle; the left half is its mirror image, none upside down
        val mirrored = result!!.bitmap!!
        assertEquals(listOf(Color.BLUE, Color.RED, Color.RED, Color.BLUE), listOf(12, 37, 62, 87).map { mirrored.getPixel(it, 25) })
        assertEquals(Color.BLUE, mirrored.getPixel(37, 75))
    }
}

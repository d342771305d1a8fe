package net.branera.imagedriplib

import testing.waitFor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.drip.DripFragmentResultData
import editor.tools.ToolLauncher
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.photo_editor_pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.editorToolHost

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DripFragmentTest {

    private val sky = Color.rgb(120, 180, 230)
    private val person = Color.rgb(200, 60, 60)
    private val drip = Color.rgb(57, 203, 229) // the first bundled drip, chosen when the list loads

    @Test
    fun theAppliedDripLiesAroundTheSubjectCutOutOfThePhoto() {
        val photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(sky)
            drawRect(100f, 100f, 200f, 350f, Paint().apply { color = person })
        }
        val host = editorToolHost()
        var result: DripFragmentResultData? = null
        ToolLauncher.openDrip(host, photo, DeepLinkResult.DripDeepLinkData()).setExportCallback { result = it }
        val overlay = { host.requireActivity().findViewById<DripOverlayView>(R.id.overlayView) }
        waitFor { overlay()?.resultBitmapObservable?.blockingFirst()?.data?.getPixel(70, 225) == drip }

        host.requireActivity().findViewById<View>(R.id.cardViewDrip).performClick()
        waitFor { result != null }

        // the drip covers the subject's bounds, centred, under the subject; the photo stays around it
        val applied = result!!.bitmap!!
        assertEquals(listOf(sky, drip, person, drip), listOf(5, 70, 150, 230).map { applied.getPixel(it, 225) })
        assertEquals(person, applied.getPixel(150, 120))
    }
}

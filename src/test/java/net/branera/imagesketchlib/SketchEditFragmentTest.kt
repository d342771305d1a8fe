package net.branera.imagesketchlib

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import editor.tools.ToolLauncher
import net.branera.imagesketchlib.sketchmodelayout.SketchModeLayout
import net.branera.imagesketchlib.sketchview.SketchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.all
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.editorToolHost
import testing.quarterPhoto
import testing.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SketchEditFragmentTest {

    @Test
    fun aChosenSketchModeDrawsTheServicesStrokesOverThePhoto() {
        val server = localserver.ContentServer.start(File("stubs/localserver/files"))
        try {
            val host = editorToolHost()
            ToolLauncher.openSketch(host, quarterPhoto(400, 300))
            val activity = host.requireActivity()
            val sketchView = { all(activity.window.decorView).filterIsInstance<SketchView>().firstOrNull() }
            fun whites() = sketchView()!!.getResultBitmapObservable().blockingGet().data!!
                .let { b -> (0 until b.height step 2).sumOf { y -> (0 until b.width step 2).count { x -> b.getPixel(x, y) == Color.WHITE } } }
            waitFor { sketchView()?.width ?: 0 > 0 }
            assertEquals(0, whites())

            val modes = all(activity.findViewById<SketchModeLayout>(R.id.sketchModeLayout)!!).filterIsInstance<RecyclerView>().single()
            modes.getChildAt(1).performClick() // the single-colour sketch, drawn in white
            waitFor { whites() > 100 }

            assertTrue(whites() > 100) // the strokes traced along the red quarter's edges
        } finally {
            server.stop()
        }
    }
}

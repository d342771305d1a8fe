/*
 * Covers the sketch tool both standalone on a host fragment and inside the photo editor, judging
 * success by counting near-white pixels in bitmaps. Each test starts the local content server over
 * stubs/localserver/files and stops it in finally, so a failing assertion still frees it for the
 * next test. drawSketch is the shared step: it waits for the SketchView, proves it starts blank,
 * picks the single-colour mode and waits for white strokes; whites does the counting.
 */
package net.branera.imagesketchlib

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import editor.tools.ToolLauncher
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.imagesketchlib.sketchmodelayout.SketchModeLayout
import net.branera.imagesketchlib.sketchview.SketchView
import net.branera.photoeditorlib.main.ImageDisplayView
import net.branera.photoeditorlib.main.PhotoEditorActivity
import net.branera.photoeditorlib.main.PhotoEditorFragmentBundle
import net.branera.photoeditorlib.main.PhotoEditorTabConfig
import net.branera.photoeditorlib.main.action.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.all
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

            // Reads the sketch view's result synchronously through blockingGet; more than 100
            // sampled white pixels means strokes were drawn.
            assertTrue(whites(drawSketch(host.requireActivity()).getResultBitmapObservable().blockingGet().data!!) > 100) // the strokes traced along the red quarter's edges
        } finally {
            server.stop()
        }
    }

    @Test
    fun aSketchAppliedInTheEditorBecomesTheEditorsPhoto() {
        val server = localserver.ContentServer.start(File("stubs/localserver/files"))
        try {
            val app = RuntimeEnvironment.getApplication()
            val photo = File(app.cacheDir, "photo.jpg").apply { outputStream().use { quarterPhoto(400, 300).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            // Only the SKETCH action is configured and a sketch deep link is passed, so the sketch
            // tool that drawSketch waits for is the one the editor shows.
            val bundle = PhotoEditorFragmentBundle(photo.path, PhotoEditorTabConfig(listOf(Action.SKETCH)), DeepLinkResult.SketchDeepLinkData)
            val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, PhotoEditorActivity.createIntent(app, bundle)).setup().get()
            val editorPhoto = { all(editor.window.decorView).filterIsInstance<ImageDisplayView>().single().resultBitmap!! }
            drawSketch(editor)
            // Drawing alone must not change the editor's photo; it stays free of white until the
            // sketch is applied.
            assertEquals(0, whites(editorPhoto()))

            val sketch = { editor.supportFragmentManager.fragments.filterIsInstance<SketchEditFragment>().singleOrNull() }
            sketch()!!.requireView().findViewById<View>(R.id.layoutSave).performClick() // apply, not the editor's save
            // The sketch fragment leaving the fragment manager marks the apply as done.
            waitFor { sketch() == null }

            assertEquals(null, sketch())
            assertTrue(whites(editorPhoto()) > 100)
        } finally {
            server.stop()
        }
    }

    /** Waits for the sketch tool on that screen and draws its single-colour (white) sketch. */
    private fun drawSketch(activity: Activity): SketchView {
        // firstOrNull lets the lookup be polled before the view exists.
        val sketchView = { all(activity.window.decorView).filterIsInstance<SketchView>().firstOrNull() }
        fun sketchWhites() = whites(sketchView()!!.getResultBitmapObservable().blockingGet().data!!)
        waitFor { sketchView()?.width ?: 0 > 0 }
        // Zero whites before a mode is chosen proves that later whites come from the sketch, not
        // from the photo.
        assertEquals(0, sketchWhites())

        // single() fails the test unless the mode layout holds exactly one RecyclerView.
        val modes = all(activity.findViewById<SketchModeLayout>(R.id.sketchModeLayout)!!).filterIsInstance<RecyclerView>().single()
        modes.getChildAt(1).performClick() // the single-colour sketch, drawn in white
        // whites samples one pixel in four, so over 100 samples stands for roughly four times as
        // many white pixels.
        waitFor { sketchWhites() > 100 }
        return sketchView()!!
    }

    /** The near-white pixels of every other row and column (a saved JPEG's white is not exact). */
    private fun whites(b: Bitmap) =
        (0 until b.height step 2).sumOf { y -> (0 until b.width step 2).count { x -> b.getPixel(x, y).let { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 } } }
}

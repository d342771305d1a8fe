/*
 * Checks that picking the second colour in the segmentation tool's outline tab draws a black line
 * around the figure in the applied bitmap. A red rectangle on blue is opened with default
 * deep-link data. The outline tab is found by its tag and selected, and the test waits for the
 * colour list before tapping its second child. The main looper is driven by a local idleUntil,
 * whose limit is shorter than the shared waitFor.
 */
package net.branera.segmentationuilib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.editor.res.EditorIdRes
import app.editor.res.SegmentationViewModel
import com.google.android.material.tabs.TabLayout
import editor.tools.ToolLauncher
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.segmentationuilib.views.main.SegmentationControllerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.editorToolHost

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentationOutlineTest {

    /**
     * Each round runs pending main-looper work first and only then checks done. There are up to
     * 200 rounds with 25 ms sleeps, about 5 s in all. On timeout it returns without failing,
     * leaving the asserts to report it.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun aColourChosenInTheOutlineTabOutlinesThePersonInTheAppliedImage() {
        // a red figure on blue
        val photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            Canvas(this).drawRect(40f, 30f, 80f, 100f, Paint().apply { color = Color.RED })
        }
        val tool = ToolLauncher.openSegmentation(editorToolHost(), photo, DeepLinkResult.SegmentationDeepLinkData())
        var result: Bitmap? = null
        tool.setResultCallback { result = it.bitmap }
        idleUntil { ViewModelProvider(tool)[SegmentationViewModel::class.java].isReady }

        val root = tool.requireView()
        val tabs = root.findViewById<TabLayout>(EditorIdRes.tabLayoutSegmentation)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == SegmentationType.OUTLINE }.select()
        val outline = root.findViewById<SegmentationControllerView>(EditorIdRes.segmentationControllerView).outlineEditView
        // The colour list is looked up again on each poll, so the check sees its children as they
        // are laid out.
        idleUntil { outline.findViewById<RecyclerView>(EditorIdRes.colorRecyclerView).childCount > 1 }
        // getChildAt counts laid-out child views, not adapter positions. Index 1 is therefore the
        // second row currently on screen.
        outline.findViewById<RecyclerView>(EditorIdRes.colorRecyclerView).getChildAt(1).performClick() // black
        root.findViewById<View>(R.id.cardView).performClick()
        // Row 65 crosses the figure, which spans x 40 to 80. x 37 and x 83 lie 3 pixels outside
        // its left and right edges, where the line is expected. x 10 and x 110 sample the
        // background and x 60 the figure.
        idleUntil { result != null }

        // a black line runs just outside the figure's edge; the figure and the background stay
        assertEquals(listOf(Color.BLUE, Color.BLACK, Color.RED, Color.BLACK, Color.BLUE),
            listOf(10, 37, 60, 83, 110).map { result!!.getPixel(it, 65) })
    }
}

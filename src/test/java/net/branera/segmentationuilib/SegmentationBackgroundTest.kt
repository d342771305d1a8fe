/*
 * Checks that choosing a bundled background and then the list's first entry gives back an applied
 * image with the photo's own background. A 120 x 120 red rectangle on blue is opened in the
 * segmentation tool with a background deep link. Once the view model reports ready, the preview is
 * drawn into a bitmap and kept as the reference. Every later preview is compared with it pixel by
 * pixel, and the applied bitmap arrives through the result callback.
 */
package net.branera.segmentationuilib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.editor.res.EditorIdRes
import app.editor.res.SegmentationViewModel
import editor.tools.ToolLauncher
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.segmentation.DeepLinkSegmentationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.editorToolHost
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SegmentationBackgroundTest {

    @Test
    fun noneAfterABackgroundLeavesThePhotosOwnBackground() {
        // a red figure on blue
        val photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            // The figure spans x 40 to 80 and y 30 to 100. So row 65 meets blue at x 10 and 110
            // and red at x 60, as the final assertion expects.
            Canvas(this).drawRect(40f, 30f, 80f, 100f, Paint().apply { color = Color.RED })
        }
        val tool = ToolLauncher.openSegmentation(editorToolHost(), photo,
            DeepLinkResult.SegmentationDeepLinkData(DeepLinkSegmentationType.BACKGROUND))
        var result: Bitmap? = null
        tool.setResultCallback { result = it.bitmap }
        waitFor { ViewModelProvider(tool)[SegmentationViewModel::class.java].isReady }
        val root = tool.requireView()
        val backgrounds = { root.findViewById<RecyclerView>(EditorIdRes.backgroundRecyclerView) }
        // Each call draws the segmentation view at its current size into a new bitmap. sameAs then
        // compares pixels, not bitmap instances.
        val preview = {
            val view = root.findViewById<View>(EditorIdRes.segmentationView)
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        // More than two laid-out children means positions 0 to 2 have holders, so the lookups of
        // positions 2 and 0 below do not return null.
        waitFor { backgrounds().childCount > 2 }
        val own = preview()

        backgrounds().findViewHolderForAdapterPosition(2)!!.itemView.performClick() // a bundled background
        // The test first waits for the preview to differ. This proves the background took effect,
        // so the later match with the reference comes from choosing none and not from a preview
        // that never changed.
        waitFor { !preview().sameAs(own) }
        assertFalse(preview().sameAs(own))
        backgrounds().findViewHolderForAdapterPosition(0)!!.itemView.performClick() // none
        waitFor { preview().sameAs(own) }
        root.findViewById<View>(R.id.cardView).performClick()
        // If no result arrives, waitFor gives up silently after its rounds and the assertion below
        // then fails on a null result.
        waitFor { result != null }

        // the photo's blue stands around the figure again
        assertEquals(listOf(Color.BLUE, Color.RED, Color.BLUE), listOf(10, 60, 110).map { result!!.getPixel(it, 65) })
    }
}

/*
 * Drives the drip tool through an editor host, on a photo where a solid rectangle from (100,100)
 * to (200,350) is the subject on a sky colour. The first test waits for the overlay to show the
 * first bundled drip and switches to the background tab. It then picks a PRO background, a colour
 * background and none, sampling the overlay's corner each time, and finally applies and checks row
 * 225 of the exported bitmap. The second test reads the drip list's data bindings for stroke,
 * checkmark and badge. waitFor polls because loading and rendering finish asynchronously.
 */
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
import testing.all
import testing.editorToolHost
import testing.quarterPhoto
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.DripImageCenterBinding
import app.ui.item.DripImageEndBinding
import app.ui.item.DripImageStartBinding
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DripFragmentTest {

    private val sky = Color.rgb(120, 180, 230)
    private val person = Color.rgb(200, 60, 60)
    private val drip = Color.rgb(57, 203, 229) // the first bundled drip, chosen when the list loads

    @Test
    fun aProBackgroundShowsTheProCardAColourOneTakesItsPaletteColourAndTheAppliedDripLiesAroundTheSubject() {
        val photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(sky)
            drawRect(100f, 100f, 200f, 350f, Paint().apply { color = person })
        }
        val host = editorToolHost()
        var result: DripFragmentResultData? = null
        // The export callback receives the applied result, which is stored in result.
        ToolLauncher.openDrip(host, photo, DeepLinkResult.DripDeepLinkData()).setExportCallback { result = it }
        val overlay = { host.requireActivity().findViewById<DripOverlayView>(R.id.overlayView) }
        // (70, 225) is left of the subject, inside the drip; it shows the bundled drip once the
        // list has loaded and the first drip is chosen.
        waitFor { overlay()?.resultBitmapObservable?.blockingFirst()?.data?.getPixel(70, 225) == drip }
        val activity = host.requireActivity()
        // Tab 1 holds the background list.
        activity.findViewById<TabLayout>(R.id.tabLayoutDrip).getTabAt(1)!!.select()
        val backgrounds = activity.findViewById<RecyclerView>(R.id.backgroundRecyclerView)
        // Clicks the first clickable view inside the holder at adapter position n; !! throws if
        // that row is not bound.
        val choose = { n: Int -> backgrounds.findViewHolderForAdapterPosition(n)!!.itemView.let { all(it).first(View::isClickable) }.performClick() }
        // Samples (2, 2) of the overlay's latest result, a corner outside both the subject and the
        // drip, where the background shows.
        val corner = { overlay().resultBitmapObservable.blockingFirst().data!!.getPixel(2, 2) }
        // Accepts any colour with blue above 200 and red under 160.
        val cl53 = { c: Int -> Color.blue(c) > 200 && Color.red(c) < 160 } // between #6bead5 and #8d89e7

        // the bundled PRO background (the list starts with "none"): the pro card shows in place of the apply button
        waitFor { backgrounds.findViewHolderForAdapterPosition(3) != null }
        choose(2)
        // Also waiting for the corner to leave that range means the later cl53 check is caused by
        // choose(3), not by a stale frame.
        waitFor { activity.findViewById<View>(R.id.pro_content_title).isShown && !cl53(corner()) }
        assertTrue(activity.findViewById<View>(R.id.pro_content_title).isShown)
        // The apply card is hidden while the pro card shows.
        assertFalse(activity.findViewById<View>(R.id.cardViewDrip).isShown)
        // the colour background (colorId cl_53) is drawn in that palette colour's gradient, not its own grey
        choose(3)
        waitFor { cl53(corner()) }
        assertTrue(cl53(corner()))
        // Position 0 is none, which brings back the photo's own sky in the corner.
        choose(0)
        waitFor { corner() == sky }

        host.requireActivity().findViewById<View>(R.id.cardViewDrip).performClick()
        waitFor { result != null }

        // the drip covers the subject's bounds, centred, under the subject; the photo stays around it
        val applied = result!!.bitmap!!
        // Row 225 crosses sky at x 5, drip at 70 and 230 on either side of the subject, and the
        // subject itself at 150.
        assertEquals(listOf(sky, drip, person, drip), listOf(5, 70, 150, 230).map { applied.getPixel(it, 225) })
        // (150, 120) is in the subject's upper part; the subject stays above the drip.
        assertEquals(person, applied.getPixel(150, 120))
    }

    @Test
    fun theSelectedDripShowsItsStrokeAndCheckmarkAndAProDripItsBadge() {
        val host = editorToolHost()
        ToolLauncher.openDrip(host, quarterPhoto(300, 400), DeepLinkResult.DripDeepLinkData())
        val drips = { host.requireActivity().findViewById<RecyclerView>(R.id.dripdRecyclerView) }
        val item = { n: Int -> drips().findViewHolderForAdapterPosition(n)!!.itemView }
        // Each position has its own binding class (start, centre and end), so getBinding with the
        // matching type reaches that item's views.
        val start = { DataBindingUtil.getBinding<DripImageStartBinding>(item(0))!! }
        val pro = { DataBindingUtil.getBinding<DripImageCenterBinding>(item(1))!! }
        val end = { DataBindingUtil.getBinding<DripImageEndBinding>(item(2))!! }
        // Waits until the third row is bound and the first row's stroke shows, meaning the initial
        // selection has been drawn.
        waitFor { drips()?.findViewHolderForAdapterPosition(2) != null && start().strokeView.isShown }

        // the bundled list is drip1, the PRO drip2 and drip3; the first is chosen when the list loads
        item(2).performClick()
        waitFor { end().checkmark.isShown }
        // The selection moved: only the tapped third item now has a stroke.
        assertEquals(listOf(false, false, true), listOf(start().strokeView, pro().strokeView, end().strokeView).map { it.isShown })
        assertTrue(end().checkmark.isShown)
        // Only the middle, PRO drip shows a badge.
        assertEquals(listOf(false, true, false), listOf(start().premiumBadge, pro().premiumBadge, end().premiumBadge).map { it.isShown })
    }
}

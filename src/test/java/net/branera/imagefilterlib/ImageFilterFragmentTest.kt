/*
 * Drives the filter tool end to end under Robolectric: each test opens it through ToolLauncher on
 * a host fragment, taps items in its recycler views, drags seek bars with synthetic touches and
 * then reads private fields of the GPUImage filters on the single GPUImageView to see what reached
 * the preview. phoneHost must run first in each test, since it sets the GL version and resets the
 * shared view-model factory before the host exists. Results come back through the launcher's
 * result callback, and the lambdas over the decor view query the views again on each call, since
 * those views appear and change asynchronously.
 */
package net.branera.imagefilterlib

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.filter.state.FilterFragmentResultData
import app.filter.state.IdRes
import com.google.android.material.tabs.TabLayout
import editor.tools.ToolLauncher
import filter.GlitchProgressFilter
import filters.IntensityFilter
import filters.SpotlightFilter
import filters.UniformFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter
import net.branera.deeplinklib.model.DeepLinkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.all
import testing.editorToolHost
import testing.quarterPhoto
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ImageFilterFragmentTest {

    private fun phoneHost(): Fragment {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)) // a phone's OpenGL ES 2, which GPUImageView and the view model ask for
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) // a phone has one application: drop the factory an earlier test made with its own
        return editorToolHost()
    }

    /** A finger across the bar from its start to tenths/10 of it. */
    private fun slide(bar: SeekBar, tenths: Int) {
        // All events share one down time, so the bar sees a single gesture; x is a fraction of the
        // bar's width and y its vertical middle.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x * bar.width, bar.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        (1..tenths).forEach { touch(MotionEvent.ACTION_MOVE, it / 10f) }
        touch(MotionEvent.ACTION_UP, tenths / 10f)
        // About a second of idling the main looper with real sleeps in between, so work posted
        // from other threads after the drag can land before the caller reads the bar or the
        // filters.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun noPointOfAProItemsAppBarAppliesItAndAFreeItemAppliesFromItsApplyControl() {
        val host = phoneHost()
        var result: FilterFragmentResultData? = null
        ToolLauncher.openFilter(host, quarterPhoto(60, 80), DeepLinkResult.FilterDeepLinkData("f2", "", ""), FilterTab.FILTER) // f2 is PRO
            .setOnResultCallback { result = it }
        val decor = host.requireActivity().window.decorView
        val actions = { decor.findViewById<ViewGroup>(IdRes.layoutAppBarActions) }
        val applyControl = { actions().getChildAt(0) } // the PRO group, beside it, shows in its place
        val filters = { decor.findViewById<ViewGroup>(IdRes.recyclerViewFilters) }
        // The PRO group and a laid-out bar must be visible, and the filter list must hold more
        // than three items before position 3 can be tapped below.
        waitFor { actions()?.getChildAt(1)?.isShown == true && actions().width > 0 && (filters()?.childCount ?: 0) > 3 }

        // neither the bar's padding nor any of its shown views renders a PRO item
        all(actions()).filter { it.isShown }.forEach { it.performClick() }
        // Gives any of those clicks a second to produce a result before asserting that none came.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(result)

        (filters() as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView.performClick() // f3 is free
        // Tapping the free item must bring the apply control at child 0 into view before it can be
        // clicked.
        waitFor { applyControl().isShown }
        applyControl().performClick()
        waitFor { result != null }
        // The preset in the result names the item tapped last, not the PRO one the screen opened
        // on.
        assertEquals("f3", result!!.presetFilterConfig!!.filterPreset!!.filterId)
    }

    @Test
    fun aSliderChangeOnAnOverlayReachesItsBlend() {
        val host = phoneHost()
        ToolLauncher.openFilter(host, quarterPhoto(60, 80), DeepLinkResult.FilterDeepLinkData("", "", ""), FilterTab.OVERLAY)
        val decor = host.requireActivity().window.decorView
        val overlays = { decor.findViewById<RecyclerView>(IdRes.recyclerViewOverlays) }
        waitFor { (overlays()?.childCount ?: 0) > 1 }
        overlays().findViewHolderForAdapterPosition(1)!!.itemView.performClick() // o1, Multiply
        val seekBar = { all(decor).filterIsInstance<SeekBar>().firstOrNull { it.isShown } }
        // Null until the preview's filter is a group holding exactly one mix-blend filter, which
        // makes it usable as a wait condition.
        val blend = { ((all(decor).filterIsInstance<GPUImageView>().single().filter as? GPUImageFilterGroup)?.filters)
            ?.filterIsInstance<GPUImageMixBlendFilter>()?.singleOrNull() }
        // The bar needs a width because slide places its touches at fractions of it; at width 0
        // every event would land at x = 0.
        waitFor { seekBar() != null && seekBar()!!.width > 0 && blend() != null }

        val bar = seekBar()!!
        slide(bar, 8)

        // the blend over the preview is mixed in as strongly as the bar stands (o1's range is 0..1)
        val mix = GPUImageMixBlendFilter::class.java.getDeclaredField("mix").apply { isAccessible = true }.getFloat(blend())
        assertTrue(bar.progress > 50)
        // With a 0..1 range the blend strength is progress / 100: a bar at 80 gives 0.8, within
        // 0.001.
        assertEquals(bar.progress / 100f, mix, 0.001f)
    }

    @Test
    fun aSliderChangeOnAChosenFilterAndGlitchReachesThePreview() {
        val host = phoneHost()
        ToolLauncher.openFilter(host, quarterPhoto(60, 80), DeepLinkResult.FilterDeepLinkData("", "", ""), FilterTab.FILTER)
        val decor = host.requireActivity().window.decorView
        // A non-zero width keeps a bar that is still being laid out from being chosen.
        val seekBar = { all(decor).filterIsInstance<SeekBar>().firstOrNull { it.isShown && it.width > 0 } }
        val preview = { ((all(decor).filterIsInstance<GPUImageView>().single().filter as? GPUImageFilterGroup)?.filters).orEmpty() }
        // Reads UniformFilter's private value field; Field.getFloat throws for an object that is
        // not a UniformFilter, so every filter passed in must extend it.
        val strength = { f: GPUImageFilter? -> UniformFilter::class.java.getDeclaredField("value").apply { isAccessible = true }.getFloat(f) }

        // the Filter tab: Sepia (f3) chosen, then tapped again, shows its slider
        val filters = { decor.findViewById<RecyclerView>(IdRes.recyclerViewFilters) }
        waitFor { (filters()?.childCount ?: 0) > 3 }
        // The first tap chooses Sepia; waiting for an IntensityFilter in the preview confirms the
        // choice landed before the second tap, which opens the slider.
        filters().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitFor { preview().any { it is IntensityFilter } }
        filters().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitFor { seekBar() != null }
        slide(seekBar()!!, 8)
        assertTrue(seekBar()!!.progress > 50)
        assertEquals(seekBar()!!.progress / 100f, strength(preview().single { it is IntensityFilter }), 0.001f) // f3's range is 0..1

        // the Glitch tab: Glitch 1 (g1) chosen shows its slider
        all(decor).filterIsInstance<TabLayout>().single().getTabAt(1)!!.select()
        val glitches = { decor.findViewById<RecyclerView>(IdRes.recyclerViewGlitches) }
        waitFor { (glitches()?.childCount ?: 0) > 1 }
        glitches().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waiting on the preview as well as on a shown slider ensures the glitch is applied before
        // dragging.
        waitFor { seekBar() != null && preview().any { it is GlitchProgressFilter } }
        slide(seekBar()!!, 4)
        // A drag to 0.4 of the width is accepted anywhere from 20 to 60, so the check does not
        // hang on exactly where the thumb settles.
        assertTrue(seekBar()!!.progress in 20..60)
        assertEquals(seekBar()!!.progress / 100f, strength(preview().single { it is GlitchProgressFilter }), 0.001f) // g1's range is 0..1
    }

    @Test
    fun aChosenLookShowsAtItsDefaultAndTheUntouchedAdjustItemsLeaveThePhotoAsItIs() {
        val host = phoneHost()
        ToolLauncher.openFilter(host, quarterPhoto(60, 80), DeepLinkResult.FilterDeepLinkData("f3", "", ""), FilterTab.ADJUST) // f3 is Sepia
        val decor = host.requireActivity().window.decorView
        val adjust = { decor.findViewById<RecyclerView>(IdRes.recyclerViewAdjust) }
        waitFor { (adjust()?.childCount ?: 0) > 0 }
        adjust().findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Brightness chosen, its slider untouched
        val filters = { (all(decor).filterIsInstance<GPUImageView>().single().filter as? GPUImageFilterGroup)?.filters.orEmpty() }
        // The SpotlightFilter shows up once the adjust chain is in the preview, so its presence
        // gates the reads below.
        waitFor { filters().any { it is SpotlightFilter } }

        // Sepia at full intensity (its default), then Brightness, Contrast, Exposure, Saturation, Warmth, Highlights,
        // Shadows, Hue and Sharpen at their neutral values, and the vignette's clear radius reaching the corners
        val value = UniformFilter::class.java.getDeclaredField("value").apply { isAccessible = true }
        // The list is compared element by element in the group's order, so inserting or reordering
        // an adjust filter shifts which neutral value each position must hold: Contrast and
        // Saturation sit at 1, the other adjust items at 0.
        assertEquals(listOf(1f, 0f, 1f, 0f, 1f, 0f, 0f, 0f, 0f, 0f), filters().filterIsInstance<UniformFilter>().map { value.getFloat(it) })
        val radius = SpotlightFilter::class.java.getDeclaredField("radius").apply { isAccessible = true }
        // At 1 or more the clear radius counts as reaching the corners.
        assertTrue(radius.getFloat(filters().filterIsInstance<SpotlightFilter>().single()) >= 1f)
    }
}

package net.branera.imagefilterlib

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.filter.state.FilterFragmentResultData
import app.filter.state.IdRes
import editor.tools.ToolLauncher
import net.branera.deeplinklib.model.DeepLinkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    @Test
    fun noPointOfAProItemsAppBarAppliesItAndAFreeItemAppliesFromItsApplyControl() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)) // a phone's OpenGL ES 2, which GPUImageView and the view model ask for
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) // a phone has one application: drop the factory an earlier test made with its own
        val host = editorToolHost()
        var result: FilterFragmentResultData? = null
        ToolLauncher.openFilter(host, quarterPhoto(60, 80), DeepLinkResult.FilterDeepLinkData("f2", "", ""), FilterTab.FILTER) // f2 is PRO
            .setOnResultCallback { result = it }
        val decor = host.requireActivity().window.decorView
        val actions = { decor.findViewById<ViewGroup>(IdRes.layoutAppBarActions) }
        val applyControl = { actions().getChildAt(0) } // the PRO group, beside it, shows in its place
        val filters = { decor.findViewById<ViewGroup>(IdRes.recyclerViewFilters) }
        waitFor { actions()?.getChildAt(1)?.isShown == true && actions().width > 0 && (filters()?.childCount ?: 0) > 3 }

        // neither the bar's padding nor any of its shown views renders a PRO item
        all(actions()).filter { it.isShown }.forEach { it.performClick() }
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(result)

        (filters() as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView.performClick() // f3 is free
        waitFor { applyControl().isShown }
        applyControl().performClick()
        waitFor { result != null }
        assertEquals("f3", result!!.presetFilterConfig!!.filterPreset!!.filterId)
    }
}

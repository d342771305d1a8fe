/*
 * Checks two behaviours of the filter screen's group state: hasChanges follows the chosen filter's
 * availability type, and rendering glitch thumbnails in a live view model leaves no glitch chosen.
 * The first test builds states directly; the second sets an OpenGL ES 2 device, initialises the
 * view model with a photo and default configs, and waits for rendering before reading its
 * snapshot.
 */
package net.branera.imagefilterlib

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import app.glitch2.GlitchItemViewState
import app.imagefilter.ui.ImageFilterViewModel
import app.imagefilter.ui.ImageFilterViewModelInitialData
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import testing.quarterPhoto
import testing.waitFor
import app.filter4.FilterItemViewState
import net.branera.filterdatalib.japper.model.AvailableType
import net.branera.filterdatalib.japper.model.SepiaToneFilterModel
import net.branera.imagefilterlib.ui.FilterValue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterGroupViewStateTest {

    /**
     * Every argument but the availability type is fixed, so any difference in hasChanges between
     * two results comes from that type alone.
     */
    private fun selected(type: AvailableType) = FilterGroupViewState(filterItemViewState = FilterItemViewState(
        SepiaToneFilterModel().apply { availableType = type }, FilterValue.Single(0f), FilterValue.Single(0f), Uri.EMPTY, true))

    @Test
    fun aProFilterAsksForTheProGateAndAFreeOneDoesNot() {
        assertTrue(selected(AvailableType.PRO).hasChanges())
        assertFalse(selected(AvailableType.FREE).hasChanges())
    }

    @Test
    fun renderedGlitchThumbnailsChooseNoGlitch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ActivityManager::class.java)) // a phone's OpenGL ES 2, which the GPU filters ask for
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val viewModel = ImageFilterViewModel(app)
        viewModel.init(ImageFilterViewModelInitialData(quarterPhoto(60, 80)),
            ImageFilterFragmentSavedState(PresetFilterConfig(), FilterTabConfig.createDefault(), FilterAdsConfig()))
        val glitches = { viewModel.glitchStateData.value?.getItems().orEmpty().filterIsInstance<GlitchItemViewState>() }
        // Waits until at least one glitch item exists and every one has a filtered Uri other than
        // Uri.EMPTY, so each thumbnail has been rendered.
        waitFor { glitches().isNotEmpty() && glitches().all { it.getFilteredUri() != Uri.EMPTY } }

        assertTrue(glitches().isNotEmpty() && glitches().all { it.getFilteredUri() != Uri.EMPTY })
        // The snapshot is read only after rendering, so a glitch chosen as a side effect of
        // thumbnail work would show up here.
        assertNull(viewModel.snapshot().glitchItemViewState)
    }
}

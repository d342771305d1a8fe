package net.branera.imagefilterlib

import android.net.Uri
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

    private fun selected(type: AvailableType) = FilterGroupViewState(filterItemViewState = FilterItemViewState(
        SepiaToneFilterModel().apply { availableType = type }, FilterValue.Single(0f), FilterValue.Single(0f), Uri.EMPTY, true))

    @Test
    fun aProFilterAsksForTheProGateAndAFreeOneDoesNot() {
        assertTrue(selected(AvailableType.PRO).hasChanges())
        assertFalse(selected(AvailableType.FREE).hasChanges())
    }
}

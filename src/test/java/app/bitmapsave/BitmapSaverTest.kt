package app.bitmapsave

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.net.Uri
import app.glitch2.GlitchItemViewState
import filter.GlitchProgressFilter
import net.branera.filterdatalib.japper.model.FilterMetaDataModel
import net.branera.filterdatalib.japper.model.GlitchFilterOneModel
import net.branera.imagefilterlib.FilterGroupViewState
import net.branera.imagefilterlib.FilterViewFactory
import net.branera.imagefilterlib.ui.FilterValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapSaverTest {

    @Test
    fun aGlitchItemIsAppliedThroughItsMappedFilterIntoAPhotoSizedBitmap() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val model = GlitchFilterOneModel().apply { filterMetaData = FilterMetaDataModel(0f, 1f, 0.5f) }
        val value = FilterValue.Progress(40f)
        val state = FilterGroupViewState(glitchItemViewState = GlitchItemViewState(model, value, value, Uri.EMPTY, true))
        val photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)

        assertTrue(FilterViewFactory(app).createGroupViews(state).filters[1] is GlitchProgressFilter)
        val result = BitmapSaver(app).saveFilteredBitmap(photo, state).blockingLast().data!!

        assertEquals(30 to 20, result.bitmap!!.width to result.bitmap!!.height)
    }
}

package app.filter.merge

import android.os.Looper
import net.branera.billinglib.Status
import net.branera.filterdatalib.japper.model.LookUpFilterModel
import net.branera.imagedriplib.view.main.model.Origin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterRepositoryTest {

    @Test
    fun bundledFiltersComeWithTheErrorStatusWhenTheRemoteListFails() {
        val observer = FilterRepository(RuntimeEnvironment.getApplication()).fetchFilters().test()
        // the request waits for the app's token, which arrives on the main thread
        repeat(600) {
            if (observer.values().all { it.isLoading }) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(50) }
        }
        val result = observer.values().first { !it.isLoading }

        assertEquals(Status.ERROR, result.status)
        val first = result.data!!.filterList.first()
        assertTrue(first is LookUpFilterModel)
        assertEquals(Origin.ASSET, first.origin)
        assertEquals(listOf(29, 16, 3, 10), result.data!!.run { listOf(filterList, glitchList, overlayList, adjustList).map { it.size } })
    }
}

/*
 * Checks that the numeric id StringResourceIds.app_version resolves, through a plain Application's
 * resources, both to the entry named app_version and to its text "Version %s".
 */
package app.resources4

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringResourceIdsTest {

    @Test
    fun numericIdReachesTheStringOfItsName() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals("app_version", resources.getResourceEntryName(StringResourceIds.app_version))
        assertEquals("Version %s", resources.getString(StringResourceIds.app_version))
    }
}

/*
 * Checks how DeepLinkHandler turns link strings and notification intents into DeepLinkResult
 * values. One handler from createNew serves each test. resolveDeepLink is checked for home and
 * story links with query parameters, an unknown drip tab, a path with no handler and a foreign
 * host; parseDynamicLink is checked for an intent carrying the notificationDeepLink extra. The
 * plain Application in Config keeps the app's own Application class out of these tests.
 */
package deeplink

import android.app.Application
import android.content.Intent
import android.os.Looper
import net.branera.deeplinklib.DeepLinks
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.drip.DeepLinkDripType
import net.branera.deeplinklib.model.segmentation.DeepLinkSegmentationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkHandlerTest {

    private val handler = DeepLinkHandler.createNew()

    @Test
    fun homeAndStoryLinksReachTheirEditor() {
        // assertSame requires the edit and collage results to be the same singleton objects, while
        // poster is compared by equals with a new PosterDeepLinkData.
        assertSame(DeepLinkResult.EditDeepLinkData, handler.resolveDeepLink(DeepLinks.EDIT.link))
        assertSame(DeepLinkResult.CollageDeepLinkData, handler.resolveDeepLink(DeepLinks.COLLAGE.link))
        // Query parameters map to fields: tab=background selects BACKGROUND, dripId stays the
        // string 7, and the missing colorId stays null.
        val drip = handler.resolveDeepLink(DeepLinks.DRIP.link + "?tab=background&dripId=7") as DeepLinkResult.DripDeepLinkData
        assertEquals(DeepLinkDripType.BACKGROUND, drip.dripType)
        assertEquals("7", drip.dripId)
        assertNull(drip.colorId)
        val background = handler.resolveDeepLink(DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_10") as DeepLinkResult.SegmentationDeepLinkData
        assertEquals(DeepLinkSegmentationType.BACKGROUND, background.segmentationType)
        assertEquals("Halloween_10", background.backgroundId)
        assertEquals(DeepLinkSegmentationType.MOTION, (handler.resolveDeepLink(DeepLinks.MOTION.link) as DeepLinkResult.SegmentationDeepLinkData).segmentationType)
        assertEquals(DeepLinkResult.PosterDeepLinkData(), handler.resolveDeepLink(DeepLinks.POSTER.link))
    }

    @Test
    fun unknownTabFallsBackToOverlay() {
        // The tab is matched case-sensitively here: Background with a capital B is not recognised,
        // so the type falls back to OVERLAY.
        val drip = handler.resolveDeepLink(DeepLinks.DRIP.link + "?tab=Background") as DeepLinkResult.DripDeepLinkData
        assertEquals(DeepLinkDripType.OVERLAY, drip.dripType)
    }

    @Test
    fun linkWithoutHandlerIsUndefinedAndForeignLinkIsIgnored() {
        // A known host with an unhandled path gives UndefinedDeepLinkData; another host gives
        // null.
        assertTrue(handler.resolveDeepLink("https://links.example/nothing") is DeepLinkResult.UndefinedDeepLinkData)
        assertNull(handler.resolveDeepLink("https://elsewhere.example/edit"))
    }

    @Test
    fun notificationLinkIsResolvedOnceAndConsumed() {
        val intent = Intent().putExtra("notificationDeepLink", DeepLinks.EDIT.link)
        val results = mutableListOf<DeepLinkResult?>()
        // Results are collected in a list, so a second delivery would show up as an extra element.
        // Idling the looper runs the posted work.
        handler.parseDynamicLink(intent) { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<DeepLinkResult?>(DeepLinkResult.EditDeepLinkData), results)
        // The extra is removed once it is read, so the same intent cannot resolve it again.
        assertFalse(intent.hasExtra("notificationDeepLink"))
    }
}

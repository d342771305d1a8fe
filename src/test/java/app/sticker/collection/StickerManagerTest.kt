package app.sticker.collection

import app.market4.FetchingData
import localserver.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StickerManagerTest {

    @Test
    fun theMarketListsTheServersPacksAndAPackDownloadsAllItsStickers() {
        val server = ContentServer.start(File("stubs/localserver/files"))
        try {
            val manager = StickerManager.create(RuntimeEnvironment.getApplication())
            val markets = manager.marketUpdates.map { it.data.orEmpty() }.filter { it.isNotEmpty() }
                .timeout(20, TimeUnit.SECONDS).blockingFirst()
            assertEquals(listOf("Shapes", "Dots"), markets.map { it.categoryName })

            manager.updateMarketItem(markets[0])
            val done = manager.updateStore.observeMarket(markets[0].marketGroupId).filter { !it.isLoading }
                .timeout(20, TimeUnit.SECONDS).blockingFirst()
            assertEquals(FetchingData(markets[0].marketGroupId, 4, 4), done.data)
        } finally {
            server.stop()
        }
    }
}

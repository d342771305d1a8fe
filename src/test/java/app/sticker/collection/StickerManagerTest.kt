/*
 * Drives StickerManager against a local ContentServer that serves the files under
 * stubs/localserver/files. Each test waits for the first non-empty market list, starts a pack
 * download with updateMarketItem, then blocks on updateStore.observeMarket until the pack settles.
 * The second test swaps in its own handler for the collection path so the first download fails and
 * the retry succeeds. The last test runs CategoryMerger twice on the same asset and local
 * categories and expects no duplicated collections.
 */
package app.sticker.collection

import app.market4.FetchingData
import localserver.ContentServer
import net.branera.stickerlibdata.data.asset.model.AssetStickerCategory
import net.branera.stickerlibdata.data.common.model.CollectionMetadata
import net.branera.stickerlibdata.data.db.category.StickerCategoryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sticker.category.CategoryMerger
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class StickerManagerTest {

    @Test
    fun theMarketListsTheServersPacksAndAPackDownloadsAllItsStickers() {
        // The server is stopped in finally, so it is shut down even when an assertion fails.
        val server = ContentServer.start(File("stubs/localserver/files"))
        try {
            val manager = StickerManager.create(RuntimeEnvironment.getApplication())
            // Empty or null emissions are skipped. The 20 s timeout makes blockingFirst throw
            // instead of waiting forever when no list arrives.
            val markets = manager.marketUpdates.map { it.data.orEmpty() }.filter { it.isNotEmpty() }
                .timeout(20, TimeUnit.SECONDS).blockingFirst()
            assertEquals(listOf("Shapes", "Dots"), markets.map { it.categoryName })

            manager.updateMarketItem(markets[0])
            // Filtering out loading states waits for the download to end, whatever its outcome.
            val done = manager.updateStore.observeMarket(markets[0].marketGroupId).filter { !it.isLoading }
                .timeout(20, TimeUnit.SECONDS).blockingFirst()
            assertEquals(FetchingData(markets[0].marketGroupId, 4, 4), done.data)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPackWhoseDownloadFailedDownloadsOnTheNextTry() {
        val server = ContentServer.start(File("stubs/localserver/files"))
        try {
            val manager = StickerManager.create(RuntimeEnvironment.getApplication())
            val markets = manager.marketUpdates.map { it.data.orEmpty() }.filter { it.isNotEmpty() }
                .timeout(20, TimeUnit.SECONDS).blockingFirst()
            val id = markets[0].marketGroupId
            val serverDown = AtomicBoolean(true) // the pack's folder answers 404 until the retry
            server.handle("/cdn.example/stickerkeyboard/v2/collection/") { exchange ->
                val body = if (serverDown.get()) null else File("stubs/localserver/files" + exchange.requestURI.path).readBytes()
                exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { out -> body?.let { out.write(it) } }
            }

            manager.updateMarketItem(markets[0])
            val failed = manager.updateStore.observeMarket(id).filter { !it.isLoading }
                .timeout(20, TimeUnit.SECONDS).blockingFirst()
            // The first try has to settle in an error state before the flag flips, so the retry is
            // the one that downloads.
            assertTrue(failed.isError)
            serverDown.set(false)
            manager.updateMarketItem(markets[0])
            // Waiting for isSuccess, not just for the end of loading, skips the error state left
            // by the first try.
            val done = manager.updateStore.observeMarket(id).filter { it.isSuccess }
                .timeout(20, TimeUnit.SECONDS).blockingFirst()
            assertEquals(FetchingData(id, 4, 4), done.data)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLocalCategoryEmittedAgainAddsItsCollectionsToTheAssetCategoryOnce() {
        val asset = AssetStickerCategory("emoji", 0, 0, collections = mutableListOf(CollectionMetadata(1, "a")))
        val local = StickerCategoryEntity("emoji", mutableListOf(CollectionMetadata(2, "b")), "Emoji", "", 3, "grid", 6,
            mutableListOf(), mutableListOf())
        // This first result is discarded; it runs only so that the second call sees the same asset
        // and local objects after one merge.
        CategoryMerger().apply(listOf(asset), listOf(local))
        val merged = CategoryMerger().apply(listOf(asset), listOf(local))
        // Local collection 2 joins asset collection 1 once; repeating the merge must not add it a
        // second time.
        assertEquals(listOf(1, 2), merged.single().collectionMetadataList.map { it.collectionId })
    }
}

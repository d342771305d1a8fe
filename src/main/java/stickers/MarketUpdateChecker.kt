/*
 * Decides once whether the sticker market data is more than seven days old and hands that fixed
 * answer to the repository while observing the market. The stored market update time is read when
 * checkUpdate is called, not when the returned Observable is subscribed.
 */
package stickers

import app.market3.StickerMarketRepository
import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import io.reactivex.Observable
import app.billing.Resource
import net.branera.stickerlibdata.data.db.market.StickerMarketEntity
import repository.RepositoryHandler
import java.util.concurrent.TimeUnit

class MarketUpdateChecker(
    private val stickerMarketRepository: StickerMarketRepository,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences
) {

    fun checkUpdate(): Observable<Resource<List<StickerMarketEntity>>> {
        val needsUpdate = checkNeedsUpdate()
        val predicate = createUpdatePredicate(needsUpdate)
        return observeMarket(predicate)
    }

    private fun createUpdatePredicate(needsUpdate: Boolean): RepositoryHandler {
        return MarketUpdatePredicate(needsUpdate)
    }

    private fun checkNeedsUpdate(): Boolean {
        val serviceUpdateTime = getUpdateTime()
        val needsUpdate = isDataOutdated(serviceUpdateTime)
        return needsUpdate
    }

    private fun observeMarket(predicate: RepositoryHandler): Observable<Resource<List<StickerMarketEntity>>> {
        return stickerMarketRepository.observeStickerMarket(predicate)
    }

    private fun getUpdateTime(): Long {
        return stickerKeyboardPreferences.getMarketServiceUpdateTime()
    }

    private fun isDataOutdated(serviceUpdateTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeSinceUpdate = currentTime - serviceUpdateTime

        // Strictly greater: data exactly 604,800,000 ms (seven days) old is not refreshed; one
        // millisecond more is.
        val needsUpdate = timeSinceUpdate > CACHE_DURATION_MS
        return needsUpdate
    }

    class MarketUpdatePredicate(
        private val needsUpdate: Boolean
    ) : RepositoryHandler {
        /**
         * Ignores the key and gives the same answer for every item the repository asks about.
         */
        override fun shouldRefresh(s: String?): Boolean {
            return needsUpdate
        }
    }

    companion object {
        private val CACHE_DURATION_MS = TimeUnit.DAYS.toMillis(7)
    }

}

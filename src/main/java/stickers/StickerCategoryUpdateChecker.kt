/*
 * Decides once whether the sticker categories are more than seven days old, using the general
 * service update time from preferences, and passes that fixed answer to the repository while
 * observing categories. The answer is computed when checkUpdate runs, so a long-held Observable
 * keeps the old decision.
 */
package stickers

import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import io.reactivex.Observable
import app.billing.Resource
import net.branera.stickerlibdata.data.StickerCategory
import repository.RepositoryHandler
import sticker.category.StickerCategoryRepository
import java.util.concurrent.TimeUnit

class StickerCategoryUpdateChecker(
    private val stickerCategoryRepository: StickerCategoryRepository,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences
) {

    fun checkUpdate(): Observable<Resource<List<StickerCategory>>> {
        val needsUpdate = checkNeedsUpdate()
        val predicate = createUpdatePredicate(needsUpdate)
        return observeCategories(predicate)
    }

    private fun createUpdatePredicate(needsUpdate: Boolean): RepositoryHandler {
        return StickerCategoryUpdatePredicate(needsUpdate)
    }

    private fun checkNeedsUpdate(): Boolean {
        val serviceUpdateTime = getUpdateTime()
        val needsUpdate = isDataOutdated(serviceUpdateTime)
        return needsUpdate
    }

    private fun observeCategories(predicate: RepositoryHandler): Observable<Resource<List<StickerCategory>>> {
        return stickerCategoryRepository.observeCategories(predicate)
    }

    private fun getUpdateTime(): Long {
        return stickerKeyboardPreferences.getServiceUpdateTime()
    }

    private fun isDataOutdated(serviceUpdateTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeSinceUpdate = currentTime - serviceUpdateTime

        // Strict comparison: a stored time exactly seven days (604,800,000 ms) ago does not
        // trigger a refresh.
        return timeSinceUpdate > CACHE_DURATION_MS
    }

    class StickerCategoryUpdatePredicate(
        private val needsUpdate: Boolean
    ) : RepositoryHandler {
        /**
         * Every key gets the same answer; the argument is unused.
         */
        override fun shouldRefresh(s: String?): Boolean {
            return needsUpdate
        }
    }

    companion object {
        private val CACHE_DURATION_MS = TimeUnit.DAYS.toMillis(7)
    }

}

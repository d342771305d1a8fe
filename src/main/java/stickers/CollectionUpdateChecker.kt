/*
 * Keeps stored sticker collections in step with server metadata. checkCollections first runs a
 * reliability pass over the listed collections, removing unreliable ones and clearing their update
 * time, and starts the repository sync only once that pass completes. The sync gets a predicate
 * that, per collection id, refreshes collections that are both older than 30 days and available in
 * the user's country, reading preferences and the clock when asked.
 */
package stickers

import android.content.Context
import app.sticker.collection.CollectionNotDownloadedItem
import app.sticker2.StickerCollectionRepository
import locale.CountryResolver
import net.branera.stickerlibdata.data.common.model.CollectionMetadata
import net.branera.stickerlibdata.data.db.collection.DataReliabilityChecker
import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import repository.RepositoryHandler
import java.util.Locale
import java.util.concurrent.TimeUnit

class CollectionUpdateChecker(
    private val context: Context,
    private val stickerCollectionRepository: StickerCollectionRepository,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences,
    private val reliabilityChecker: DataReliabilityChecker
) {

    fun checkCollections(collectionMetadataList: List<CollectionMetadata>): Observable<*> {
        val predicate = createCollectionStalePredicate(collectionMetadataList)
        val reliabilityChecker = buildReliabilityCompletable(collectionMetadataList)
        return syncCollections(reliabilityChecker, predicate, collectionMetadataList)
    }

    /**
     * Checks run one after another through concat, each removal finishing before the next check
     * starts; the first failure stops the chain and is forwarded to the outer emitter.
     */
    private fun buildReliabilityCompletable(collectionMetadataList: List<CollectionMetadata>): Completable {
        return Completable.create { emitter ->

            val singleList = arrayListOf<Completable>()

            for (collectionMetadata in collectionMetadataList) {

                val completable = reliabilityChecker
                    .isCollectionReliable(collectionMetadata.collectionId)
                    .flatMapCompletable {
                        resolveCollectionReliability(collectionMetadata, it)
                    }

                singleList.add(completable)
            }

            Completable
                .concat(singleList)
                .subscribe({
                    // The outer emitter completes inside this callback, and any error is
                    // passed to it.
                    emitter.onComplete()
                }, { emitter.onError(it) })
        }
    }

    private fun createCollectionStalePredicate(collectionMetadataList: List<CollectionMetadata>): RepositoryHandler {
        return CollectionStalePredicate(collectionMetadataList)
    }

    private fun syncCollections(
        reliabilityChecker: Completable,
        predicate: RepositoryHandler,
        collectionMetadataList: List<CollectionMetadata>
    ): Observable<*> {
        // andThen subscribes to the sync only after the reliability pass completes; if that pass
        // fails, the error reaches the caller and no sync happens.
        return reliabilityChecker.andThen(
            stickerCollectionRepository
            .syncCollections(collectionMetadataList, predicate)
        )
    }

    private fun resolveCollectionReliability(
        collectionMetadata: CollectionMetadata,
        collectionReliable: Boolean
    ): Completable {
        return if (collectionReliable) {
            Completable.complete()

        } else {
            // The update time is cleared as soon as the reliability answer arrives, before the
            // removal Completable is subscribed.
            stickerKeyboardPreferences
                .clearCollectionUpdateTime(collectionMetadata.collectionId)

            stickerCollectionRepository
                .removeCollection(collectionMetadata.collectionId)
        }
    }

    private fun needsUpdate(collectionMetadata: CollectionMetadata): Boolean {
        return isCollectionOutdated(collectionMetadata) &&
                isAvailableToUser(collectionMetadata)
    }

    /**
     * A collection is available when the user's country is among its exclusive codes, or when it
     * lists none. For codes [US, CA] and country us it is available; for [DE] it is not.
     */
    private fun isAvailableToUser(collectionMetadata: CollectionMetadata): Boolean {
        return isExcludedInCountry(collectionMetadata)
                || hasNoExclusiveCountries(collectionMetadata)
    }

    /**
     * The comparison is strict against 30 days (2,592,000,000 ms): an update exactly 30 days old
     * is still fresh, one 31 days old is outdated.
     */
    private fun isCollectionOutdated(collectionMetadata: CollectionMetadata): Boolean {
        val serviceUpdateTime = getUpdateTime(collectionMetadata)

        val currentTime = System.currentTimeMillis()
        val timeSinceUpdate = currentTime - serviceUpdateTime

        return timeSinceUpdate > COLLECTION_UPDATE_TTL_MS
    }

    private fun getUpdateTime(collectionMetadata: CollectionMetadata): Long {
        return stickerKeyboardPreferences
            .getCollectionUpdateTime(collectionMetadata.collectionId)
    }

    private fun hasNoExclusiveCountries(collectionMetadata: CollectionMetadata): Boolean {
        return collectionMetadata
            .exclusiveCountryCodes
            .isNullOrEmpty()
    }

    private fun isExcludedInCountry(collectionMetadata: CollectionMetadata): Boolean {
        val country = CountryResolver.getCountry(context)

        // Comparison ignores case by lowercasing both sides with the default locale; a null code
        // list gives false.
        return collectionMetadata
            .exclusiveCountryCodes
            ?.any { it.lowercase(Locale.getDefault()) == country.lowercase(Locale.getDefault()) } ?: false
    }


    inner class CollectionStalePredicate(
        private val collectionMetadataList: List<CollectionMetadata>
    ) : RepositoryHandler {

        /**
         * Parses the key as an integer collection id and defers to needsUpdate for the matching
         * metadata. A null key refreshes; a non-numeric key throws NumberFormatException; an id
         * absent from the list throws NoSuchElementException. For ids [3, 7] and key 7, the second
         * entry decides.
         */
        override fun shouldRefresh(s: String?): Boolean {

            if (s == null) return true

            for (collectionMetadata in collectionMetadataList) {

                if (collectionMetadata.collectionId == s.toInt()) {
                    return shouldRefreshCollection(collectionMetadata)
                }
            }

            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }

        private fun shouldRefreshCollection(collectionMetadata: CollectionMetadata): Boolean {
            return needsUpdate(collectionMetadata)
        }
    }

    fun removeNotDownloaded(collectionNotDownloadedItem: CollectionNotDownloadedItem) {
        stickerCollectionRepository
            .downloadCollection(collectionNotDownloadedItem.collectionEntity)
    }

    companion object {

        private val COLLECTION_UPDATE_TTL_MS =
            TimeUnit.DAYS.toMillis(30)
    }
}

/*
 * Keeps the latest fetch state for each sticker collection and pushes changes to observers. The
 * put methods store loading or success in resultsByCollection, or remove the entry on error, and
 * publish the new Resource on the updates subject. observeCollection first emits a placeholder,
 * then the stored state, then any matching updates. Every public method and emitCollectionState
 * lock on the store, so the snapshot and the subject subscription taken at subscribe time cannot
 * interleave with a put.
 */
package data.collection

import app.sticker2.FetchingStickerCollection

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap

import net.branera.billinglib.Status

import app.billing.Resource

class CollectionStateStore {
    /**
     * The map is read from emitCollectionState, which runs at subscribe time on the subscribing
     * thread, so it must allow concurrent access.
     */
    private val resultsByCollection =
        ConcurrentHashMap<Int, Resource<FetchingStickerCollection>>()
    /**
     * Hot subject: subscribers receive only updates published after they subscribe, which is why
     * emitCollectionState replays the map first.
     */
    private val updates = PublishSubject.create<Resource<FetchingStickerCollection>>()

    @Synchronized
    fun hasCollection(collectionId: Int): Boolean {
        // True after putLoading or putSuccess and false after putError, since an error drops the
        // entry.
        return resultsByCollection.containsKey(collectionId)
    }

    @Synchronized
    fun putSuccess(collectionId: Int, totalItemCount: Int) {
        val collection = FetchingStickerCollection.createComplete(collectionId, totalItemCount)
        val result = Resource.success(collection)
        resultsByCollection[collectionId] = result
        updates.onNext(Resource.success(collection))
    }

    @Synchronized
    fun putError(collectionId: Int, error: Throwable) {
        val emptyCollection = FetchingStickerCollection.createError(collectionId)
        // The failed state is published but not stored, so later subscribers see only the
        // placeholder loading item for this id.
        resultsByCollection.remove(collectionId)
        updates.onNext(
            Resource.error(emptyCollection, error)
        )
    }

    @Synchronized
    fun putLoading(collectionId: Int) {
        val emptyCollection = FetchingStickerCollection.createFetching(collectionId)
        val result = Resource.loading(emptyCollection)
        resultsByCollection[collectionId] = result
        updates.onNext(Resource.loading(emptyCollection))
    }

    @Synchronized
    fun observeCollection(collectionId: Int): Observable<Resource<FetchingStickerCollection>> {
        // The block runs once per subscriber, at subscribe time; the observable never completes on
        // its own and ends only when disposed.
        return Observable.create { emitter ->
            emitCollectionState(collectionId, emitter)
        }
    }

    /**
     * Because this and the puts share one lock, no update can be published between reading the map
     * and subscribing to updates, so none is missed or duplicated. Example: while collection 7 is
     * loading, a new subscriber gets loading(empty), then loading of the fetching item for 7, then
     * later updates for 7.
     */
    @Synchronized
    private fun emitCollectionState(
        collectionId: Int,
        emitter: ObservableEmitter<Resource<FetchingStickerCollection>>
    ) {
        // emit fallback empty collection
        emitter.onNext(Resource.loading(FetchingStickerCollection.empty()))

        // emit current state for the given collection
        getResultsForCollection(collectionId).forEach { entry ->
            emitResult(emitter, entry.value)
        }

        // forward future updates for the given collection
        emitter.setDisposable(
            updates
                .filter { resource -> matchesCollection(collectionId, resource) }
                .subscribe { resource -> emitResult(emitter, resource) }
        )
    }

    private fun matchesCollection(
        collectionId: Int,
        resource: Resource<FetchingStickerCollection>
    ): Boolean {
        val collection = resource.data
        // Drops resources whose data is null, as well as updates for other collections.
        return collection != null && collection.collectionId == collectionId
    }

    private fun getResultsForCollection(collectionId: Int): Map<Int, Resource<FetchingStickerCollection>> {
        // Keys are unique, so the result holds zero or one entry.
        return resultsByCollection.filterKeys { key -> key == collectionId }
    }

    private fun emitResult(
        emitter: ObservableEmitter<Resource<FetchingStickerCollection>>,
        resource: Resource<FetchingStickerCollection>
    ) {
        // Each case builds a fresh Resource; SUCCESS needs non-null data and ERROR needs a
        // non-null error, or the !! throws.
        when (resource.status) {
            Status.SUCCESS -> {
                val collection = resource.data!!
                emitter.onNext(Resource.success(collection))
            }
            Status.ERROR -> {
                val error = resource.error!!
                // The forwarded error carries only the throwable, without the collection data.
                emitter.onNext(Resource.error(null, error))
            }
            Status.LOADING -> {
                emitter.onNext(Resource.loading(resource.data))
            }
        }
    }
}

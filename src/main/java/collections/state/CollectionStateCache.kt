/*
 * Keeps the latest state for each collection id and broadcasts every change. The put methods
 * update the map, or remove the entry on error, and push the new state to a subject.
 * observeCollection returns an observable that, for each subscriber, emits a loading placeholder,
 * replays any cached state and then forwards live updates for that id. All public methods lock on
 * the instance.
 */
package collections.state

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import net.branera.billinglib.Status
import net.branera.stickerlibdata.data.db.collection.StickerCollectionEntity
import app.billing.Resource

class CollectionStateCache {

    /**
     * Only success and loading states are written here, because putError removes the entry
     * instead.
     */
    private val collectionStates = ConcurrentHashMap<Int, Resource<CollectionState>>()
    /**
     * A PublishSubject does not replay, so late subscribers get the current state from the map
     * instead.
     */
    private val updates = PublishSubject.create<Resource<CollectionState>>()

    @Synchronized
    fun hasCollection(collectionId: Int): Boolean = collectionStates.containsKey(collectionId)

    @Synchronized
    fun putCollection(collectionEntity: StickerCollectionEntity) {
        val collectionState = CollectionState.fromEntity(collectionEntity)
        collectionStates[collectionEntity.collectionId] = Resource.success(collectionState)
        updates.onNext(Resource.success(collectionState))
    }

    @Synchronized
    fun putError(collectionEntity: StickerCollectionEntity, throwable: Throwable) {
        val collectionState = CollectionState.fromLoadedEntity(collectionEntity)
        // The entry is removed so later subscribers do not replay a stale state; the error reaches
        // current observers only.
        collectionStates.remove(collectionEntity.collectionId)
        updates.onNext(Resource.error(collectionState, throwable))
    }

    @Synchronized
    fun putProgress(collectionEntity: StickerCollectionEntity, progress: Int) {
        val collectionState = CollectionState.fromEntityWithProgress(collectionEntity, progress)
        // Storing the loading state lets a new subscriber start from the latest progress.
        collectionStates[collectionEntity.collectionId] = Resource.loading(collectionState)
        updates.onNext(Resource.loading(collectionState))
    }

    @Synchronized
    fun observeCollection(collectionId: Int): Observable<Resource<CollectionState>> {
        // emitCollection runs on each subscription, not when this method is called.
        return Observable.create { emitter ->
            emitCollection(collectionId, emitter)
        }
    }

    // Replays the cached state of the collection, then forwards the live updates for it.
    @Synchronized
    private fun emitCollection(collectionId: Int, emitter: ObservableEmitter<Resource<CollectionState>>) {
        // The placeholder comes first, even when a cached state exists.
        emitter.onNext(Resource.loading(CollectionState.empty()))
        // The map is keyed by id, so at most one state is replayed.
        collectionStates.filterKeys { it == collectionId }
            .values.forEach { state ->
                when (state.status) {
                    Status.SUCCESS -> {
                        emitter.onNext(Resource.success(state.data!!))
                    }
                    Status.ERROR -> {
                        emitter.onNext(Resource.error(null, state.error!!))
                    }
                    Status.LOADING -> {
                        emitter.onNext(Resource.loading(state.data))
                    }
                }
            }
        // The lock is held from the replay until the subject subscription is made, so no put can
        // slip between them and an update is neither missed nor sent twice. setDisposable ends
        // that subscription when the downstream disposes.
        emitter.setDisposable(updates.filter { matchesCollection(collectionId, it) }
            .subscribe { emitUpdate(emitter, it) })
    }

    private fun matchesCollection(collectionId: Int, state: Resource<CollectionState>): Boolean {
        // Updates without data are dropped; every put method sends non-null data, so each update
        // reaches observers of its id.
        return state.data != null && state.data!!.collectionId == collectionId
    }

    private fun emitUpdate(emitter: ObservableEmitter<Resource<CollectionState>>, state: Resource<CollectionState>) {
        when (state.status) {
            Status.SUCCESS -> {
                emitter.onNext(Resource.success(state.data!!))
            }
            Status.ERROR -> {
                // The error is sent on with null data, keeping only the throwable.
                emitter.onNext(Resource.error(null, state.error!!))
            }
            Status.LOADING -> {
                emitter.onNext(Resource.loading(state.data))
            }
        }
    }
}

/*
 * Keeps the latest fetch result for each market and lets callers watch results as they arrive.
 * putResult overwrites a market's entry and pushes the result onto a shared subject. When
 * subscribed, each observe method first replays the stored entries, then forwards whatever the
 * subject emits later.
 */
package app.market4

import app.billing.Resource
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

class MarketCache {

    /**
     * Holds one entry per market id, so a later put replaces the earlier result.
     */
    private val results = ConcurrentHashMap<String, Resource<FetchingData>>()
    private val changes: PublishSubject<Resource<FetchingData>> = PublishSubject.create()

    @Synchronized
    fun putResult(marketId: String, result: Resource<FetchingData>) {
        results[marketId] = result
        // A PublishSubject stores nothing, so only current subscribers get this emission; a later
        // subscriber picks the result up from the map instead.
        changes.onNext(result)
    }

    @Synchronized
    fun hasResult(marketId: String): Boolean {
        return results.containsKey(marketId)
    }

    @Synchronized
    fun getResult(marketId: String): Resource<FetchingData>? {
        return results[marketId]
    }

    /** Emits the cached results first, then every result added later. */
    @Synchronized
    fun observeAll(): Observable<Resource<FetchingData>> = Observable.create<Resource<FetchingData>> {
        for (marketEntry in results.values) {
            it.onNext(marketEntry)
        }

        it.setDisposable(changes.subscribe { change: Resource<FetchingData> ->
            it.onNext(change)
        })
    }

    /** Emits the cached result of the market first, then the later results whose data belongs to it. */
    @Synchronized
    fun observeMarket(marketId: String): Observable<Resource<FetchingData>> {
        return Observable.create<Resource<FetchingData>> {
            for (marketEntry in results.entries) {
                if (marketEntry.key == marketId) {
                    it.onNext(marketEntry.value)
                }
            }

            // Matches on the marketId inside the resource's data, not on the key given to
            // putResult, so a result with null data never reaches this stream.
            it.setDisposable(changes
                    .filter { resource ->
                        val fetchingData = resource.data as FetchingData?

                        fetchingData?.marketId == marketId
                    }
                    .subscribe { change: Resource<FetchingData> ->
                        it.onNext(change)
                    })
        }
    }
}

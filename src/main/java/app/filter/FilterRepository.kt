/*
 * Supplies the filter list and per-filter processing streams. On construction it subscribes to the
 * store's filter list on an io thread, delivers results on the main thread and replays the latest
 * one through a BehaviorSubject. loadFilter hands out shared observables cached by filter id for
 * filters that a handler accepts, and runs them on one SharedScheduler. dispose shuts that
 * scheduler down and disposes the list subscription.
 */
package app.filter

import android.content.Context
import app.billing.Resource as DataResource
import app.filter2.FilterHandlerChain
import app.support.DisposableUtils
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.filterdatalib.japper.model.FilterResponse
import io.reactivex.Observable

class FilterRepository(val context: Context) {
    val filterDataSource = io.reactivex.disposables.CompositeDisposable()

    val filterStore = app.filter.merge.FilterRepository(context.applicationContext)

    val bitmapCache = FilterHandlerChain(context.applicationContext)

    /**
     * A BehaviorSubject gives each new subscriber the most recent filter result immediately.
     */
    val resultSubject = io.reactivex.subjects.BehaviorSubject.create<DataResource<FilterResponse>>()

    /**
     * Maps filter id to a shared Observable; it is typed Any, so loadFilter must cast on every
     * read.
     */
    val filterCache = HashMap<Any?, Any?>()

    /**
     * This is the scheduler that cached filter work subscribes on; dispose shuts it down.
     */
    val scheduler = SharedScheduler(io.reactivex.schedulers.Schedulers.io())

    init {
        val n = filterStore
            .fetchFilters()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        val disposable =
            n.subscribe {
                resultSubject.onNext(it)
            }

        DisposableUtils.add(filterDataSource, disposable)
    }

    fun dispose() {
        scheduler.shutdown()
        DisposableUtils.disposeAll(filterDataSource)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadFilter(filterModel: BaseFilterModel) : Observable<BaseFilterModel> {
        // A cache hit returns the same shared Observable, so overlapping subscribers share one
        // upstream run; once every subscriber is gone, share() reruns the handler for the next
        // subscriber.
        if (filterCache.containsKey(filterModel.filterId)) {
            val o = filterCache[filterModel.filterId]!!
            return o as Observable<BaseFilterModel>
        }

        // Observables for filters that have a handler are shared and cached by filter id
        val handler = bitmapCache.findHandler(filterModel)
        // When findHandler returns null the whole chain is null, and control falls through to the
        // uncached path below.
        val n = handler?.handle(filterModel)
            ?.subscribeOn(scheduler)
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.share()

        if (n != null) {
            filterCache[filterModel.filterId] = n
            val o = filterCache[filterModel.filterId]!!
            return o as Observable<BaseFilterModel>
        }
        // Filters without a handler are never cached; each call builds a fresh Observable.just(filterModel).
        return Observable.just(filterModel)
    }

    /**
     * Typed as Observable so that callers do not see onNext on the subject.
     */
    fun observeFilters(): Observable<DataResource<FilterResponse>> = resultSubject
}

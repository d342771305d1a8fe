package app.filter

import android.content.Context
import app.data.DataResource
import app.filter2.FilterHandlerChain
import app.rx.DisposableUtils
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import net.branera.filterdatalib.japper.model.BaseFilterModel
import qa.n_2

class FilterRepository(val context: Context) {
    val filterDataSource = ta.a_2()

    val filterStore = app.filter.merge.FilterRepository(context.applicationContext)

    val bitmapCache = FilterHandlerChain(context.applicationContext)

    val resultSubject = io.reactivex.subjects.a_2.q0<DataResource<List<BaseFilterModel>>>()

    /**
     * Keyed by filterId; holds the observable built for each filter that has a handler.
     */
    val filterCache = HashMap<Any?, Any?>()

    val scheduler = SharedScheduler(db.a_2.c())

    init {
        val n = filterStore
            .fetchFilters()
            .f0(db.a_2.c())
            .S(sa.a_2.a())

        val disposable =
            n.b0 {
                resultSubject.c(it)
            }

        // Kept in filterDataSource so dispose() can release it.
        DisposableUtils.add(filterDataSource, disposable)
    }

    fun dispose() {
        scheduler.f()
        DisposableUtils.disposeAll(filterDataSource)
    }

    fun loadFilter(filterModel: BaseFilterModel) : n_2<*> {
        // A cached entry is returned as is, so repeat calls for the same filterId get the same
        // observable.
        if (filterCache.containsKey(filterModel.filterId)) {
            val o = filterCache[filterModel.filterId]!!
            return o as n_2<*>
        }

        // Observables for filters that have a handler are shared and cached by filter id
        val handler = bitmapCache.findHandler(filterModel)
        // n is null when no handler matches, and then nothing is cached.
        val n = handler?.process(filterModel)
            ?.f0(scheduler)
            ?.S(sa.a_2.a())
            ?.Y()

        if (n != null) {
            filterCache[filterModel.filterId] = n
            val o = filterCache[filterModel.filterId]!!
            return o as n_2<*>
        }
        // Filters without a handler are never cached; each call builds a fresh n_2.Q(filterModel).
        return n_2.Q(filterModel)
    }

    fun observeFilters(): n_2<DataResource<List<BaseFilterModel>>> = resultSubject
}

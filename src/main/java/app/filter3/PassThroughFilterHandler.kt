/*
 * Fallback handler that marks any model Idle and emits it once, with no file loading.
 */
package app.filter3

import app.filter.merge.FilterState
import app.filter2.FilterHandler
import net.branera.filterdatalib.japper.model.BaseFilterModel
import io.reactivex.Observable

class PassThroughFilterHandler : FilterHandler {

    override fun canHandle(filterModel: BaseFilterModel): Boolean {
        return true
    }

    override fun handle(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        // The state is set when handle is called, not when subscribed.
        baseFilterModel.filterLoadingState = FilterState.Idle
        return Observable.just(baseFilterModel)
    }

}

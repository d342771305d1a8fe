package app.filter2

import io.reactivex.Observable
import net.branera.filterdatalib.japper.model.BaseFilterModel

/**
 * Gets one kind of filter model ready for rendering: canHandle tells whether this handler takes
 * the model, handle loads what the model needs (downloaded LUT, curve or blend files) and emits
 * the model with its loading state as it changes.
 */
interface FilterHandler {

    fun canHandle(filterModel: BaseFilterModel): Boolean

    fun handle(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel>
}

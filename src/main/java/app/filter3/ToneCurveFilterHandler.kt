/*
 * Prepares a tone-curve filter model by resolving its curve file to a local path. handle returns a
 * deferred Observable whose subscription runs loadAndEmit. Asset filters complete at once, and
 * others request filterCurvePath from FileBox. applyLoadResult updates filterLoadingState and
 * filterCurveFilePath on the single model instance and emits it after each change. handle should
 * only get models that canHandle accepts, since the cast is unchecked.
 */
package app.filter3

import app.filter.merge.FilterState
import app.filter2.FilterHandler
import app.storage.FileResult
import app.storage.FileBox
import app.storage.FileItem
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.filterdatalib.japper.model.ToneCurveFilterModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class ToneCurveFilterHandler(private val fileBox: FileBox) : FilterHandler {

    override fun canHandle(filterModel: BaseFilterModel): Boolean {
        return filterModel is ToneCurveFilterModel
    }

    override fun handle(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        // Each new subscriber triggers its own load and mutates the same model.
        return Observable.create { emitter ->
            loadAndEmit(baseFilterModel, emitter)
        }
    }

    private fun loadAndEmit(baseFilterModel: BaseFilterModel, emitter: ObservableEmitter<BaseFilterModel>) {
        // Throws ClassCastException for any non ToneCurveFilterModel, and Observable.create routes
        // it to onError.
        val filterModel = baseFilterModel as ToneCurveFilterModel

        // Filters bundled as assets need no download
        if (filterModel.origin == Origin.ASSET) {
            filterModel.filterLoadingState = FilterState.Idle
            emitter.onNext(filterModel)
            emitter.onComplete()
            return
        }

        val fileItemToRequest = FileItem(filterModel.filterCurvePath)

        // Handing the FileBox subscription to the emitter means disposal downstream also disposes
        // the load subscription.
        emitter.setDisposable(fileBox.getItem(fileItemToRequest)
            .subscribe { loadingResponse ->
                applyLoadResult(filterModel, emitter, loadingResponse)
            })
    }

    private fun applyLoadResult(
        filter: ToneCurveFilterModel,
        emitter: ObservableEmitter<BaseFilterModel>,
        response: FileResult
    ) {
        // Progress always reports 0.0f, not the real fraction. Success and
        // Failure each emit once and then complete, so a failed load arrives as a value in Error
        // state and never through onError.
        when (response) {

            is FileResult.Progress -> {
                filter.filterLoadingState = FilterState.Progress(0.0f)
                emitter.onNext(filter)
            }

            is FileResult.Success -> {
                filter.filterLoadingState = FilterState.Idle
                // filterCurveFilePath changes only on Success. Otherwise it keeps whatever the
                // model held before.
                filter.filterCurveFilePath = response.content.absolutePath
                emitter.onNext(filter)
                emitter.onComplete()
            }

            is FileResult.Failure -> {
                filter.filterLoadingState = FilterState.Error(response.t)
                emitter.onNext(filter)
                emitter.onComplete()
            }
        }
    }
}

/*
 * Loads the two input files of a ThreeInputFilterModel through one multi-file FileBox task.
 * loadAndEmit finishes at once for asset filters. Otherwise it emits Progress(0.0f) itself and
 * sends a FileRequest holding frontInputPath and backInputPath. applyLoadResult copies the
 * returned local paths into the same model instance and ends the stream with either Idle or Error.
 */
package app.filter3

import app.filter.merge.FilterState
import app.filter2.FilterHandler
import app.storage.FileBox
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.filterdatalib.japper.model.ThreeInputFilterModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class ThreeInputFilterHandler(private val fileBox: FileBox) : FilterHandler {

    override fun canHandle(filterModel: BaseFilterModel): Boolean {
        return filterModel is ThreeInputFilterModel
    }

    override fun handle(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        return Observable.create { emitter ->
            loadAndEmit(baseFilterModel, emitter)
        }
    }

    private fun loadAndEmit(baseFilterModel: BaseFilterModel, emitter: ObservableEmitter<BaseFilterModel>) {
        // Throws for any other model type, and Observable.create passes that to onError.
        val filterModel = baseFilterModel as ThreeInputFilterModel

        // Filters bundled as assets need no download
        if (filterModel.origin == Origin.ASSET) {
            filterModel.filterLoadingState = FilterState.Idle
            emitter.onNext(filterModel)
            emitter.onComplete()
            return
        }

        // This is the only progress value this handler emits, because ProgressResponse is ignored
        // below.
        filterModel.filterLoadingState = FilterState.Progress(0.0f)
        emitter.onNext(filterModel)

        val fileItemsToRequest = mutableListOf<FileItem>()
        fileItemsToRequest += FileItem(filterModel.frontInputPath)
        fileItemsToRequest += FileItem(filterModel.backInputPath)

        // Disposing the returned Observable also disposes the createTask subscription.
        emitter.setDisposable(fileBox.createTask(FileRequest(fileItemsToRequest))
            .subscribe { loadingResponse ->
                applyLoadResult(filterModel, emitter, loadingResponse)
            })
    }

    private fun applyLoadResult(
        filter: ThreeInputFilterModel,
        emitter: ObservableEmitter<BaseFilterModel>,
        response: FileBoxMultiResponse
    ) {
        // Subscribers see Progress(0.0f) and then one final value, followed by completion; a
        // failure arrives as an Error value, not through onError.
        when (response) {
            is FileBoxMultiResponse.ProgressResponse -> Unit

            is FileBoxMultiResponse.ProcessingResponse -> {
                // Match each downloaded file back to the input it was requested for
                response.items.forEach { entry ->
                    val requestPath = entry.item.url
                    // Matching needs exact equality. With frontInputPath "a" and backInputPath
                    // "b", an entry with url "b" sets backInputFilePath and any other url is
                    // skipped. If both paths are equal, only the front path gets set.
                    if (requestPath == filter.frontInputPath){
                        filter.frontInputFilePath = entry.item.localPath
                    } else if(requestPath == filter.backInputPath) {
                        filter.backInputFilePath = entry.item.localPath
                    }
                }

                // Idle is set even when no entry matched, so a local path may still hold its
                // earlier value.
                filter.filterLoadingState = FilterState.Idle
                emitter.onNext(filter)
                emitter.onComplete()
            }

            is FileBoxMultiResponse.FailedResponse -> {
                filter.filterLoadingState = FilterState.Error(response.error)
                emitter.onNext(filter)
                emitter.onComplete()
            }
        }
    }
}

/*
 * Decodes drip and shadow bitmaps from local files that a multi-file download has already stored,
 * and publishes the outcome through an Observable. Work starts only on subscription. loadFromFiles
 * first maps each downloaded url to its local path, then looks up both urls, decodes each file,
 * and emits a loading state followed by one success or error state before completing.
 */
package drip.load

import android.content.Context
import android.graphics.BitmapFactory
import drip.result.DripLoadResult
import app.storage.FileBoxMultiResponse
import app.billing.Resource
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.HashMap

class FileDripLoader(
    private val context: Context
) {

    fun load(
        fileDripLoadResult: DripLoadResult.FileDripLoadResult
    ): Observable<Resource<DripBitmapResult>> {

        val observable = Observable.create<Resource<DripBitmapResult>> { observableEmitter ->

            loadFromFiles(
                dripLoadResult = fileDripLoadResult,
                observableEmitter = observableEmitter,
            )
        }

        return observable
    }

    companion object {

        private fun loadFromFiles(
            dripLoadResult: DripLoadResult.FileDripLoadResult,
            observableEmitter: ObservableEmitter<Resource<DripBitmapResult>>
        ) {

            val loadingState = Resource.loading(
                data = DripBitmapResult(
                    null,
                    null
                )
            )

            observableEmitter.onNext(loadingState)

            var exception: Exception? = null

            // Maps remote url to local path; a later entry with the same url overwrites an earlier
            // one.
            val fileMap: HashMap<String?, String?> = hashMapOf()

            // Only a finished download has stored files; other responses leave the map empty.
            val entries = (dripLoadResult.files as? FileBoxMultiResponse.ProcessingResponse)?.items.orEmpty()
            for (entry in entries) {

                fileMap[entry.item.url] = entry.item.localPath
            }

            var dripItem: BitmapItem.FileDripItem? = null
            var shadowDrawable: ShadowBitmapItem.FileShadowItem? = null

            try {

                // A url that is not in the map yields a null path. This includes a null url,
                // unless a null key was stored.
                val dripLocalPath = fileMap[dripLoadResult.urls.dripUrl]
                val shadowLocalPath = fileMap[dripLoadResult.urls.shadowUrl]

                // decodeFile returns null for a null path or an unreadable file instead of
                // throwing. A missing file therefore usually ends as success with a null bitmap.
                val dripBitmap = BitmapFactory.decodeFile(dripLocalPath)

                dripItem = BitmapItem.FileDripItem(
                    dripUrl = dripLoadResult.urls.dripUrl,
                    bitmap = dripBitmap,
                )

                val shadowBitmap = BitmapFactory.decodeFile(shadowLocalPath)

                shadowDrawable = ShadowBitmapItem.FileShadowItem(
                    shadowUrl = dripLoadResult.urls.shadowUrl,
                    bitmap = shadowBitmap,
                )
            } catch (exception2: Exception) {

                exception = exception2
            }

            val resource = DripBitmapResult(
                dripItem,
                shadowDrawable
            )

            // Both decodes share one try block, unlike in the asset loader. A throw while handling
            // the drip file skips the shadow file and leaves shadowDrawable null in the error
            // state.
            if (exception != null) {

                val resources = Resource.error(resource, exception)

                observableEmitter.onNext(resources)
            } else {

                val resources = Resource.success(resource)

                observableEmitter.onNext(resources)

            }

            // Every subscription sees exactly two emissions, loading and then the final state,
            // followed by completion.
            observableEmitter.onComplete()
        }
    }
}

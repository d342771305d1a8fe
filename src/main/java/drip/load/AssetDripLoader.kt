/*
 * Decodes a drip bitmap and a shadow bitmap from the app's assets and reports them as Resource
 * states through an RxJava Observable. load wraps the work in Observable.create, so no asset is
 * read until someone subscribes. loadFromAssets then emits a loading state, decodes the drip asset
 * and then the shadow asset, and finally emits one success or error state before completing. Each
 * asset is read in its own try block, so a failure on the drip asset does not stop the shadow
 * asset from loading.
 */
package drip.load

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import drip.result.DripLoadResult
import app.billing.Resource
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException
import java.io.InputStream

class AssetDripLoader(context: Context) {

    /**
     * Holding the application context keeps a shorter-lived context, such as an Activity, from
     * being held by this loader.
     */
    private val applicationContext = context.applicationContext

    private val assetManager = applicationContext.assets

    fun load(assetDripLoadResult: DripLoadResult.AssetDripLoadResult): Observable<Resource<DripBitmapResult>> {

        val observable = Observable.create<Resource<DripBitmapResult>> { emitter ->
            AssetDripLoader.loadFromAssets(
                assetDripLoader = this,
                assetDripLoadResult = assetDripLoadResult,
                observableEmitter = emitter
            )
        }

        return observable
    }

    companion object {

        @Throws(IOException::class)
        private fun loadFromAssets(
            assetDripLoader: AssetDripLoader,
            assetDripLoadResult: DripLoadResult.AssetDripLoadResult,
            observableEmitter: ObservableEmitter<Resource<DripBitmapResult>>
        ) {

            val assetManager = assetDripLoader.assetManager

            val loadingState =
                Resource.loading(
                    DripBitmapResult(
                        null,
                        null
                    )
                )

            // The loading state has both items null and is emitted before any I/O, so subscribers
            // can show progress at once.
            observableEmitter.onNext(loadingState)

            var stream: InputStream? = null

            var dripItem: BitmapItem.AssetDripItem? = null
            var dripException: Exception? = null

            try {

                val assetsDripUrl = assetDripLoadResult.urls.dripUrl

                // A null url is replaced by the empty string. Whatever open throws is caught below
                // and stored in dripException, which leaves dripItem null.
                stream = assetManager.open(assetsDripUrl ?: "")

                // Create bitmap

                val dripBitmap: Bitmap? = BitmapFactory.decodeStream(stream)

                dripItem = BitmapItem.AssetDripItem(
                    dripUrl = assetDripLoadResult.urls.dripUrl,
                    bitmap = dripBitmap
                )

            } catch (exception: Exception) {

                dripException = exception

            } finally {

                // Closing in finally releases the stream on both paths. The same variable is
                // reused for the shadow asset below.
                stream?.close()

            }

            var shadowItem: ShadowBitmapItem.ShadowItem? = null

            var shadowException: Exception? = null
            try {

                val assetsShadowUrl = assetDripLoadResult.urls.shadowUrl

                stream = assetManager.open(assetsShadowUrl ?: "")

                // Create bitmap

                val shadowBitmap: Bitmap? = BitmapFactory.decodeStream(stream)

                shadowItem = ShadowBitmapItem.ShadowItem(
                    shadowUrl = assetDripLoadResult.urls.shadowUrl,
                    bitmap = shadowBitmap
                )

            } catch (exception: Exception) {

                shadowException = exception

            } finally {

                stream?.close()

            }

            // Success requires that neither read threw. Bitmaps that decoded to null do not make
            // the result an error.
            if (dripException == null && shadowException == null) {

                val resources = Resource.success(
                    DripBitmapResult(
                        dripItem,
                        shadowItem
                    )
                )

                observableEmitter.onNext(resources)
            } else {

                // The error state keeps whatever items were built, and the drip exception takes
                // priority. Otherwise only the shadow exception's message is wrapped in a new
                // Throwable, so its type and stack trace are dropped. Example: the drip asset
                // loads but the shadow asset is missing, which gives an error carrying dripItem
                // and a null shadowItem.
                val resources =
                    Resource.error(
                        DripBitmapResult(dripItem, shadowItem),
                        dripException ?: Throwable(shadowException?.message ?: "")
                    )

                observableEmitter.onNext(resources)
            }

            // Every subscription therefore sees exactly two emissions: loading, then success or
            // error.
            observableEmitter.onComplete()
        }
    }
}

/*
 * Picks the loader that matches the kind of DripLoadResult and returns that loader's Observable
 * unchanged. Each loader is created once per dispatcher and reused for every call.
 */
package drip.load

import android.content.Context
import drip.result.DripLoadResult
import app.billing.Resource
import io.reactivex.Observable

class DripLoadDispatcher(private val context: Context) {

    private val assetLoader = AssetDripLoader(context)
    private val fileLoader = FileDripLoader(context)
    private val noneLoader = NoneDripLoader()

    fun load(
        dripLoadResult: DripLoadResult?
    ): Observable<Resource<DripBitmapResult>> {

        val resourceObservable = when (dripLoadResult) {
            is DripLoadResult.AssetDripLoadResult -> {
                assetLoader.load(dripLoadResult)
            }
            is DripLoadResult.FileDripLoadResult -> {
                fileLoader.load(dripLoadResult)
            }
            is DripLoadResult.NoneDripLoadResult -> {
                noneLoader.load(dripLoadResult)
            }
            null -> {
                // A null result throws at call time, before any Observable exists. Callers
                // therefore get the exception directly instead of as an error emission.
                throw IllegalArgumentException("Can not handle this background result. $dripLoadResult")
            }
        }

        return resourceObservable
    }
}

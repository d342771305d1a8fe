/*
 * Merges a JSON document read from assets with one observed from a remote source into a single
 * stream of resources. The two streams are combined through CombineLatestFunction using the
 * supplied Combiner, and release frees both sources.
 */
package app.portrait.repository

import app.combine.CombineLatestFunction
import app.json.JsonAssetLoader
import app.merge.Combiner
import app.billing.Resource as DataResource
import io.reactivex.Observable
import app.transform.HttpBody
import data.repository.RemoteJsonRepository

class PortraitRepository(
    private val assetSource: JsonAssetLoader,
    private val remoteSource: RemoteJsonRepository,
) {

    fun release() {
        remoteSource.release()
        assetSource.release()
    }

    fun loadCombined(
        assetJsonPath: String,
        remoteJsonPath: String,
        combineMapper: Combiner<*, *, *>,
        jsonClassType: Class<*>,
        httpBody: HttpBody?
    ): Observable<DataResource<Any?>> {
        // The combiner's type parameters are cast to Any? so one method serves every JSON class. A
        // combiner that does not match jsonClassType fails only at runtime.
        @Suppress("UNCHECKED_CAST")
        return CombineLatestFunction.combineObservables(
            assetSource.createJsonFlowable(assetJsonPath, jsonClassType),
            remoteSource.observeJson(remoteJsonPath, jsonClassType, httpBody),
            combineMapper as Combiner<Any?, Any?, Any?>
        )
    }

}

/*
 * Reads a JSON asset and converts it into an object, delivering the outcome through an RxJava
 * Observable of DataResource values. Each subscription first emits a loading resource, then reads
 * the whole asset as text and hands it to gsonConverter with the requested class. Failures are not
 * signalled through onError: each check helper emits an error resource that carries a specific
 * exception and then completes the stream.
 */
package app.json

import android.content.Context
import android.content.res.AssetManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException
import net.branera.japperlib.data.exceptions.EmptyJsonException
import net.branera.japperlib.data.exceptions.InvalidJsonFileException
import net.branera.japperlib.data.exceptions.JsonReadException
import net.branera.japperlib.data.exceptions.UncompatibleJsonTypeException
import app.billing.Resource as DataResource

class JsonAssetLoader(private val appContext: Context, private val gsonConverter: GsonConverter) {

    private val assets: AssetManager = appContext.assets

    fun release() {

    }

    /**
     * Observable.create runs its block for each subscriber, so the asset is read again on every
     * subscription.
     */
    fun createJsonFlowable(jsonPath: String, classType: Class<*>): Observable<DataResource<Any>> {
        return Observable.create { emitter ->
            emitter.onNext(DataResource.loading(null))

            checkJsonExtension(emitter, jsonPath)

            val jsonString = readAssetText(jsonPath)
            // A null string means the asset could not be opened or read, while an empty string
            // means it was read but held no bytes; checkReadError reports these two cases with
            // different exceptions.
            if (jsonString == null || jsonString.isEmpty()) {
                checkReadError(emitter, jsonString, jsonPath)
            } else {
                gsonConverter.fromJson(jsonString, classType)?.let { responseJson ->
                    emitter.onNext(DataResource.success(responseJson))
                    emitter.onComplete()
                } ?: kotlin.run {
                    checkObjectType(emitter, null)
                }
            }
        }
    }

    private fun checkJsonExtension(emitter: ObservableEmitter<DataResource<Any>>, path: String) {
        // The check is case-sensitive, so a path such as data.JSON is rejected.
        if (!path.endsWith(".json")) {
            emitter.onNext(DataResource.error(null, InvalidJsonFileException(path)))
            emitter.onComplete()
        }
    }

    /**
     * Only null counts as incompatible; any non-null object passes without an emission.
     */
    private fun checkObjectType(emitter: ObservableEmitter<DataResource<Any>>, jsonObject: Any?) {
        if (jsonObject == null) {
            emitter.onNext(DataResource.error(null, UncompatibleJsonTypeException()))
            emitter.onComplete()
        }
    }

    private fun checkReadError(emitter: ObservableEmitter<DataResource<Any>>, jsonString: String?, jsonPath: String) {
        if (jsonString == null) {
            emitter.onNext(DataResource.error(null, JsonReadException(jsonPath)))
            emitter.onComplete()
        } else if (jsonString.isEmpty()) {
            emitter.onNext(DataResource.error(null, EmptyJsonException(jsonPath)))
            emitter.onComplete()
        }
    }

    private fun readAssetText(path: String): String? {
        try {
            val input = assets.open(path)
            val size = input.available()
            val buffer = ByteArray(size)
            input.read(buffer)
            input.close()

            return String(buffer)
        } catch (pException: IOException) {
            pException.printStackTrace()
        }
        return null
    }
}

/*
 * Loads JSON data by combining a bundled asset file with a remote copy, after first building the
 * request headers. The constructor wires one GsonConverter into both the asset loader and the
 * remote repository, and both feed the PortraitRepository that does the loading. Each subscription
 * to request builds a fresh header set (date, ArmorLib key, version code and, when the application
 * supports it, a bearer token), then flat-maps that single emission into loadCombined. clearCache
 * releases the PortraitRepository.
 */
package app.datasource

import android.content.Context
import android.os.Build
import android.util.Log
import app.cache.FetchRequest
import app.json.GsonConverter
import app.billing.Resource as DataResource
import app.json.JsonAssetLoader
import app.portrait.repository.PortraitRepository
import app.storage.FileBox
import app.transform.HttpBody
import com.google.gson.Gson
import data.repository.RemoteJsonRepository
import java.text.SimpleDateFormat
import java.util.Date
import net.branera.armor.ArmorLib
import security.AuthenticatedApplication
import io.reactivex.Observable

internal class DataSourceController(
    private val context: Context,
    private val fileBox: FileBox,
    private val gson: Gson,
) {
    /**
     * Property initializers run top to bottom, so this must stay above store and repository; moved
     * below them, those two would receive a null converter.
     */
    private val converterFactory: GsonConverter = createConverterFactory()
    private val store: JsonAssetLoader = JsonAssetLoader(context, converterFactory)
    private val repository: RemoteJsonRepository = RemoteJsonRepository(converterFactory, fileBox)
    private val requestExecutor: PortraitRepository = PortraitRepository(store, repository)

    // Builds the request headers; when the app supports authentication, waits for its token first.
    private fun createHeadersSource(): Observable<HttpBody> {
        return Observable.create { emitter ->
            val headers = mutableMapOf("X-Kind" to context.packageName)
            // One date string feeds both X-Flower and the ArmorLib key, so both headers name the
            // same day even if the call runs across midnight.
            val flower = SimpleDateFormat("yyyy-MM-dd").format(Date())
            headers["X-Flower"] = flower
            // A failure in ArmorLib does not abort the request; the header is sent as the literal
            // "Error" and the exception is logged.
            try {
                headers["X-Span"] = ArmorLib.appKeyWithKey(context, flower)
            } catch (e: Exception) {
                headers["X-Span"] = "Error"
                Log.e(TAG, "error", e)
            }
            val versionCode = getVersionCode()
            // When the version lookup fails, X-Code is left out entirely rather than sent empty.
            if (versionCode != null) {
                headers["X-Code"] = versionCode.toString()
            }

            if (context.applicationContext is AuthenticatedApplication) {
                val authenticatedApplication = context.applicationContext as AuthenticatedApplication
                // Emission happens only inside this callback, so request emits nothing until the
                // application delivers a token.
                authenticatedApplication.addTokenCallback { token ->
                    headers["Authorization"] = "Bearer $token"
                    emitter.onNext(HttpBody(headers))
                    emitter.onComplete()
                }
            } else {
                emitter.onNext(HttpBody(headers))
                emitter.onComplete()
            }
        }
    }

    private fun createConverterFactory(): GsonConverter {
        return GsonConverter(gson)
    }

    fun clearCache() {
        requestExecutor.release()
    }

    fun request(japperRequest: FetchRequest): Observable<DataResource<Any?>> {
        // The headers observable emits once, so this yields one loadCombined stream per request,
        // with the request's fields passed through unchanged.
        return createHeadersSource().flatMap { httpBody ->
            requestExecutor.loadCombined(
                assetJsonPath = japperRequest.assetJsonPath,
                remoteJsonPath = japperRequest.remoteJsonPath,
                combineMapper = japperRequest.combineMapper,
                jsonClassType = japperRequest.jsonModelClass,
                httpBody = httpBody
            )
        }
    }

    private fun getVersionCode(): Any? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).run {
                // API 28 and above give a Long, older versions the Int field, which is why the
                // function returns Any?.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode
            }
        } catch (e: Exception) {
            // Any exception from the lookup yields null.
            Log.e(TAG, "Error while getting version code")
            null
        }
    }

    companion object {
        private const val TAG = "DataSourceController"
    }
}

/*
 * Builds a data-source controller from the application context, a file box and Gson, then hands
 * out one shared stream per request cache key. fetch subscribes the controller's request on the io
 * scheduler and shares it, so callers of the same key join one upstream while it stays in the map.
 * A success or error resource evicts the key, so the next fetch starts a new request.
 */
package app.cache

import android.content.Context
import com.google.gson.Gson
import app.datasource.DataSourceController
import io.reactivex.Observable
import app.billing.Resource as DataResource
import app.storage.CacheConfig
import app.storage.FileBox
import app.storage.DiskFileBoxFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * JapperCache
 *
 * Shares and caches the stream of each [FetchRequest] under its cache key.
 * A cached stream is dropped from the cache once it emits an error or a success.
 */
class JapperCache private constructor(private val source: DataSourceController) {
    private val cache = ConcurrentHashMap<String, Observable<*>>()

    /**
     * Only delegates to the controller's clearCache.
     */
    fun clear() {
        source.clearCache()
    }

    /**
     * Synchronized makes the lookup and insert one step relative to other fetch calls, so two
     * concurrent fetches for the same key cannot both create a stream.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun fetch(japperRequest: FetchRequest): Observable<*> {
        val cached = cache[japperRequest.cacheKey()]
        if (cached != null) {
            return cached
        }

        cache.put(
            japperRequest.cacheKey(), source.request(japperRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext {
                    // Runs on the io thread for every emitted resource, before share hands it on
                    // to subscribers.
                    evictOnTerminate(this, japperRequest, it)
                }
                .share()
        )

        return cache[japperRequest.cacheKey()] as Observable<*>
    }

    companion object {
        private fun evictOnTerminate(
            owner: JapperCache,
            japperRequest: FetchRequest,
            resource: DataResource<*>
        ) {
            if ((resource.isError || resource.isSuccess) && owner.cache.containsKey(japperRequest.cacheKey())) {
                owner.cache.remove(japperRequest.cacheKey())
            }
        }
    }

    class CacheBuilder(private val context: Context) {
        private val appContext = context.applicationContext
        private var fileBox: FileBox = DiskFileBoxFactory.create(appContext, CacheConfig.defaultConfig())
        private var gson: Gson = Gson()

        fun setFileBox(fileBox: FileBox): CacheBuilder {
            this.fileBox = fileBox
            return this
        }

        fun setGson(gson: Gson): CacheBuilder {
            this.gson = gson
            return this
        }

        fun build(): JapperCache {
            val dataSourceController = DataSourceController(appContext, fileBox, gson)
            return JapperCache(dataSourceController)
        }
    }
}

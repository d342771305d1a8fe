/*
 * Keeps CachedData in an LRU cache sized in kilobytes. The limit maxMemory/8192 equals one eighth
 * of the heap, so a 256 MB heap gives 32768 KB.
 */
package history.cache

import android.util.LruCache
import net.branera.photoeditorlib.history.data.CachedData

object MemoryBitmapCache {
    private val cache = object : LruCache<String, CachedData>(Runtime.getRuntime().maxMemory().toInt() / 8192) {
        override fun sizeOf(key: String, cachedData: CachedData): Int {
            // The extra 1 makes entries without a bitmap count as one unit.
            return (cachedData.bitmap?.allocationByteCount ?: 0) / 1024 + 1
        }
    }

    fun put(key: String, cachedData: CachedData) {
        cache.put(key, cachedData)
    }

    fun get(key: String): CachedData? {
        return cache[key]
    }

    fun remove(key: String) {
        cache.remove(key)
    }

    fun evictAll() {
        if (cache.size() > 0) cache.evictAll()
    }
}

/*
 * Wraps a bitmap so it can enter the cache as CachedData.
 */
package net.branera.photoeditorlib.history.data

import android.graphics.Bitmap

data class BitmapRequest(val bitmap: Bitmap) : Cacheable {
    companion object {
        fun create(bitmap: Bitmap): BitmapRequest {
            return BitmapRequest(bitmap)
        }
    }

    override fun toCachedData(): CachedData {
        // The key comes from the clock in milliseconds, so two calls within one millisecond share
        // a key.
        return CachedData(bitmap, CachedInfo("bitmap_${System.currentTimeMillis()}"))
    }
}

/*
 * Pairs a cached bitmap, which may be swapped or nulled, with its key.
 */
package net.branera.photoeditorlib.history.data

import android.graphics.Bitmap

data class CachedData(
    var bitmap: Bitmap?, val cachedInfo: CachedInfo
)

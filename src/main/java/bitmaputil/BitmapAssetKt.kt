/*
 * Decodes a bitmap from an asset file and closes the stream afterwards; an IOException from open
 * or decode yields null.
 */
package bitmaputil

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

fun AssetManager.loadBitmapFromAsset(filePath: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        bitmap = open(filePath).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
    }
    return bitmap
}

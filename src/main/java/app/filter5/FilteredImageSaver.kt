/*
 * Writes a bitmap as a JPEG into a cache subfolder and emits its file Uri through an RxJava
 * Single. Failures never reach onError: a null or recycled bitmap, or any exception while writing,
 * yields Uri.EMPTY instead, so subscribers must check for it.
 */
package app.filter5

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import io.reactivex.Single
import io.reactivex.SingleEmitter

class FilteredImageSaver(
        context: Context

) {

    /**
     * Created when the saver is constructed, and the result of mkdirs is ignored.
     */
    val directory = File(context.cacheDir, "/filtered").apply {
        mkdirs()
    }

    fun createFilteredUri(filterId:String,bitmap: Bitmap?) : Single<Uri>  {
        return Single.create {
            saveFilteredBitmap(bitmap,this,filterId, it)
        }
    }

    companion object {
        fun saveFilteredBitmap(
                bitmap: Bitmap?,
                saver:FilteredImageSaver,
                filterId:String,
                emitter: SingleEmitter<Uri>) {
        try {
            if (bitmap == null || bitmap.isRecycled) {
                emitter.onSuccess(Uri.EMPTY)
                return
            }

            // Name is "filter", the current millis, then filterId, e.g. filter<millis>sepia.jpg.
            val file = File(saver.directory, "filter${System.currentTimeMillis()}$filterId.jpg")

            val stream = FileOutputStream(file)
            stream.use {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, stream)

                stream.flush()
            }

            emitter.onSuccess(Uri.fromFile(file))
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onSuccess(Uri.EMPTY)
        }
    }



}
}

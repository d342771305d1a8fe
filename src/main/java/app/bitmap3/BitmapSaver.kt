/*
 * Saves a Bitmap as a JPEG in the app cache directory and reports progress as a stream of Resource
 * values. save emits loading first, then a success or error value, then completes. Failures from
 * the disk write in saveToFile become error values, not onError. Nothing runs until the Observable
 * is subscribed.
 */
package app.bitmap3

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Observable
import app.resources4.StringResourceIds
import app.billing.Resource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapSaver(
    context: Context
) {

    /**
     * Only the application context is kept, so the saver never holds a passed-in Activity.
     */
    private val context: Context = context.applicationContext

    fun save(bitmap: Bitmap?): Observable<Resource<BitmapSaveResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(null))
            // A null or recycled bitmap cannot be compressed, so each returns early with an error
            // and completion, writing nothing.
            if (bitmap == null) {
                emitter.onNext(Resource.error<BitmapSaveResult>(null, IllegalArgumentException("Can not save bitmap. Bitmap is null.")))
                emitter.onComplete()
                return@create
            }

            if (bitmap.isRecycled) {
                emitter.onNext(Resource.error<BitmapSaveResult>(null, IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")))
                emitter.onComplete()
                return@create
            }

            // Any exception from the write, IOException included, is wrapped with its message
            // appended.
            try {
                val path = saveToFile(bitmap)
                emitter.onNext(Resource.success(BitmapSaveResult(path)))
                emitter.onComplete()
            } catch (exception: Exception) {
                emitter.onNext(Resource.error<BitmapSaveResult>(null, IllegalArgumentException("Error occurred while saving bitmap to file.." + (exception.message ?: ""))))
                emitter.onComplete()
            }
        }
    }

    // Writes the bitmap as JPEG into the cache directory and returns the file path.
    @Throws(IOException::class)
    private fun saveToFile(bitmap: Bitmap): String {
        // The parts are joined with no separator added, so the directory string must carry its own
        // slashes. For example, timestamp 1700 gives <cacheDir><directory>1700.jpg.
        val fileName = StringBuilder()
        val timestamp = System.currentTimeMillis().toString()
        fileName.append(context.cacheDir)
        fileName.append(context.getString(StringResourceIds.directory))
        fileName.append(timestamp)
        fileName.append(".jpg")
        val file = File(fileName.toString())
        if (file.parentFile != null) {
            file.parentFile?.mkdirs()
        }
        val fout = FileOutputStream(fileName.toString())
        // finally closes the stream even if compress or flush throws; the exception still reaches
        // save.
        try {
            val quality = 90
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fout)
            fout.flush()
        } finally {
            fout.close()
        }
        return fileName.toString()
    }

}

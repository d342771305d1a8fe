/*
 * Saves a bitmap as a full-quality JPEG in an external-storage folder named by a string resource,
 * and reports progress as Resource values. saveAsync wraps writeBitmapToFile in an Observable that
 * emits loading, then one success or error, then completes.
 */
package bitmapsave

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import app.billing.Resource
import io.reactivex.Observable

class BitmapSaver(context: Context) {

    private val appContext: Context = context.applicationContext

    fun saveAsync(bitmap: Bitmap?): Observable<Resource<BitmapSaveResult>> {
        // Failures never reach onError: null, recycled and write errors all arrive as
        // Resource.error in onNext. The work runs on whichever thread subscribes.
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(null))
            if (bitmap == null) {
                emitter.onNext(Resource.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is null.")))
                emitter.onComplete()
            } else if (bitmap.isRecycled) {
                emitter.onNext(Resource.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")))
                emitter.onComplete()
            } else {
                try {
                    val path = writeBitmapToFile(bitmap)
                    emitter.onNext(Resource.success(BitmapSaveResult(path)))
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onNext(Resource.error(null, IllegalArgumentException("Error occured while saving spiral bitmap to file..${e.message ?: ""}")))
                    emitter.onComplete()
                }
            }
        }
    }

    fun writeBitmapToFile(bitmap: Bitmap): String {
        // Named by the current time in milliseconds; two saves in the same millisecond share a
        // name, and the later write replaces the earlier file.
        val fileName = System.currentTimeMillis().toString()
        val folder: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                appContext.getString(app.resources4.StringResourceIds.directory)
            )
        } else {
            // Before Android R, the directory string is appended to the storage root path as is,
            // with no separator inserted here.
            File(
                Environment.getExternalStorageDirectory().absolutePath + appContext.getString(app.resources4.StringResourceIds.directory)
            )
        }

        // If mkdirs fails, opening the stream throws, which saveAsync turns into an error result.
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val imageFile = File(folder, "$fileName.jpg")
        FileOutputStream(imageFile.absolutePath).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        }
        return imageFile.absolutePath
    }
}

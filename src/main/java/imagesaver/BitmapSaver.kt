/*
 * Saves a bitmap into the app's cache directory as a JPEG or PNG and reports progress as an
 * Observable stream of Resource values. save checks the bitmap first, then calls writeBitmapFile,
 * which builds a timestamped path, compresses the bitmap into it and returns that path. Each
 * subscription emits loading, then one success or error, then completes. Failures from the checks
 * and from writing arrive as error items, not through onError.
 */
package imagesaver

import android.content.Context
import android.graphics.Bitmap
import app.resources4.StringResourceIds
import app.billing.Resource
import net.branera.android_core.bitmapsaver.ImageFileExtension
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

class BitmapSaver(
    context: Context
) {

    /**
     * Holds the application context rather than the given one, so a short-lived context passed in
     * is not retained.
     */
    private val appContext = context.applicationContext

    /**
     * The path is joined from the cache directory, the string resource, the current time in
     * milliseconds and the extension, with no separator added between them. Two saves with the
     * same extension in the same millisecond get the same path, and the later one overwrites the
     * file.
     */
    private fun writeBitmapFile(bitmap: Bitmap, pictureFileExtension: ImageFileExtension): String {
        val millis = System.currentTimeMillis().toString()
        val directory = appContext.cacheDir
        val s = appContext.getString(StringResourceIds.directory)
        val ext = pictureFileExtension.extension
        val savedFilePath = "$directory$s$millis$ext"
        val file = File(savedFilePath)
        (file.parentFile ?: null)?.mkdirs()

        // The stream is opened before the try, so a failure to open throws straight to save
        // without a close call.
        val fileOutputStream = FileOutputStream(savedFilePath)
        try {
            // Any extension other than JPG is written as PNG.
            if (pictureFileExtension == ImageFileExtension.JPG) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            }
            fileOutputStream.flush()
        } finally {
            // Closing in finally releases the file handle even when compress or flush throws; the
            // exception still propagates to save.
            fileOutputStream.close()
        }
        return savedFilePath
    }

    /**
     * A null or recycled bitmap yields an error without touching the disk. On success, the result
     * holds the same Bitmap instance that was passed in.
     */
    fun save(bitmap: Bitmap?, imageFileExtension: ImageFileExtension): Observable<Resource<BitmapSaveResult>> {
        return Observable.create { subscribeObserverActions ->
            val resultStatus = Resource
            subscribeObserverActions.onNext(resultStatus.loading(null))

            if (bitmap == null) {
                subscribeObserverActions.onNext(
                    resultStatus.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is null."))
                )
                subscribeObserverActions.onComplete()
            } else {
                // Checked before writing because compressing a recycled bitmap throws.
                val recycled = bitmap.isRecycled
                if (recycled) {
                    subscribeObserverActions.onNext(
                        resultStatus.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is recycled."))
                    )
                    subscribeObserverActions.onComplete()
                } else {
                    try {
                        val filePath = writeBitmapFile(bitmap, imageFileExtension)
                        subscribeObserverActions.onNext(
                            resultStatus.success(
                                BitmapSaveResult(
                                    bitmap,
                                    filePath
                                )
                            )
                        )
                        subscribeObserverActions.onComplete()
                    } catch (e: Exception) {
                        // Any write failure, including IO errors, is rewrapped as
                        // IllegalArgumentException with only the original message appended, so the
                        // original type and stack trace are not kept.
                        subscribeObserverActions.onNext(
                            resultStatus.error(
                                null,
                                IllegalArgumentException(
                                    "Error occured while saving spiral bitmap to file.." + (e.message
                                        ?: "")
                                )
                            )
                        )
                        subscribeObserverActions.onComplete()
                    }
                }
            }
        }
    }


}

package imagesaver

import android.content.Context
import android.graphics.Bitmap
import app.billing.Resource
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import net.branera.android_core.bitmapsaver.ImageFileExtension

/**
 * Writes a tool's bitmap into the app's cache folder, so a fragment can decode it again after it
 * is recreated.
 */
class ImageSaver(context: Context) {

    /**
     * Only the application context is kept, so a saver does not hold an Activity.
     */
    private val appContext = context.applicationContext

    /**
     * Emits loading, then one success or error item, then completes. A null or recycled bitmap, or
     * a failed write, arrives as an error item carrying an empty result and never through onError.
     */
    fun save(request: SaveRequest): Observable<Resource<SaveResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(null))
            val bitmap = request.bitmap
            when {
                bitmap == null -> emitter.onNext(
                    Resource.error(SaveResult.empty(), IllegalArgumentException("Can not save bitmap. Bitmap is null."))
                )
                bitmap.isRecycled -> emitter.onNext(
                    Resource.error(SaveResult.empty(), IllegalArgumentException("Can not save bitmap. Bitmap is recycled."))
                )
                else -> try {
                    emitter.onNext(Resource.success(SaveResult(write(bitmap, request))))
                } catch (e: Exception) {
                    emitter.onNext(
                        Resource.error(
                            SaveResult.empty(),
                            IllegalArgumentException("Error occurred while saving bitmap to file.." + (e.message ?: ""))
                        )
                    )
                }
            }
            emitter.onComplete()
        }
    }

    private fun write(bitmap: Bitmap, request: SaveRequest): String {
        // The file name is the current time in milliseconds, inside the folder named by savePath.
        val folder = appContext.getString(request.savePath)
        val file = File(appContext.cacheDir, "$folder/${System.currentTimeMillis()}${request.imageFileExtension.extension}")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out ->
            if (request.imageFileExtension == ImageFileExtension.JPG) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            out.flush()
        }
        return file.absolutePath
    }
}

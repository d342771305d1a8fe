package imagesaver2

import android.content.Context
import android.graphics.Bitmap
import crop.CroppedBitmapData
import crop.CroppedData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.billing.Resource
import saver.ImageSaveRequest
import saver.SaveResult

/**
 * Used for saving an image to a file.
 */
class ImageSaver(context: Context) {

    /**
     * Only the application context is kept, so an ImageSaver does not hold an Activity.
     */
    private val context: Context = context.applicationContext

    companion object

    /**
     * Deletes the whole Croppy folder. Any exception is ignored, so a failed delete leaves old
     * files behind without stopping a save.
     */
    fun clearCache() {
        try {
            File(context.cacheDir.toString() + "/Croppy/").deleteRecursively()
        } catch (_: Exception) {
        }
    }

    /**
     * Saves a [bitmap] as a JPEG file in the cache folder and returns the file's path.
     */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, deleteOld: Boolean): String {
        // The file name is the current time in milliseconds. Two saves within the same millisecond
        // get the same path, and the second overwrites the first.
        val fileName = System.currentTimeMillis().toString()
        val filePath = "${context.cacheDir}/Croppy/$fileName.jpg"
        // Clearing runs before the folder is recreated and written, so it never removes the file
        // being saved.
        if (deleteOld) {
            clearCache()
        }

        val pictureFile = File(filePath)

        // Recreates the Croppy folder, which clearCache may have just removed. FileOutputStream
        // cannot open the path without it.
        pictureFile.parentFile?.mkdirs()

        FileOutputStream(filePath).use { out ->
            // JPEG at quality 90, so any alpha channel in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
        }

        return filePath
    }

    /**
     * Saves a provided [croppedData] bitmap on disk. This saves the [croppedData]'s cropped bitmap
     * onto a temporary folder.
     */
    fun save(croppedData: CroppedData, deleteOld: Boolean = false): Observable<Resource<CroppedBitmapData?>> {
        // Emits loading first, then exactly one success or error, then completes. Errors arrive as
        // Resource.error values and never through onError.
        return Observable.create { emitter: ObservableEmitter<Resource<CroppedBitmapData?>> ->
            // Begin the loading of the ObservableEmitter.
            emitter.onNext(Resource.loading(null))

            // If the bitmap is null then emit an IllegalArgumentException error.
            if (croppedData.croppedBitmap == null) {
                emitter.onNext(Resource.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is null.")))
                emitter.onComplete()
                return@create
            }
            // If the bitmap is recycled then emit an IllegalArgumentException error.
            else if (croppedData.croppedBitmap.isRecycled) {
                emitter.onNext(Resource.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")))
                emitter.onComplete()
                return@create
            }
            try {
                //Attempt to save the cropped bitmap to file.
                val bitmapPath = saveBitmap(croppedData.croppedBitmap, deleteOld)
                emitter.onNext(Resource.success(CroppedBitmapData(croppedData.croppedBitmap, croppedData.modifyState, croppedData.croppedRect, bitmapPath)))
                emitter.onComplete()
            } catch (e: Exception) {
                // Return any error with saving the bitmap to file.
                emitter.onNext(Resource.error(null, IllegalArgumentException("Error occurred while saving bitmap to file.." + (e.message ?: ""))))
                emitter.onComplete()
            }
        }
    }

    /**
     * Writes [request]'s bitmap into the cache folder named by its directory resource and emits
     * the file's path. Like the cropped save, failures arrive as Resource.error values.
     */
    fun save(request: ImageSaveRequest): Observable<Resource<SaveResult>> {
        return Observable.create { emitter: ObservableEmitter<Resource<SaveResult>> ->
            emitter.onNext(Resource.loading(null))
            val bitmap = request.bitmap
            if (bitmap == null || bitmap.isRecycled) {
                emitter.onNext(Resource.error(SaveResult.empty(), IllegalArgumentException("Can not save bitmap. Bitmap is null or recycled.")))
                emitter.onComplete()
                return@create
            }
            try {
                val folder = File(context.cacheDir, context.getString(request.directory))
                folder.mkdirs()
                val file = File(folder, System.currentTimeMillis().toString() + request.extension.extension)
                val format = when (request.extension) {
                    net.branera.android_core.bitmapsaver.ImageFileExtension.PNG -> Bitmap.CompressFormat.PNG
                    net.branera.android_core.bitmapsaver.ImageFileExtension.JPG -> Bitmap.CompressFormat.JPEG
                }
                FileOutputStream(file).use { bitmap.compress(format, request.quality, it) }
                emitter.onNext(Resource.success(SaveResult(file.absolutePath)))
            } catch (e: Exception) {
                emitter.onNext(Resource.error(SaveResult.empty(), e))
            }
            emitter.onComplete()
        }
    }
}

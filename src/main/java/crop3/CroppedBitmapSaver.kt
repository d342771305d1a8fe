/*
 * Writes a cropped bitmap to a JPEG in the app cache and reports the result as a stream. saveAsync
 * checks the bitmap, calls saveBitmap, and pairs the written path with the crop's state and
 * rectangle in a success resource. clearCache empties the same directory that saveBitmap writes
 * to.
 */
package crop3

import android.content.Context
import android.graphics.Bitmap
import app.crop.CroppedBitmapData
import app.crop.CroppedData
import files.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.billing.Resource
import io.reactivex.Observable

class CroppedBitmapSaver(context: Context) {

    /**
     * Stores the application context rather than the one passed in, which may be shorter-lived.
     */
    private val context: Context = context.applicationContext

    private fun determineCropDirectoryPath(): String {
        return context.cacheDir.toString() + "/CropRectLib/"
    }

    fun clearCache() {
        try {
            val file = File(determineCropDirectoryPath())
            FileUtils.deleteDirectory(file)
        } catch (e: Exception) {
            // Clearing the cache is best effort; failures are ignored
        }
    }

    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, clearCache: Boolean): String {
        // Two saves in the same millisecond share a path, so the later one overwrites the earlier
        // file.
        val fileName = System.currentTimeMillis().toString()
        val absolutePath = determineCropDirectoryPath() + fileName + ".jpg"
        // Clearing runs before the write, so a true flag leaves only the new file; mkdirs
        // recreates the deleted directory.
        if (clearCache) {
            clearCache()
        }
        val fileToSave = File(absolutePath)
        fileToSave.parentFile?.mkdirs()
        // use closes the stream even if compress or flush throws; that IOException reaches the
        // caller.
        FileOutputStream(absolutePath).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
        }
        return absolutePath
    }

    fun saveAsync(
        croppedData: CroppedData,
        clearCache: Boolean
    ): Observable<Resource<CroppedBitmapData>> {
        // Each subscription saves again, emitting loading, then one success or error, then
        // completion; failures arrive as error resources rather than through onError.
        return Observable.create {
            it.onNext(Resource.loading(null))
            val croppedBitmap = croppedData.croppedBitmap
            if (croppedBitmap == null) {
                it.onNext(
                    Resource.error(
                        null,
                        IllegalArgumentException("Can not save bitmap. Bitmap is null.")
                    )
                )
                it.onComplete()
                return@create
            }
            if (croppedBitmap.isRecycled) {
                it.onNext(
                    Resource.error(
                        null,
                        IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")
                    )
                )
                it.onComplete()
                return@create
            }
            try {
                val absolutePath = saveBitmap(croppedBitmap, clearCache)
                it.onNext(
                    Resource.success(
                        CroppedBitmapData(
                            croppedBitmap,
                            croppedData.modifyState,
                            croppedData.croppedRect,
                            absolutePath
                        )
                    )
                )
                it.onComplete()
            } catch (e: Exception) {
                it.onNext(
                    Resource.error(
                        null,
                        IllegalArgumentException("Error occurred while saving bitmap to file.." + (e.message ?: ""))
                    )
                )
                it.onComplete()
            }
        }
    }

}

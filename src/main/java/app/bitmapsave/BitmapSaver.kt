/*
 * Writes bitmaps as JPEG files in the app cache directory, optionally running a GPUImage filter
 * group over them first. saveFilteredBitmap wraps the whole job in an Observable that emits a
 * loading Resource and then exactly one success or error Resource before completing.
 */
package app.bitmapsave

import android.content.Context
import android.graphics.Bitmap
import app.resources4.StringResourceIds
import net.branera.imagefilterlib.FilterGroupViewState
import net.branera.imagefilterlib.FilterViewFactory
import app.billing.Resource
import jp.co.cyberagent.android.gpuimage.GPUImage
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapSaver(context: Context) {

    /**
     * Keeps only the application context, so the saver does not hold on to an Activity.
     */
    private val context: Context = context.applicationContext

    private val filterApplier: FilterViewFactory = FilterViewFactory(this.context)

    @Throws(IOException::class)
    fun saveBitmapToFile(bitmap: Bitmap): String {
        val timeStamp = System.currentTimeMillis().toString()
        // The path is the cache directory, then the directory string resource, then the current
        // millis and ".jpg"; a timestamp of 1234 ends the path in "1234.jpg".
        val bitmapPath = this.context.cacheDir.toString() + context.getString(StringResourceIds.directory) + timeStamp + ".jpg"
        val bitmapFile = File(bitmapPath)
        // Creates the folder named by the directory resource when it does not exist yet.
        bitmapFile.parentFile?.mkdirs()
        FileOutputStream(bitmapPath).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }
        return bitmapPath
    }

    fun saveFilteredBitmap(bitmap: Bitmap?, filterGroupViewState: FilterGroupViewState): Observable<Resource<BitmapSaveResult>> {
        // Failures are sent as error Resources through onNext followed by onComplete, never
        // through onError, so subscribers must check the Resource status.
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(null))

            if (bitmap == null) {
                emitter.onNext(Resource.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is null.")))
                emitter.onComplete()
                return@create
            }

            if (bitmap.isRecycled()) {
                emitter.onNext(Resource.error(null, IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")))
                emitter.onComplete()
                return@create
            }

            try {

                var savedBitmap: Bitmap

                // Filters run only when the group has at least one filter; otherwise the input
                // bitmap is saved as it is.
                if (!filterGroupViewState.isEmpty()) {
                    val filterGPUImage = GPUImage(context)
                    val filterGroup = filterApplier.createGroupViews(filterGroupViewState)
                    filterGPUImage.setFilter(filterGroup)

                    filterGPUImage.setImage(bitmap)
                    val dirtyBitmap = filterGPUImage.bitmapWithFilterApplied
                    // Copies the filtered output into a mutable ARGB_8888 bitmap, which is then
                    // saved and returned.
                    savedBitmap = dirtyBitmap.copy(Bitmap.Config.ARGB_8888, true)
                } else {
                    // Without filters, the result carries the same bitmap object the caller passed
                    // in.
                    savedBitmap = bitmap
                }

                val bitmapPath = saveBitmapToFile(savedBitmap)
                emitter.onNext(Resource.success(BitmapSaveResult(savedBitmap, bitmapPath)))
                emitter.onComplete()

            } catch (exception: Exception) {
                // Any exception from filtering or writing becomes an error Resource whose message
                // has the original message appended.
                emitter.onNext(Resource.error(null, IllegalArgumentException("Error occured while saving drip bitmap to file.." + (exception.message ?: ""))))
                emitter.onComplete()
            }

        }
    }
}

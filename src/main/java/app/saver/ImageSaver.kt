package app.saver

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import app.billing.Resource
import io.reactivex.Observable
import net.branera.android_core.bitmapsaver.ImageFileExtension
import java.io.File
import java.io.FileOutputStream

/**
 * Stores pictures in the public Pictures folder. Keeps only the application context, so holding a
 * saver does not keep an Activity alive.
 */
class ImageSaver(context: Context) {

    private val appContext: Context = context.applicationContext

    /**
     * Emits loading first, then exactly one success or error, then completes. Failures arrive as
     * error resources carrying an empty result and never reach onError.
     */
    fun save(request: ImageSaveRequest): Observable<Resource<SaveResult>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(null))
            val bitmap = request.bitmap
            if (bitmap == null) {
                emitter.onNext(Resource.error(SaveResult.empty(), IllegalArgumentException("Can not save bitmap. Bitmap is null.")))
            } else if (bitmap.isRecycled) {
                emitter.onNext(Resource.error(SaveResult.empty(), IllegalArgumentException("Can not save bitmap. Bitmap is recycled.")))
            } else {
                try {
                    val path = writeBitmapToFile(bitmap, request.extension, request.directory)
                    emitter.onNext(Resource.success(SaveResult(path)))
                } catch (e: Exception) {
                    emitter.onNext(Resource.error(SaveResult.empty(), e))
                }
            }
            emitter.onComplete()
        }
    }

    private fun writeBitmapToFile(bitmap: Bitmap, extension: ImageFileExtension, directory: Int): String {
        // From Android R the folder is under the public Pictures directory. Before R the string is
        // appended straight onto the storage root path, so it must start with a separator.
        val folder: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                appContext.getString(directory)
            )
        } else {
            File(Environment.getExternalStorageDirectory().absolutePath + appContext.getString(directory))
        }
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val imageFile = File(folder, System.currentTimeMillis().toString() + extension.extension)
        // PNG keeps transparency; JPEG does not, and is written at the highest quality.
        val format = when (extension) {
            ImageFileExtension.PNG -> Bitmap.CompressFormat.PNG
            ImageFileExtension.JPG -> Bitmap.CompressFormat.JPEG
        }
        FileOutputStream(imageFile).use { out ->
            bitmap.compress(format, 100, out)
            out.flush()
        }
        return imageFile.absolutePath
    }
}

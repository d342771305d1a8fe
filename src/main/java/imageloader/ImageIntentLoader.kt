package imageloader

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Turns the result of an image pick (ACTION_GET_CONTENT) into a file path: the picked content
 * is copied to the cache folder on an io thread, then path is set and the listener runs on the
 * main thread. A failed copy leaves path null and still calls the listener, so the caller can
 * tell that nothing was loaded.
 */
class ImageIntentLoader(context: Context) {

    private val context: Context = context.applicationContext
    private var listener: (() -> Unit)? = null
    private var disposable: Disposable? = null

    /** The cached copy of the last picked image, or null when none could be read. */
    var path: String? = null
        private set

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun handleIntent(data: Intent) {
        val uri = data.data
        if (uri == null) {
            path = null
            listener?.invoke()
            return
        }
        disposable?.dispose()
        disposable = Single.fromCallable { copyToCache(uri) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ copiedPath ->
                path = copiedPath
                listener?.invoke()
            }, {
                path = null
                listener?.invoke()
            })
    }

    private fun copyToCache(uri: Uri): String {
        val imageFile = File(context.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Can not open $uri")
        input.use { stream ->
            FileOutputStream(imageFile).use { output -> stream.copyTo(output) }
        }
        return imageFile.absolutePath
    }
}

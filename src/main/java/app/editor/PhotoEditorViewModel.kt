/*
 * Decodes an image file into a bitmap on the IO scheduler and delivers the result on the main
 * thread. It publishes either the bitmap or an error flag as LiveData. setFilePath must be called
 * before loadBitmap, because decoding reads filePath when the subscription runs. The subscription
 * is kept so that onCleared can dispose it.
 */
package app.editor

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import helpers.DisposableHelper
import app.image.ImageDecoder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PhotoEditorViewModel : ViewModel() {

    private var filePath: String? = null
    private val bitmapData = MutableLiveData<Bitmap?>()
    /**
     * Starts as false and is only ever set to true, so a later successful load does not reset it.
     */
    private val errorFlag = MutableLiveData<Boolean>().apply { value = false }
    private var disposable: Disposable? = null

    override fun onCleared() {
        DisposableHelper.dispose(disposable)
        super.onCleared()
    }

    fun clearBitmap() = bitmapData.setValue(null)

    fun loadBitmap() {
        // Each call overwrites disposable, so onCleared disposes only the most recent load.
        disposable = Single.create<Bitmap> { emitter ->
            decodeBitmap(emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap ->
                onBitmapLoaded(bitmap)
            }, { error ->
                onLoadError(error)
            })
    }

    fun getErrorFlag(): LiveData<Boolean> {
        return errorFlag
    }

    fun getBitmapData(): LiveData<Bitmap?> {
        return bitmapData
    }

    fun setFilePath(filePath: String) {
        this.filePath = filePath
    }

    private fun decodeBitmap(emitter: SingleEmitter<Bitmap>) {
        // A null result from the decoder, including one for an unset path, is turned into an
        // error. This way the Single never emits null, which RxJava 2 does not allow.
        val bitmap: Bitmap? = ImageDecoder.decodeOrientedFile(filePath, 1500)
        if (bitmap == null) {
            emitter.onError(IllegalStateException("Bitmap creation failed"))
        } else {
            emitter.onSuccess(bitmap)
        }
    }

    private fun onBitmapLoaded(bitmap: Bitmap?) = bitmapData.setValue(bitmap)

    /**
     * The Throwable is dropped, so observers only learn that loading failed, not why.
     */
    private fun onLoadError(error: Throwable?) = errorFlag.setValue(true)

    companion object {
    }
}

package stickerdata

import android.content.Context
import android.graphics.BitmapFactory
import io.reactivex.Single
import java.io.IOException

/**
 * Decodes sticker images. Both loads run when subscribed, so callers choose the thread.
 */
class StickerDataSource(context: Context) {

    private val resources = context.applicationContext.resources

    /**
     * Fails with IOException when the file is missing or not an image.
     */
    fun loadFromFile(path: String): Single<StickerParams> = Single.fromCallable {
        val bitmap = BitmapFactory.decodeFile(path) ?: throw IOException("Can not decode sticker: $path")
        StickerParams(bitmap)
    }

    fun loadFromResource(resId: Int): Single<StickerParams> = Single.fromCallable {
        val bitmap = BitmapFactory.decodeResource(resources, resId) ?: throw IOException("Can not decode sticker resource: $resId")
        StickerParams(bitmap)
    }
}

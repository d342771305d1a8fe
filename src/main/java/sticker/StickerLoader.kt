/*
 * Adds sticker views to a parent layout. Sticker data is loaded on the io scheduler, and the view
 * is built on the main thread. The view class is chosen by the detected file type. The remove and
 * scale bitmaps are decoded once per loader and shared by every view it creates. Each new view
 * gets a selection listener that brings it to the front.
 */
package sticker

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.view.ViewGroup
import filetype.FileTypeDetector
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers
import net.branera.gif.GifImageView
import net.branera.sticker.StickerView
import net.branera.stickerkeyboardlib.util.file.FileType
import net.branera.stickerlibdata.data.AppType
import net.branera.stickerlibdata.data.Sticker
import net.branera.stickerlibdata.data.asset.model.AssetSticker
import net.branera.stickerlibdata.data.db.collection.LocalSticker
import io.reactivex.schedulers.Schedulers
import app.sticker.collection.ConfigurationHolder
import stickerdata.StickerDataSource
import stickerdata.StickerParams
import app.resources5.DrawableRes

class StickerLoader(context: Context) {

    private val dataSource = StickerDataSource(context)
    private val fileTypeDetector = FileTypeDetector(context)

    private val removeBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes.sticker_remove_text)
    private val scaleBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes.sticker_scale_text)

    fun addSticker(sticker: Sticker, parent: ViewGroup) {
        val stickerSelectedListener = StickerSelectedListener(parent)
        // An unsupported sticker type throws here, synchronously, before any loading starts.
        val data = when (sticker) {
            is LocalSticker -> dataSource.loadFromFile(sticker.filePath!!)
            is AssetSticker -> dataSource.loadFromResource(sticker.drawableRes)
            else -> error("No sticker type found")
        }
        // The subscription is not kept, so a load cannot be cancelled from here. A failed load is
        // only logged, and no view is added.
        data.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                createStickerView(sticker, this, parent, stickerSelectedListener, it)
            }, { error ->
                Log.w("StickerLoader", "Sticker load failed", error)
            })
    }

    private fun createStickerView(sticker: Sticker, loader: StickerLoader, parent: ViewGroup, listener: StickerSelectedListener, stickerParams: StickerParams) {
        // Detection runs inside the main-thread callback.
        val fileType = when (sticker) {
            is AssetSticker -> loader.fileTypeDetector.detectFromResource(sticker.drawableRes)
            is LocalSticker -> loader.fileTypeDetector.detectFromFile(sticker.filePath!!)
            else -> error("Can not handle sticker type: ${sticker.javaClass.canonicalName}")
        }
        val path = (sticker as? LocalSticker)?.filePath
        val view: StickerView = when (fileType) {
            // Asset stickers pass their drawable resource and a null path; local stickers pass
            // resource 0 and their file path.
            FileType.PNG, FileType.WEBP -> net.branera.sticker.StickerView(parent.context, stickerParams.data, null, loader.removeBitmap, loader.scaleBitmap, (sticker as? AssetSticker)?.drawableRes ?: 0, (sticker as? LocalSticker)?.filePath, false)
            FileType.GIF -> {
                val v = GifImageView(parent.context, stickerParams.data, null, loader.removeBitmap, loader.scaleBitmap, (sticker as? AssetSticker)?.drawableRes ?: 0, path)
                if (sticker is LocalSticker) {
                    // The GIF file is handed to the view only for local stickers, and only when
                    // the default configuration lists the video app type.
                    if (ConfigurationHolder.defaultConfiguration.appTypeList.contains(AppType.VIDEO)) {
                        v.setFile(File((sticker as LocalSticker).filePath), (sticker as LocalSticker).filePath)
                    }
                }
                v
            }

            else -> error("Can not handle this sticker type: ${fileType.typeName}")
        }
        // Attached before the view is added, so selection callbacks work from the start.
        view.setTextAndStickerSelectedListner(listener)

        parent.addView(view)
    }
}

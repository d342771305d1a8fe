/*
 * Helpers for the sticker container: a check for sticker children, and a listener that spreads new
 * stickers sideways.
 */
package app.imagesticker

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import net.branera.sticker.StickerFrameLayout
import net.branera.sticker.StickerView
import screen.ScreenUtils
import java.util.Random

/**
 * Only StickerView children count; any other child views are ignored.
 */
fun StickerFrameLayout.hasStickers() = children.filter { it is StickerView }.toList().isNotEmpty()

/** Moves each newly added sticker to a random horizontal offset, 300 pixels up. */
fun StickerFrameLayout.setStickerAddListener(){
    setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            val sticker = child as? StickerView ?: return
            sticker.stickerBitmap ?: return
            val rnd = Random()
            val stickerWidth = sticker.stickerBitmap.width
            // With a 1080-pixel screen and a 200-pixel sticker, minPos is -440 and the bound is
            // 881, so newX falls between -440 and 440.
            val minPos = (stickerWidth - ScreenUtils.getScreenWidth()) / 2
            val randomVal = rnd.nextInt(Math.abs((ScreenUtils.getScreenWidth() - stickerWidth) / 2 - minPos) + 1)
            val newX = minPos + randomVal
            // The shift is added after the sticker's existing transform. A sticker with a null
            // bitmap is left where it is.
            sticker.data.canvasMatrix.postTranslate(newX.toFloat(), -300f)
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {}
    })
}

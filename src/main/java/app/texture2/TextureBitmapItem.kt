package app.texture2

import android.graphics.Bitmap

/**
 * A texture image decoded for painting, with where it came from: a bundled asset or a
 * downloaded file.
 */
sealed class TextureBitmapItem(val bitmap: Bitmap?) {

    class Asset(val url: String?, bitmap: Bitmap?) : TextureBitmapItem(bitmap)

    class File(val url: String?, bitmap: Bitmap?) : TextureBitmapItem(bitmap)
}

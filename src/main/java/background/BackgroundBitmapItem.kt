/*
 * Sealed set of background bitmap kinds, one per loader. Each kind pairs a bitmap that may be null
 * with the identifier that fits its source: a resource id, an asset url or a file path. Consumers
 * call getBitmap and can branch on the subclass with an exhaustive when.
 */
package background

import android.graphics.Bitmap

sealed class BackgroundBitmapItem(private val bitmap: Bitmap?) {

    class CustomBitmapItem(
        val resourceId: Int?,
        private val bitmap: Bitmap?
    ) : BackgroundBitmapItem(bitmap) {
        override fun getBitmap(): Bitmap? = bitmap
    }

    class ResourceItem(
        val resourceId: Int?,
        private val bitmap: Bitmap?
    ) : BackgroundBitmapItem(bitmap) {
        override fun getBitmap(): Bitmap? = bitmap
    }

    class PlaceholderItem(
        val resourceId: Int?,
        private val bitmap: Bitmap?
    ) : BackgroundBitmapItem(bitmap) {
        override fun getBitmap(): Bitmap? = bitmap
    }

    class AssetItem(
        val url: String?,
        private val bitmap: Bitmap?
    ) : BackgroundBitmapItem(bitmap) {
        override fun getBitmap(): Bitmap? = bitmap
    }

    class FileItem(
        val path: String?,
        private val bitmap: Bitmap?
    ) : BackgroundBitmapItem(bitmap) {
        override fun getBitmap(): Bitmap? = bitmap
    }

    /**
     * Every subclass answers from its own bitmap field, which holds the same value it passes to
     * the base constructor.
     */
    abstract fun getBitmap() : Bitmap?
}

/*
 * Describes one layer of a shape: its order, its decoded bitmap, which may be null, and the owning
 * shape. The subclasses tell whether the image came from a downloaded file or from assets.
 */
package shapelayer

import android.graphics.Bitmap
import net.branera.segmentationuilib.views.spiral.japper.Shape

sealed class ShapeLayer(val layerOrder: Int, val bitmap: Bitmap?, val shape: Shape) {

    /**
     * Calls shape.getColored() on every access, so it follows the shape rather than a value
     * captured at creation.
     */
    val isColored: Boolean
        get() = shape.getColored()

    class FileLayer(layerOrder: Int, val layerPath: String?, bitmap: Bitmap?, shape: Shape) : ShapeLayer(layerOrder, bitmap, shape)

    class AssetLayer(layerOrder: Int, val layerPath: String?, bitmap: Bitmap?, shape: Shape) : ShapeLayer(layerOrder, bitmap, shape)
}

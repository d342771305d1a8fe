/*
 * Only forwards the resource id to the view's setImageResource.
 */
package imageutil

import com.google.android.material.imageview.ShapeableImageView

fun setShapeImageResource(shapableImageView: ShapeableImageView, imageResId: Int) {
    shapableImageView.setImageResource(imageResId)
}

/*
 * Sets all corners to one size by rebuilding the view's shape model, keeping its other shape
 * settings.
 */
package app.ui.view

import com.google.android.material.imageview.ShapeableImageView

fun setCornerSize(shapeableImageView: ShapeableImageView, value: Float) {
    shapeableImageView.shapeAppearanceModel = shapeableImageView.shapeAppearanceModel.toBuilder().setAllCornerSizes(value).build()
}

/*
 * Sets all corners of a ShapeableImageView's shape to one radius and keeps the rest of its shape
 * appearance.
 */
package app.ui.tint

import com.google.android.material.imageview.ShapeableImageView

fun setCornerRadius(shapeableImageView: ShapeableImageView, cornerRadius: Float) {
    shapeableImageView.shapeAppearanceModel = shapeableImageView.shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius).build()
}

@file:JvmName("ShapeableImageViewKt")

package app.ui.tabs

import com.google.android.material.imageview.ShapeableImageView

public fun setCornerRadius(shapableImageView: ShapeableImageView, radius: Float) {
    // The model is rebuilt from toBuilder(), so settings that setAllCornerSizes(radius) does not touch are kept.
    shapableImageView.shapeAppearanceModel =
        shapableImageView.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(radius)
            .build()
}

/*
 * Rounds the two corners on one edge of a ShapeableImageView and sets the opposite edge's corners
 * to zero. The shapeAppearanceModel is rebuilt from the current one, so other shape settings are
 * kept. The two position helpers pick an edge from a flag, but in opposite senses.
 */
package app.imageview

import com.google.android.material.imageview.ShapeableImageView

fun ShapeableImageView.applyTopCornerRadius(radius: Float) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(radius)
            .setTopRightCornerSize(radius)
            .setBottomRightCornerSize(0f)
            .setBottomLeftCornerSize(0f)
            .build()
}

fun ShapeableImageView.applyBottomCornerRadius(radius: Float) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setBottomRightCornerSize(radius)
            .setBottomLeftCornerSize(radius)
            .setTopLeftCornerSize(0f)
            .setTopRightCornerSize(0f)
            .build()
}

/**
 * Passing isReversed as false rounds the top edge, and true rounds the bottom edge.
 */
fun ShapeableImageView.applyCornerRadiusByPosition(radius: Float, isReversed: Boolean) {
    if (isReversed)
        applyBottomCornerRadius(radius)
    else
        applyTopCornerRadius(radius)
}

/**
 * This mirrors applyCornerRadiusByPosition: false rounds the bottom edge and true rounds the top
 * edge.
 */
fun ShapeableImageView.applyCornerRadiusReversed(radius: Float, isReversed: Boolean) {
    if (isReversed)
        applyTopCornerRadius(radius)
    else
        applyBottomCornerRadius(radius)
}

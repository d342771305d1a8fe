/*
 * Maps each of the eight GradientDrawable orientations to a start or end point on a rectangle, for
 * laying a linear gradient across it. Straight orientations use the midpoint of an edge (right -
 * width/2 is the center x, bottom - height/2 the center y), and diagonal ones use corners. For
 * every orientation, endPoint returns the same two points that startPoint uses, swapped.
 */
package app.graphics

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

fun RectF.startPoint(orientation: GradientDrawable.Orientation): PointF = when(orientation) {
    // Example: for RectF(0, 0, 100, 50), TOP_BOTTOM starts at (50, 50), the bottom-center, since y
    // grows downward; endPoint gives (50, 0).
    GradientDrawable.Orientation.TOP_BOTTOM -> PointF(this.right - this.width() / 2.toFloat(), this.bottom) //TOP_BOTTOM
    GradientDrawable.Orientation.TR_BL -> PointF(this.left, this.bottom) //TR_BL
    GradientDrawable.Orientation.RIGHT_LEFT -> PointF(this.left, this.bottom - this.height() / 2.toFloat())   //RIGHT_LEFT
    GradientDrawable.Orientation.BR_TL -> PointF(this.left, this.top) //BR_TL
    GradientDrawable.Orientation.BOTTOM_TOP -> PointF(this.right - this.width() / 2.toFloat(), this.top) //BOTTOM_TOP
    GradientDrawable.Orientation.BL_TR -> PointF(this.right, this.top) //BL_TR
    GradientDrawable.Orientation.LEFT_RIGHT -> PointF(this.right, this.bottom - this.height() / 2.toFloat())   //LEFT_RIGHT
    GradientDrawable.Orientation.TL_BR -> PointF(this.right, this.bottom) //TL_BR
}

fun RectF.endPoint(orientation: GradientDrawable.Orientation): PointF = when(orientation) {
    GradientDrawable.Orientation.TOP_BOTTOM -> PointF(this.right - this.width() / 2.toFloat(), this.top) //TOP_BOTTOM
    GradientDrawable.Orientation.TR_BL -> PointF(this.right, this.top) //TR_BL
    GradientDrawable.Orientation.RIGHT_LEFT -> PointF(this.right, this.bottom - this.height() / 2.toFloat())   //RIGHT_LEFT
    GradientDrawable.Orientation.BR_TL -> PointF(this.right, this.bottom) //BR_TL
    GradientDrawable.Orientation.BOTTOM_TOP -> PointF(this.right - this.width() / 2.toFloat(), this.bottom) //BOTTOM_TOP
    GradientDrawable.Orientation.BL_TR -> PointF(this.left, this.bottom) //BL_TR
    GradientDrawable.Orientation.LEFT_RIGHT -> PointF(this.left, this.bottom - this.height() / 2.toFloat())   //LEFT_RIGHT
    GradientDrawable.Orientation.TL_BR -> PointF(this.left, this.top) //TL_BR
}

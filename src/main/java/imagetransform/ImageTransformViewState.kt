/*
 * Wraps one TransformationType and works out the colors for the data-bound tool labels and
 * indicators. Each getter returns image_transform_color when its check on the type holds and
 * colorGrayLight when it does not. A label and its indicator always use the same check, so they
 * share a color. Equality and hash depend only on the type, and the companion builds the three
 * states the view model selects.
 */
package imagetransform

import android.content.Context
import net.branera.imagetransformlib.ui.TransformationType
import transformresources.TransformColors

class ImageTransformViewState(
    val transformationType: TransformationType
) {

    /**
     * Example: rotate() gives a type for which the rotation check decides the color, so the result
     * is the highlight color when isRotation holds and gray light otherwise.
     */
    fun getRotationColor(context: Context): Int {
        return if (transformationType.isRotation())
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.image_transform_color
            )
        else
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.colorGrayLight
            )
    }

    fun getRotationIndicatorColor(context: Context): Int {
        return if (transformationType.isRotation())
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.image_transform_color
            )
        else
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.colorGrayLight
            )
    }

    /**
     * Same choice as the rotation getters, but decided by isVertical.
     */
    fun getVerticalColor(context: Context) =
        if (transformationType.isVertical())
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.image_transform_color
            )
        else
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.colorGrayLight
            )

    fun getVerticalIndicatorColor(context: Context) =
        if (transformationType.isVertical())
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.image_transform_color
            )
        else
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.colorGrayLight
            )

    /**
     * Decided by isFlip; which types count as a flip is set by TransformationType.
     */
    fun getFlipColor(context: Context) =
        if (transformationType.isFlip())
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.image_transform_color
            )
        else
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.colorGrayLight
            )

    fun getFlipIndicatorColor(context: Context) =
        if (transformationType.isFlip())
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.image_transform_color
            )
        else
            androidx.core.content.ContextCompat.getColor(
                context,
                TransformColors.colorGrayLight
            )

    /**
     * Two states are equal exactly when their types are equal, e.g. two separate results of
     * horizontal().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTransformViewState) return false

        if (transformationType != other.transformationType) return false

        return true
    }

    override fun hashCode(): Int {
        return transformationType.hashCode()
    }

    override fun toString(): String {
        return "ImageTransformViewState(transformationType=$transformationType)"
    }


    /**
     * Named ViewStateFactory; the view model uses these three methods to select a tool.
     */
    companion object ViewStateFactory {

        fun horizontal() =
            ImageTransformViewState(TransformationType.HORIZONTAL)

        fun rotate() =
            ImageTransformViewState(TransformationType.ROTATE)

        fun vertical() =
            ImageTransformViewState(TransformationType.VERTICAL)
    }
}

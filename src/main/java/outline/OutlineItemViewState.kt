/*
 * Turns one outline item's data into an oval swatch drawable and an icon resource for its view.
 * The swatch always has a white stroke sized by a dimension resource. It is filled with the item's
 * own color for color outlines and with a fixed background color for every other style.
 */
package outline

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.editor.res.EditorColorRes
import app.editor.res.EditorDimenRes
import app.editor.res.EditorDrawableRes

data class OutlineItemViewState(
    val outlineViewData: OutlineViewData
) {

    fun createStrokeDrawable(context: Context): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL

        gradientDrawable.setStroke(
            context.resources.getDimensionPixelSize(EditorDimenRes.outlineColorItemSelectedStrokeSize),
            Color.WHITE
        )

        if (outlineViewData.outlineDrawControlData is OutlineColorDrawControlData) {
            gradientDrawable.setColor((outlineViewData.outlineDrawControlData as OutlineColorDrawControlData).color)
        } else {
            gradientDrawable.setColor(
                context.resources.getColor(
                    EditorColorRes.color_outline_shape_bg
                )
            )
        }

        return gradientDrawable
    }

    fun getIconRes(): Int {
        // With no else branch, each new subclass of the sealed base needs a branch here; color
        // items get 0, which is not a resource id.
        return when (outlineViewData.outlineDrawControlData) {
            is OutlineColorDrawControlData -> 0
            is OutlineTextDrawControlData -> EditorDrawableRes.ic_text
            is OutlineDashDrawControlData -> EditorDrawableRes.ic_more
            is OutlineShapeDrawControlData -> (outlineViewData.outlineDrawControlData as OutlineShapeDrawControlData).previewIcon
        }
    }
}

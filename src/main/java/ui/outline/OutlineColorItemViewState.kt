/*
 * Describes one outline color swatch and builds its background: an oval filled with bgColor, plus
 * a white stroke sized by outlineColorItemSelectedStrokeSize only while isSelected is true.
 */
package ui.outline

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import app.editor.res.EditorDimenRes

data class OutlineColorItemViewState(
    @ColorInt val bgColor: Int,
    var isSelected: Boolean = false,
    var currentSelectedItemIndex: Int = -1,
) {
    fun createBackground(context: Context): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.setColor(bgColor)

        if (isSelected) {
            // The stroke width comes from a dimension resource in pixels, so it scales with screen
            // density.
            gradientDrawable.setStroke(
                context.resources.getDimensionPixelSize(EditorDimenRes.outlineColorItemSelectedStrokeSize),
                Color.WHITE
            )
        }

        return gradientDrawable
    }
}

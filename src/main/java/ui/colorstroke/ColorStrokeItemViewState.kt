/*
 * View state for one color stroke option: the stroke data plus a mutable selection flag. The
 * layout can read from it the selection indicator's visibility and a preview drawable. The
 * drawable is a diagonal gradient for color shaders, a pattern drawable for pattern shaders, and a
 * "no color" icon for anything else.
 */
package ui.colorstroke

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.res.ResourcesCompat

import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData

import pattern.PatternDrawableFactory

import text.editor.res.TextEditorDrawableRes

data class ColorStrokeItemViewState(
    val textStyleColorStrokeData: TextStyleColorStrokeData,
    var isSelected: Boolean
) {

    fun getSelectedVisibility(): Int {
        return if (this.isSelected) {
            View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift when selection changes.
            View.INVISIBLE
        }
    }

    fun createDrawable(context: Context): Drawable? {
        return if (textStyleColorStrokeData.shader is ShaderData.Color) {
            val colorStroke = textStyleColorStrokeData.shader as ShaderData.Color

            val drawable = GradientDrawable()

            // One slot per color string; each string is parsed with Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot parse.
            val colors = IntArray(colorStroke.colors.size)

            colorStroke.colors.forEachIndexed { index, color ->
                colors[index] = Color.parseColor(color)
            }

            drawable.colors = colors
            // TL_BR runs the gradient from the top-left corner to the bottom-right, with the first
            // color at the top-left.
            drawable.orientation = GradientDrawable.Orientation.TL_BR

            drawable
        } else if (textStyleColorStrokeData.shader is ShaderData.Pattern) {
            val patternStroke = textStyleColorStrokeData.shader as ShaderData.Pattern
            PatternDrawableFactory.createDrawable(context.resources, patternStroke.image)
        } else {
            // Any shader that is neither Color nor Pattern falls back to this icon.
            ResourcesCompat.getDrawable(context.resources, TextEditorDrawableRes.ic_text_color_none, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColorStrokeItemViewState) {
            return false
        }

        if (this.textStyleColorStrokeData != other.textStyleColorStrokeData) {
            return false
        }

        // Two states are equal only when both the data and the selection match, so toggling
        // isSelected changes equality.
        return this.isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = this.textStyleColorStrokeData.hashCode()
        // isSelected is a var that feeds the hash, so changing it while the object is in a
        // hash-based set or used as a map key leaves it under its old hash. Example: for a data
        // hash h, selected gives 31*h + 1231 and unselected gives 31*h + 1237.
        result = 31 * result + this.isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorStrokeItemViewState(textStyleColorStrokeData=$textStyleColorStrokeData, isSelected=$isSelected)"
    }
}

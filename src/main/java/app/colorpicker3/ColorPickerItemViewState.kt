/*
 * Describes one color option in the picker and builds the drawables a row shows for it. The inner
 * color becomes an oval gradient and the outer color a rounded-rectangle gradient. Each gradient's
 * direction comes from its angle and its stops from its color strings. A stroke drawable is
 * returned only while the option is selected, and the alpha is dimmed while it cannot be selected.
 * Equality covers all three properties.
 */
package app.colorpicker3

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.colorpicker.GradientOrientationMapper
import androidx.core.content.ContextCompat
import net.branera.portraitlib.view.portrait.japper.PortraitColor
import portrait.R

class ColorPickerItemViewState(
    val portraitColor: PortraitColor,
    var isSelected: Boolean,
    var selectable: Boolean
) {
    /**
     * Example: selectable = false gives 0.5f, so the row is drawn half transparent.
     */
    val alpha: Float
        get() = if (selectable) 1.0f else 0.5f

    /**
     * The gradient takes its stops in list order, so an unparseable color string throws here.
     */
    fun createInnerDrawable(context: Context): Drawable {
        val gradientDrawable = GradientDrawable(
            GradientOrientationMapper.toOrientation(portraitColor.innerColor.angle),
            ColorParser.parseColors(portraitColor.innerColor.colorList)
        )
        gradientDrawable.shape = GradientDrawable.OVAL
        return gradientDrawable
    }

    fun createOuterDrawable(context: Context): Drawable {
        val gradientDrawable = GradientDrawable(
            GradientOrientationMapper.toOrientation(portraitColor.outerColor.angle),
            ColorParser.parseColors(portraitColor.outerColor.colorList)
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // The corner radius is read from a dimension resource in pixels, so it scales with screen
        // density.
        gradientDrawable.cornerRadius = context.resources.getDimension(R.dimen.sizePortraitColorRadius)
        return gradientDrawable
    }

    /**
     * Returns null when the option is not selected.
     */
    fun getStrokeDrawable(context: Context): Drawable? {
        return if (isSelected) {
            ContextCompat.getDrawable(context, R.drawable.stroke_selected_color)
        } else {
            null
        }
    }

    /**
     * Value equality over all three properties. Because isSelected and selectable are vars,
     * changing them changes equals and hashCode, so an instance must not be changed while it sits
     * in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPickerItemViewState) return false

        if (portraitColor != other.portraitColor) return false
        if (isSelected != other.isSelected) return false
        if (selectable != other.selectable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = portraitColor.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + selectable.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorPickerItemViewState(" +
            "portraitColor=$portraitColor, " +
            "isSelected=$isSelected, " +
            "selectable=$selectable" +
            ")"
    }
}

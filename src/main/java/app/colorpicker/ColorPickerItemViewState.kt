/*
 * Holds one drip color plus its selected and selectable flags, and builds the GradientDrawable
 * that paints it. The three create methods share the same gradient and stroke setup and differ
 * only in which corners they round: none, the start side, or the end side. Start and end swap when
 * the layout is read as right-to-left. getAlpha dims items that can't be selected. equals and
 * hashCode cover all three fields, so the same color with different flags counts as a different
 * state.
 */
package app.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.drip.DimenResources
import app.drip.LayoutDirectionResources
import net.branera.imagedriplib.view.drip.colorpicker.DripColor

class ColorPickerItemViewState(
    val dripColor: DripColor,
    private var selected: Boolean,
    private var selectable: Boolean,
) {

    /**
     * Square-cornered version, and context is not read. A selected item gets an 8 px white border
     * and the others get a zero-width one.
     */
    fun createStrokedDrawable(context: Context): Drawable {
        return GradientDrawable(
            GradientOrientationMapper.toOrientation(dripColor.angle),
            HexColorParser.parseColors(dripColor.colorList)
        ).apply {
            if (isSelected()) {
                setStroke(8, Color.WHITE)
            } else {
                setStroke(0, Color.WHITE)
            }
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        }
    }

    /**
     * Rounds only the start edge. cornerRadii holds four x/y pairs in the order top-left,
     * top-right, bottom-right, bottom-left. With radius r in left-to-right mode the array is
     * [r,r,0,0,0,0,r,r], which rounds the left corners. In right-to-left mode the right pair is
     * rounded instead.
     */
    fun createStartRoundedDrawable(context: Context): Drawable {
        return GradientDrawable(
            GradientOrientationMapper.toOrientation(dripColor.angle),
            HexColorParser.parseColors(dripColor.colorList)
        ).apply {
            if (isSelected()) {
                setStroke(8, Color.WHITE)
            } else {
                setStroke(0, Color.WHITE)
            }
            shape = GradientDrawable.RECTANGLE
            val cornerRadius = context.resources.getDimension(DimenResources.sizeDripColorRadius)
            cornerRadii = when (context.isLayoutRtl()) {
                true -> floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
                false -> floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
            }
        }
    }

    /**
     * Mirror of the start drawable. Left-to-right rounds top-right and bottom-right, and
     * right-to-left rounds the two left corners.
     */
    fun createEndRoundedDrawable(context: Context): Drawable {
        return GradientDrawable(
            GradientOrientationMapper.toOrientation(dripColor.angle),
            HexColorParser.parseColors(dripColor.colorList)
        ).apply {
            if (isSelected()) {
                setStroke(8, Color.WHITE)
            } else {
                setStroke(0, Color.WHITE)
            }
            shape = GradientDrawable.RECTANGLE
            val cornerRadius = context.resources.getDimension(DimenResources.sizeDripColorRadius)
            cornerRadii = when (context.isLayoutRtl()) {
                true -> floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
                false -> floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
            }
        }
    }

    /**
     * Selectable items get full opacity and the rest get half. Being selected does not change
     * alpha.
     */
    fun getAlpha(): Float {
        return when (isSelectable()) {
            true -> 1f
            false -> 0.5f
        }
    }

    fun isSelectable(): Boolean {
        return selectable
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /**
     * Reads an integer resource and treats the value 0 as right-to-left; any other value counts as
     * left-to-right. It is a member extension, so it can only be called inside this class or with
     * an instance in scope.
     */
    fun Context.isLayoutRtl(): Boolean {
        return (resources.getInteger(LayoutDirectionResources.layoutDirectionRotation) == 0)
    }

    /**
     * Checks equality field by field: the color and both flags. Two states for the same color with
     * different flags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPickerItemViewState) return false

        if (dripColor != other.dripColor) return false
        if (selected != other.selected) return false
        if (selectable != other.selectable) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares using the usual 31 multiplier, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = dripColor.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + selectable.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorPickerItemViewState(dripColor=$dripColor, isSelected=$selected, selectable=$selectable)"
    }
}

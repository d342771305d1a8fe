package app.sketchmodel

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import net.branera.imagesketchlib.colorview.SketchColorType

/**
 * A colour entry of the sketch edit list.
 */
class ColorItemModel(val colorModel: SketchColorModel) : SketchItemViewState() {

    val singleColorValue: Int
        get() = Color.parseColor(colorModel.firstColor)

    val firstColorValue: Int
        get() = Color.parseColor(colorModel.firstColor)

    /**
     * Falls back to the first colour when the entry has only one.
     */
    val secondColorValue: Int
        get() = Color.parseColor(colorModel.secondColor ?: colorModel.firstColor)

    /**
     * A top-to-bottom gradient over the given height; a single colour when no gradient is set.
     */
    fun createGradientShader(width: Float, height: Float): Shader {
        val colors = (colorModel.gradient ?: listOf(colorModel.firstColor, colorModel.firstColor))
            .map { Color.parseColor(it) }
            .let { if (it.size == 1) it + it else it }
            .toIntArray()
        return LinearGradient(0f, 0f, 0f, height, colors, null, Shader.TileMode.CLAMP)
    }

    /**
     * The selection mark is shown only on the selected entry.
     */
    fun getVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE

    /**
     * What the sketch is drawn with: gradient modes pass their colours, others the first colour.
     */
    fun toSketchModeParams(): SketchModeParams = when (colorModel.colorType) {
        SketchColorType.COLOR_SINGLE_GRADIENT,
        SketchColorType.COLOR_ONLY_TOP_GRADIENT -> SketchModeParams(colorModel.firstColor, colorModel.gradient)
        else -> SketchModeParams(colorModel.firstColor)
    }
}

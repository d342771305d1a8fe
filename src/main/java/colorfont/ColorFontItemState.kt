package colorfont

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import pattern.PatternDrawableFactory

/**
 * One entry of the text fill list. isSelected is changed in place by the panel.
 */
data class ColorFontItemState(val fontData: TextStyleColorFontData, var isSelected: Boolean) {

    fun getDrawable(context: Context): Drawable? =
        PatternDrawableFactory.createShaderDrawable(context.resources, fontData.shader)

    /**
     * INVISIBLE keeps the selection frame's space, so rows keep their size.
     */
    fun getVisibility(): Int = if (isSelected) View.VISIBLE else View.INVISIBLE
}

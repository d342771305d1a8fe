package coloritems

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import pattern.PatternDrawableFactory

/**
 * One entry of the text background list. selected is changed in place by the panel.
 */
data class ColorItemViewState(val style: TextStyleColorBackgroundData, var selected: Boolean) {

    fun getDrawable(context: Context): Drawable? =
        PatternDrawableFactory.createShaderDrawable(context.resources, style.shader)

    /**
     * INVISIBLE keeps the selection frame's space, so rows keep their size.
     */
    fun getVisibility(): Int = if (selected) View.VISIBLE else View.INVISIBLE
}

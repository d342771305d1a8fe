package colorfont

import android.content.Context
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import pattern.PatternDrawableFactory

object ColorFontItemRepository {

    /**
     * The palette colours, then the text patterns, each at full opacity. Text always has a fill,
     * so unlike stroke and background there is no empty entry. Nothing is preselected.
     */
    fun createColorFontItems(context: Context): List<ColorFontItemState> =
        (PatternDrawableFactory.loadColors() + PatternDrawableFactory.loadPatterns(context))
            .map { ColorFontItemState(TextStyleColorFontData(shader = it), false) }
}

package coloritems

import android.content.Context
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import pattern.PatternDrawableFactory

object ColorItemsProvider {

    /**
     * The no-background entry, then the palette colours, then the text patterns. Colours come
     * before patterns, as the panel's section tabs expect. Nothing is preselected.
     */
    fun load(context: Context): List<ColorItemViewState> {
        val items = mutableListOf(ColorItemViewState(TextStyleColorBackgroundData(shader = null), false))
        (PatternDrawableFactory.loadColors() + PatternDrawableFactory.loadPatterns(context)).forEach {
            items.add(ColorItemViewState(TextStyleColorBackgroundData(shader = it), false))
        }
        return items
    }
}

package shadowcolor

import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import pattern.PatternDrawableFactory

/**
 * Shadow colours offered by the shadow panel: the shared palette as flat colours, none selected.
 * Each call builds new items, so callers may change their selected flags freely.
 */
object ColorPalette {

    fun colors(): List<ShadowColorItemState> =
        PatternDrawableFactory.loadColors().map { ShadowColorItemState(TextStyleShadowColorData(it), false) }
}

package app.texteditor.deeplink

import android.content.Context
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import pattern.PatternDrawableFactory

/**
 * The strokes a deep link's stroke colour can name and the stroke panel lists: the palette
 * colours, then the text patterns.
 */
object ColorStrokeDeepLink {

    fun loadColorStrokes(context: Context): List<TextStyleColorStrokeData> {
        // A picked stroke starts at a visible width in the middle of the default range.
        val width = TextStyleColorStrokeData().range.let { (it.start + it.end) / 2 }
        return (PatternDrawableFactory.loadColors() + PatternDrawableFactory.loadPatterns(context))
            .map { TextStyleColorStrokeData(shader = it, width = width) }
    }
}

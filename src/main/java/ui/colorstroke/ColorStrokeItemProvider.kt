/*
 * Builds the initial list for the color stroke picker: one entry wrapping null stroke data, then
 * one entry per stroke loaded from the context, all unselected.
 */
package ui.colorstroke

import android.content.Context

import app.texteditor.deeplink.ColorStrokeDeepLink

import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData

object ColorStrokeItemProvider {

    fun createColorStrokeItems(context: Context): List<ColorStrokeItemViewState> {
        val textStyleColorStrokeItems = mutableListOf<ColorStrokeItemViewState>()

        val colorStrokes = ColorStrokeDeepLink.loadColorStrokes(context)

        // This entry always sits at index 0, so loaded strokes start at index 1.
        textStyleColorStrokeItems.add(ColorStrokeItemViewState(TextStyleColorStrokeData(null), false))

        for (colorStroke in colorStrokes) {
            textStyleColorStrokeItems.add(
                ColorStrokeItemViewState(colorStroke, false)
            )
        }

        return textStyleColorStrokeItems
    }
}

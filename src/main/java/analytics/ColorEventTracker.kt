/*
 * Sends one analytics event per user action on text styling: colour choices for background, font
 * and stroke, font choices, opening the font market and presets. The saved methods loop over the
 * applied text list and track one event per entry, so three styles give three events and an empty
 * list gives none. The selected methods track a single event. Every event goes through
 * Analytics.track with a new AnalyticsEvent.Builder, and the object keeps no state between calls.
 */
package analytics

import analytics.Analytics
import analytics.AnalyticsEvent
import net.branera.texteditorlib.ui.data.model.TextStyleData

object ColorEventTracker {

    /**
     * A null background shader is reported as "Unknown", so entries without a shader still produce
     * an event.
     */
    fun trackSavedBackgroundColors(appliedTextList: List<TextStyleData>) {
        appliedTextList.forEach {
            val colorData = it.textStyleColorData
            Analytics.track(
                AnalyticsEvent.Builder()
                    .event("color_background_saved", colorData.textStyleColorBackgroundData.shader?.id ?: "Unknown")
            )
        }
    }

    /**
     * The value is the index with an "index_" prefix, so index 3 is sent as "index_3".
     */
    fun trackSelectedBackgroundColor(index: Int) =
        Analytics.track(
            AnalyticsEvent.Builder()
                .event("color_background_selected", "index_$index")
        )

    /**
     * Same per-entry pattern as the background method, reading the font colour shader id instead.
     */
    fun trackSavedFontColors(appliedTextList: List<TextStyleData>) {
        appliedTextList.forEach {
            val colorData = it.textStyleColorData
            Analytics.track(
                AnalyticsEvent.Builder()
                    .event("color_font_saved", colorData.textStyleColorFontData.shader?.id ?: "Unknown")
            )
        }
    }

    fun trackSelectedFontColor(index: Int) =
        Analytics.track(
            AnalyticsEvent.Builder()
                .event("color_font_selected", "index_$index")
        )

    /**
     * Same per-entry pattern again, reading the stroke colour shader id, with "Unknown" when the
     * shader is null.
     */
    fun trackSavedStrokeColors(appliedTextList: List<TextStyleData>) {
        appliedTextList.forEach {
            val colorData = it.textStyleColorData
            Analytics.track(
                AnalyticsEvent.Builder()
                    .event("color_stroke_saved", colorData.textStyleColorStrokeData.shader?.id ?: "Unknown")
            )
        }
    }

    fun trackSelectedStrokeColor(index: Int) =
        Analytics.track(
            AnalyticsEvent.Builder()
                .event("color_stroke_selected", "index_$index")
        )

    fun trackSavedFonts(appliedTextList: List<TextStyleData>) {
        appliedTextList.forEach {
            val fontData = it.textStyleFontData
            // Fonts are reported by font id, with no "Unknown" fallback.
            Analytics.track(
                AnalyticsEvent.Builder()
                    .event("font_saved", fontData.summarize())
            )
        }
    }

    /**
     * The font name is sent as given, with no prefix.
     */
    fun trackSelectedFont(name: String) =
        Analytics.track(
            AnalyticsEvent.Builder()
                .event("font_selected", name)
        )


    /**
     * Tracks only the event name, with no value attached.
     */
    fun trackFontMarketClicked() {
        Analytics.track(
            AnalyticsEvent.Builder()
                .event("font_market_clicked")
        )
    }

    /**
     * Uses the same "index_" prefix as the colour selections.
     */
    fun trackSelectedPreset(index: Int) {
        Analytics.track(
            AnalyticsEvent.Builder()
                .event("preset_selected", "index_$index")
        )
    }
}

package app.deeplink3

import net.branera.deeplinklib.model.DeepLinkObject
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.DeepLinkType

class TextDeepLinkHandler : DeepLinkHandler {
    companion object {
        /**
         * These keys must match the parameter names used in the links (see the text story in
         * StoryDataProvider: text, fontId, colorId, strokeColorId, shadowColorId, shadow).
         */
        private const val TEXT_KEY = "text"
        private const val FONT_ID_KEY = "fontId"
        private const val FONT_COLOR_ID_KEY = "colorId"
        private const val STROKE_COLOR_ID_KEY = "strokeColorId"
        private const val BACKGROUND_COLOR_ID_KEY = "backgroundColorId"
        private const val SHADOW_COLOR_ID_KEY = "shadowColorId"
        private const val SHADOW_ADJUST_KEY = "shadow"
        private const val SHADOW_X_KEY = "shadowX"
        private const val SHADOW_Y_KEY = "shadowY"
        private const val TEXT_ALIGN_KEY = "textAlign"
    }

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.type == DeepLinkType.TEXT
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing text becomes an empty string; the style values are kept as raw strings and
        // stay null when absent, the text mapper parses them.
        val text: String = deepLinkObject[TEXT_KEY] ?: ""

        return DeepLinkResult.TextDeepLinkData(
                text = text,
                fontId = deepLinkObject[FONT_ID_KEY],
                fontColorId = deepLinkObject[FONT_COLOR_ID_KEY],
                strokeColorId = deepLinkObject[STROKE_COLOR_ID_KEY],
                backgroundColorId = deepLinkObject[BACKGROUND_COLOR_ID_KEY],
                shadowColorId = deepLinkObject[SHADOW_COLOR_ID_KEY],
                shadowAdjust = deepLinkObject[SHADOW_ADJUST_KEY],
                shadowX = deepLinkObject[SHADOW_X_KEY],
                shadowY = deepLinkObject[SHADOW_Y_KEY],
                textAlign = deepLinkObject[TEXT_ALIGN_KEY]
        )
    }
}

package textstyle

import net.branera.fontslib.model.AvailableType
import net.branera.texteditorlib.ui.data.model.TextStyleData

/**
 * Tells whether a text style uses anything that only PRO users may apply: a PRO font, or a PRO
 * fill, stroke or background colour. Rewarded parts do not make a style PRO only.
 */
object StyleProUtils {

    fun isProOnly(style: TextStyleData): Boolean {
        val colors = style.textStyleColorData
        return style.textStyleFontData.fontItem?.availableType == AvailableType.PRO ||
                colors.textStyleColorFontData.availableType == AvailableType.PRO ||
                colors.textStyleColorStrokeData.availableType == AvailableType.PRO ||
                colors.textStyleColorBackgroundData.availableType == AvailableType.PRO
    }
}

/*
 * Turns text deep link data into a text editor configuration that holds at most one preset text
 * item. Each colour id in the link is looked up in the matching full colour list, and the numeric
 * fields are parsed leniently. Any value that is missing, unparsable or unmatched falls back to a
 * default style object, to zero, or to centre alignment.
 */
package app.texteditor.deeplink

import android.content.Context
import colorfont.ColorFontItemRepository
import coloritems.ColorItemsProvider
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.fontslib.model.FontDetailRequest
import net.branera.texteditorlib.ui.data.model.TextEditorFragmentConfig
import net.branera.texteditorlib.ui.data.model.TextItemConfig
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import net.branera.texteditorlib.ui.data.model.font.TextStyleFontData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import net.branera.texteditorlib.ui.view.TextControllerType
import net.branera.texteditorlib.ui.view.alignment.AlignmentType
import shadowcolor.ColorPalette

object TextDeepLinkMapper {

    fun buildTextEditorConfig(
        context: Context,
        textDeepLinkData: DeepLinkResult.TextDeepLinkData,
    ): TextEditorFragmentConfig {
        val deepLinkText = textDeepLinkData.text

        // Blank text, including text made only of whitespace, yields an empty item list and no
        // controller type, and returns before any colour list is loaded.
        if (deepLinkText.isBlank()) {
            return TextEditorFragmentConfig(textItemConfigList = mutableListOf(), textControllerType = null)
        }

        // A missing font id becomes an empty string in the font request instead of being left out.
        val deepLinkFontId = textDeepLinkData.fontId.orEmpty()
        // Each lookup builds its whole colour list and takes the first entry whose shader or
        // colour id equals the link's id. No match gives null here and the default style object
        // further down.
        val fontColor = ColorFontItemRepository.createColorFontItems(context).map { it.fontData }
            .firstOrNull { it.shader?.id == textDeepLinkData.fontColorId }

        val strokeColor = ColorStrokeDeepLink.loadColorStrokes(context)
            .firstOrNull { it.shader?.id == textDeepLinkData.strokeColorId }

        val backgroundColor = ColorItemsProvider.load(context).map { it.style }
            .firstOrNull { it.shader?.id == textDeepLinkData.backgroundColorId }

        val shadowColor = ColorPalette.colors().map { it.shadowColorData }
            .firstOrNull { it.color?.id == textDeepLinkData.shadowColorId }

        // runCatching turns a non-numeric string into null, as does a missing field. So "12.5"
        // gives 12.5f, while "abc" or null gives 0f.
        val shadowAngle = runCatching { textDeepLinkData.shadowAdjust?.toFloat() }.getOrNull() ?: 0f
        // shadowX and shadowY become the horizontal and vertical shadow position, while
        // shadowAdjust above becomes the blur value.
        val shadowMargin = runCatching { textDeepLinkData.shadowX?.toFloat() }.getOrNull() ?: 0f
        val shadowProgression = runCatching { textDeepLinkData.shadowY?.toFloat() }.getOrNull() ?: 0f

        // For example, "2" picks the AlignmentType whose value is 2 if one exists. "2.0", plain
        // text or a missing field all parse to null and so give CENTER.
        val textAlignValue = runCatching { textDeepLinkData.textAlign?.toInt() }.getOrNull()
        val alignmentType = AlignmentType.values()
            .firstOrNull { it.value == textAlignValue } ?: AlignmentType.CENTER

        val textItem = TextItemConfig(
            textStyleData = TextStyleData(
                text = deepLinkText,
                textStyleFontData = TextStyleFontData(FontDetailRequest(deepLinkFontId)),
                textStyleColorData = TextStyleColorData(
                    textStyleColorFontData = fontColor ?: TextStyleColorFontData(),
                    textStyleColorStrokeData = strokeColor ?: TextStyleColorStrokeData(),
                    textStyleColorBackgroundData = backgroundColor ?: TextStyleColorBackgroundData()
                ),
                textStyleShadowData = TextStyleShadowData(
                    textStyleShadowAdjustData = TextStyleShadowAdjustData(blurValue = shadowAngle),
                    textStyleShadowPositionData = TextStyleShadowPositionData(horizontalValue = shadowMargin, verticalValue = shadowProgression),
                    textStyleShadowColorData = shadowColor ?: TextStyleShadowColorData()
                ),
                textStyleAlignmentData = TextStyleAlignmentData(alignment = alignmentType)
            ),
            null
        )

        // A non-blank link always yields exactly one item with the PRESET controller type.
        return TextEditorFragmentConfig(
            textItemConfigList = mutableListOf(textItem),
            textControllerType = TextControllerType.PRESET,
        )
    }

}

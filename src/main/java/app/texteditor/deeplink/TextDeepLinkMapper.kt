package app.texteditor.deeplink

import android.content.Context
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.fontslib.model.AvailableType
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

object TextDeepLinkMapper {

    fun buildTextEditorConfig(
        context: Context,
        textDeepLinkData: DeepLinkResult.TextDeepLinkData,
    ): TextEditorFragmentConfig {
        val deepLinkText = textDeepLinkData.text

        // Text that is empty or only whitespace yields no text item and a null controller type, so
        // none of the style fields below are read.
        if (deepLinkText.isBlank()) {
            return TextEditorFragmentConfig(items = mutableListOf(), controllerType = null)
        }

        // A missing font id becomes an empty string rather than null.
        val deepLinkFontId = textDeepLinkData.fontId.orEmpty()
        // Each colour is picked by matching the shader id from the link. An unmatched id falls
        // back to the default data of that colour type in the item below.
        val fontColor = TextFontColorProvider.getItems(context)
            .firstOrNull { it.shaderData?.id == textDeepLinkData.fontColorId }

        val strokeColor = TextStrokeColorProvider.getItems(context)
            .firstOrNull { it.shaderData?.id == textDeepLinkData.strokeColorId }

        val backgroundColor = TextBackgroundColorProvider.getItems(context)
            .firstOrNull { it.shaderData?.id == textDeepLinkData.backgroundColorId }

        val shadowColor = TextShadowColorProvider.getItems()
            .firstOrNull { it.shaderData?.id == textDeepLinkData.shadowColorId }

        // Values that are absent or not numeric, for example "abc", become 0f instead of throwing
        // NumberFormatException.
        val shadowAngle = runCatching { textDeepLinkData.shadowAdjust?.toFloat() }.getOrNull() ?: 0f
        val shadowMargin = runCatching { textDeepLinkData.shadowX?.toFloat() }.getOrNull() ?: 0f
        val shadowProgression = runCatching { textDeepLinkData.shadowY?.toFloat() }.getOrNull() ?: 0f

        // Only integer strings parse, so "1.5" fails. A failed parse or a value no AlignmentType
        // carries falls back to CENTER.
        val textAlignValue = runCatching { textDeepLinkData.textAlign?.toInt() }.getOrNull()
        val alignmentType = AlignmentType.values()
            .firstOrNull { it.value == textAlignValue } ?: AlignmentType.CENTER

        val textItem = TextItemConfig(
            textStyleData = TextStyleData(
                text = deepLinkText,
                font = TextStyleFontData(FontDetailRequest(deepLinkFontId)),
                color = TextStyleColorData(
                    colorFont = fontColor ?: TextStyleColorFontData(),
                    colorStroke = strokeColor ?: TextStyleColorStrokeData(),
                    colorBackground = backgroundColor ?: TextStyleColorBackgroundData()
                ),
                shadow = TextStyleShadowData(
                    type = AvailableType.FREE,
                    adjustData = TextStyleShadowAdjustData(progression = shadowAngle),
                    positionData = TextStyleShadowPositionData(x = shadowMargin, y = shadowProgression),
                    colorData = shadowColor ?: TextStyleShadowColorData()
                ),
                alignment = TextStyleAlignmentData(alignment = alignmentType)
            ),
            null
        )

        // A non-blank link always produces exactly one text item, opened with the PRESET
        // controller.
        return TextEditorFragmentConfig(
            items = mutableListOf(textItem),
            controllerType = TextControllerType.PRESET,
        )
    }

}

/*
 * Holds the editable text styles of one editor session, keyed by an integer id, and reports
 * whether the most recently edited style is pro-only. Callers first register styles with putStyle.
 * Each setter then swaps one part of a stored style for a copied TextStyleData, records the id as
 * selectedStyleId and pushes a StyleProUtils.isProOnly result into styleLiveData. applyStyle runs
 * all the setters in turn to overwrite a whole style. isSaveEnabled reads the last pushed flag,
 * and hasMissingStyles compares the stored styles with the items of the editor config set through
 * setEditorConfig. Every setter ignores ids that are not in the map, and most of them also clear
 * the selection.
 */
package app.textedit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources4.PromoUtils
import net.branera.texteditorlib.ui.data.model.TextEditorFragmentConfig
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.data.model.alignment.TextStyleAlignmentData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorBackgroundData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorStrokeData
import net.branera.texteditorlib.ui.data.model.font.TextStyleFontData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowAdjustData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData
import net.branera.texteditorlib.ui.data.model.shadow.TextStyleShadowPositionData
import textstyle.StyleProUtils

internal class TextStyleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The setters replace styles rather than changing them: each edit stores a fresh copy under
     * the same id.
     */
    private val styleMap: HashMap<Int, TextStyleData> = hashMapOf()
    /**
     * Holds the pro-only flag of the last edited style and stays null until the first edit.
     */
    private val styleLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private var editorConfig: TextEditorFragmentConfig? = null
    private var selectedStyleId: Int? = null

    fun putStyle(id: Int, textStyleData: TextStyleData) {
        styleMap[id] = textStyleData
    }

    fun getSelectedStyleId() = selectedStyleId

    fun getStyle(id: Int): TextStyleData? {
        return if (styleMap.containsKey(id)) styleMap[id] else null
    }

    fun getStyleKeys(): List<Int> {
        return styleMap.keys.toList()
    }

    fun getStyles(): List<TextStyleData> {
        return styleMap.values.toList()
    }

    //region Style Liveness

    fun isSaveEnabled(): Boolean {
        // No value yet counts as false. When PromoUtils.isHidden is true, the result is false
        // whatever the flag says.
        val enabled = getStyleLiveData().value ?: false
        if (PromoUtils.isHidden(getApplication<Application>())) return false
        return enabled
    }

    fun getStyleLiveData(): LiveData<Boolean> = styleLiveData

    //endregion

    fun removeStyle(id: Int) {
        if (styleMap.containsKey(id)) {
            styleMap.remove(id)
        }
    }

    fun setEditorConfig(editorConfig: TextEditorFragmentConfig?) {
        this.editorConfig = editorConfig
    }

    fun hasMissingStyles(): Boolean {
        // No config items and no stored styles means nothing is missing. A null config with stored
        // styles falls through to the size check, where null differs from any size, so the result
        // is true.
        if (editorConfig?.textItemConfigList.isNullOrEmpty() && styleMap.isEmpty()) return false
        if (editorConfig?.textItemConfigList?.size != styleMap.size) return true

        // Each config item must match at least one stored style by summarize(). For example,
        // config summaries A,B against stored A,C give true because B has no match. Matching is
        // not one-to-one, so config A,A against stored A,B still gives false.
        editorConfig?.textItemConfigList?.forEach {
            val style = it.textStyleData
            var matched = false
            styleMap.values.forEach {
                if (style.summarize() == it.summarize()) matched = true
            }
            if (!matched) return true
        }

        return false
    }

    //region Text Style Values

    fun setAlignment(id: Int, data: TextStyleAlignmentData) {
        // Unknown ids are ignored here without touching selectedStyleId.
        if (!styleMap.containsKey(id)) return
        val style = styleMap[id]!!

        // copy keeps every other part of the style and replaces only the alignment.
        styleMap[id] = style.copy(textStyleAlignmentData = data)

        selectedStyleId = id

        // The flag is computed from the stored copy, so it reflects the style after this edit.
        styleLiveData.value = styleMap[id]?.let { StyleProUtils.isProOnly(it) }
    }

    fun setBackgroundColor(id: Int, data: TextStyleColorBackgroundData) {
        // An unknown id clears the selection, so getSelectedStyleId returns null afterwards.
        if (!styleMap.containsKey(id)) {
            selectedStyleId = null
            return
        }

        val style = styleMap[id]!!
        val colors = style.textStyleColorData

        // Only the background part of the nested color data changes. The font and stroke colors
        // are carried over from the current style.
        styleMap[id] = style.copy(
                textStyleColorData = colors.copy(
                        textStyleColorBackgroundData = data
                )
        )

        selectedStyleId = id

        styleLiveData.value = StyleProUtils.isProOnly(style)
    }

    fun setFontColor(id: Int, data: TextStyleColorFontData) {
        if (!styleMap.containsKey(id)) {
            selectedStyleId = null
            return
        }

        val style = styleMap[id]!!
        val colors = style.textStyleColorData

        // Only the font color changes; the stroke and background colors stay as they are.
        styleMap[id] = style.copy(
                textStyleColorData = colors.copy(
                        textStyleColorFontData = data
                )
        )

        selectedStyleId = id

        styleLiveData.value = styleMap[id]?.let { StyleProUtils.isProOnly(it) }
    }

    fun setFont(id: Int, data: TextStyleFontData) {
        if (!styleMap.containsKey(id)) {
            selectedStyleId = null
            return
        }

        val style = styleMap[id]!!

        styleMap[id] = style.copy(textStyleFontData = data)

        selectedStyleId = id

        styleLiveData.value = styleMap[id]?.let { StyleProUtils.isProOnly(it) }
    }

    fun setShadowAdjust(id: Int, textStyleShadowAdjustData: TextStyleShadowAdjustData) {
        if (!styleMap.containsKey(id)) {
            selectedStyleId = null
            return
        }

        val style = styleMap[id]!!
        val shadows = style.textStyleShadowData

        // Only the adjust part of the shadow data changes; the shadow color and position are kept.
        styleMap[id] = style.copy(
                textStyleShadowData = shadows.copy(
                        textStyleShadowAdjustData = textStyleShadowAdjustData
                )
        )

        selectedStyleId = id

        styleLiveData.value = styleMap[id]?.let { StyleProUtils.isProOnly(it) }
    }

    fun setShadowColor(id: Int, data: TextStyleShadowColorData) {
        if (!styleMap.containsKey(id)) return
        val style = styleMap[id]!!
        val shadows = style.textStyleShadowData

        styleMap[id] = style.copy(
                textStyleShadowData = shadows.copy(
                        textStyleShadowColorData = data
                )
        )

        selectedStyleId = id

        styleLiveData.value = styleMap[id]?.let { StyleProUtils.isProOnly(it) }
    }

    fun setShadowPosition(id: Int, data: TextStyleShadowPositionData) {
        if (!styleMap.containsKey(id)) return
        val style = styleMap[id]!!
        val shadows = style.textStyleShadowData

        styleMap[id] = style.copy(
                textStyleShadowData = shadows.copy(
                        textStyleShadowPositionData = data
                )
        )

        selectedStyleId = id

        styleLiveData.value = styleMap[id]?.let { StyleProUtils.isProOnly(it) }
    }

    fun setStrokeColor(id: Int, data: TextStyleColorStrokeData) {
        if (!styleMap.containsKey(id)) {
            selectedStyleId = null
            return
        }

        val style = styleMap[id]!!
        val colors = style.textStyleColorData

        styleMap[id] = style.copy(
                textStyleColorData = colors.copy(
                        textStyleColorStrokeData = data
                )
        )

        selectedStyleId = id

        styleLiveData.value = styleMap[id]?.let { StyleProUtils.isProOnly(it) }
    }

    fun setText(id: Int, text: String) {
        if (!styleMap.containsKey(id)) {
            selectedStyleId = null
            return
        }

        val style = styleMap[id]!!

        // Only the text is replaced; all styling parts stay.
        styleMap[id] = style.copy(text = text)

        selectedStyleId = id

        styleLiveData.value = styleMap[id]?.let { StyleProUtils.isProOnly(it) }

    }

    /**
     * Each setter runs on its own, so styleLiveData is set once per part. For an unknown id the
     * setters return early, but selectedStyleId is still set to that id below and the flag is
     * still computed from data.
     */
    fun applyStyle(id: Int, data: TextStyleData) {
        setFont(id, data.textStyleFontData)

        setFontColor(id, data.textStyleColorData.textStyleColorFontData)
        setStrokeColor(id, data.textStyleColorData.textStyleColorStrokeData)
        setBackgroundColor(id, data.textStyleColorData.textStyleColorBackgroundData)

        setShadowAdjust(id, data.textStyleShadowData.textStyleShadowAdjustData)
        setShadowColor(id, data.textStyleShadowData.textStyleShadowColorData)
        setShadowPosition(id, data.textStyleShadowData.textStyleShadowPositionData)
        setAlignment(id, data.textStyleAlignmentData)

        selectedStyleId = id

        // The final value comes from the passed data rather than the stored style, and it
        // overrides the results of the individual setters.
        styleLiveData.value = StyleProUtils.isProOnly(data)
    }
    //endregion
}

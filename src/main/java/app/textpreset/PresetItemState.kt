package app.textpreset

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.resources4.PromoUtils
import app.texteditor.style.TextStylePreset
import net.branera.fontslib.model.AvailableType
import net.branera.texteditorlib.ui.data.model.TextStyleData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorData
import text.editor.res.TextEditorDrawableRes

sealed class PresetItemState {

    /** An item showing a text style preset. */
    class PresetItem(val textStylePreset: TextStylePreset) : PresetItemState()

    /** The noneItem. */
    object NoneItem : PresetItemState()

    /**
     * Shared by both item kinds and starts false, which keeps the cell's space but hides it.
     */
    var visible = false

    /**
     * Gets the icon
     */
    fun getIcon(context: Context): Drawable? {
        return when (this) {
            is PresetItem -> ContextCompat.getDrawable(
                context,
                this.textStylePreset.textStylePresetPreview
            )
            NoneItem -> ContextCompat.getDrawable(context, TextEditorDrawableRes.ic_text_color_none)
        }
    }

    /**
     * Gets the PRO icon visibility state.
     */
    fun getIconVisibility(context: Context): Int =
        when {
            // An active promo hides the PRO badge on every item, whatever its style.
            PromoUtils.isPromoEnabled(context) -> View.GONE
            // NoneItem never shows the badge.
            this is PresetItem && isProOnly(textStylePreset.textStyleData) -> View.VISIBLE
            else -> View.GONE
        }

    /** Gets the visibility state */
    fun getVisibility(): Int =
        if (visible) View.VISIBLE
        else View.INVISIBLE

    /**
     * Gets the style data
     */
    fun getStyleData(): TextStyleData = when (this) {
        is PresetItem -> this.textStylePreset.textStyleData
        // Each call returns a new default TextStyleData, so callers can't share or change one
        // instance.
        NoneItem -> TextStyleData()
    }

    /**
     * Gets the flag if the text preset is PRO only.
     */
    private fun isProOnly(data: TextStyleData): Boolean {
        // A missing font item counts as not PRO.
        val isProFont = data.textStyleFontData.fontItem?.availableType == AvailableType.PRO
        val isProColor = hasProColor(data.textStyleColorData)

        return isProFont || isProColor
    }

    /**
     * Gets the flag if the color info has any PRO color
     */
    private fun hasProColor(data: TextStyleColorData): Boolean {
        // A single PRO color among text, stroke and background makes the preset PRO-only.
        var isProColor = data.textStyleColorFontData.availableType == AvailableType.PRO
        isProColor = isProColor || data.textStyleColorStrokeData.availableType == AvailableType.PRO
        isProColor = isProColor || data.textStyleColorBackgroundData.availableType == AvailableType.PRO
        return isProColor
    }

}

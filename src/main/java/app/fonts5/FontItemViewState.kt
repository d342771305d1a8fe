/*
 * Holds one font row's state. It reads the typeface and name from the font data and adds display
 * rules for the pro badge and the text color. isSelected can be changed in place.
 */
package app.fonts5

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat as ColorCompat
import app.resources4.PromoUtils
import net.branera.fontslib.model.AvailableType
import net.branera.texteditorlib.ui.data.model.font.TextStyleFontData
import text.editor.res.TextEditorColorRes

data class FontItemViewState(val textStyleFontData: TextStyleFontData, var isSelected: Boolean) {

    val typeface: Typeface?
        get() = textStyleFontData.fontItem?.typeFace

    val fontName: String get() = textStyleFontData.fontItem?.fontName ?: ""

    fun getProBadgeVisibility(context: Context) =
        when {
            // The promo check runs first, so the badge stays hidden even for PRO fonts. A missing
            // font item also hides it.
            PromoUtils.isPromoHidden(context) -> View.GONE
            textStyleFontData.fontItem?.availableType ==
                    AvailableType.PRO -> View.VISIBLE
            else -> View.GONE
        }

    fun getTextColor(context: Context) = when (isSelected) {
        // A selected row uses the text editor color, and any other row uses white.
        true -> ColorCompat.getColor(context, TextEditorColorRes.textEditorColor)
        false -> ColorCompat.getColor(context, TextEditorColorRes.color_white)
    }
}

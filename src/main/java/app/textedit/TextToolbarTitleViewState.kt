/*
 * Supplies the text editor toolbar's title and visibility for the selected controller type,
 * resolving the title string from the given context on each call.
 */
package app.textedit

import android.content.Context
import android.view.View
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import net.branera.texteditorlib.ui.view.TextControllerType

internal data class TextToolbarTitleViewState(private val selectedType: TextControllerType) {

    fun getVisibility(context: Context): Int {
        // The toolbar title is removed from layout (GONE) while PromoUtils.isHidden reports true.
        return if (PromoUtils.isHidden(context)) View.GONE else View.VISIBLE
    }

    fun getTitle(context: Context): String {
        // when is used as an expression over the enum, so any new TextControllerType constant
        // needs a branch here before the code compiles.
        return when (selectedType) {
            TextControllerType.ADD_TEXT -> context.getString(StringResourceIds.text_editor_lib_add_text)
            TextControllerType.ALIGNMENT -> context.getString(StringResourceIds.text_lib_menu_align)
            TextControllerType.COLOR -> context.getString(StringResourceIds.text_lib_menu_color)
            TextControllerType.FONT -> context.getString(StringResourceIds.text_lib_menu_font)
            TextControllerType.PRESET -> context.getString(StringResourceIds.text_editor_lib_presets)
            TextControllerType.SHADOW -> context.getString(StringResourceIds.effect_lib_shadows)
        }
    }
}

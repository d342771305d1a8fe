/*
 * Gives each adjust filter id the string resource id of its label; lookups match the map keys
 * exactly and are case-sensitive.
 */
package app.adjust

import app.resources4.StringResourceIds

class AdjustEffectMapper {

    private val effectMap = hashMapOf(
            "Brightness" to StringResourceIds.effect_lib_brightness
            , "Contrast" to StringResourceIds.effect_lib_contrast
            , "Warmth" to StringResourceIds.effect_lib_warmth
            , "Exposure" to StringResourceIds.filter_lib_exposure
            , "WhiteBalance" to StringResourceIds.filter_lib_white_balance
            , "Saturation" to StringResourceIds.effect_lib_saturation
            , "Highlight" to StringResourceIds.effect_lib_highlight
            , "Shadow" to StringResourceIds.effect_lib_shadows
            , "Hue" to StringResourceIds.hue
            , "Vignette" to StringResourceIds.hdr_fx_vignette
            , "Sharpen" to StringResourceIds.effect_lib_sharpen
    )

    fun effectFor(adjustFilterName: String): Int {
        // An id missing from the map gets the Brightness label instead of an error, so a new or
        // misspelled id still shows some text.
        return effectMap[adjustFilterName] ?: StringResourceIds.effect_lib_brightness
    }
}

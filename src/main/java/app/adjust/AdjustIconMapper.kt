/*
 * Gives each adjust filter id the drawable resource id of its icon. It uses the same id strings as
 * the label mapper, so an icon and its label stay paired.
 */
package app.adjust

import app.filter.state.DrawableRes

class AdjustIconMapper {
    private val iconMap = hashMapOf(
            "Brightness" to DrawableRes.ic_brightness
            , "Contrast" to DrawableRes.ic_tonality_24px
            , "Warmth" to DrawableRes.ic_warmth
            , "Exposure" to DrawableRes.ic_exposure_24px
            , "WhiteBalance" to DrawableRes.ic_wb_auto_24px
            , "Saturation" to DrawableRes.ic_opacity_24px
            , "Highlight" to DrawableRes.ic_highlight
            , "Shadow" to DrawableRes.ic_shadow
            , "Hue" to DrawableRes.ic_filter_hue_24px
            , "Vignette" to DrawableRes.ic_vignette_24px
            , "Sharpen" to DrawableRes.ic_details_24px
    )

    fun iconFor(adjustFilterName: String): Int {
        // Ids missing from the map fall back to the Brightness icon.
        return iconMap[adjustFilterName] ?: DrawableRes.ic_brightness
    }

}

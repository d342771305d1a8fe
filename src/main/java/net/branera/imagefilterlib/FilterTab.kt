package net.branera.imagefilterlib

/**
 * The pages of the filter screen, each with the string shown as its tab and toolbar title.
 * Saved state stores the constant name.
 */
enum class FilterTab(val titleRes: Int) {
    FILTER(R.string.square_lib_footer_filter),
    GLITCH(R.string.sketch_lib_tab_item_glitch),
    OVERLAY(R.string.square_lib_footer_overlay),
    ADJUST(R.string.color_splash_coach_adjustment)
}

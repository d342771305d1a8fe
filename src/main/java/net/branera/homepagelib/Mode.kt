package net.branera.homepagelib

import app.homepage.state.ColorRes

/**
 * Colour scheme of the home page. Each entry holds colour resource ids, not colour values.
 */
enum class Mode(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val iconTintColor: Int
) {
    LIGHT(ColorRes.mode_light_bg, ColorRes.mode_light_text, ColorRes.mode_light_icon_tint),
    DARK(ColorRes.mode_dark_bg, ColorRes.mode_dark_text, ColorRes.mode_dark_icon_tint);

    fun backgroundColorRes(): Int = backgroundColor

    fun textColorRes(): Int = textColor

    fun iconTintColorRes(): Int = iconTintColor
}

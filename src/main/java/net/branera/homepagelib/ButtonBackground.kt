package net.branera.homepagelib

import app.homepage.state.DrawableRes

/**
 * Background drawable of a home page button. drawableResource and backgroundRes are the same id
 * under the names some resolvers read.
 */
enum class ButtonBackground(val drawableRes: Int) {
    BLACK(DrawableRes.bg_black),
    GREEN(DrawableRes.bg_green),
    BLUE(DrawableRes.bg_blue),
    PING(DrawableRes.bg_pink);

    val drawableResource: Int
        get() = drawableRes

    val backgroundRes: Int
        get() = drawableRes
}

package app.promo

import app.homepage.state.DrawableRes

/**
 * The promoted apps whose icons ship as drawables, by package name; the others are downloaded.
 */
object PromoIconResources {
    val iconMap: Map<String, Int> = mapOf(
        "net.branera.pixoedit" to DrawableRes.promo_icon_pixo,
        "net.branera.photo_background_changer" to DrawableRes.promo_icon_magic,
        "net.branera.photo_editor_pro_neon" to DrawableRes.promo_icon_neon,
        "net.branera.photo_background_changer_valentine" to DrawableRes.promo_icon_valentines,
        "net.branera.story_maker_story_craft" to DrawableRes.promo_icon_story,
        "net.branera.photo_background_changer_xmas" to DrawableRes.promo_icon_xmas
    )
}

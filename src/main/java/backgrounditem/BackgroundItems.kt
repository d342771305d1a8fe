package backgrounditem

import app.background.DrawableIds
import app.config.Defaults
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import app.gradient.GradientPresets
import colorlist.ColorPalette

/**
 * The entries of the fit background list, in list order. White applies at once; blur, color,
 * gradient and texture open their detail panels. Blur is second, matching the saved state's
 * default blur model and the list's initial selection at index 1.
 */
object BackgroundItems {
    const val KEY_WHITE = "white"
    const val KEY_BLUR = "blur"
    const val KEY_COLOR = "color"
    const val KEY_GRADIENT = "gradient"
    const val KEY_TEXTURE = "texture"

    fun createItems(): List<BackgroundItemModel> = listOf(
        BackgroundItemModel(KEY_WHITE, SingleColorModel(), DrawableIds.ic_white, "White", hasDivider = true),
        BackgroundItemModel(KEY_BLUR, BlurModel(), DrawableIds.ic_drop, "Blur"),
        BackgroundItemModel(KEY_COLOR, ColorPalette.defaultColor, DrawableIds.ic_color_palette, "Color"),
        BackgroundItemModel(KEY_GRADIENT, GradientPresets.gradients[0], DrawableIds.ic_background_gradient, "Gradient"),
        // No texture is chosen until the texture panel picks one.
        BackgroundItemModel(KEY_TEXTURE, Defaults.DEFAULT_SETTINGS, DrawableIds.pattern_icon_08, "Texture")
    )
}

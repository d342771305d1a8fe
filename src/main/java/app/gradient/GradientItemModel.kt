package app.gradient

import android.graphics.drawable.GradientDrawable
import android.view.View
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel

/**
 * One entry of the gradient list: a preset gradient and whether it is the chosen one.
 */
data class GradientItemModel(val model: GradientModel, var selected: Boolean) {

    val title: String
        get() = model.name

    /** The swatch marks the chosen entry. */
    val swatchVisibility: Int
        get() = if (selected) View.VISIBLE else View.GONE

    /** The chosen entry's title is shown in full, the others dimmed. */
    val titleAlpha: Float
        get() = if (selected) 1f else 0.5f

    fun toGradientDrawable(): GradientDrawable =
        GradientDrawable(model.orientation, intArrayOf(model.startColor, model.endColor))
}

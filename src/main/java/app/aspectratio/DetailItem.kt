package app.aspectratio

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * One cell of the aspect-ratio list (layout item_aspect_ratio): a box sized by widthRes/heightRes,
 * an optional social-media icon inside it and the ratio's name below. The selected flag picks the
 * active or passive colours; the list clears every other item's flag when one is selected.
 */
open class DetailItem(
    @DimenRes val widthRes: Int,
    @DimenRes val heightRes: Int,
    @DrawableRes val iconRes: Int = 0,
    @StringRes val nameRes: Int,
    @ColorInt var activeColor: Int,
    @ColorInt var passiveColor: Int,
    @ColorInt var socialActiveColor: Int,
    @ColorInt var socialPassiveColor: Int,
    var selected: Boolean = false
) {

    fun getTextColor(): Int = if (selected) activeColor else passiveColor

    /**
     * Tint of the icon; the social colours keep platform icons apart from the box colour.
     */
    fun getIconColor(): Int = if (selected) socialActiveColor else socialPassiveColor

    /**
     * Null when the ratio has no social-media icon (iconRes 0).
     */
    fun getIconDrawable(context: Context): Drawable? =
        if (iconRes == 0) null else ContextCompat.getDrawable(context, iconRes)

    fun getText(context: Context): String = context.getString(nameRes)

    /**
     * The ratio box: a rounded rectangle filled with the current text colour, so the box and its
     * name light up together.
     */
    fun getBackground(context: Context): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = CORNER_RADIUS_DP * context.resources.displayMetrics.density
            setColor(getTextColor())
        }

    companion object {
        private const val CORNER_RADIUS_DP = 2f
    }
}

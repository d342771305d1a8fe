package singlebutton

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import homepage.HomeButtonItem

/**
 * One feature button. A resource id of 0 means unset, and its getter returns null instead of
 * looking it up.
 */
class ButtonModel(val item: HomeButtonItem) {

    fun getBackgroundDrawable(context: Context): Drawable? =
        if (item.buttonBackground.drawableRes != 0) ContextCompat.getDrawable(context, item.buttonBackground.drawableRes)
        else null

    /**
     * The icon is tinted with the foreground colour. It is mutated first, so the tint does not
     * reach other users of the same drawable.
     */
    fun getIconDrawable(context: Context): Drawable? =
        if (item.buttonImage != 0) {
            ContextCompat.getDrawable(context, item.buttonImage)?.mutate()?.apply {
                if (item.buttonForeground != 0) {
                    DrawableCompat.setTint(this, ContextCompat.getColor(context, item.buttonForeground))
                }
            }
        } else null

    fun getTextColor(context: Context): Int? =
        if (item.buttonForeground != 0) ContextCompat.getColor(context, item.buttonForeground) else null

    fun getLabel(context: Context): String? =
        if (item.buttonText != 0) context.getString(item.buttonText) else null
}

/*
 * Turns a TwoButtonConfig into the drawables and text for two buttons, treating a resource id of 0
 * as not set and returning null for it. Each button has a background from its ButtonBackground, an
 * icon tinted white and a label. The context is passed on each call rather than stored.
 */
package homepage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class ButtonResourceProvider(private val config: TwoButtonConfig) {

    fun getButtonOneDrawable(context: Context): Drawable? {
        // Android never assigns resource id 0, so it can mark an absent value without a lookup.
        return if (config.buttonOneBackground.drawableRes != 0) {
            ContextCompat.getDrawable(
                context,
                config.buttonOneBackground.drawableRes
            )
        } else null
    }

    fun getButtonOneTintedDrawable(context: Context): Drawable? {
        if (config.buttonOneImage == 0) return null
        ContextCompat.getDrawable(
            context,
            config.buttonOneImage
        )?.let {
            // setTint changes the drawable from getDrawable in place before returning it; a null
            // from getDrawable falls to the elvis branch and yields null.
            DrawableCompat.setTint(it, Color.WHITE)
            return it
        } ?: return null
    }

    fun getButtonOneLabel(context: Context): String? {
        return if (config.buttonOneText != 0) {
            context.getString(config.buttonOneText)
        } else null
    }

    fun getButtonTwoDrawable(context: Context): Drawable? {
        return if (config.buttonTwoBackground.drawableRes != 0) {
            ContextCompat.getDrawable(
                context,
                config.buttonTwoBackground.drawableRes
            )
        } else null
    }

    fun getButtonTwoTintedDrawable(context: Context): Drawable? {
        if (config.buttonTwoImage == 0) return null
        ContextCompat.getDrawable(
            context,
            config.buttonTwoImage
        )?.let {
            DrawableCompat.setTint(it, Color.WHITE)
            return it
        } ?: return null
    }

    fun getButtonTwoLabel(context: Context): String? {
        return if (config.buttonTwoText != 0) {
            context.getString(config.buttonTwoText)
        } else null
    }

}

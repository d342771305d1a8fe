/*
 * Resolves the background, icon and label resources of four buttons from one FourButtonConfig into
 * drawables and strings for a given Context. Each button has three lookups that work the same way:
 * a resource id of 0 counts as unset and yields null, so callers must handle a missing background,
 * image or text. Icons are also tinted white before being returned, while backgrounds are returned
 * as loaded.
 */
package app.buttons2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class ButtonResolver(private val fourButtonConfig: FourButtonConfig) {

    /**
     * The id comes from the button's ButtonBackground value; a background whose drawableResource
     * is 0 gives null and no resource lookup is made for it.
     */
    fun getButtonOneBackgroundDrawable(context: Context): Drawable? {
        val buttonResource = fourButtonConfig.buttonOneBackground.drawableResource

        if(buttonResource != 0) {
            return ContextCompat.getDrawable(context, buttonResource)
        }

        return null
    }

    fun getButtonTwoBackgroundDrawable(context: Context): Drawable? {
        val buttonResource = fourButtonConfig.buttonTwoBackground.drawableResource

        if(buttonResource != 0) {
            return ContextCompat.getDrawable(context, buttonResource)
        }

        return null
    }

    fun getButtonThreeBackgroundDrawable(context: Context): Drawable? {
        val buttonResource = fourButtonConfig.buttonThreeBackground.drawableResource

        if(buttonResource != 0) {
            return ContextCompat.getDrawable(context, buttonResource)
        }

        return null
    }

    fun getButtonFourBackgroundDrawable(context: Context): Drawable? {
        val buttonResource = fourButtonConfig.buttonFourBackground.drawableResource

        if(buttonResource != 0) {
            return ContextCompat.getDrawable(context, buttonResource)
        }

        return null
    }

    /**
     * ContextCompat.getDrawable can itself return null, in which case the let block is skipped and
     * null is returned; otherwise the same drawable instance is tinted white in place and
     * returned.
     */
    fun getButtonOneImageDrawable(context: Context): Drawable? {
        if(fourButtonConfig.buttonOneImage != 0) {
            return ContextCompat.getDrawable(context, fourButtonConfig.buttonOneImage)?.let {
                DrawableCompat.setTint(it, Color.WHITE)
                it
            }
        }

        return null
    }

    fun getButtonTwoImageDrawable(context: Context): Drawable? {
        if(fourButtonConfig.buttonTwoImage != 0) {
            return ContextCompat.getDrawable(context, fourButtonConfig.buttonTwoImage)?.let {
                DrawableCompat.setTint(it, Color.WHITE)
                it
            }
        }

        return null
    }

    fun getButtonThreeImageDrawable(context: Context): Drawable? {
        if(fourButtonConfig.buttonThreeImage != 0) {
            return ContextCompat.getDrawable(context, fourButtonConfig.buttonThreeImage)?.let {
                DrawableCompat.setTint(it, Color.WHITE)
                it
            }
        }

        return null
    }

    fun getButtonFourImageDrawable(context: Context): Drawable? {
        if(fourButtonConfig.buttonFourImage != 0) {
            return ContextCompat.getDrawable(context, fourButtonConfig.buttonFourImage)?.let {
                DrawableCompat.setTint(it, Color.WHITE)
                it
            }
        }

        return null
    }

    /**
     * Once the id is nonzero the string is returned directly, with no tint step and no extra null
     * path as in the drawable methods.
     */
    fun getButtonOneText(context: Context): String? {
        if(fourButtonConfig.buttonOneText != 0) {
            return context.getString(fourButtonConfig.buttonOneText)
        }

        return null
    }

    fun getButtonTwoText(context: Context): String? {
        if(fourButtonConfig.buttonTwoText != 0) {
            return context.getString(fourButtonConfig.buttonTwoText)
        }

        return null
    }

    fun getButtonThreeText(context: Context): String? {
        if(fourButtonConfig.buttonThreeText != 0) {
            return context.getString(fourButtonConfig.buttonThreeText)
        }

        return null
    }

    fun getButtonFourText(context: Context): String? {
        if(fourButtonConfig.buttonFourText != 0) {
            return context.getString(fourButtonConfig.buttonFourText)
        }

        return null
    }
}

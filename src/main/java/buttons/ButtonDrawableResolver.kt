/*
 * Turns the resource IDs in a ScrollableFourButtonConfig into the icon, background and label for
 * each of four buttons, resolved against the Context passed to every call. The same three lookups
 * repeat for each button, and each treats a resource ID of 0 as unset and returns null instead of
 * loading it. Icons are tinted white, while backgrounds and text are returned as stored.
 */
package buttons

import android.content.Context
import android.graphics.Color.WHITE
import android.graphics.drawable.Drawable

class ButtonDrawableResolver(private val fourButtonConfig: ScrollableFourButtonConfig) {

    fun getButtonOneDrawable(context: Context): Drawable? {
        // 0 is never a valid Android resource ID, so it marks a button with no icon, which is how
        // defaultConfig sets it.
        return if (fourButtonConfig.buttonOneImage != 0) {
            // getDrawable can itself return null, and the safe call then skips tinting; otherwise
            // the tint is applied to the returned drawable in place.
            androidx.core.content.ContextCompat.getDrawable(context, fourButtonConfig.buttonOneImage)?.apply {
                androidx.core.graphics.drawable.DrawableCompat.setTint(this, WHITE)
            }
        } else {
            null
        }
    }

    fun getButtonOneBackgroundDrawable(context: Context): Drawable? {
        // The background ID comes from the ButtonBackground value's drawableRes, so an entry with
        // 0 there yields no background.
        return if (fourButtonConfig.buttonOneBackground.drawableRes != 0)
            androidx.core.content.ContextCompat.getDrawable(context, fourButtonConfig.buttonOneBackground.drawableRes)
        else
            null
    }

    fun getButtonOneText(context: Context): String? {
        return if (fourButtonConfig.buttonOneText != 0)
            // Resolves against the given context, so the text follows that context's locale and
            // configuration.
            context.getString(fourButtonConfig.buttonOneText)
        else
            null
    }

    fun getButtonTwoDrawable(context: Context): Drawable? {
        // Same rule as button one: a 0 image ID gives null, and otherwise the drawable is tinted
        // white.
        return if (fourButtonConfig.buttonTwoImage != 0) {
            androidx.core.content.ContextCompat.getDrawable(context, fourButtonConfig.buttonTwoImage)?.apply {
                androidx.core.graphics.drawable.DrawableCompat.setTint(this, WHITE)
            }
        } else {
            null
        }
    }

    fun getButtonTwoBackgroundDrawable(context: Context): Drawable? {
        return if (fourButtonConfig.buttonTwoBackground.drawableRes != 0)
            androidx.core.content.ContextCompat.getDrawable(context, fourButtonConfig.buttonTwoBackground.drawableRes)
        else
            null
    }

    fun getButtonTwoText(context: Context): String? {
        return if (fourButtonConfig.buttonTwoText != 0)
            context.getString(fourButtonConfig.buttonTwoText)
        else
            null
    }

    fun getButtonThreeDrawable(context: Context): Drawable? {
        // Same zero check and white tint as the other buttons' icons.
        return if (fourButtonConfig.buttonThreeImage != 0) {
            androidx.core.content.ContextCompat.getDrawable(context, fourButtonConfig.buttonThreeImage)?.apply {
                androidx.core.graphics.drawable.DrawableCompat.setTint(this, WHITE)
            }
        } else {
            null
        }
    }

    fun getButtonThreeBackgroundDrawable(context: Context): Drawable? {
        return if (fourButtonConfig.buttonThreeBackground.drawableRes != 0)
            androidx.core.content.ContextCompat.getDrawable(context, fourButtonConfig.buttonThreeBackground.drawableRes)
        else
            null
    }

    fun getButtonThreeText(context: Context): String? {
        return if (fourButtonConfig.buttonThreeText != 0)
            context.getString(fourButtonConfig.buttonThreeText)
        else
            null
    }

    fun getButtonFourDrawable(context: Context): Drawable? {
        // Same zero check and white tint as the other buttons' icons.
        return if (fourButtonConfig.buttonFourImage != 0) {
            androidx.core.content.ContextCompat.getDrawable(context, fourButtonConfig.buttonFourImage)?.apply {
                androidx.core.graphics.drawable.DrawableCompat.setTint(this, WHITE)
            }
        } else {
            null
        }
    }

    fun getButtonFourBackgroundDrawable(context: Context): Drawable? {
        return if (fourButtonConfig.buttonFourBackground.drawableRes != 0)
            androidx.core.content.ContextCompat.getDrawable(context, fourButtonConfig.buttonFourBackground.drawableRes)
        else
            null
    }

    fun getButtonFourText(context: Context): String? {
        return if (fourButtonConfig.buttonFourText != 0)
            context.getString(fourButtonConfig.buttonFourText)
        else
            null
    }
}

/*
 * Turns the resource ids held in a ScrollableSixButtonConfig into display values for six buttons:
 * a background drawable, an icon drawable, a foreground color, a label string and, for button six
 * only, a label visibility. Every resolver treats an id of 0 as unset and returns null (or
 * View.GONE) without touching Resources. The class keeps no state besides the config and caches
 * nothing, so each call does a fresh lookup through the passed Context, and the methods can be
 * called in any order. Within each button, the image and foreground ids work as a pair: the color
 * only resolves when an image is set, and the icon is tinted with that same color.
 */
package app.scrollbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Takes the config once at construction; later changes require a new resolver, since the config's
 * fields are read-only vals.
 */
public class ButtonConfigResolver(
    public val sixButtonConfig: ScrollableSixButtonConfig,
) {
    /**
     * Example: buttonSixText = 0 gives View.GONE and any nonzero id gives View.VISIBLE, the same
     * condition under which resolveButtonSixText returns null or a string. The caller can hide the
     * label and skip the string lookup together.
     */
    public fun resolveSixTextVisibility(): Int = if (sixButtonConfig.buttonSixText != 0) View.VISIBLE
    else View.GONE

    /**
     * Gated on the image id, and null as well when the foreground id is 0. With no image this returns null even when a
     * foreground color is configured. The other buttons' ForegroundColor methods follow the same
     * rule.
     */
    public fun resolveButtonFiveForegroundColor(context: Context): Int? = if (sixButtonConfig.buttonFiveImage != 0 && sixButtonConfig.buttonFiveForeground != 0) {
        // getColor turns the id into a packed ARGB int through the context's resources; a nonzero
        // id that names no color resource throws Resources.NotFoundException rather than returning
        // null.
        context.resources.getColor(sixButtonConfig.buttonFiveForeground)
    } else null

    /**
     * Background is gated on its own drawableRes, not on the image id, so a button can show a
     * background with no icon and vice versa.
     */
    public fun resolveButtonFiveBackgroundImage(context: Context): Drawable? = if (sixButtonConfig.buttonFiveBackground.drawableRes != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonFiveBackground.drawableRes)
    } else null

    /**
     * Combined with the color resolver: image 0 gives null for both; image set and foreground 0
     * gives an untinted drawable and a null color; both set gives a drawable tinted with exactly
     * the returned color.
     */
    public fun resolveButtonFiveImage(context: Context): Drawable? = if (sixButtonConfig.buttonFiveImage != 0) {
        // ContextCompat.getDrawable can itself return null, and the safe call then skips tinting
        // and yields null.
        ContextCompat.getDrawable(context, sixButtonConfig.buttonFiveImage)?.apply {
            if (sixButtonConfig.buttonFiveForeground != 0) {
                DrawableCompat.setTint(this, context.resources.getColor(sixButtonConfig.buttonFiveForeground))
            }
        }
    } else null

    /**
     * Text 0 gives null instead of an empty string, so a caller can tell an unset label from an
     * empty one.
     */
    public fun resolveButtonFiveText(context: Context): String? = if (sixButtonConfig.buttonFiveText != 0) {
        context.getString(sixButtonConfig.buttonFiveText)
    } else null

    /**
     * Same image-and-foreground gating as button five, read from the button-four fields.
     */
    public fun resolveButtonFourForegroundColor(context: Context): Int? = if (sixButtonConfig.buttonFourImage != 0 && sixButtonConfig.buttonFourForeground != 0) {
        context.resources.getColor(sixButtonConfig.buttonFourForeground)
    } else null

    public fun resolveButtonFourBackgroundImage(context: Context): Drawable? = if (sixButtonConfig.buttonFourBackground.drawableRes != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonFourBackground.drawableRes)
    } else null

    /**
     * Tint is applied only when the foreground id is nonzero; otherwise the drawable keeps its own
     * colors.
     */
    public fun resolveButtonFourImage(context: Context): Drawable? = if (sixButtonConfig.buttonFourImage != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonFourImage)?.apply {
            if (sixButtonConfig.buttonFourForeground != 0) {
                DrawableCompat.setTint(this, context.resources.getColor(sixButtonConfig.buttonFourForeground))
            }
        }
    } else null

    public fun resolveButtonFourText(context: Context): String? = if (sixButtonConfig.buttonFourText != 0) {
        context.getString(sixButtonConfig.buttonFourText)
    } else null

    /**
     * Button one follows the same rules; a configured foreground with buttonOneImage = 0 still
     * yields null here.
     */
    public fun resolveButtonOneForegroundColor(context: Context): Int? = if (sixButtonConfig.buttonOneImage != 0 && sixButtonConfig.buttonOneForeground != 0) {
        context.resources.getColor(sixButtonConfig.buttonOneForeground)
    } else null

    public fun resolveButtonOneBackgroundImage(context: Context): Drawable? = if (sixButtonConfig.buttonOneBackground.drawableRes != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonOneBackground.drawableRes)
    } else null

    public fun resolveButtonOneImage(context: Context): Drawable? = if (sixButtonConfig.buttonOneImage != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonOneImage)?.apply {
            if (sixButtonConfig.buttonOneForeground != 0) {
                DrawableCompat.setTint(this, context.resources.getColor(sixButtonConfig.buttonOneForeground))
            }
        }
    } else null

    public fun resolveButtonOneText(context: Context): String? = if (sixButtonConfig.buttonOneText != 0) {
        context.getString(sixButtonConfig.buttonOneText)
    } else null

    /**
     * Button six's color, icon and text resolve like the other buttons; it differs only in also
     * having resolveSixTextVisibility.
     */
    public fun resolveButtonSixForegroundColor(context: Context): Int? = if (sixButtonConfig.buttonSixImage != 0 && sixButtonConfig.buttonSixForeground != 0) {
        context.resources.getColor(sixButtonConfig.buttonSixForeground)
    } else null

    public fun resolveButtonSixBackgroundImage(context: Context): Drawable? = if (sixButtonConfig.buttonSixBackground.drawableRes != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonSixBackground.drawableRes)
    } else null

    public fun resolveButtonSixImage(context: Context): Drawable? = if (sixButtonConfig.buttonSixImage != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonSixImage)?.apply {
            if (sixButtonConfig.buttonSixForeground != 0) {
                DrawableCompat.setTint(this, context.resources.getColor(sixButtonConfig.buttonSixForeground))
            }
        }
    } else null

    public fun resolveButtonSixText(context: Context): String? = if (sixButtonConfig.buttonSixText != 0) {
        context.getString(sixButtonConfig.buttonSixText)
    } else null

    /**
     * Button three: null unless both buttonThreeImage and buttonThreeForeground are nonzero.
     */
    public fun resolveButtonThreeForegroundColor(context: Context): Int? = if (sixButtonConfig.buttonThreeImage != 0 && sixButtonConfig.buttonThreeForeground != 0) {
        context.resources.getColor(sixButtonConfig.buttonThreeForeground)
    } else null

    public fun resolveButtonThreeBackgroundImage(context: Context): Drawable? = if (sixButtonConfig.buttonThreeBackground.drawableRes != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonThreeBackground.drawableRes)
    } else null

    public fun resolveButtonThreeImage(context: Context): Drawable? = if (sixButtonConfig.buttonThreeImage != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonThreeImage)?.apply {
            if (sixButtonConfig.buttonThreeForeground != 0) {
                DrawableCompat.setTint(this, context.resources.getColor(sixButtonConfig.buttonThreeForeground))
            }
        }
    } else null

    public fun resolveButtonThreeText(context: Context): String? = if (sixButtonConfig.buttonThreeText != 0) {
        context.getString(sixButtonConfig.buttonThreeText)
    } else null

    /**
     * Button two: null unless both buttonTwoImage and buttonTwoForeground are nonzero.
     */
    public fun resolveButtonTwoForegroundColor(context: Context): Int? = if (sixButtonConfig.buttonTwoImage != 0 && sixButtonConfig.buttonTwoForeground != 0) {
        context.resources.getColor(sixButtonConfig.buttonTwoForeground)
    } else null

    public fun resolveButtonTwoBackgroundImage(context: Context): Drawable? = if (sixButtonConfig.buttonTwoBackground.drawableRes != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonTwoBackground.drawableRes)
    } else null

    public fun resolveButtonTwoImage(context: Context): Drawable? = if (sixButtonConfig.buttonTwoImage != 0) {
        ContextCompat.getDrawable(context, sixButtonConfig.buttonTwoImage)?.apply {
            if (sixButtonConfig.buttonTwoForeground != 0) {
                DrawableCompat.setTint(this, context.resources.getColor(sixButtonConfig.buttonTwoForeground))
            }
        }
    } else null

    /**
     * Text is independent of the image, so a text-only button resolves a label with a null icon
     * and null color.
     */
    public fun resolveButtonTwoText(context: Context): String? = if (sixButtonConfig.buttonTwoText != 0) {
        context.getString(sixButtonConfig.buttonTwoText)
    } else null
}

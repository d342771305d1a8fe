/*
 * Turns a FiveButtonConfig into what a view can display, with one getter per button and property.
 * Every image, text and background getter follows the same rule: a resource id of 0 returns null,
 * and any other id is loaded through the Context passed in. Image drawables are tinted white,
 * while background drawables come untinted from the ButtonBackground's drawableRes. Nothing is
 * cached, so each call loads its resource again.
 */
package app.buttons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * fiveButtonConfig is public and fixed for the life of this resolver.
 */
class FiveButtonResolver(
    val fiveButtonConfig: FiveButtonConfig
) {

    /**
     * Reads drawableRes from the ButtonBackground, so a background whose drawableRes is 0 yields
     * null.
     */
    fun getMainButtonBackgroundDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.mainButtonBackground.drawableRes != 0) {
            ContextCompat.getDrawable(context, fiveButtonConfig.mainButtonBackground.drawableRes)
        } else {
            null
        }
    }

    /**
     * ContextCompat.getDrawable can itself return null; let skips the tint in that case, and the
     * null is returned.
     */
    fun getMainButtonImageDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.mainButtonImage != 0) {
            val drawable = ContextCompat.getDrawable(context, fiveButtonConfig.mainButtonImage)
            drawable?.let { androidx.core.graphics.drawable.DrawableCompat.setTint(it, Color.WHITE) }
            drawable
        } else {
            null
        }
    }

    /**
     * getString throws Resources.NotFoundException for a non-zero id that does not exist.
     */
    fun getMainButtonText(context: Context): String? {
        return if (fiveButtonConfig.mainButtonText != 0) {
            context.getString(fiveButtonConfig.mainButtonText)
        } else {
            null
        }
    }

    fun getSideButtonOneBackgroundDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.sideButtonOneBackground.drawableRes != 0) {
            ContextCompat.getDrawable(context, fiveButtonConfig.sideButtonOneBackground.drawableRes)
        } else {
            null
        }
    }

    fun getSideButtonOneImageDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.sideButtonOneImage != 0) {
            val drawable = ContextCompat.getDrawable(context, fiveButtonConfig.sideButtonOneImage)
            drawable?.let { androidx.core.graphics.drawable.DrawableCompat.setTint(it, Color.WHITE) }
            drawable
        } else {
            null
        }
    }

    fun getSideButtonOneText(context: Context): String? {
        return if (fiveButtonConfig.sideButtonOneText != 0) {
            context.getString(fiveButtonConfig.sideButtonOneText)
        } else {
            null
        }
    }

    /**
     * The side button getters mirror the main button ones and differ only in which config fields
     * they read.
     */
    fun getSideButtonThreeBackgroundDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.sideButtonThreeBackground.drawableRes != 0) {
            ContextCompat.getDrawable(context, fiveButtonConfig.sideButtonThreeBackground.drawableRes)
        } else {
            null
        }
    }

    fun getSideButtonThreeImageDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.sideButtonThreeImage != 0) {
            val drawable = ContextCompat.getDrawable(context, fiveButtonConfig.sideButtonThreeImage)
            drawable?.let { androidx.core.graphics.drawable.DrawableCompat.setTint(it, Color.WHITE) }
            drawable
        } else {
            null
        }
    }

    fun getSideButtonThreeText(context: Context): String? {
        return if (fiveButtonConfig.sideButtonThreeText != 0) {
            context.getString(fiveButtonConfig.sideButtonThreeText)
        } else {
            null
        }
    }

    fun getSideButtonTwoBackgroundDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.sideButtonTwoBackground.drawableRes != 0) {
            ContextCompat.getDrawable(context, fiveButtonConfig.sideButtonTwoBackground.drawableRes)
        } else {
            null
        }
    }

    fun getSideButtonTwoImageDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.sideButtonTwoImage != 0) {
            val drawable = ContextCompat.getDrawable(context, fiveButtonConfig.sideButtonTwoImage)
            drawable?.let { androidx.core.graphics.drawable.DrawableCompat.setTint(it, Color.WHITE) }
            drawable
        } else {
            null
        }
    }

    fun getSideButtonTwoText(context: Context): String? {
        return if (fiveButtonConfig.sideButtonTwoText != 0) {
            context.getString(fiveButtonConfig.sideButtonTwoText)
        } else {
            null
        }
    }

    /**
     * Side button four's image is tinted white like the others; its ad visibility is handled
     * separately by getSideButtonFourVisibility.
     */
    fun getSideButtonFourImageDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.sideButtonFourImage != 0) {
            val drawable = ContextCompat.getDrawable(context, fiveButtonConfig.sideButtonFourImage)
            drawable?.let { androidx.core.graphics.drawable.DrawableCompat.setTint(it, Color.WHITE) }
            drawable
        } else {
            null
        }
    }

    fun getSideButtonFourBackgroundDrawable(context: Context): Drawable? {
        return if (fiveButtonConfig.sideButtonFourBackground.drawableRes != 0) {
            ContextCompat.getDrawable(context, fiveButtonConfig.sideButtonFourBackground.drawableRes)
        } else {
            null
        }
    }

    fun getSideButtonFourText(context: Context): String? {
        return if (fiveButtonConfig.sideButtonFourText != 0) {
            context.getString(fiveButtonConfig.sideButtonFourText)
        } else {
            null
        }
    }

    /**
     * Maps the ad flag to VISIBLE or GONE, so a hidden view takes no layout space.
     */
    fun getSideButtonFourVisibility(): Int {
        return if (fiveButtonConfig.isSideButtonFourAdVisible) View.VISIBLE else View.GONE
    }

}

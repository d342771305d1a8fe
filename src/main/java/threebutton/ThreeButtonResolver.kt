/*
 * Turns a ThreeButtonConfig into drawables and strings for three buttons, with three methods per
 * button. Each method treats a resource id of 0 as absent and returns null instead of looking it
 * up, so callers must handle null. Image drawables are tinted white. Background drawables are
 * returned untinted.
 */
package threebutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class ThreeButtonResolver(private val threeButtonConfig: ThreeButtonConfig) {
    /**
     * Returns null when the background's backgroundRes is 0. Otherwise it returns whatever
     * ContextCompat.getDrawable gives, which can itself be null.
     */
    fun buttonOneDrawable(context: Context): Drawable? = if (threeButtonConfig.buttonOneBackground.backgroundRes != 0) {
        ContextCompat.getDrawable(context, threeButtonConfig.buttonOneBackground.backgroundRes)
    } else {
        null
    }

    /**
     * Tints the looked-up drawable white in place with DrawableCompat.setTint and returns the same
     * instance. A null lookup stays null.
     */
    fun buttonOneTintedDrawable(context: Context): Drawable? = if (threeButtonConfig.buttonOneImage != 0) {
        ContextCompat.getDrawable(context, threeButtonConfig.buttonOneImage)
            ?.let { DrawableCompat.setTint(it, Color.WHITE); it }
    } else {
        null
    }

    /**
     * Returns null for id 0, so ThreeButtonConfig.createDefault yields no label.
     */
    fun buttonOneText(context: Context): String? = if (threeButtonConfig.buttonOneText != 0) {
        context.getString(threeButtonConfig.buttonOneText)
    } else {
        null
    }

    /**
     * Uses the same rule as buttonOneDrawable, applied to the third button's background.
     */
    fun buttonThreeDrawable(context: Context): Drawable? = if (threeButtonConfig.buttonThreeBackground.backgroundRes != 0) {
        ContextCompat.getDrawable(context, threeButtonConfig.buttonThreeBackground.backgroundRes)
    } else {
        null
    }

    fun buttonThreeTintedDrawable(context: Context): Drawable? = if (threeButtonConfig.buttonThreeImage != 0) {
        ContextCompat.getDrawable(context, threeButtonConfig.buttonThreeImage)
            ?.let { DrawableCompat.setTint(it, Color.WHITE); it }
    } else {
        null
    }

    fun buttonThreeText(context: Context): String? = if (threeButtonConfig.buttonThreeText != 0) {
        context.getString(threeButtonConfig.buttonThreeText)
    } else {
        null
    }

    /**
     * Uses the same rule as buttonOneDrawable, applied to the second button's background.
     */
    fun buttonTwoDrawable(context: Context): Drawable? = if (threeButtonConfig.buttonTwoBackground.backgroundRes != 0) {
        ContextCompat.getDrawable(context, threeButtonConfig.buttonTwoBackground.backgroundRes)
    } else {
        null
    }

    fun buttonTwoTintedDrawable(context: Context): Drawable? = if (threeButtonConfig.buttonTwoImage != 0) {
        ContextCompat.getDrawable(context, threeButtonConfig.buttonTwoImage)
            ?.let { DrawableCompat.setTint(it, Color.WHITE); it }
    } else {
        null
    }

    fun buttonTwoText(context: Context): String? = if (threeButtonConfig.buttonTwoText != 0) {
        context.getString(threeButtonConfig.buttonTwoText)
    } else {
        null
    }
}

/*
 * Holds one feature row's icon resource and title for data binding. The getters resolve the icon
 * and a fixed checkmark drawable through ContextCompat with the given Context, and return the
 * title as stored.
 */
package app.feature

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat as ColorCompat
import app.resources6.Drawables

data class FeatureItemViewState(
        @DrawableRes val featureDrawableRes: Int,
        val featureTitle: String
) {
    fun getFeatureDrawable(context: Context) = ColorCompat.getDrawable(context, featureDrawableRes)
    fun getLocalizedTitle(context: Context) = featureTitle
    fun getCheckmarkDrawable(context: Context) =
            ColorCompat.getDrawable(context, Drawables.ic_checkmark_circle_selected)
}

/*
 * Wraps one HintsData for display: the title and subtitle come straight from it, and loadIcon
 * resolves and tints its image.
 */
package app.hints.feed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.homepage.state.ColorRes
import net.branera.homepagelib.hints.HintsData

data class HintFeedItemViewState(
    val hintsData: HintsData
) {
    fun getTitle() = hintsData.hintDesc

    /**
     * A hintImage of 0 means no icon and returns null; otherwise the drawable is tinted with
     * app_secondary_color.
     */
    fun loadIcon(context: Context): Drawable? {
        return if (hintsData.hintImage != 0) ContextCompat.getDrawable(
            context,
            hintsData.hintImage
        )?.also {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(context, ColorRes.app_secondary_color)
            )
        } else null
    }

    fun getSubtitle() = hintsData.hintHeader
}

/*
 * Wraps the chosen background model for data binding, deriving a texture id and pro badge
 * visibility from it.
 */
package app.background

import android.content.Context
import android.view.View
import background.BackgroundModel
import app.resources4.PromoUtils
import app.config.TextureSelection

data class ImageFitFragmentViewState(
    val backgroundModel: BackgroundModel
) {

    val textureId2: String
        get() = (backgroundModel as? TextureSelection)?.getItem()?.textureDataModel?.texture?.textureId ?: ""

    /**
     * Visible only for a premium texture while the user isn't pro; every other model gives GONE.
     */
    fun getProBadgeVisibility(context: Context): Int {
        if (backgroundModel is TextureSelection && backgroundModel.isPremium() && !PromoUtils.isProUser(context)) {
            return View.VISIBLE
        }
        return View.GONE
    }
}

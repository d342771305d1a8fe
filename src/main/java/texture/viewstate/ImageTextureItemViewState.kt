/*
 * View state for one texture cell that shows an image. Its read-only properties derive Android
 * visibility values and a progress label from the load state, the selection flag and the
 * configuration. textureLoadResult and isSelected are mutable, so each property reflects their
 * values at the moment it is read.
 */
package texture.viewstate

import android.content.Context
import android.view.View
import app.resources4.PromoUtils
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import texture.TextureLoadState

data class ImageTextureItemViewState(
    override val textureDataModel: TextureDataModel,
    override var textureLoadResult: TextureLoadState?,
    override var isSelected: Boolean,
    override val textureItemViewConfiguration: TextureItemViewConfiguration
) : TextureItemViewState() {

    // The binding shows this as the thumbnail image when the texture failed to load.
    val thumbnailSize: Int
        get() = textureItemViewConfiguration.failedIconRes

    val checkVisibility: Int
        get() {

            val load = textureLoadResult

            // Shown only when a load state exists and reports an error. A null state counts as no
            // error.
            return if (load != null && load.isError) {

                View.VISIBLE
            } else {

                View.GONE
            }
        }

    val percentText: String
        get() = "%" + textureLoadResult?.progress?.toInt()

    val badgeVisibility: Int
        get() {

            val isInProgress = textureLoadResult?.isInProgress ?: false

            // The badge needs an in-progress state together with either a downloading state or
            // selection. Example: a cell that is selected but not in progress gets GONE.
            return if (textureLoadResult is TextureLoadState.DownloadingState || isSelected) {
                if (isInProgress) {

                    View.VISIBLE
                } else {

                    View.GONE
                }
            } else {

                View.GONE
            }
        }

    fun getPremiumLockVisibility(context: Context): Int {

            val isPro = PromoUtils.isPro(context)

            // The lock is shown only to a non-pro user, on a premium texture whose origin is not
            // NONE.
            if (!isPro && textureDataModel.texture.isPremium && !isNoOrigin) {

                return View.VISIBLE
            }

        return View.GONE
    }
}

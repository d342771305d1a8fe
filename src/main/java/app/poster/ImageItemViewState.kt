/*
 * The only image item state, turning its load result and selection into values ready for views.
 */
package app.poster

import android.view.View
import app.poster.loading.ItemLoadResult
import app.poster.res.PosterDrawableRes
import net.branera.fontslib.model.AvailableType
import net.branera.imageposterlib.japper.BaseItem

data class ImageItemViewState(
    val dataModel: BaseItem,
    override var itemLoadResult: ItemLoadResult?,
    override var isSelected: Boolean
) : ImageItemState() {

    override val item: BaseItem
        get() = dataModel

    val errorIconRes: Int
        get() = PosterDrawableRes.ic_error_24px

    /**
     * Visible only when isFailed is true; a null load result counts as not failed.
     */
    val resultVisibility: Int
        get() = when(itemLoadResult?.isFailed) {
            true -> View.VISIBLE
            else -> View.GONE
        }

    /**
     * Truncates progress, so 42.7 gives "%42"; with no load result or progress the text is
     * "%null".
     */
    val scaleText: String
        get() = "%" + itemLoadResult?.progress?.toInt()

    /**
     * The badge shows only while loading, and only if the result is a FileBoxItemLoadResult or the
     * item is selected.
     */
    val badgeVisibility get() = if (itemLoadResult is ItemLoadResult.FileBoxItemLoadResult || isSelected) if (itemLoadResult?.isLoading == true) View.VISIBLE
    else View.GONE else View.GONE

    val proVisibility get() = when(item.availableType) {
        AvailableType.PRO -> View.VISIBLE
        else -> View.GONE
    }
}

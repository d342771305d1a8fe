package app.filter.card

import android.view.View
import app.hdr.ItemDataResult
import net.branera.duotonelib.model.ItemDataModel
import net.branera.imagedriplib.view.main.model.Origin

/**
 * One duotone item in the selection list: its catalogue model, the loaded layer data once it has
 * arrived, and whether it is the selected one. The card shows a progress bar while the selected
 * item loads, an error icon when its load failed, and the selection frame on the selected card.
 */
class CardItemModel(
    val itemModel: ItemDataModel,
    var itemData: ItemDataResult?,
    var isSelected: Boolean
) {
    val origin: Origin
        get() = itemModel.origin

    private val isLoading: Boolean
        get() {
            val data = itemData ?: return isSelected
            return isSelected && !data.isSuccess && !data.isFailure
        }

    private val isFailed: Boolean
        get() = itemData?.isFailure == true

    fun getProgressVisibility(): Int = if (isLoading) View.VISIBLE else View.GONE

    /**
     * The dimmed overlay behind the progress bar, shown with it.
     */
    fun getImageOneVisibility(): Int = if (isLoading) View.VISIBLE else View.GONE

    /**
     * The selection frame and divider.
     */
    fun getContainerVisibility(): Int = if (isSelected) View.VISIBLE else View.GONE

    /**
     * The error icon of a failed load.
     */
    fun getImageTwoVisibility(): Int = if (isFailed) View.VISIBLE else View.GONE
}

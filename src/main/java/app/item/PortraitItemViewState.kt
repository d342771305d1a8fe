package app.item

import net.branera.imagedriplib.view.main.model.Origin
import net.branera.portraitlib.view.portrait.model.PortraitDataModel
import net.branera.portraitlib.view.portrait.selection.portrait.PortraitItemViewConfiguration
import portrait3.PortraitState

/**
 * One cell of the portrait list: the portrait it shows, the latest segmentation/download state of
 * that portrait (null until it is first selected), whether it is selected, and how cells are drawn.
 * The "none" cell is a [PlaceholderItemViewState], every catalogue portrait an [ItemModel].
 */
sealed class PortraitItemViewState(
    val dataModel: PortraitDataModel,
    var loadResult: PortraitState?,
    var isSelected: Boolean,
    val viewConfiguration: PortraitItemViewConfiguration
) {

    /** Where the portrait comes from; NONE for the placeholder. */
    val origin: Origin
        get() = dataModel.origin

    fun updateState(portraitState: PortraitState?) {
        loadResult = portraitState
    }

    /** The selection border shows on the selected cell only. */
    fun getPreviewVisibility(): Int = if (isSelected) VISIBLE else GONE
}

/**
 * The "none" cell: the person is segmented with no portrait image around it.
 */
class PlaceholderItemViewState(
    dataModel: PortraitDataModel,
    loadResult: PortraitState?,
    isSelected: Boolean,
    viewConfiguration: PortraitItemViewConfiguration
) : PortraitItemViewState(dataModel, loadResult, isSelected, viewConfiguration) {

}

/**
 * A catalogue portrait cell: its icon, and over it the download/segmentation progress, or the
 * failed icon when loading failed.
 */
class ItemModel(
    dataModel: PortraitDataModel,
    loadResult: PortraitState?,
    isSelected: Boolean,
    viewConfiguration: PortraitItemViewConfiguration
) : PortraitItemViewState(dataModel, loadResult, isSelected, viewConfiguration) {

    /** The data model of this cell, as the view holders read it. */
    val portraitItem: PortraitDataModel
        get() = dataModel

    /** The progress container shows while the portrait is downloading or being segmented. */
    fun getContainerVisibility(): Int = if (loadResult?.isInProgress == true) VISIBLE else GONE

    /** The percent sign comes first and the fraction is dropped: 42.7 reads "%42". */
    fun getTitle(): String = "%${loadResult?.getProgress()?.toInt() ?: 0}"

    fun getTint(): Int = viewConfiguration.iconTint

    /** The failed icon shows only after a failed load. */
    fun getImageVisibility(): Int = if (loadResult?.isFailed == true) VISIBLE else GONE

    fun getImageResource(): Int = viewConfiguration.failedIconRes
}

private const val VISIBLE = android.view.View.VISIBLE
private const val GONE = android.view.View.GONE

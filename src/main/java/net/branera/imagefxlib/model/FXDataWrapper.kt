/*
 * Bundles the effect models, the category infos and an integer list that ImageFXSelectionView
 * passes to CategoryTabMediator. empty() gives three separate, fresh mutable lists.
 */
package net.branera.imagefxlib.model

data class FXDataWrapper(
    val fxDataModelList: MutableList<FXDataModel>,
    val categoryItemList: MutableList<FXCategoryDataInfo>,
    val categoryBackgroundIndexMap: MutableList<Int>
) {
    companion object {
        fun empty() = FXDataWrapper(
            ArrayList(),
            ArrayList(),
            ArrayList()
        )
    }
}

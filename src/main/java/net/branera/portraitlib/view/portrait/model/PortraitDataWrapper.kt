/*
 * Bundles portrait models, category info and an Int list named categoryPortraitIndexMap; empty()
 * returns three new ArrayLists on each call, so empty wrappers never share a list instance.
 */
package net.branera.portraitlib.view.portrait.model

data class PortraitDataWrapper(
    val portraitDataModelList: List<PortraitDataModel>,
    val categoryItemList: List<PortraitCategoryDataInfo>,
    val categoryPortraitIndexMap: List<Int>
) {
    companion object {
        fun empty(): PortraitDataWrapper {
            return PortraitDataWrapper(
                portraitDataModelList = ArrayList(),
                categoryItemList = ArrayList(),
                categoryPortraitIndexMap = ArrayList()
            )
        }
    }
}

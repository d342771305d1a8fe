/*
 * Bundles background selections, category descriptions and a list of ints into one value; empty()
 * gives three fresh, empty ArrayLists.
 */
package app.background2

data class BackgroundDataWrapper(
    val backgroundDataModelList: List<BackgroundSelection>,
    val categoryItemList: List<BackgroundCategoryDataInfo>,
    val categoryBackgroundIndexMap: List<Int>
) {

    companion object {
        fun empty() = BackgroundDataWrapper(ArrayList(), ArrayList(), ArrayList())
    }

}

package net.branera.imagedriplib.view.background.model

/**
 * The drip backgrounds in list order, with their categories and, for every category, the list
 * position of its first background.
 */
data class BackgroundDataWrapper(
    val backgroundDataModelList: MutableList<BackgroundDataModel>,
    val categoryNameList: MutableList<String?>,
    val categoryBackgroundIndexMap: MutableList<Int>
) {
    companion object {
        fun empty() = BackgroundDataWrapper(mutableListOf(), mutableListOf(), mutableListOf())
    }
}

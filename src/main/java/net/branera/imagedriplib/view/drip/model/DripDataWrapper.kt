/*
 * Bundles drip models, category info and an integer list into one holder.
 */
package net.branera.imagedriplib.view.drip.model

data class DripDataWrapper(val dripDataModelList: MutableList<DripDataModel>,
                           val categoryItemList: MutableList<DripCategoryDataInfo>,
                           val categoryDripIndexMap: MutableList<Int>) {
    companion object {
        /**
         * Each call makes new lists, so empty wrappers share no storage.
         */
        fun empty() = DripDataWrapper(mutableListOf(), mutableListOf(), mutableListOf())
    }
}

package app.background2

data class BackgroundDataWrapper(
    val backgroundDataModelList: List<*>,
    val categoryItemList: List<*>,
    val categoryBackgroundIndexMap: List<*>
) {

    companion object {
        /**
         * Each call builds new, independent empty lists.
         */
        fun empty() = BackgroundDataWrapper(ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>())
    }

}

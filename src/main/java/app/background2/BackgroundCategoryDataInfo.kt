package app.background2

/**
 * Only categoryId is required. Every other field may be null.
 */
data class BackgroundCategoryDataInfo(
    val translate: List<*>?,
    val categoryName: String?,
    val categoryId: Int,
    val isPromoted: Boolean?
)

package remoteconfig

/**
 * The json of the restricted_sticker_categories key: the category ids not to be shown.
 */
data class RemoteConfigModel(
    val restrictedCategoryIds: List<String> = emptyList()
)

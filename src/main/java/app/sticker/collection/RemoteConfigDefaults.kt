package app.sticker.collection

/**
 * In-app defaults of the sticker keyboard's remote config keys, used until a fetch succeeds.
 */
object RemoteConfigDefaults {

    /**
     * No primary category (the asset order stays) and no restricted categories.
     */
    val remote_config_defaults: Map<String, Any> = mapOf(
        "primary_category_id" to "",
        "restricted_sticker_categories" to ""
    )
}

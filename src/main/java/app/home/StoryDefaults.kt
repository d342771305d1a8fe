package app.home

import android.content.Context
import net.branera.homepagelib.stories.detail.StoryDataWithDeeplink

/**
 * Story data management for homepage
 */
object StoryDefaults {

    val pendingStories = mutableListOf<Any>()

    var readHomepageFromLocal = true

    /**
     * Reading any lateinit property before initialize throws UninitializedPropertyAccessException.
     * The getters never read their context.
     */
    lateinit var storiesById: Map<String, StoryDataWithDeeplink>

    lateinit var defaultPopularStories: List<StoryDataWithDeeplink>

    lateinit var defaultRegularStories: List<StoryDataWithDeeplink>

    // Public accessor methods for homepage data
    @JvmStatic
    fun getDefaultPopularStories(context: Context): List<StoryDataWithDeeplink> {
        return defaultPopularStories
    }

    @JvmStatic
    fun getDefaultRegularStories(context: Context): List<StoryDataWithDeeplink> {
        return defaultRegularStories
    }

    /**
     * Initialize stories from local data provider (no JSON parsing).
     */
    @JvmStatic
    fun initialize(context: Context) {
        defaultPopularStories = StoryDataProvider.getFeaturedStories(context)
        defaultRegularStories = StoryDataProvider.getAllStories(context)

        // Build map by story id
        val combined = defaultPopularStories + defaultRegularStories
        // associateBy keeps the last entry per id, so 41 stories (3 + 38) collapse to 29 keys.
        storiesById = combined.associateBy { it.storyId }

        // Load local flag
        readHomepageFromLocal = RemoteConfigManager.isReadHomepageFromLocal(context)
    }
}

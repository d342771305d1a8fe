package app.home

import android.content.Context
import com.google.gson.Gson
import net.branera.homepagelib.stories.detail.StoryDataWithDeeplink

/**
 * Story data management for homepage
 */
object StoryDefaults {

    val pendingStories = mutableListOf<Any>()

    var readHomepageFromLocal = true

    /**
     * Reading any lateinit property before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var storiesById: Map<String, StoryDataWithDeeplink>

    lateinit var defaultPopularStories: List<StoryDataWithDeeplink>

    lateinit var defaultRegularStories: List<StoryDataWithDeeplink>

    // Public accessor methods for homepage data: the stories the remote config names, unless the
    // home page reads from local
    @JvmStatic
    fun getDefaultPopularStories(context: Context): List<StoryDataWithDeeplink> {
        return fromConfig(RemoteConfigManager.getPopularStoriesConfig(context), defaultPopularStories)
    }

    @JvmStatic
    fun getDefaultRegularStories(context: Context): List<StoryDataWithDeeplink> {
        return fromConfig(RemoteConfigManager.getRegularStoriesConfig(context), defaultRegularStories)
    }

    /**
     * The config is a JSON array of story ids, looked up in storiesById; unknown ids are dropped.
     * An empty, unreadable or unmatched config gives the local list.
     */
    private fun fromConfig(config: String?, local: List<StoryDataWithDeeplink>): List<StoryDataWithDeeplink> {
        if (readHomepageFromLocal || config.isNullOrEmpty()) return local
        val stories = try {
            Gson().fromJson(config, Array<String>::class.java).mapNotNull { storiesById[it] }
        } catch (e: Exception) {
            emptyList()
        }
        return stories.ifEmpty { local }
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
        // associateBy keeps the last entry per id; the 29 stories (3 + 26) have distinct ids.
        storiesById = combined.associateBy { it.storyId }

        // Load local flag
        readHomepageFromLocal = RemoteConfigManager.isReadHomepageFromLocal(context)
    }
}

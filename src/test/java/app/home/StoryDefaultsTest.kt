/*
 * Checks how StoryDefaults picks the home-page stories stored under the remote-config keys in
 * Robolectric's default shared preferences. The stored lists take effect only once the
 * read-from-local flag is set to false. The test calls initialize again after each preference
 * change before reading the lists. The second test checks that the built-in regular list has
 * distinct ids and that a story's deep link names its background.
 */
package app.home

import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoryDefaultsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theRemoteConfigNamesTheHomePageStoriesByIdUnlessItReadsFromLocal() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().putString(RemoteConfigManager.KEY_HOME_PAGE_POPULAR_STORIES_CONFIG, """["feature_popular_3","no_such_story","feature_popular_1"]""")
            .putString(RemoteConfigManager.KEY_HOME_PAGE_REGULAR_STORIES_CONFIG, "not json").commit()
        StoryDefaults.initialize(context)
        // With the read-from-local flag unset, the built-in popular list is returned even though a
        // config is stored.
        assertEquals(StoryDefaults.defaultPopularStories, StoryDefaults.getDefaultPopularStories(context))

        prefs.edit().putBoolean(RemoteConfigManager.KEY_READ_HOMEPAGE_FROM_LOCAL, false).commit()
        StoryDefaults.initialize(context)
        // The config's order is kept (3 before 1), and the unknown no_such_story id is dropped.
        assertEquals(listOf("feature_popular_3", "feature_popular_1"), StoryDefaults.getDefaultPopularStories(context).map { it.storyId })
        // The regular config is not JSON, so the built-in regular list comes back.
        assertEquals(StoryDefaults.defaultRegularStories, StoryDefaults.getDefaultRegularStories(context))
    }

    @Test
    fun eachRegularStoryIsListedOnceAndOpensItsOwnBackground() {
        StoryDefaults.initialize(context)
        val ids = StoryDefaults.defaultRegularStories.map { it.storyId }
        assertEquals(ids.distinct(), ids)
        assertEquals("Halloween_20", StoryDefaults.storiesById.getValue("feature_hal_2025_1").deepLink.substringAfter("backgroundId="))
    }
}

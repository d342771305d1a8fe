/*
 * Wraps each story record in a StoryFeedItemViewState with the same Mode, keeping the input order.
 */
package app.story

import app.story.ui.StoryFeedItemViewState
import net.branera.homepagelib.Mode
import net.branera.homepagelib.stories.detail.StoryDataWithDeeplink

object StoryListMapper {
    fun mapStories(mode: Mode, storyDataList: List<StoryDataWithDeeplink>): List<StoryFeedItemViewState> {
        return storyDataList.map { StoryFeedItemViewState(it, mode) }
    }
}

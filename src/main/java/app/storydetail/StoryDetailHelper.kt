/*
 * Checks for and closes the story detail fragment, which is found by tag in the host activity's
 * support FragmentManager.
 */
package app.storydetail

import android.content.Context
import app.extensions.activity

object StoryDetailHelper {
    fun isStoryDetailShown(context: Context): Boolean {
        val fragmentManager = context.activity?.supportFragmentManager
        val storyDetailFragment = fragmentManager?.findFragmentByTag("story_detail")
        return storyDetailFragment != null && storyDetailFragment.isAdded && storyDetailFragment.isVisible
    }

    fun closeStoryDetail(context: Context) {
        // Pops whatever entry is on top of the back stack. Does nothing when there is no activity.
        context.activity?.supportFragmentManager?.popBackStack()
    }
}

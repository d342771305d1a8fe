package app.story.ui

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import net.branera.homepagelib.Mode
import net.branera.homepagelib.stories.detail.StoryDataWithDeeplink

/**
 * One story in the home feed, drawn in the colours of the given mode.
 */
data class StoryFeedItemViewState(
    val storyData: StoryDataWithDeeplink,
    val mode: Mode
) {
    fun getHeadline(): String? = storyData.storyName

    fun getBackgroundColor(context: Context): Int =
        ContextCompat.getColor(context, mode.backgroundColorRes())

    /**
     * Number of preview sources the story has (animation, thumbnail, fallback icon); the story
     * image is shown only while this is above 0.
     */
    fun getBadgeCount(): Int =
        listOfNotNull(storyData.lottieFileRes, storyData.thumbnailImageName, storyData.previewFallbackIcon).size

    fun getTitleVisibility(): Int = if (storyData.storyName.isNullOrEmpty()) View.GONE else View.VISIBLE
}

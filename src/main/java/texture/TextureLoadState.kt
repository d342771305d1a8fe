/*
 * Models the load status of one texture item as a sealed set of states, each giving progress in
 * percent and three flags. The placeholder and ready states report finished at 100. The
 * downloading state derives all of its values from the file response it wraps.
 */
package texture

import app.storage.FileBoxMultiResponse
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureItem

sealed class TextureLoadState(open val textureItem: TextureItem) {
    abstract val progress: Float
    abstract val isInProgress: Boolean
    abstract val isComplete: Boolean
    abstract val isError: Boolean

    class PlaceholderState(override val textureItem: TextureItem) : TextureLoadState(textureItem) {
        override val progress = 100f
        override val isInProgress = false
        override val isError = false
        override val isComplete = true
    }

    /**
     * A ProgressResponse of 0.456 gives 45.6, which is truncated to 45f. A processing response
     * counts as 100 and a failure counts as 0.
     */
    class DownloadingState(override val textureItem: TextureItem, val response: FileBoxMultiResponse) :
        TextureLoadState(textureItem) {
        // Progress is reported in whole percent.
        override val progress: Float
            get() = when (response) {
                is FileBoxMultiResponse.ProgressResponse -> (response.progress * 100f).toInt().toFloat()
                is FileBoxMultiResponse.ProcessingResponse -> 100f
                is FileBoxMultiResponse.FailedResponse -> 0f
            }
        /**
         * Each of the three response types covered by the when above sets exactly one of these
         * flags.
         */
        override val isInProgress = response is FileBoxMultiResponse.ProgressResponse
        override val isError = response is FileBoxMultiResponse.FailedResponse
        override val isComplete = response is FileBoxMultiResponse.ProcessingResponse
    }

    class ReadyState(override val textureItem: TextureItem) : TextureLoadState(textureItem) {
        override val progress = 100f
        override val isInProgress = false
        override val isError = false
        override val isComplete = true
    }
}

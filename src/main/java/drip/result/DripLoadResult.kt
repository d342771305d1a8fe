package drip.result

import app.storage.FileBoxMultiResponse
import net.branera.imagedriplib.view.drip.japper.DripItem

/**
 * The load state of one drip. Asset drips are bundled and always loaded, file drips follow their
 * download, and the none result stands for the empty drip. Progress is on a 0–100 scale.
 */
sealed class DripLoadResult(val drip: DripItem) {

    /**
     * The drip and shadow image urls of the drip, as the loaders look them up.
     */
    val urls: DripUrls
        get() = DripUrls(drip.dripUrl, drip.shadowUrl)

    abstract val progress: Float

    abstract fun isDownloaded(): Boolean

    abstract fun isDownloading(): Boolean

    val isLoaded: Boolean
        get() = isDownloaded()

    class AssetDripLoadResult(drip: DripItem) : DripLoadResult(drip) {
        override val progress: Float
            get() = 100f

        override fun isDownloaded() = true

        override fun isDownloading() = false
    }

    class FileDripLoadResult(drip: DripItem, val files: FileBoxMultiResponse) : DripLoadResult(drip) {
        /**
         * The download share scaled to 0–100 and cut to a whole number; a failed download is 0.
         */
        override val progress: Float
            get() = when (files) {
                is FileBoxMultiResponse.ProgressResponse -> (files.progress * 100f).toInt().toFloat()
                is FileBoxMultiResponse.ProcessingResponse -> 100f
                is FileBoxMultiResponse.FailedResponse -> 0f
            }

        override fun isDownloaded() = files is FileBoxMultiResponse.ProcessingResponse

        override fun isDownloading() = files is FileBoxMultiResponse.ProgressResponse
    }

    class NoneDripLoadResult(drip: DripItem) : DripLoadResult(drip) {
        override val progress: Float
            get() = 100f

        override fun isDownloaded() = true

        override fun isDownloading() = false
    }

    class DripUrls(val dripUrl: String?, val shadowUrl: String?)
}

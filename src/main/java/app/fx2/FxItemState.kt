/*
 * Models the status of one FXItem as three states that each answer the same progress, completion,
 * error and processing questions. ReadyState and CompletedState return fixed answers: 100 percent,
 * completed, no error, not processing. ResponseState derives every answer from the
 * FileBoxMultiResponse it wraps, so a caller can treat ready, finished and in-flight items alike
 * through the base type.
 */
package app.fx2

import app.storage.FileBoxMultiResponse
import net.branera.imagefxlib.japper.FXItem

sealed class FxItemState(private val item: FXItem) {

    abstract fun getFxItem(): FXItem

    abstract fun getProgress(): Float

    abstract fun isCompleted(): Boolean

    abstract fun isError(): Boolean

    abstract fun isProcessing(): Boolean

    class ReadyState constructor(private val fxItem: FXItem) : FxItemState(fxItem) {
        override fun getFxItem(): FXItem = fxItem
        /**
         * Progress is on a 0 to 100 scale, so a ready item reports full progress.
         */
        override fun getProgress(): Float = 100f
        override fun isCompleted(): Boolean = true
        override fun isError(): Boolean = false
        override fun isProcessing(): Boolean = false
    }

    class CompletedState constructor(private val fxItem: FXItem) : FxItemState(fxItem) {
        override fun getFxItem(): FXItem = fxItem
        override fun getProgress(): Float = 100f
        override fun isCompleted(): Boolean = true
        override fun isError(): Boolean = false
        override fun isProcessing(): Boolean = false
    }

    class ResponseState constructor(
        private val fxItem: FXItem,
        val response: FileBoxMultiResponse,
    ) : FxItemState(fxItem) {
        override fun getFxItem(): FXItem = fxItem
        /**
         * Scales the response's fraction to percent and drops the decimals, so 0.456 becomes 45.6,
         * then 45, then 45f; a failure reports 0 and processing reports 100.
         */
        override fun getProgress(): Float = when (response) {
            is FileBoxMultiResponse.ProgressResponse -> (response.progress * 100f).toInt().toFloat()
            is FileBoxMultiResponse.ProcessingResponse -> 100f
            is FileBoxMultiResponse.FailedResponse -> 0f
        }
        /**
         * A ProcessingResponse counts as completed, so completed and processing never both hold
         * for one response.
         */
        override fun isCompleted(): Boolean = response is FileBoxMultiResponse.ProcessingResponse
        override fun isError(): Boolean = response is FileBoxMultiResponse.FailedResponse
        /**
         * Only a ProgressResponse counts as processing; failures report error and neither of the
         * other two flags.
         */
        override fun isProcessing(): Boolean = response is FileBoxMultiResponse.ProgressResponse
    }

}

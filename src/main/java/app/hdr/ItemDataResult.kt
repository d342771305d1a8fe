/*
 * Pairs an item model with its mask result and classifies the pair as success or failure; the
 * file-box variant also weighs a multi-file response. Success and failure are tested separately,
 * so a result can be neither, for instance while the mask result is in any state other than
 * Success or Idle.
 */
package app.hdr

import app.mask.MaskResult
import app.storage.FileBoxMultiResponse
import net.branera.duotonelib.model.ItemDataModel

sealed class ItemDataResult(open val itemData: ItemDataModel,
                            open val hdrResult: MaskResult){

    abstract val isSuccess: Boolean
    abstract val isFailure: Boolean

    class HdrItemResult(override val itemData : ItemDataModel,
                        override val hdrResult : MaskResult) : ItemDataResult(itemData, hdrResult){

        override val isSuccess: Boolean get() = this.hdrResult is MaskResult.Success

        override val isFailure: Boolean get() = this.hdrResult is MaskResult.Idle

    }

    class FileBoxItemResult(override val itemData : ItemDataModel,
                            override val hdrResult : MaskResult,
                            val fileBoxMultiResponse: FileBoxMultiResponse) : ItemDataResult(itemData, hdrResult){

        override val isSuccess: Boolean get() = this.hdrResult is MaskResult.Success
                && this.fileBoxMultiResponse is FileBoxMultiResponse.ProcessingResponse

        /**
         * Either side alone is enough for failure: an Idle mask result or a ProgressResponse.
         */
        override val isFailure: Boolean get() = this.hdrResult is MaskResult.Idle
                || this.fileBoxMultiResponse is FileBoxMultiResponse.ProgressResponse

    }

}

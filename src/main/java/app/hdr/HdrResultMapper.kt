/*
 * Turns each mask result the pipeline's result subject emits into an HdrItemResult paired with one
 * fixed item model.
 */
package app.hdr

import app.mask.MaskPipeline
import app.mask.MaskResult
import net.branera.duotonelib.model.ItemDataModel
import io.reactivex.Observable

class HdrResultMapper(private val hdrLoader : MaskPipeline) {

    /**
     * Every result built here carries the same itemDataModel passed in.
     */
    fun mapToResult(itemDataModel: ItemDataModel): Observable<ItemDataResult.HdrItemResult> {

        // One HdrItemResult is built for each mask result the subject emits.
        return hdrLoader.resultSubject.map {
            createResult(itemDataModel, it)
        }

    }

    private fun createResult(itemDataModel: ItemDataModel, result: MaskResult): ItemDataResult.HdrItemResult {
        return ItemDataResult.HdrItemResult(itemDataModel, result)
    }
}

package app.fentanex

import app.mask.MaskPipeline
import app.mask.MaskResult
import net.branera.duotonelib.model.ItemDataModel
import qa.n_2

class HdrResultMapper(private val fentaNexLoader : MaskPipeline) {

    /**
     * Every result built here carries the same itemDataModel passed in.
     */
    fun mapToResult(itemDataModel: ItemDataModel): n_2<ItemDataResult.HdrItemResult> {

        return fentaNexLoader.resultSubject.R {
            createResult(itemDataModel, it)
        }

    }

    private fun createResult(itemDataModel: ItemDataModel, result: MaskResult): ItemDataResult.HdrItemResult {
        return ItemDataResult.HdrItemResult(itemDataModel, result)
    }
}

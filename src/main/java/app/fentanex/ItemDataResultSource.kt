package app.fentanex

import app.mask.MaskPipeline
import app.mask.MaskResult
import app.storage.FileBoxMultiResponse
import layers.LayerLoader
import net.branera.duotonelib.model.ItemDataModel
import qa.n_2
import functional.c_2

class ItemDataResultSource(private val fentaNexLoader : MaskPipeline,
                     private val itemDataDownloader : LayerLoader) {

    fun observeResult(itemDataModel: ItemDataModel): n_2<*>{

        // Each combined value pairs a mask result with a layer response for this itemDataModel.
        return n_2.j(fentaNexLoader.resultSubject,
            itemDataDownloader.loadLayers(itemDataModel).C(),
            ResultCombiner(itemDataModel))

    }

    /**
     * Declared inner, so each instance keeps a reference to the enclosing source, though apply
     * uses only itemDataModel.
     */
    inner class ResultCombiner(private val itemDataModel: ItemDataModel) : c_2<MaskResult, FileBoxMultiResponse, ItemDataResult.FileBoxItemResult>{

        override fun apply(hdrResult: MaskResult, fileBoxResponse: FileBoxMultiResponse): ItemDataResult.FileBoxItemResult{

            return ItemDataResult.FileBoxItemResult(itemDataModel, hdrResult, fileBoxResponse)

        }

    }


}

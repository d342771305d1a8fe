/*
 * Builds a live stream of file-box item results by joining the mask pipeline's shared result
 * stream with a layer load for one item. After both sources have emitted at least once, every
 * emission from either one yields a new FileBoxItemResult holding the latest value of each.
 */
package app.hdr

import app.mask.MaskPipeline
import app.mask.MaskResult
import app.storage.FileBoxMultiResponse
import layers.LayerLoader
import net.branera.duotonelib.model.ItemDataModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ItemDataResultSource(private val hdrLoader : MaskPipeline,
                     private val itemDataDownloader : LayerLoader) {

    fun observeResult(itemDataModel: ItemDataModel): Observable<ItemDataResult.FileBoxItemResult> {

        return Observable.combineLatest(hdrLoader.resultSubject,
            itemDataDownloader.loadLayers(itemDataModel).toObservable(),
            ResultCombiner(itemDataModel))

    }

    /**
     * Passes every latest pair through without filtering, and captures one item model for the
     * whole stream.
     */
    inner class ResultCombiner(private val itemDataModel: ItemDataModel) : BiFunction<MaskResult, FileBoxMultiResponse, ItemDataResult.FileBoxItemResult>{

        override fun apply(hdrResult: MaskResult, fileBoxResponse: FileBoxMultiResponse): ItemDataResult.FileBoxItemResult{

            return ItemDataResult.FileBoxItemResult(itemDataModel, hdrResult, fileBoxResponse)

        }

    }


}

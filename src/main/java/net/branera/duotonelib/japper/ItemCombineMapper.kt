/*
 * Merges the asset and remote responses into one list, putting asset items first and tagging each
 * item with its Origin.
 */
package net.branera.duotonelib.japper

import net.branera.duotonelib.model.ItemDataModel
import net.branera.duotonelib.model.ItemResponseWrapper
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.billinglib.Status

import app.merge.Combiner

class ItemCombineMapper : Combiner<ResponseData, ResponseData, ItemResponseWrapper> {

    override fun combine(
        first: ResponseData?,
        second: ResponseData?,
        status: Status
    ): ItemResponseWrapper {

        val combineList = mutableListOf<ItemDataModel>()
        // A null response adds nothing. Status is ignored, and duplicate ids are kept.
        first?.items?.forEach {
            combineList.add(it.mapTo(Origin.ASSET))
        }
        second?.items?.forEach {
            combineList.add(it.mapTo(Origin.REMOTE))
        }
        return ItemResponseWrapper(combineList)
    }
}

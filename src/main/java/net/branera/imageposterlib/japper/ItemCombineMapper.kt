package net.branera.imageposterlib.japper

import app.merge.Combiner
import net.branera.billinglib.Status
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imageposterlib.model.MappedResponseData

/**
 * Asset posters come before remote ones. Each item's data is marked with where it came from, so
 * the loaders know whether to read its files from the assets or to download them.
 */
class ItemCombineMapper : Combiner<ResponseData, ResponseData, MappedResponseData> {

    override fun combine(
        first: ResponseData?,
        second: ResponseData?,
        status: Status
    ): MappedResponseData {
        val combineList = mutableListOf<BaseItem>()
        first?.items?.forEach {
            it.data.origin = Origin.ASSET
            combineList.add(it)
        }
        second?.items?.forEach {
            it.data.origin = Origin.REMOTE
            combineList.add(it)
        }
        return MappedResponseData(combineList)
    }
}

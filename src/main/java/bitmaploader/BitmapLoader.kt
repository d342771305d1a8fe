/*
 * Picks the asset or file loader from the item result's type and returns its Observable of
 * loading, then success or error.
 */
package bitmaploader

import android.content.Context
import app.hdr.ItemDataResult
import io.reactivex.Observable
import app.billing.Resource

class BitmapLoader(private val context: Context) {

    private val assetLoader = AssetBitmapLoader(context)
    private val fileLoader = FileBitmapLoader(context)

    fun load(itemDataResult: ItemDataResult?): Observable<Resource<BitmapLoadResult>> {
        return when (itemDataResult) {
            is ItemDataResult.HdrItemResult -> assetLoader.load(itemDataResult)
            is ItemDataResult.FileBoxItemResult -> fileLoader.load(itemDataResult)
            // Null throws here, when load is called, rather than as an error inside the stream.
            null -> throw IllegalArgumentException("Can not handle this item load result. $itemDataResult")
        }
    }
}

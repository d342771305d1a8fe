/*
 * Turns the download that FxRequestBuilder builds for an FXItem into a stream of ResponseState
 * values, one for each response, each tagged with the same item.
 */
package app.fx2

import app.fx.FxRequestBuilder
import net.branera.imagefxlib.japper.FXItem
import io.reactivex.Observable

class FxItemStateMapper
constructor(private val fxDownloader: FxRequestBuilder) {

    // Errors and completion of the built download pass through unchanged; only emitted responses
    // are wrapped.
    fun observeItemState(item: FXItem): Observable<FxItemState.ResponseState> {
        return fxDownloader
            .buildDownload(item)
            .toObservable()
            .map { response -> FxItemState.ResponseState(item, response) }
    }

}

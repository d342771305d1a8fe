/*
 * Wraps an FXItem in a ReadyState and emits it as a one-item Observable that then completes,
 * giving a ready item the same stream shape as a download.
 */
package app.fx2

import net.branera.imagefxlib.japper.FXItem
import io.reactivex.Observable

class FxReadySource constructor() {

    fun emitReadyState(
        item: FXItem,
    ): Observable<FxItemState.ReadyState> {
        val state = FxItemState.ReadyState(item)
        return Observable.just(state)
    }

}

/*
 * Wraps an FXItem in a CompletedState and emits it as a one-item Observable that then completes,
 * for streams that need a finished state without any download.
 */
package app.fx2

import net.branera.imagefxlib.japper.FXItem
import io.reactivex.Observable

class FxCompletedSource constructor() {

    fun emitCompletedState(
        item: FXItem,
    ): Observable<FxItemState.CompletedState> {
        val state = FxItemState.CompletedState(item)
        return Observable.just(state)
    }

}

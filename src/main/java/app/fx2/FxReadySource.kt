package app.fx2

import net.branera.imagefxlib.japper.FXItem
import qa.n_2

class FxReadySource constructor() {

    /**
     * Wraps the item in a ReadyState, which always reports progress 100 and completed.
     */
    fun emitReadyState(
        item: FXItem,
    ): n_2<FxItemState.ReadyState> {
        val state = FxItemState.ReadyState(item)
        return n_2.Q(state)
    }

}

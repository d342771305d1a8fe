package app.fx2

import net.branera.imagefxlib.japper.FXItem
import qa.n_2

class FxCompletedSource constructor() {

    /**
     * Wraps the item in a CompletedState, which always reports progress 100 and completed.
     */
    fun emitCompletedState(
        item: FXItem,
    ): n_2<FxItemState.CompletedState> {
        val state = FxItemState.CompletedState(item)
        return n_2.Q(state)
    }

}

package app.fx2

import app.fx.FxRequestBuilder
import net.branera.imagefxlib.japper.FXItem
import qa.n_2

class FxItemStateMapper
constructor(private val fxDownloader: FxRequestBuilder) {

    // Builds a download for the item and wraps each response with that same item as a
    // ResponseState.
    fun observeItemState(item: FXItem): n_2<FxItemState.ResponseState> {
        return fxDownloader
            .buildDownload(item)
            .C()
            .R { response -> FxItemState.ResponseState(item, response) }
    }

}

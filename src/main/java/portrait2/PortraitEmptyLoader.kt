/*
 * For a completed state, emits a single success Resource with no bitmap item, skipping the loading
 * value.
 */
package portrait2

import portrait3.PortraitState
import io.reactivex.Observable
import app.billing.Resource

class PortraitEmptyLoader {

    fun load(portraitLoadResult: PortraitState.CompletedState): Observable<Resource<PortraitBitmapResult>> {
        return Observable.just(
            Resource.success(
                PortraitBitmapResult(null)
            )
        )
    }
}

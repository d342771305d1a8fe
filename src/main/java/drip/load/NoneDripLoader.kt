/*
 * Handles the case with no drip. It returns an Observable that emits a single success holding two
 * null items and then completes, with no loading state first.
 */
package drip.load

import drip.result.DripLoadResult
import app.billing.Resource
import io.reactivex.Observable

class NoneDripLoader {

    fun load(
        dripLoadResult: DripLoadResult.NoneDripLoadResult
    ): Observable<Resource<DripBitmapResult>> {

        val loadingResult = Resource.success(
            DripBitmapResult(
                null,
                null
            )
        )

        return Observable.just(loadingResult)
    }
}

/*
 * Merges the latest emissions of an asset Resource stream and a remote Resource stream into one
 * Resource. apply folds the two statuses, gives both data values and that status to the Combiner,
 * and attaches the first non-null error. combineObservables wires this through
 * Observable.combineLatest, so nothing is emitted until both sources have emitted at least once,
 * and each later emission from either source triggers a new result.
 */
package app.combine

import app.billing.Resource as DataResource

import io.reactivex.Observable

import app.merge.Combiner

import io.reactivex.functions.BiFunction

import net.branera.billinglib.Status

class CombineLatestFunction(private val combineMapper: Combiner<Any?, Any?, Any?>) :
    BiFunction<DataResource<out Any?>, DataResource<out Any?>, DataResource<Any?>> {
    override fun apply(
        assetDataResource: DataResource<out Any?>,
        remoteDataResource: DataResource<out Any?>
    ): DataResource<Any?> {
        val status =
            combineStatuses(
                assetDataResource.status,
                remoteDataResource.status
            )
        val data = combineMapper.combine(
            assetDataResource.data,
            remoteDataResource.data,
            status
        )
        val error = firstError(
            assetDataResource.error,
            remoteDataResource.error
        )

        return when (status) {
            Status.SUCCESS -> {
                DataResource.success(data)
            }

            // Expects any resource with ERROR status to carry a non-null error, because the !!
            // throws a NullPointerException when both errors are null.
            Status.ERROR -> {
                DataResource.error(
                    data,
                    error!!
                )
            }

            Status.LOADING -> {
                DataResource.loading(data)
            }
        }
    }

    /**
     * When both errors are set, the asset error wins.
     */
    fun firstError(error1: Throwable?, error2: Throwable?): Throwable? {
        return error1 ?: error2
    }

    /**
     * LOADING outranks ERROR and ERROR outranks SUCCESS. For example, LOADING with ERROR gives
     * LOADING, ERROR with SUCCESS gives ERROR, and only two SUCCESS statuses give SUCCESS.
     */
    fun combineStatuses(status1: Status, status2: Status): Status {
        return when {
            status1 == Status.LOADING || status2 == Status.LOADING -> {
                Status.LOADING
            }

            status1 == Status.ERROR || status2 == Status.ERROR -> {
                Status.ERROR
            }

            else -> {
                Status.SUCCESS
            }
        }
    }

    companion object {
        fun combineObservables(
            assetDataObservable: Observable<out DataResource<out Any?>>,
            remoteDataObservable: Observable<out DataResource<out Any?>>,
            combineMapper: Combiner<Any?, Any?, Any?>
        ): Observable<DataResource<Any?>> {
            return Observable.combineLatest(
                assetDataObservable, remoteDataObservable,
                CombineLatestFunction(combineMapper)
            )
        }
    }
}

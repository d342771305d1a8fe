/*
 * Wraps an optional value together with a LOADING, SUCCESS or ERROR status, and an error that only
 * the error factory sets. Each status flag is a direct comparison against the stored status.
 */
package app.billing

import net.branera.billinglib.Status

/**
 * A generic class that contains data and status about loading this data.
 */
class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val error: Throwable? = null
) {

    companion object {

        /**
         * A loading result can still carry earlier or partial data, which may be null.
         */
        fun <T> loading(data: T?): Resource<T> =
            Resource(
                status = Status.LOADING,
                data = data
            )

        fun <T> success(data: T?): Resource<T> =
            Resource(
                status = Status.SUCCESS,
                data = data
            )

        /**
         * This is the only factory that sets error, so isError being true implies error is
         * non-null.
         */
        fun <T> error(data: T?, error: Throwable): Resource<T> =
            Resource(
                status = Status.ERROR,
                data = data,
                error = error
            )
    }

    /**
     * Exactly one of these three flags is true for any instance, since the status is fixed at
     * construction.
     */
    val isSuccess: Boolean
        get() = status == Status.SUCCESS

    val isLoading: Boolean
        get() = status == Status.LOADING

    val isError: Boolean
        get() = status == Status.ERROR
}

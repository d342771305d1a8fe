/*
 * Wraps a payload with a load status and, for failures, the error that caused them. The private
 * constructor leaves the three factory methods as the only way to build one.
 */
package net.branera.imagedriplib

import net.branera.billinglib.Status

class Resource private constructor(
    val status: Status,
    val data: Any?,
    val error: Throwable? = null
) {

    val isSuccess: Boolean
        get() = status === Status.SUCCESS

    val isError: Boolean
        get() = status === Status.ERROR

    val isLoading: Boolean
        get() = status === Status.LOADING

    companion object {
        fun loading(data: Any?) = Resource(Status.LOADING, data)

        fun success(data: Any?) = Resource(Status.SUCCESS, data)

        /**
         * Only this factory sets error; the other two leave it null.
         */
        fun error(data: Any?, error: Throwable) = Resource(Status.ERROR, data, error)
    }

}

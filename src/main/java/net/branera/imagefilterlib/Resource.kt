/*
 * Wraps a load result with a Status taken from the billing library. The private constructor means
 * instances are made only through success, error or loading, and only error stores a Throwable.
 * data is untyped, so readers must cast it.
 */
package net.branera.imagefilterlib

import net.branera.billinglib.Status

class Resource private constructor(
    val status: Status,
    val data: Any?,
    val error: Throwable? = null
) {

    fun isError() = status == Status.ERROR

    fun isSuccess() = status == Status.SUCCESS

    fun isLoading() = status == Status.LOADING

    companion object {
        fun success(data: Any?): Resource = Resource(Status.SUCCESS, data)

        fun error(data: Any?, error: Throwable): Resource = Resource(Status.ERROR, data, error)

        fun loading(data: Any?): Resource = Resource(Status.LOADING, data)
    }
}

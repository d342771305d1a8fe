/*
 * Holds a status with optional data and an optional error. The constructor is private, so only the
 * three factory functions build instances. Only createError sets the error, and isSuccess checks
 * for the SUCCESS status.
 */
package net.branera.imagesketchlib

import net.branera.billinglib.Status

class Resource private constructor(
    val status: Status,
    val data: Any?,
    val error: Throwable? = null
) {

    companion object Factory {
        fun createSuccess(data: Any?): Resource {
            return Resource(
                Status.SUCCESS,
                data
            )
        }

        fun createError(data: Any?, error: Throwable): Resource {
            return Resource(
                Status.ERROR,
                data,
                error
            )
        }

        fun createLoading(data: Any?): Resource {
            return Resource(
                Status.LOADING,
                data
            )
        }
    }

    val isSuccess: Boolean
        get() = status == Status.SUCCESS
}

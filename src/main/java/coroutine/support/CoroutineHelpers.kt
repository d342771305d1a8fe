/*
 * Runs a suspend block at once on the caller's thread, without dispatch, and turns its outcome
 * into a resumed continuation or a return value. startCoroutine reports every outcome through the
 * completion. runUndispatched and runUndispatchedWithTimeout both go through undispatchedResult,
 * which completes a ScopeCoroutine and returns its value or COROUTINE_SUSPENDED. The two differ
 * only in the predicate that decides which failure cause is rethrown.
 */
package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.internal.probeCoroutineCreated

@Suppress("NOTHING_TO_INLINE")
inline fun startCoroutine(block: suspend (Any?) -> Any?, value: Any?, completion: Continuation<Any?>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The context's thread-local elements are installed only for the block's synchronous part
        // and restored in finally, even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(value, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself later, so only an immediate value is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result))
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun runUndispatched(coroutine: ScopeCoroutine<Any?>, value: Any?, block: suspend (Any?) -> Any?): Any? =
    undispatchedResult(coroutine, value, block) {
        true
    }

@Suppress("NOTHING_TO_INLINE")
inline fun runUndispatchedWithTimeout(coroutine: ScopeCoroutine<Any?>, value: Any?, block: suspend (Any?) -> Any?): Any? =
    undispatchedResult(coroutine, value, block) { cause ->
        // A timeout raised by this very coroutine is not rethrown
        !(cause is TimeoutCancellationException && cause.coroutine === coroutine)
    }

inline fun undispatchedResult(
    coroutine: ScopeCoroutine<Any?>,
    value: Any?,
    block: suspend (Any?) -> Any?,
    shouldThrow: (cause: Throwable) -> Boolean
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(value, coroutine)
    } catch (t: Throwable) {
        CompletedExceptionally(t)
    }

    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED

        else -> coroutine.makeCompletingOnce(result).let {
            // Children still running keep the scope from completing, so the caller is told to
            // suspend instead of getting a value.
            if (it === COMPLETING_WAITING_CHILDREN) {
                COROUTINE_SUSPENDED
            } else {
                when (it) {
                    is CompletedExceptionally -> when {
                        shouldThrow(it.cause) -> throw it.cause
                        // Reached only when shouldThrow declined the final cause. Under the
                        // timeout variant, a block that threw still rethrows its own exception,
                        // while a block that returned 5 before its own timeout yields 5.
                        result is CompletedExceptionally -> throw result.cause
                        else -> result
                    }
                    else -> it.unboxState()
                }
            }
        }
    }
}

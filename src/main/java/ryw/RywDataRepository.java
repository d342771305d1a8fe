/*
 * Repository contract whose methods take Kotlin continuations, so from Java each is a suspend
 * function. The Object it returns is either the result or the coroutine suspension marker. It
 * stores UpdatedUser data by id and key, resolves conditions by id, and awaits data for a
 * condition.
 */
package ryw;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

import rywdata.UpdatedUser;

import kotlin.Unit;

public interface RywDataRepository {
    public Object getRywDataFromAwaitableCondition(@NotNull RywCondition rywCondition, @NotNull Continuation<? super CompletableDeferred> continuation);
    public Object resolveConditionsWithID(@NotNull String id, @NotNull Continuation<? super Unit> continuation);
    public Object setRywData(@NotNull String id, @NotNull RywKey conditionId, @NotNull UpdatedUser data, @NotNull Continuation<? super Unit> continuation);
}

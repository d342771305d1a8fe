package ryw;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.u_2;

import org.jetbrains.annotations.NotNull;

import rywdata.UpdatedUser;

import app.util.Unit;

/**
 * Each method takes a Continuation and returns Object, following Kotlin's suspend convention: the
 * result, or a suspension marker, comes back.
 */
public interface RywDataRepository {
    public Object getRywDataFromAwaitableCondition(@NotNull RywCondition rywCondition, @NotNull Continuation<? super u_2> continuation);
    public Object resolveConditionsWithID(@NotNull String id, @NotNull Continuation<? super Unit> continuation);
    public Object setRywData(@NotNull String id, @NotNull RywKey conditionId, @NotNull UpdatedUser data, @NotNull Continuation<? super Unit> continuation);
}

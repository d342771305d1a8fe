/*
 * Contract: getOperations names supported operations; execute runs a list of them, resuming its
 * Kotlin Continuation with an OperationResult.
 */
package app.tools;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface OperationExecutor {
    public abstract List<String> getOperations();

    public abstract Object execute(List<? extends Operation> list, Continuation<? super OperationResult> continuation) throws JSONException;
}

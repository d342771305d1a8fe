package app.tools;

/**
 * What an OperationExecutor hands its continuation after a run (no member is used).
 */
public interface OperationResult {
}

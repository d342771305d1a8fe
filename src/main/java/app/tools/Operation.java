package app.tools;

/**
 * One operation an OperationExecutor runs (no member is used).
 */
public interface Operation {
}

package app.tools;

/**
 * An operation a RebuildProvider gives to rebuild a user's data; it runs as any Operation.
 */
public interface RebuildOperation extends Operation {
}

/*
 * Two final int constants, 15 and 32. As compile-time constants they are inlined into callers,
 * which must be recompiled after a change.
 */
package resources;

public abstract class Limits {
    public static final int SMALL_LIMIT = 15;

    public static final int LARGE_LIMIT = 32;
}

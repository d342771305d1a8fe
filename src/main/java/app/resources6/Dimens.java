/*
 * Two fixed spacing values, 12 and 32, held as compile-time constants that are inlined into
 * callers.
 */
package app.resources6;

public abstract class Dimens {
    public static final int smallSpacing = 12;

    public static final int largeSpacing = 32;
}

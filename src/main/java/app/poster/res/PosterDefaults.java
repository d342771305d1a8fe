/*
 * Four compile-time int constants, each named after its own value, which the compiler copies into
 * callers.
 */
package app.poster.res;

public abstract class PosterDefaults {

    public static final int VALUE_17 = 17;
    public static final int VALUE_20 = 20;
    public static final int VALUE_29 = 29;
    public static final int VALUE_32 = 32;

}

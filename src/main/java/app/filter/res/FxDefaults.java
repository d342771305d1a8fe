/*
 * Two static final ints that the compiler copies into every caller, so changing one means
 * recompiling the classes that use it.
 */
package app.filter.res;

public abstract class FxDefaults {
    public static final int DEFAULT_COUNT = 21;
    public static final int DEFAULT_INSET = 32;
}

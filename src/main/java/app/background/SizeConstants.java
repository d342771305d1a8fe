/*
 * Defines two final int constants: SMALL_SIZE is 26 and LARGE_SIZE is 32.
 */
package app.background;

public abstract class SizeConstants {
    public static final int LARGE_SIZE;
    public static final int SMALL_SIZE;

    static {
        SMALL_SIZE = 26;
        LARGE_SIZE = 32;
    }
}

/*
 * Named small integer constants; as static final ints they are inlined wherever they are used.
 */
package app.sketch;

public abstract class IntConstants {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int FOURTEEN = 14;
    public static final int THIRTY_TWO = 32;
}

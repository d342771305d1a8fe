/*
 * A single compile-time int constant, 32, that the compiler copies into each caller.
 */
package app.res.promo;

public abstract class Defaults {
    public static final int DEFAULT_SIZE = 32;
}

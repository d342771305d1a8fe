/*
 * Compile-time int constants; their values are inlined wherever they are used.
 */
package app.res;

public abstract class NumericConstants {
	public static final int firstCode = 23;
	public static final int secondCode = 32;
}

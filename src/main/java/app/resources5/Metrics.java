/*
 * Compile-time int constants, inlined into callers, so changes need those callers recompiled.
 */
package app.resources5;

public abstract class Metrics {

    public static final int iconSize = 24;
    public static final int iconSizeLarge = 32;
    public static final int spanCount = 5;


}

/*
 * Two spacing constants; being static final, callers inline them at compile time.
 */
package app.market;

public abstract class LayoutSpacing {
    public static final int SPACING_SMALL = 16;
    public static final int SPACING_LARGE = 32;
}

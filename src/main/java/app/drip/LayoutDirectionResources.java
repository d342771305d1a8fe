/*
 * Holds one static int value under the name layoutDirectionRotation.
 */
package app.drip;

public abstract class LayoutDirectionResources {
    public static int layoutDirectionRotation = 2131427342;
}

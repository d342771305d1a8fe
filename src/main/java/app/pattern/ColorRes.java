/*
 * Copies two R.color values into static int fields for shared access.
 */
package app.pattern;

public abstract class ColorRes {
    public static int showGradientAdapter = R.color.showGradientAdapter;
    public static int testFANColor = R.color.testFANColor;
}

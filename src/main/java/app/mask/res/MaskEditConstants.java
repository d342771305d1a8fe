/*
 * Holds three compile-time constants, which javac copies into each class that uses them.
 */
package app.mask.res;

import android.view.Gravity;

public abstract class MaskEditConstants {
    public static final int gravityCenter = Gravity.CENTER;
    public static final int defaultThickness = 30;
    public static final int defaultSize = 32;
}

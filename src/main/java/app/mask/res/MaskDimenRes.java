/*
 * Holds three fixed integer literals instead of values copied from R.
 */
package app.mask.res;

public abstract class MaskDimenRes {
    public static int maxThicknessProgress = 2131427379;
    public static int initialThicknessProgress = 2131427341;
    public static int layoutDirectionRotation = 2131427342;


}

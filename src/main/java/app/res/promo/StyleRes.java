/*
 * Holds five named integer values as mutable public static fields, in ascending order.
 */
package app.res.promo;

public abstract class StyleRes {
    public static int BaseBottomSheetDialogModal = 2132017447;
    public static int BaseFullScreenDialogModal = 2132017448;
    public static int DialogAnimationBasic = 2132017454;
    public static int LemonBottomDialogTheme = 2132017467;
    public static int RatingBar = 2132017518;
}

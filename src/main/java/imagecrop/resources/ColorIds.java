/*
 * Gives each named color a distinct integer value in a static field. The fields are not final, so
 * they are not compile-time constants. Callers read the current value at run time instead of
 * having it inlined, and an assignment anywhere changes what every later reader sees.
 */
package imagecrop.resources;

public abstract class ColorIds {
    public static int aspectRatioActiveColor = 2131099701;
    public static int colorAccent = 2131099753;
    public static int colorCropAlpha = 2131099775;
    public static int colorCropBackground = 2131099776;
    public static int colorCropToolbar = 2131099777;
    public static int colorDisableLayout = 2131099780;
    public static int colorPrimary = 2131099799;
    public static int colorPrimaryDark = 2131099800;
    public static int colorSizeButtonSelected = 2131099806;
    public static int colorSizeButtonUnselected = 2131099807;
    public static int cornerToggleColor = 2131099860;
    public static int heightInitialLetterTextColor = 2131099940;
    public static int heightTextColor = 2131099941;
    public static int progressBarColor = 2131100666;
    public static int rotateIconTintColor = 2131100676;
    public static int viewInputTextColor = 2131100716;
    public static int white = 2131100718;
    public static int widthHeightTextColor = 2131100720;
    public static int widthInitialLetterTextColor = 2131100721;
}

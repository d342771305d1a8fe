/*
 * Static int fields for colour entries; they are not final, so callers read the current value at
 * run time.
 */
package app.res;

public abstract class AppColorRes {
	public static int colorPreviewBackgroundAlpha = 2131099798;
	public static int colorWhite = 2131099813;
	public static int share_mainColor = 2131100687;
	public static int share_saveColor = 2131100688;
	public static int share_shareColor = 2131100689;
}

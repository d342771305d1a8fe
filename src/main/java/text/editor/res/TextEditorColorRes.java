/*
 * Static int fields for the text editor's colours. Being non-final, they are read at run time and
 * cannot label switch cases.
 */
package text.editor.res;

public abstract class TextEditorColorRes {
	/**
	 * Values rise with the names in character-code order, so colorTabText (2131099808) comes
	 * before color_background_main (2131099821).
	 */
	public static int colorAddTextBackground = 2131099759;
	public static int colorBlackTransparent = 2131099768;
	public static int colorMainBlack = 2131099792;
	public static int colorMainBlackDark = 2131099793;
	public static int colorMainBlackDarkAlpha = 2131099794;
	public static int colorMainBlackLight = 2131099795;
	public static int colorMainBlackTransparent = 2131099796;
	public static int colorSelectedTabText = 2131099805;
	public static int colorTabText = 2131099808;
	public static int color_background_main = 2131099821;
	public static int color_background_main_dark = 2131099822;
	public static int color_background_main_dark_alpha = 2131099823;
	public static int color_save = 2131099841;
	public static int color_white = 2131099845;
	/**
	 * These three sit at 2131100702 to 2131100704, well above the color-prefixed entries, which
	 * end at 2131099845.
	 */
	public static int textEditorColor = 2131100702;
	public static int textEditorProTransparent = 2131100703;
	public static int textEditorSecondColor = 2131100704;
	public static int transparent = 2131100715;
}

/*
 * Static int fields for the text editor's layouts, listed in ascending value order and read at run
 * time because they are not final.
 */
package text.editor.res;

public abstract class TextEditorLayoutRes {
	public static int fragment_text_edittor = 2131558527;
	/**
	 * The item entries (2131558556 to 2131558597) come before the view entries, matching the name
	 * order.
	 */
	public static int item_color_background_selection = 2131558556;
	public static int item_color_font_selection = 2131558557;
	public static int item_color_stroke_selection = 2131558562;
	public static int item_font = 2131558571;
	public static int item_preset = 2131558592;
	public static int item_shadow_color = 2131558597;
	/**
	 * The view entries start at 2131558719, well above the item entries, and rise in name order up
	 * to 2131558761.
	 */
	public static int view_add_text_controller = 2131558719;
	public static int view_alignment_controller = 2131558721;
	public static int view_color_background_controller = 2131558725;
	public static int view_color_controller = 2131558726;
	public static int view_color_font_controller = 2131558727;
	public static int view_color_stroke_controller = 2131558729;
	public static int view_font_selection_view = 2131558735;
	public static int view_preset_selection_view = 2131558750;
	public static int view_shadow_adjust_controller = 2131558756;
	public static int view_shadow_color_selection = 2131558757;
	public static int view_shadow_controller = 2131558758;
	public static int view_shadow_position_controller = 2131558759;
	public static int view_text_controller = 2131558761;
}

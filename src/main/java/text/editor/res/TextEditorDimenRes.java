/*
 * Static int fields for the text editor's margins, paddings, item sizes and text sizes. Many names
 * repeat those in AppDimenRes with identical values, so reading either class gives the same number
 * for a shared name. The fields are not final and cannot be used as switch case labels.
 */
package text.editor.res;

public abstract class TextEditorDimenRes {
	/**
	 * The margin entries match the like-named AppDimenRes entries, for example margin_16dp is
	 * 2131165889 in both; this table has no margin_12dp.
	 */
	public static int margin_16dp = 2131165889;
	public static int margin_24dp = 2131165890;
	public static int margin_2dp = 2131165891;
	public static int margin_32dp = 2131165892;
	public static int margin_48dp = 2131165893;
	public static int margin_4dp = 2131165894;
	public static int margin_64dp = 2131165895;
	public static int margin_6dp = 2131165896;
	public static int margin_8dp = 2131165897;
	/**
	 * The padding entries also match AppDimenRes, from padding_16dp at 2131166208 to padding_8dp
	 * at 2131166213.
	 */
	public static int padding_16dp = 2131166208;
	public static int padding_24dp = 2131166209;
	public static int padding_2dp = 2131166210;
	public static int padding_32dp = 2131166211;
	public static int padding_4dp = 2131166212;
	public static int padding_8dp = 2131166213;
	/**
	 * Values rise with names in character-code order: size_color_background_item (2131166296) is
	 * followed by its _radius (2131166297) and _selected (2131166298) variants.
	 */
	public static int size_color_background_item = 2131166296;
	public static int size_color_background_item_radius = 2131166297;
	public static int size_color_background_item_selected = 2131166298;
	public static int size_color_font_item = 2131166299;
	public static int size_color_font_item_radius = 2131166300;
	public static int size_color_font_item_selected = 2131166301;
	public static int size_color_shadow_item = 2131166302;
	public static int size_color_shadow_item_selected = 2131166303;
	public static int size_color_stroke_item = 2131166304;
	public static int size_color_stroke_item_radius = 2131166305;
	public static int size_color_stroke_item_selected = 2131166306;
	public static int size_font_selection_item = 2131166309;
	public static int size_preset_background_item = 2131166317;
	public static int size_preset_item_radius = 2131166318;
	public static int size_preset_item_selected = 2131166319;
	/**
	 * Gaps such as 2131166309 to 2131166317 show that the numbering is not contiguous, so a value
	 * cannot be derived from a neighbour.
	 */
	public static int size_progress_layout = 2131166320;
	public static int size_shadow_adjust_controller = 2131166323;
	public static int size_shadow_color_controller = 2131166324;
	public static int size_shadow_color_item_radius = 2131166325;
	public static int size_shadow_position_controller = 2131166326;
	public static int size_text_controller_tab = 2131166333;
	public static int size_text_editor_action_button = 2131166334;
	public static int size_text_editor_control_stroke = 2131166335;
	public static int snap_line_size = 2131166344;
	public static int snap_line_width = 2131166345;
	/**
	 * The text_size entries equal those in AppDimenRes; text_size_xx_small, present there, is
	 * absent here.
	 */
	public static int text_size_large = 2131166380;
	public static int text_size_medium = 2131166381;
	public static int text_size_regular = 2131166382;
	public static int text_size_small = 2131166383;
	public static int text_size_x_large = 2131166387;
	public static int text_size_x_small = 2131166388;
}

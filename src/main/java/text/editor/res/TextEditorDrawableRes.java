/*
 * Static int fields for the text editor's drawables, non-final and listed in ascending value
 * order. Values follow the character-code order of the names, not any numeric suffix they carry,
 * which matters for the numbered preset entries.
 */
package text.editor.res;

public abstract class TextEditorDrawableRes {
	/**
	 * Neighbouring names can take adjacent values, as bg_pro_badge (2131230923) and bg_pro_lib
	 * (2131230924) do, but most neighbours leave gaps.
	 */
	public static int bg_apply_lib = 2131230895;
	public static int bg_pro_badge = 2131230923;
	public static int bg_pro_lib = 2131230924;
	public static int circle_blue_dot = 2131230946;
	public static int cursor_text = 2131231358;
	public static int ic_align_left = 2131232198;
	public static int ic_app_pro_filled = 2131232199;
	/**
	 * Same value, 2131232201, as ic_arrow_back_24px in AppDrawableRes.
	 */
	public static int ic_arrow_back_24px = 2131232201;
	public static int ic_check_lib = 2131232232;
	public static int ic_check_selected = 2131232233;
	public static int ic_clear_24px = 2131232237;
	public static int ic_color_palette_24dp = 2131232246;
	public static int ic_crown_premium_lib = 2131232255;
	public static int ic_done_24px = 2131232262;
	public static int ic_elevation = 2131232271;
	public static int ic_fonts = 2131232295;
	public static int ic_format_align_center_24px = 2131232296;
	public static int ic_format_align_left_24px = 2131232297;
	public static int ic_format_align_right_24px = 2131232298;
	public static int ic_keyboard = 2131232313;
	public static int ic_layers_24px = 2131232319;
	public static int ic_local_mall_24px = 2131232321;
	/**
	 * ic_opacity and ic_opacity_24px are separate fields with adjacent values, 2131232341 and
	 * 2131232342.
	 */
	public static int ic_opacity = 2131232341;
	public static int ic_opacity_24px = 2131232342;
	public static int ic_stroke_text = 2131232391;
	public static int ic_text_color_none = 2131232397;
	public static int ic_thumb_drawable = 2131232411;
	public static int icon_cancel = 2131232428;
	public static int icon_rotate = 2131232432;
	public static int icon_scale = 2131232433;
	public static int icon_snap = 2131232434;
	public static int icon_text = 2131232435;
	public static int icon_text_adjust = 2131232436;
	public static int progress_seekbar = 2131232849;
	public static int tab_indicator = 2131232920;
	/**
	 * There are fourteen numbered presets ordered as strings, so adding 1 to the value of
	 * text_preset_style_1 gives text_preset_style_10 (2131232925), not style 2.
	 * text_preset_style_2 sits at 2131232930, after style 14.
	 */
	public static int text_preset_style_1 = 2131232924;
	public static int text_preset_style_10 = 2131232925;
	public static int text_preset_style_11 = 2131232926;
	public static int text_preset_style_12 = 2131232927;
	public static int text_preset_style_13 = 2131232928;
	public static int text_preset_style_14 = 2131232929;
	public static int text_preset_style_2 = 2131232930;
	public static int text_preset_style_3 = 2131232931;
	public static int text_preset_style_4 = 2131232932;
	public static int text_preset_style_5 = 2131232933;
	public static int text_preset_style_6 = 2131232934;
	public static int text_preset_style_7 = 2131232935;
	public static int text_preset_style_8 = 2131232936;
	public static int text_preset_style_9 = 2131232937;
}

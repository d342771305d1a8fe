/*
 * Holds a table of named integer identifiers, one public static int field per name, that other
 * code reads by field name. All 188 values share the upper 16 bits 0x7f08 and differ only in the
 * low 16 bits. Those low bits rise strictly from 0x002c to 0x08ae in the same alphabetical order
 * as the field names, so no two names share a value. There are no methods and no instance state.
 * The only shared state is these static fields, set once when the class is initialised, so readers
 * need no call order.
 */
package app.resources3;

/**
 * Declared abstract and holding only static fields, so new DrawableIds() does not compile and
 * every field is reached through the class name. A subclass would see these same static fields,
 * not copies of them.
 */
public abstract class DrawableIds {


    /**
     * Each field is static but not final, so none is a constant expression. None can be a switch
     * case label or an annotation value, readers fetch the current value at run time instead of
     * having it inlined, and an assignment anywhere changes what every reader sees afterwards. In
     * decimal, 0x7f08002c is 2131230764. Because the top byte 0x7f is below 0x80, every value in
     * the table is a positive int.
     */
    public static int abc_ab_share_pack_mtrl_alpha                     = 0x7f08002c;
    public static int abc_action_bar_item_background_material          = 0x7f08002d;
    public static int abc_btn_borderless_material                      = 0x7f08002e;
    public static int abc_btn_check_material                           = 0x7f08002f;
    public static int abc_btn_check_material_anim                      = 0x7f080030;
    public static int abc_btn_check_to_on_mtrl_000                     = 0x7f080031;
    public static int abc_btn_check_to_on_mtrl_015                     = 0x7f080032;
    public static int abc_btn_colored_material                         = 0x7f080033;
    public static int abc_btn_default_mtrl_shape                       = 0x7f080034;
    public static int abc_btn_radio_material                           = 0x7f080035;
    public static int abc_btn_radio_material_anim                      = 0x7f080036;
    public static int abc_btn_radio_to_on_mtrl_000                     = 0x7f080037;
    public static int abc_btn_radio_to_on_mtrl_015                     = 0x7f080038;
    public static int abc_btn_switch_to_on_mtrl_00001                  = 0x7f080039;
    public static int abc_btn_switch_to_on_mtrl_00012                  = 0x7f08003a;
    public static int abc_cab_background_internal_bg                   = 0x7f08003b;
    public static int abc_cab_background_top_material                  = 0x7f08003c;
    public static int abc_cab_background_top_mtrl_alpha                = 0x7f08003d;
    public static int abc_control_background_material                  = 0x7f08003e;
    public static int abc_dialog_material_background                   = 0x7f08003f;
    /**
     * Example of position within the opening run: 0x7f080040 minus the first value 0x7f08002c is
     * 0x14, so this is the twentieth entry after the first. That subtraction gives a position only
     * inside a gap-free run like this one.
     */
    public static int abc_edit_text_material                           = 0x7f080040;
    public static int abc_ic_ab_back_material                          = 0x7f080041;
    public static int abc_ic_arrow_drop_right_black_24dp               = 0x7f080042;
    public static int abc_ic_clear_material                            = 0x7f080043;
    public static int abc_ic_commit_search_api_mtrl_alpha              = 0x7f080044;
    public static int abc_ic_go_search_api_material                    = 0x7f080045;
    public static int abc_ic_menu_copy_mtrl_am_alpha                   = 0x7f080046;
    public static int abc_ic_menu_cut_mtrl_alpha                       = 0x7f080047;
    public static int abc_ic_menu_overflow_material                    = 0x7f080048;
    public static int abc_ic_menu_paste_mtrl_am_alpha                  = 0x7f080049;
    public static int abc_ic_menu_selectall_mtrl_alpha                 = 0x7f08004a;
    public static int abc_ic_menu_share_mtrl_alpha                     = 0x7f08004b;
    public static int abc_ic_search_api_material                       = 0x7f08004c;
    public static int abc_ic_voice_search_api_material                 = 0x7f08004d;
    public static int abc_item_background_holo_dark                    = 0x7f08004e;
    public static int abc_item_background_holo_light                   = 0x7f08004f;
    public static int abc_list_divider_material                        = 0x7f080050;
    public static int abc_list_divider_mtrl_alpha                      = 0x7f080051;
    public static int abc_list_focused_holo                            = 0x7f080052;
    public static int abc_list_longpressed_holo                        = 0x7f080053;
    public static int abc_list_pressed_holo_dark                       = 0x7f080054;
    public static int abc_list_pressed_holo_light                      = 0x7f080055;
    public static int abc_list_selector_background_transition_holo_dark   = 0x7f080056;
    public static int abc_list_selector_background_transition_holo_light   = 0x7f080057;
    public static int abc_list_selector_disabled_holo_dark             = 0x7f080058;
    public static int abc_list_selector_disabled_holo_light            = 0x7f080059;
    public static int abc_list_selector_holo_dark                      = 0x7f08005a;
    public static int abc_list_selector_holo_light                     = 0x7f08005b;
    public static int abc_menu_hardkey_panel_mtrl_mult                 = 0x7f08005c;
    public static int abc_popup_background_mtrl_mult                   = 0x7f08005d;
    public static int abc_ratingbar_indicator_material                 = 0x7f08005e;
    public static int abc_ratingbar_material                           = 0x7f08005f;
    public static int abc_ratingbar_small_material                     = 0x7f080060;
    public static int abc_scrubber_control_off_mtrl_alpha              = 0x7f080061;
    public static int abc_scrubber_control_to_pressed_mtrl_000         = 0x7f080062;
    public static int abc_scrubber_control_to_pressed_mtrl_005         = 0x7f080063;
    public static int abc_scrubber_primary_mtrl_alpha                  = 0x7f080064;
    public static int abc_scrubber_track_mtrl_alpha                    = 0x7f080065;
    public static int abc_seekbar_thumb_material                       = 0x7f080066;
    public static int abc_seekbar_tick_mark_material                   = 0x7f080067;
    public static int abc_seekbar_track_material                       = 0x7f080068;
    public static int abc_spinner_mtrl_am_alpha                        = 0x7f080069;
    public static int abc_spinner_textfield_background_material        = 0x7f08006a;
    public static int abc_star_black_48dp                              = 0x7f08006b;
    public static int abc_star_half_black_48dp                         = 0x7f08006c;
    public static int abc_switch_thumb_material                        = 0x7f08006d;
    public static int abc_switch_track_mtrl_alpha                      = 0x7f08006e;
    public static int abc_tab_indicator_material                       = 0x7f08006f;
    public static int abc_tab_indicator_mtrl_alpha                     = 0x7f080070;
    public static int abc_text_cursor_material                         = 0x7f080071;
    public static int abc_text_select_handle_left_mtrl                 = 0x7f080072;
    public static int abc_text_select_handle_middle_mtrl               = 0x7f080073;
    public static int abc_text_select_handle_right_mtrl                = 0x7f080074;
    public static int abc_textfield_activated_mtrl_alpha               = 0x7f080075;
    public static int abc_textfield_default_mtrl_alpha                 = 0x7f080076;
    public static int abc_textfield_search_activated_mtrl_alpha        = 0x7f080077;
    public static int abc_textfield_search_default_mtrl_alpha          = 0x7f080078;
    public static int abc_textfield_search_material                    = 0x7f080079;
    /**
     * Ends the one unbroken run at the top. The 79 fields from the first one down to here take
     * every value from 0x7f08002c to 0x7f08007a, since 0x7a minus 0x2c is 78, plus one for the
     * first.
     */
    public static int abc_vector_test                                  = 0x7f08007a;
    /**
     * Values jump here from 0x7f08007a to 0x7f08009e, 0x24 = 36 apart, leaving 35 values in
     * between that no field holds. From this point an id cannot be worked out from a neighbour's
     * value plus an offset and must be read by name.
     */
    public static int avd_hide_password                                = 0x7f08009e;
    public static int avd_show_password                                = 0x7f08009f;
    /**
     * A second jump, from 0x7f08009f to 0x7f0800d7, which is 0x38 = 56 apart. The eight fields
     * starting here are again consecutive, running through 0x7f0800de.
     */
    public static int btn_checkbox_checked_mtrl                        = 0x7f0800d7;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation   = 0x7f0800d8;
    public static int btn_checkbox_unchecked_mtrl                      = 0x7f0800d9;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation   = 0x7f0800da;
    public static int btn_radio_off_mtrl                               = 0x7f0800db;
    public static int btn_radio_off_to_on_mtrl_animation               = 0x7f0800dc;
    public static int btn_radio_on_mtrl                                = 0x7f0800dd;
    public static int btn_radio_on_to_off_mtrl_animation               = 0x7f0800de;
    /**
     * The widest early jump: 0x7f0800de to 0x7f08030f, since 0x30f - 0xde = 783 - 222 = 561.
     * Values still rise with the alphabetical order of the names, which is why this group falls
     * after the btn_ fields.
     */
    public static int design_fab_background                            = 0x7f08030f;
    public static int design_ic_visibility                             = 0x7f080310;
    public static int design_ic_visibility_off                         = 0x7f080311;
    public static int design_password_eye                              = 0x7f080312;
    public static int design_snackbar_background                       = 0x7f080313;
    /**
     * The ic_ names are spread from 0x7f0805ca to 0x7f080675 with several holes, so a shared name
     * prefix does not imply adjacent values. This one, for example, is followed directly by
     * 0x7f0805db, 0x11 = 17 higher.
     */
    public static int ic_arrow_back_black_24                           = 0x7f0805ca;
    /**
     * Starts six consecutive values, 0x7f0805db through 0x7f0805e0, one per name in this ic_call
     * group.
     */
    public static int ic_call_answer                                   = 0x7f0805db;
    public static int ic_call_answer_low                               = 0x7f0805dc;
    public static int ic_call_answer_video                             = 0x7f0805dd;
    public static int ic_call_answer_video_low                         = 0x7f0805de;
    public static int ic_call_decline                                  = 0x7f0805df;
    public static int ic_call_decline_low                              = 0x7f0805e0;
    public static int ic_clear_black_24                                = 0x7f0805ee;
    public static int ic_clock_black_24dp                              = 0x7f0805ef;
    public static int ic_keyboard_black_24dp                           = 0x7f08063b;
    public static int ic_m3_chip_check                                 = 0x7f080642;
    public static int ic_m3_chip_checked_circle                        = 0x7f080643;
    public static int ic_m3_chip_close                                 = 0x7f080644;
    public static int ic_mtrl_checked_circle                           = 0x7f08064e;
    public static int ic_mtrl_chip_checked_black                       = 0x7f08064f;
    public static int ic_mtrl_chip_checked_circle                      = 0x7f080650;
    public static int ic_mtrl_chip_close_circle                        = 0x7f080651;
    public static int ic_search_black_24                               = 0x7f080675;
    public static int indeterminate_static                             = 0x7f0806b6;
    /**
     * Opens a run of 11 consecutive values, 0x7f0806f0 through 0x7f0806fa, covering every m3_
     * name. The single field above it at 0x7f0806b6 stands apart, 0x3a = 58 lower.
     */
    public static int m3_avd_hide_password                             = 0x7f0806f0;
    public static int m3_avd_show_password                             = 0x7f0806f1;
    public static int m3_bottom_sheet_drag_handle                      = 0x7f0806f2;
    public static int m3_password_eye                                  = 0x7f0806f3;
    public static int m3_popupmenu_background_overlay                  = 0x7f0806f4;
    public static int m3_radiobutton_ripple                            = 0x7f0806f5;
    public static int m3_selection_control_ripple                      = 0x7f0806f6;
    public static int m3_tabs_background                               = 0x7f0806f7;
    public static int m3_tabs_line_indicator                           = 0x7f0806f8;
    public static int m3_tabs_rounded_line_indicator                   = 0x7f0806f9;
    public static int m3_tabs_transparent_background                   = 0x7f0806fa;
    /**
     * The material_ names form a further run of ten, 0x7f08070b through 0x7f080714. It sits 0x11 =
     * 17 above the last m3_ value.
     */
    public static int material_cursor_drawable                         = 0x7f08070b;
    public static int material_ic_calendar_black_24dp                  = 0x7f08070c;
    public static int material_ic_clear_black_24dp                     = 0x7f08070d;
    public static int material_ic_edit_black_24dp                      = 0x7f08070e;
    public static int material_ic_keyboard_arrow_left_black_24dp       = 0x7f08070f;
    public static int material_ic_keyboard_arrow_next_black_24dp       = 0x7f080710;
    public static int material_ic_keyboard_arrow_previous_black_24dp   = 0x7f080711;
    public static int material_ic_keyboard_arrow_right_black_24dp      = 0x7f080712;
    public static int material_ic_menu_arrow_down_black_24dp           = 0x7f080713;
    public static int material_ic_menu_arrow_up_black_24dp             = 0x7f080714;
    /**
     * Begins the longest run after the opening one: 37 fields taking every value from 0x7f080756
     * to 0x7f08077a, because 0x77a - 0x756 = 36. The field order still follows the alphabetical
     * order of the names, with numbering strictly increasing down the run.
     */
    public static int mtrl_bottomsheet_drag_handle                     = 0x7f080756;
    public static int mtrl_checkbox_button                             = 0x7f080757;
    public static int mtrl_checkbox_button_checked_unchecked           = 0x7f080758;
    public static int mtrl_checkbox_button_icon                        = 0x7f080759;
    public static int mtrl_checkbox_button_icon_checked_indeterminate   = 0x7f08075a;
    public static int mtrl_checkbox_button_icon_checked_unchecked      = 0x7f08075b;
    public static int mtrl_checkbox_button_icon_indeterminate_checked   = 0x7f08075c;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked   = 0x7f08075d;
    public static int mtrl_checkbox_button_icon_unchecked_checked      = 0x7f08075e;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate   = 0x7f08075f;
    public static int mtrl_checkbox_button_unchecked_checked           = 0x7f080760;
    public static int mtrl_dialog_background                           = 0x7f080761;
    public static int mtrl_dropdown_arrow                              = 0x7f080762;
    public static int mtrl_ic_arrow_drop_down                          = 0x7f080763;
    public static int mtrl_ic_arrow_drop_up                            = 0x7f080764;
    public static int mtrl_ic_cancel                                   = 0x7f080765;
    public static int mtrl_ic_check_mark                               = 0x7f080766;
    public static int mtrl_ic_checkbox_checked                         = 0x7f080767;
    public static int mtrl_ic_checkbox_unchecked                       = 0x7f080768;
    public static int mtrl_ic_error                                    = 0x7f080769;
    public static int mtrl_ic_indeterminate                            = 0x7f08076a;
    public static int mtrl_navigation_bar_item_background               = 0x7f08076b;
    public static int mtrl_popupmenu_background                        = 0x7f08076c;
    public static int mtrl_popupmenu_background_overlay                = 0x7f08076d;
    public static int mtrl_switch_thumb                                = 0x7f08076e;
    public static int mtrl_switch_thumb_checked                        = 0x7f08076f;
    public static int mtrl_switch_thumb_checked_pressed                = 0x7f080770;
    public static int mtrl_switch_thumb_checked_unchecked              = 0x7f080771;
    public static int mtrl_switch_thumb_pressed                        = 0x7f080772;
    public static int mtrl_switch_thumb_pressed_checked                = 0x7f080773;
    public static int mtrl_switch_thumb_pressed_unchecked              = 0x7f080774;
    public static int mtrl_switch_thumb_unchecked                      = 0x7f080775;
    public static int mtrl_switch_thumb_unchecked_checked              = 0x7f080776;
    public static int mtrl_switch_thumb_unchecked_pressed              = 0x7f080777;
    public static int mtrl_switch_track                                = 0x7f080778;
    public static int mtrl_switch_track_decoration                     = 0x7f080779;
    public static int mtrl_tabs_default_indicator                      = 0x7f08077a;
    /**
     * Stands alone at 0x7f08077d. The two values 0x7f08077b and 0x7f08077c between it and the end
     * of the run above are held by no field.
     */
    public static int navigation_empty_icon                            = 0x7f08077d;
    /**
     * Starts a run of 13 consecutive values, 0x7f080783 through 0x7f08078f. It covers the
     * notification_ names and the notify_ one, which sorts after them alphabetically.
     */
    public static int notification_action_background                   = 0x7f080783;
    public static int notification_bg                                  = 0x7f080784;
    public static int notification_bg_low                              = 0x7f080785;
    public static int notification_bg_low_normal                       = 0x7f080786;
    public static int notification_bg_low_pressed                      = 0x7f080787;
    public static int notification_bg_normal                           = 0x7f080788;
    public static int notification_bg_normal_pressed                   = 0x7f080789;
    public static int notification_icon_background                     = 0x7f08078a;
    public static int notification_oversize_large_icon_bg              = 0x7f08078b;
    public static int notification_template_icon_bg                    = 0x7f08078c;
    public static int notification_template_icon_low_bg                = 0x7f08078d;
    public static int notification_tile_bg                             = 0x7f08078e;
    public static int notify_panel_notification_icon_bg                = 0x7f08078f;
    /**
     * Jumps from 0x7f08078f to 0x7f08089a, 0x10b = 267 apart. The two remaining fields follow at
     * 0x7f0808ad and 0x7f0808ae.
     */
    public static int test_level_drawable                              = 0x7f08089a;
    public static int tooltip_frame_dark                               = 0x7f0808ad;
    /**
     * Holds the largest value, 0x7f0808ae, whose low 16 bits are 0x08ae = 2222. Because of the
     * gaps, finding an id between 0x7f08002c and this value does not mean some field holds it.
     * Membership can only be decided by comparing against the fields themselves.
     */
    public static int tooltip_frame_light                              = 0x7f0808ae;

}

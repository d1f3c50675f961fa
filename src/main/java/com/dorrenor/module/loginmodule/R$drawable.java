/*
 * Holds one int ID per drawable name, so code in the com.dorrenor.module.loginmodule package can
 * refer to a drawable by a checked Java constant instead of a string. Every value shares the high
 * part 0x7f07 and differs in its low 16 bits. The constants are listed in name order, and their
 * values rise along with the names. There is no state beyond these constants and no method, so
 * there is no call order to keep: callers read a field and pass the int to an Android API that
 * takes a drawable resource ID, such as View.setBackgroundResource or ContextCompat.getDrawable.
 */
package com.dorrenor.module.loginmodule;

/**
 * The class is final and holds only static constants, so it cannot be subclassed, and callers only
 * read its fields. The dollar sign is part of the name as written. Each field is a static final
 * int set by a constant expression, so Java copies its value into every class that reads it, and a
 * changed number here reaches those classes only after they are compiled again.
 */
public final class R$drawable {
    /**
     * Values start at 0x7f070006 rather than 0x7f070000. Each value is strictly larger than the
     * one before, so no two fields share a value and each int names one drawable. None is zero,
     * which leaves 0 free to mean "no drawable", the meaning Android gives Resources.ID_NULL.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    /**
     * abc_vector_test is 0x7f07005b, and the next field jumps to 0x7f07007f, so the low bits are
     * not consecutive. Code must not step from one ID to the next by adding 1, or treat the
     * difference between two IDs as a count of drawables.
     */
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * avd_hide_password and avd_show_password differ by one, 0x7f07007f and 0x7f070080. That
     * adjacency follows only from name order, not from any link the code declares between the two
     * fields.
     */
    public static final int avd_hide_password = 0x7f07007f;
    public static final int avd_show_password = 0x7f070080;
    public static final int bg_input_phone = 0x7f070087;
    public static final int bg_popupwindow = 0x7f070089;
    public static final int black_background = 0x7f07008c;
    public static final int brvah_sample_footer_loading = 0x7f07008d;
    public static final int brvah_sample_footer_loading_progress = 0x7f07008e;
    /**
     * The btn_checkbox_ and btn_radio_ fields are separate ints for each state and transition
     * their names mention. The ints carry no state themselves, so which one a widget shows is
     * decided entirely by the code that passes the ID.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07008f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070090;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070091;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070092;
    public static final int btn_radio_off_mtrl = 0x7f070093;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070094;
    public static final int btn_radio_on_mtrl = 0x7f070095;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070096;
    public static final int call = 0x7f070097;
    public static final int def_header = 0x7f0700a7;
    public static final int design_bottom_navigation_item_background = 0x7f0700a8;
    public static final int design_fab_background = 0x7f0700a9;
    public static final int design_ic_visibility = 0x7f0700aa;
    public static final int design_ic_visibility_off = 0x7f0700ab;
    public static final int design_password_eye = 0x7f0700ac;
    public static final int design_snackbar_background = 0x7f0700ad;
    public static final int dialog_bg_alert = 0x7f0700ae;
    public static final int dialog_bg_loading = 0x7f0700af;
    public static final int dialog_bg_top_radius = 0x7f0700b0;
    public static final int gray_radius = 0x7f0700b3;
    /**
     * ic_avatar2 and the three ic_avatar_ fields each hold their own ID, from 0x7f0700bd to
     * 0x7f0700c0. Choosing among them is left to the calling code, because this class maps names
     * to numbers and nothing more.
     */
    public static final int ic_avatar2 = 0x7f0700bd;
    public static final int ic_avatar_default_login = 0x7f0700be;
    public static final int ic_avatar_default_logout = 0x7f0700bf;
    public static final int ic_avatar_driver_default = 0x7f0700c0;
    public static final int ic_black_back = 0x7f0700c1;
    public static final int ic_clean = 0x7f0700c2;
    public static final int ic_launcher_background = 0x7f0700cc;
    public static final int ic_location_ending_point = 0x7f0700ce;
    public static final int ic_location_passenger_point = 0x7f0700cf;
    public static final int ic_location_starting_point = 0x7f0700d1;
    public static final int ic_logo_alpha = 0x7f0700d2;
    public static final int ic_mtrl_checked_circle = 0x7f0700d5;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700d6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700d7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700d8;
    public static final int ic_right_arrow = 0x7f0700e0;
    public static final int ic_statusbar_notification = 0x7f0700e4;
    public static final int ico_del_edit = 0x7f0700eb;
    /**
     * map_passenger_line at 0x7f07014d follows ico_del_edit at 0x7f0700eb, a gap of 0x62 (98) in
     * the low bits. The numbering keeps name order only, so it cannot be used to count entries or
     * to index an array.
     */
    public static final int map_passenger_line = 0x7f07014d;
    public static final int material_ic_calendar_black_24dp = 0x7f07014e;
    public static final int material_ic_clear_black_24dp = 0x7f07014f;
    public static final int material_ic_edit_black_24dp = 0x7f070150;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070151;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070152;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070153;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070154;
    public static final int mtrl_dialog_background = 0x7f070155;
    public static final int mtrl_dropdown_arrow = 0x7f070156;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070157;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070158;
    public static final int mtrl_ic_cancel = 0x7f070159;
    public static final int mtrl_ic_error = 0x7f07015a;
    public static final int mtrl_popupmenu_background = 0x7f07015b;
    public static final int mtrl_popupmenu_background_dark = 0x7f07015c;
    public static final int mtrl_tabs_default_indicator = 0x7f07015d;
    public static final int navigation_empty_icon = 0x7f070168;
    public static final int no_banner = 0x7f070169;
    public static final int notification_action_background = 0x7f07016b;
    public static final int notification_bg = 0x7f07016c;
    public static final int notification_bg_low = 0x7f07016d;
    public static final int notification_bg_low_normal = 0x7f07016e;
    public static final int notification_bg_low_pressed = 0x7f07016f;
    public static final int notification_bg_normal = 0x7f070170;
    public static final int notification_bg_normal_pressed = 0x7f070171;
    public static final int notification_icon_background = 0x7f070172;
    public static final int notification_template_icon_bg = 0x7f070173;
    public static final int notification_template_icon_low_bg = 0x7f070174;
    public static final int notification_tile_bg = 0x7f070175;
    public static final int notify_panel_notification_icon_bg = 0x7f070176;
    public static final int progress_patch_blue = 0x7f070184;
    public static final int progress_patch_gray = 0x7f070185;
    public static final int progressbar_horizontal = 0x7f070186;
    /**
     * Sorting these IDs numerically gives the same order as sorting the names. For example,
     * selector_button_primary is 0x7f070199 and selector_button_secondary is 0x7f07019a, so the
     * name that sorts first also has the smaller value.
     */
    public static final int selector_button_primary = 0x7f070199;
    public static final int selector_button_secondary = 0x7f07019a;
    public static final int selector_checkbox_bg = 0x7f07019b;
    public static final int selector_common_button = 0x7f07019c;
    /**
     * The suffixes 5c6778 and eff2f4 are part of the field names as written.
     * selector_rect_radius_5c6778 here and shape_rect_radius_5c6778 further down are separate
     * fields with separate values, 0x7f07019d and 0x7f0701ec. Because both are plain int, passing
     * one where the other is meant compiles without any error.
     */
    public static final int selector_rect_radius_5c6778 = 0x7f07019d;
    public static final int selector_rect_radius_eff2f4 = 0x7f07019e;
    /**
     * shape_bg_code_error and shape_bg_code_normal are two separate IDs, as are
     * shape_bg_edit_focus and shape_bg_edit_normal below. No field links either pair, so switching
     * a view between them means calling the Android API again with the other int.
     */
    public static final int shape_bg_code_error = 0x7f0701d7;
    public static final int shape_bg_code_normal = 0x7f0701d8;
    public static final int shape_bg_edit_focus = 0x7f0701d9;
    public static final int shape_bg_edit_normal = 0x7f0701da;
    public static final int shape_bg_get_code = 0x7f0701db;
    public static final int shape_black_rectangle = 0x7f0701dc;
    public static final int shape_blue_circle = 0x7f0701dd;
    public static final int shape_blue_circle_white_border = 0x7f0701de;
    public static final int shape_blue_common_button = 0x7f0701df;
    public static final int shape_blue_location = 0x7f0701e0;
    public static final int shape_checkbox_checked = 0x7f0701e2;
    public static final int shape_checkbox_unchecked = 0x7f0701e3;
    public static final int shape_disable_common_button = 0x7f0701e4;
    public static final int shape_gray_border = 0x7f0701e5;
    public static final int shape_gray_horizontal_bar = 0x7f0701e6;
    public static final int shape_indigo_border = 0x7f0701e7;
    public static final int shape_main_dialog_bg = 0x7f0701e8;
    public static final int shape_rect_radius_5c6778 = 0x7f0701ec;
    public static final int shape_red_circle = 0x7f0701ee;
    public static final int shape_red_circle_white_border = 0x7f0701ef;
    public static final int shape_white_top_radius_bg = 0x7f0701f0;
    public static final int slide_icon = 0x7f0701f1;
    /**
     * test_custom_background is an ordinary constant like the rest, and its name gets no special
     * handling here. Removing any field stops every class that names it from compiling.
     */
    public static final int test_custom_background = 0x7f0701f5;
    public static final int tooltip_frame_dark = 0x7f0701f6;
    public static final int tooltip_frame_light = 0x7f0701f7;
    public static final int user_card_bg = 0x7f0701f8;
    /**
     * The venus_wv_ names are used as written. Their IDs, 0x7f0701f9 and 0x7f0701fa, sit next to
     * user_card_bg at 0x7f0701f8 only because of name order.
     */
    public static final int venus_wv_ic_arrow_back_white_24dp = 0x7f0701f9;
    public static final int venus_wv_ic_close_white_24dp = 0x7f0701fa;
    /**
     * white_radius is the last and largest value, 0x7f070206, after a jump from 0x7f0701fa. The
     * class declares 200 fields, while the low bits span 0x0006 to 0x0206, which is 513 possible
     * values. Array sizes or loop bounds must therefore not be derived from the ID values.
     */
    public static final int white_radius = 0x7f070206;
}

/*
 * Maps drawable names to fixed integer resource IDs in the Android R-class style, so that code can
 * pass a compile-time int to APIs that take a resource ID instead of a file name. The class holds
 * only constants: it has no state, no methods and no required call order. The values rise steadily
 * from top to bottom, and all of them share the same upper half.
 */
package com.dorrenor.module.aop;

/**
 * Every field is a public static final int with a constant initializer, so Java inlines each value
 * into any class that reads it. If a number here is changed, callers compiled earlier keep the old
 * value until they are rebuilt. No constructor is declared, so the default one exists, but an
 * instance would carry no data.
 */
public final class R$drawable {
    /**
     * Each value has 0x7F07 as its upper 16 bits and a distinct entry number in its lower 16 bits.
     * Under the Android resource ID layout, the top byte is the package, the next byte is the type
     * and the low two bytes are the entry. For example, 0x7F070006 splits into package 0x7F, type
     * 0x07 and entry 6. This first entry is 6, so no field here holds entries 0 through 5.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070006;
    public static final int abc_action_bar_item_background_material = 0x7F070007;
    public static final int abc_btn_borderless_material = 0x7F070008;
    public static final int abc_btn_check_material = 0x7F070009;
    public static final int abc_btn_check_material_anim = 0x7F07000A;
    /**
     * This field and the next differ only in their numeric name suffix, and their IDs are adjacent
     * (0x0B and 0x0C). Renaming either field does not change its value, because the value is
     * written out literally rather than derived from the name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F07000B;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F07000C;
    public static final int abc_btn_colored_material = 0x7F07000D;
    public static final int abc_btn_default_mtrl_shape = 0x7F07000E;
    public static final int abc_btn_radio_material = 0x7F07000F;
    public static final int abc_btn_radio_material_anim = 0x7F070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F070012;
    /**
     * Both of these switch entries sit directly after the radio pair at 0x11 and 0x12. The run
     * from 0x06 to 0x5B is unbroken, so within it any ID equals the previous field's value plus
     * one.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F070014;
    public static final int abc_cab_background_internal_bg = 0x7F070015;
    public static final int abc_cab_background_top_material = 0x7F070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7F070017;
    public static final int abc_control_background_material = 0x7F070018;
    public static final int abc_dialog_material_background = 0x7F070019;
    public static final int abc_edit_text_material = 0x7F07001A;
    public static final int abc_ic_ab_back_material = 0x7F07001B;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F07001C;
    public static final int abc_ic_clear_material = 0x7F07001D;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001E;
    public static final int abc_ic_go_search_api_material = 0x7F07001F;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F070021;
    public static final int abc_ic_menu_overflow_material = 0x7F070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7F070025;
    public static final int abc_ic_search_api_material = 0x7F070026;
    public static final int abc_ic_star_black_16dp = 0x7F070027;
    public static final int abc_ic_star_black_36dp = 0x7F070028;
    public static final int abc_ic_star_black_48dp = 0x7F070029;
    public static final int abc_ic_star_half_black_16dp = 0x7F07002A;
    public static final int abc_ic_star_half_black_36dp = 0x7F07002B;
    public static final int abc_ic_star_half_black_48dp = 0x7F07002C;
    public static final int abc_ic_voice_search_api_material = 0x7F07002D;
    public static final int abc_item_background_holo_dark = 0x7F07002E;
    public static final int abc_item_background_holo_light = 0x7F07002F;
    public static final int abc_list_divider_material = 0x7F070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7F070031;
    public static final int abc_list_focused_holo = 0x7F070032;
    public static final int abc_list_longpressed_holo = 0x7F070033;
    public static final int abc_list_pressed_holo_dark = 0x7F070034;
    public static final int abc_list_pressed_holo_light = 0x7F070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7F070039;
    public static final int abc_list_selector_holo_dark = 0x7F07003A;
    public static final int abc_list_selector_holo_light = 0x7F07003B;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F07003C;
    public static final int abc_popup_background_mtrl_mult = 0x7F07003D;
    public static final int abc_ratingbar_indicator_material = 0x7F07003E;
    public static final int abc_ratingbar_material = 0x7F07003F;
    public static final int abc_ratingbar_small_material = 0x7F070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F070045;
    public static final int abc_seekbar_thumb_material = 0x7F070046;
    public static final int abc_seekbar_tick_mark_material = 0x7F070047;
    public static final int abc_seekbar_track_material = 0x7F070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7F070049;
    public static final int abc_spinner_textfield_background_material = 0x7F07004A;
    public static final int abc_switch_thumb_material = 0x7F07004B;
    public static final int abc_switch_track_mtrl_alpha = 0x7F07004C;
    public static final int abc_tab_indicator_material = 0x7F07004D;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F07004E;
    public static final int abc_text_cursor_material = 0x7F07004F;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7F070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7F070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7F070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7F070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7F070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7F070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7F070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070059;
    public static final int abc_textfield_search_material = 0x7F07005A;
    public static final int abc_vector_test = 0x7F07005B;
    /**
     * The sequence jumps here from 0x5B to 0x7F, which leaves 0x24 (36) entry numbers with no
     * field in this class. Code that steps from one ID to the next by adding one would reach
     * values that none of these names covers.
     */
    public static final int avd_hide_password = 0x7F07007F;
    public static final int avd_show_password = 0x7F070080;
    /**
     * A second jump, from 0x80 to 0x8F, skips 14 entries. After it, the eight values up to 0x96
     * are again consecutive.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F07008F;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F070090;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F070091;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070092;
    public static final int btn_radio_off_mtrl = 0x7F070093;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F070094;
    public static final int btn_radio_on_mtrl = 0x7F070095;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F070096;
    /**
     * The design entries start at 0xA8, 18 past 0x96. The dialog entries right after continue
     * without a break to 0xB0.
     */
    public static final int design_bottom_navigation_item_background = 0x7F0700A8;
    public static final int design_fab_background = 0x7F0700A9;
    public static final int design_ic_visibility = 0x7F0700AA;
    public static final int design_ic_visibility_off = 0x7F0700AB;
    public static final int design_password_eye = 0x7F0700AC;
    public static final int design_snackbar_background = 0x7F0700AD;
    public static final int dialog_bg_alert = 0x7F0700AE;
    public static final int dialog_bg_loading = 0x7F0700AF;
    public static final int dialog_bg_top_radius = 0x7F0700B0;
    /**
     * Here the entry number moves from 0xB0 to 0xD5, a step of 37. The four values that follow are
     * consecutive.
     */
    public static final int ic_mtrl_checked_circle = 0x7F0700D5;
    public static final int ic_mtrl_chip_checked_black = 0x7F0700D6;
    public static final int ic_mtrl_chip_checked_circle = 0x7F0700D7;
    public static final int ic_mtrl_chip_close_circle = 0x7F0700D8;
    public static final int ic_statusbar_notification = 0x7F0700E4;
    /**
     * The entry number passes one byte at this point: 0x14E is 334, which is why the low two bytes
     * are kept apart from the type byte. The step from the previous value 0xE4 (228) is 106.
     */
    public static final int material_ic_calendar_black_24dp = 0x7F07014E;
    public static final int material_ic_clear_black_24dp = 0x7F07014F;
    public static final int material_ic_edit_black_24dp = 0x7F070150;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F070151;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F070152;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7F070153;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7F070154;
    public static final int mtrl_dialog_background = 0x7F070155;
    public static final int mtrl_dropdown_arrow = 0x7F070156;
    public static final int mtrl_ic_arrow_drop_down = 0x7F070157;
    public static final int mtrl_ic_arrow_drop_up = 0x7F070158;
    public static final int mtrl_ic_cancel = 0x7F070159;
    public static final int mtrl_ic_error = 0x7F07015A;
    public static final int mtrl_popupmenu_background = 0x7F07015B;
    public static final int mtrl_popupmenu_background_dark = 0x7F07015C;
    public static final int mtrl_tabs_default_indicator = 0x7F07015D;
    /**
     * After the tab indicator at 0x15D, this value skips to 0x168. The notification group that
     * follows resumes at 0x16B and runs without gaps to 0x176.
     */
    public static final int navigation_empty_icon = 0x7F070168;
    public static final int notification_action_background = 0x7F07016B;
    public static final int notification_bg = 0x7F07016C;
    public static final int notification_bg_low = 0x7F07016D;
    public static final int notification_bg_low_normal = 0x7F07016E;
    public static final int notification_bg_low_pressed = 0x7F07016F;
    public static final int notification_bg_normal = 0x7F070170;
    public static final int notification_bg_normal_pressed = 0x7F070171;
    public static final int notification_icon_background = 0x7F070172;
    public static final int notification_template_icon_bg = 0x7F070173;
    public static final int notification_template_icon_low_bg = 0x7F070174;
    public static final int notification_tile_bg = 0x7F070175;
    public static final int notify_panel_notification_icon_bg = 0x7F070176;
    /**
     * The two selector values are adjacent at 0x199 and 0x19A. The next field, at 0x1DC, is 66
     * further on.
     */
    public static final int selector_button_primary = 0x7F070199;
    public static final int selector_button_secondary = 0x7F07019A;
    public static final int shape_black_rectangle = 0x7F0701DC;
    /**
     * From here to the end the steps are small: 0x1DC to 0x1F1, then 0x1F5, then 0x1F6 and 0x1F7
     * back to back.
     */
    public static final int slide_icon = 0x7F0701F1;
    public static final int test_custom_background = 0x7F0701F5;
    public static final int tooltip_frame_dark = 0x7F0701F6;
    public static final int tooltip_frame_light = 0x7F0701F7;
    /**
     * Entry 0x1F8 has no field, so this value is two above the previous one. The last value, 0x1FA
     * (506), sits far below the 16-bit entry limit of 65535.
     */
    public static final int venus_wv_ic_arrow_back_white_24dp = 0x7F0701F9;
    public static final int venus_wv_ic_close_white_24dp = 0x7F0701FA;
}

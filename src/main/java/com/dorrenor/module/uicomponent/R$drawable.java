/*
 * Holds a flat set of named int constants that other code refers to by name instead of by raw
 * number. Every field is a public static final int set from a literal, so the Java compiler treats
 * each one as a constant variable and copies its value into any class that reads it. Those readers
 * see a changed value only after they are recompiled as well. There are no methods and no instance
 * state, and no calls need to happen in any order, since every value is fixed by its declaration.
 */
package com.dorrenor.module.uicomponent;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would hold nothing because every member is static.
 */
public final class R$drawable {
    /**
     * From here the values rise by exactly one with no holes through 2131165275, so 86 consecutive
     * fields take every number from 2131165190 to 2131165275. A new value placed inside this run
     * would equal an existing field's value unless every later field were shifted up.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * Names that differ only by a numeric suffix, like _000 and _015 here, are separate constants
     * with adjacent values (2131165195 and 2131165196). Nothing in this class links them beyond
     * their names and numbering.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * Suffixes such as 00001 and 00012 compare as text, not as numbers. The values follow that
     * textual order, as they do for every pair of neighbouring names in this class.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    /**
     * All values are distinct compile-time constants, so any of them can serve as case labels in
     * one switch on an int. Two labels with the same value would fail to compile, and the strictly
     * rising values here rule that out for fields of this class.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * The first gap in the class follows this field: the next value is 2131165311, 36 higher, so
     * the 35 numbers in between belong to no field here.
     */
    public static final int abc_vector_test = 2131165275;
    /**
     * From here the values still rise with the name order but skip numbers in places, for example
     * 2131165312 to 2131165321 between avd_show_password and bg_popupwindow. Code must not assume
     * that adding one to a field's value gives the next field.
     */
    public static final int avd_hide_password = 2131165311;
    public static final int avd_show_password = 2131165312;
    public static final int bg_popupwindow = 2131165321;
    public static final int black_background = 2131165324;
    public static final int brvah_sample_footer_loading = 2131165325;
    public static final int brvah_sample_footer_loading_progress = 2131165326;
    /**
     * The four btn_checkbox fields and the four btn_radio fields after them are contiguous,
     * 2131165327 to 2131165334. They are ordered by name, so btn_checkbox_checked_mtrl is followed
     * directly by btn_checkbox_checked_to_unchecked_mtrl_animation.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165327;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165328;
    public static final int btn_checkbox_unchecked_mtrl = 2131165329;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165330;
    public static final int btn_radio_off_mtrl = 2131165331;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165332;
    public static final int btn_radio_on_mtrl = 2131165333;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165334;
    public static final int call = 2131165335;
    public static final int def_header = 2131165351;
    public static final int design_bottom_navigation_item_background = 2131165352;
    public static final int design_fab_background = 2131165353;
    public static final int design_ic_visibility = 2131165354;
    public static final int design_ic_visibility_off = 2131165355;
    public static final int design_password_eye = 2131165356;
    public static final int design_snackbar_background = 2131165357;
    public static final int dialog_bg_alert = 2131165358;
    public static final int dialog_bg_loading = 2131165359;
    public static final int dialog_bg_top_radius = 2131165360;
    public static final int gray_radius = 2131165363;
    /**
     * Name order is by character code, so ic_avatar2 sorts before ic_avatar_default_login because
     * the digit 2 comes before the underscore. Its value is correspondingly lower, 2131165373
     * against 2131165374.
     */
    public static final int ic_avatar2 = 2131165373;
    public static final int ic_avatar_default_login = 2131165374;
    public static final int ic_avatar_default_logout = 2131165375;
    public static final int ic_avatar_driver_default = 2131165376;
    public static final int ic_black_back = 2131165377;
    public static final int ic_launcher_background = 2131165388;
    public static final int ic_location_ending_point = 2131165390;
    public static final int ic_location_passenger_point = 2131165391;
    public static final int ic_location_starting_point = 2131165393;
    public static final int ic_mtrl_checked_circle = 2131165397;
    public static final int ic_mtrl_chip_checked_black = 2131165398;
    public static final int ic_mtrl_chip_checked_circle = 2131165399;
    public static final int ic_mtrl_chip_close_circle = 2131165400;
    public static final int ic_right_arrow = 2131165408;
    public static final int ic_statusbar_notification = 2131165412;
    /**
     * ico_del_edit follows every ic_ field because the underscore after ic is lower than the
     * letter o. Its value 2131165419 keeps that order, 7 above ic_statusbar_notification.
     */
    public static final int ico_del_edit = 2131165419;
    /**
     * The widest gap in the class comes just before this field: from 2131165419 to 2131165517 is
     * 98, leaving 97 numbers unused by any field here.
     */
    public static final int map_passenger_line = 2131165517;
    public static final int material_ic_calendar_black_24dp = 2131165518;
    public static final int material_ic_clear_black_24dp = 2131165519;
    public static final int material_ic_edit_black_24dp = 2131165520;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165521;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165522;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165523;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165524;
    public static final int mtrl_dialog_background = 2131165525;
    public static final int mtrl_dropdown_arrow = 2131165526;
    public static final int mtrl_ic_arrow_drop_down = 2131165527;
    public static final int mtrl_ic_arrow_drop_up = 2131165528;
    public static final int mtrl_ic_cancel = 2131165529;
    public static final int mtrl_ic_error = 2131165530;
    public static final int mtrl_popupmenu_background = 2131165531;
    public static final int mtrl_popupmenu_background_dark = 2131165532;
    public static final int mtrl_tabs_default_indicator = 2131165533;
    /**
     * Another gap precedes this field: mtrl_tabs_default_indicator is 2131165533 and this one is
     * 2131165544, so ten numbers between them match no field.
     */
    public static final int navigation_empty_icon = 2131165544;
    public static final int no_banner = 2131165545;
    public static final int notification_action_background = 2131165547;
    public static final int notification_bg = 2131165548;
    public static final int notification_bg_low = 2131165549;
    public static final int notification_bg_low_normal = 2131165550;
    public static final int notification_bg_low_pressed = 2131165551;
    public static final int notification_bg_normal = 2131165552;
    public static final int notification_bg_normal_pressed = 2131165553;
    public static final int notification_icon_background = 2131165554;
    public static final int notification_template_icon_bg = 2131165555;
    public static final int notification_template_icon_low_bg = 2131165556;
    public static final int notification_tile_bg = 2131165557;
    public static final int notify_panel_notification_icon_bg = 2131165558;
    public static final int progress_patch_blue = 2131165572;
    public static final int progress_patch_gray = 2131165573;
    public static final int progressbar_horizontal = 2131165574;
    public static final int selector_button_primary = 2131165593;
    public static final int selector_button_secondary = 2131165594;
    public static final int selector_checkbox_bg = 2131165595;
    public static final int selector_common_button = 2131165596;
    /**
     * Suffixes such as 5c6778 and eff2f4 are part of the names only and sort as text. So
     * selector_rect_radius_5c6778 (2131165597) comes before selector_rect_radius_eff2f4
     * (2131165598).
     */
    public static final int selector_rect_radius_5c6778 = 2131165597;
    public static final int selector_rect_radius_eff2f4 = 2131165598;
    /**
     * The second-widest gap sits between the selector_ and shape_ fields:
     * selector_rect_radius_eff2f4 is 2131165598 and this field is 62 higher.
     */
    public static final int shape_black_rectangle = 2131165660;
    public static final int shape_blue_circle = 2131165661;
    public static final int shape_blue_circle_white_border = 2131165662;
    public static final int shape_blue_common_button = 2131165663;
    public static final int shape_blue_location = 2131165664;
    public static final int shape_checkbox_checked = 2131165666;
    public static final int shape_checkbox_unchecked = 2131165667;
    public static final int shape_disable_common_button = 2131165668;
    public static final int shape_gray_border = 2131165669;
    public static final int shape_gray_horizontal_bar = 2131165670;
    public static final int shape_indigo_border = 2131165671;
    public static final int shape_main_dialog_bg = 2131165672;
    /**
     * This value, 2131165676, is two below shape_red_circle at 2131165678, because "rec" sorts
     * before "red". The number between them belongs to no field here.
     */
    public static final int shape_rect_radius_5c6778 = 2131165676;
    public static final int shape_red_circle = 2131165678;
    public static final int shape_red_circle_white_border = 2131165679;
    public static final int shape_white_top_radius_bg = 2131165680;
    public static final int slide_icon = 2131165681;
    /**
     * Placed between slide_icon and tooltip_frame_dark because "te" sorts before "to". Like every
     * field, it is reached only through its name.
     */
    public static final int test_custom_background = 2131165685;
    public static final int tooltip_frame_dark = 2131165686;
    public static final int tooltip_frame_light = 2131165687;
    public static final int user_card_bg = 2131165688;
    public static final int venus_wv_ic_arrow_back_white_24dp = 2131165689;
    public static final int venus_wv_ic_close_white_24dp = 2131165690;
    /**
     * Last and highest value in the class. Values read from these fields are plain ints, and this
     * one is 16317945 below Integer.MAX_VALUE (2147483647), so adding any larger offset to it
     * would wrap to a negative number.
     */
    public static final int white_radius = 2131165702;
}

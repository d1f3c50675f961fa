/*
 * Gives each drawable resource name listed here a fixed int identifier, so code can refer to a
 * drawable by field name instead of a raw number. The class holds only public static final int
 * fields, with no methods, instance state or mutable shared data, so no call order matters and
 * reading a field has no side effects. Fields appear in ascending lexicographic order of name, and
 * every value is larger than the one declared before it. The values begin with the same digits,
 * 0x7f07, and all of them differ, but runs of consecutive numbers are broken by skipped values in
 * several places.
 */
package com.dorrenor.module.mapmodule;

/**
 * The class is final and every member is static, so an instance carries nothing; callers read the
 * fields through the class name. Each field is a constant variable, initialised with a constant
 * expression, so Java copies its value into every class that reads it at compile time. A value
 * changed here therefore reaches another class only when that class is recompiled as well. Because
 * all values are distinct, any set of these fields can serve as case labels in one switch without
 * a duplicate-label error.
 */
public final class R$drawable {
    /**
     * The abc_ run is unbroken: 86 fields from 0x7f070006 to 0x7f07005b, each exactly one above
     * the field before. Inside this run only, the offset between two fields equals their distance
     * in the list. For example, abc_btn_check_material (0x7f070009) minus
     * abc_ab_share_pack_mtrl_alpha (0x7f070006) is 3, and it sits three fields later. The run's
     * closing value, 0x7f07005b, is followed directly by 0x7f07005c on amap_car.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The _000 and _015 suffixes sort as strings, and their values follow that order: _000 gets
     * 0x7f07000b and _015 gets 0x7f07000c. Within the file they are two separate ids, not a range
     * that can be iterated.
     */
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
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * The amap_ fields continue the unbroken numbering from the abc_ run, from 0x7f07005c up to
     * amap_through at 0x7f07007e. Names sharing the amap_navi_ prefix are still separate
     * constants. Code that picks one by variant, such as _bad or _green, has to name the field
     * itself, because nothing here maps a suffix string to a value.
     */
    public static final int amap_car = 0x7f07005c;
    public static final int amap_end = 0x7f07005d;
    public static final int amap_navi_custtexture = 0x7f07005e;
    public static final int amap_navi_custtexture_bad = 0x7f07005f;
    public static final int amap_navi_custtexture_grayred = 0x7f070060;
    public static final int amap_navi_custtexture_green = 0x7f070061;
    public static final int amap_navi_custtexture_no = 0x7f070062;
    public static final int amap_navi_custtexture_slow = 0x7f070063;
    public static final int amap_navi_lbs_custtexture = 0x7f070064;
    public static final int amap_navi_lbs_custtexture_bad = 0x7f070065;
    public static final int amap_navi_lbs_custtexture_grayred = 0x7f070066;
    public static final int amap_navi_lbs_custtexture_green = 0x7f070067;
    public static final int amap_navi_lbs_custtexture_slow = 0x7f070068;
    public static final int amap_navi_lbs_pass_custtexture = 0x7f070069;
    /**
     * The sou fields are ordered by their suffix as text, not as a number, so the values do not
     * rise with the suffix number. Traced through the declarations: sou18 is 0x7f070072, sou2 is
     * 0x7f070073 and sou20 is 0x7f070074. A formula such as sou2 plus (n minus 2) would give
     * 0x7f070073 + 8 = 0x7f07007b for n = 10, and that is sou9, not sou10 (0x7f07006a). Each sou
     * constant has to be referenced by name.
     */
    public static final int amap_navi_lbs_sou10 = 0x7f07006a;
    public static final int amap_navi_lbs_sou11 = 0x7f07006b;
    public static final int amap_navi_lbs_sou12 = 0x7f07006c;
    public static final int amap_navi_lbs_sou13 = 0x7f07006d;
    public static final int amap_navi_lbs_sou14 = 0x7f07006e;
    public static final int amap_navi_lbs_sou15 = 0x7f07006f;
    public static final int amap_navi_lbs_sou16 = 0x7f070070;
    public static final int amap_navi_lbs_sou17 = 0x7f070071;
    public static final int amap_navi_lbs_sou18 = 0x7f070072;
    public static final int amap_navi_lbs_sou2 = 0x7f070073;
    public static final int amap_navi_lbs_sou20 = 0x7f070074;
    public static final int amap_navi_lbs_sou3 = 0x7f070075;
    public static final int amap_navi_lbs_sou4 = 0x7f070076;
    public static final int amap_navi_lbs_sou5 = 0x7f070077;
    public static final int amap_navi_lbs_sou6 = 0x7f070078;
    public static final int amap_navi_lbs_sou7 = 0x7f070079;
    public static final int amap_navi_lbs_sou8 = 0x7f07007a;
    public static final int amap_navi_lbs_sou9 = 0x7f07007b;
    public static final int amap_navi_pass_custtexture_no = 0x7f07007c;
    public static final int amap_start = 0x7f07007d;
    public static final int amap_through = 0x7f07007e;
    /**
     * From here the numbering stops being unbroken. avd_show_password is 0x7f070080 and the next
     * field, bg_popupwindow, is 0x7f070089. Code must not assume that a field's value is one more
     * than the previous field's value unless the run between them has been checked.
     */
    public static final int avd_hide_password = 0x7f07007f;
    public static final int avd_show_password = 0x7f070080;
    public static final int bg_popupwindow = 0x7f070089;
    public static final int black_background = 0x7f07008c;
    public static final int brvah_sample_footer_loading = 0x7f07008d;
    public static final int brvah_sample_footer_loading_progress = 0x7f07008e;
    public static final int btn_checkbox_checked_mtrl = 0x7f07008f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070090;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070091;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070092;
    public static final int btn_radio_off_mtrl = 0x7f070093;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070094;
    public static final int btn_radio_on_mtrl = 0x7f070095;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070096;
    public static final int call = 0x7f070097;
    public static final int car = 0x7f07009b;
    public static final int caricon = 0x7f07009c;
    /**
     * The custtexture family (0x7f07009f to 0x7f0700a5) reuses the suffixes _bad, _grayred,
     * _green, _no and _slow from the amap_navi_custtexture family, and adds _aolr. The two
     * families still hold different ints. For example, custtexture_green is 0x7f0700a3 while
     * amap_navi_custtexture_green is 0x7f070061, so a lookup keyed only on the suffix must also
     * know which family is meant.
     */
    public static final int custtexture = 0x7f07009f;
    public static final int custtexture_aolr = 0x7f0700a0;
    public static final int custtexture_bad = 0x7f0700a1;
    public static final int custtexture_grayred = 0x7f0700a2;
    public static final int custtexture_green = 0x7f0700a3;
    public static final int custtexture_no = 0x7f0700a4;
    public static final int custtexture_slow = 0x7f0700a5;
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
     * The ic_ fields are spread out with gaps, for example ic_avatar2 at 0x7f0700bd and
     * ic_launcher_background at 0x7f0700cc. Within this group only the name identifies a field,
     * not its position.
     */
    public static final int ic_avatar2 = 0x7f0700bd;
    public static final int ic_avatar_default_login = 0x7f0700be;
    public static final int ic_avatar_default_logout = 0x7f0700bf;
    public static final int ic_avatar_driver_default = 0x7f0700c0;
    public static final int ic_black_back = 0x7f0700c1;
    public static final int ic_launcher_background = 0x7f0700cc;
    public static final int ic_location_ending_point = 0x7f0700ce;
    public static final int ic_location_passenger_point = 0x7f0700cf;
    public static final int ic_location_starting_point = 0x7f0700d1;
    public static final int ic_mtrl_checked_circle = 0x7f0700d5;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700d6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700d7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700d8;
    public static final int ic_right_arrow = 0x7f0700e0;
    public static final int ic_statusbar_notification = 0x7f0700e4;
    public static final int ico_del_edit = 0x7f0700eb;
    public static final int icon_my_location = 0x7f0700f0;
    public static final int icon_road_cancel = 0x7f0700f4;
    public static final int icon_start = 0x7f0700f5;
    /**
     * The landback run is unbroken: 22 fields, the digits 0 to 9 followed by the letters a to l,
     * from 0x7f0700fa to 0x7f07010f. Here an offset does match the list position. landback_0 plus
     * 10 is 0x7f0700fa + 0xa = 0x7f070104, which is landback_a, and landback_0 plus 21 is
     * landback_l. Outside this run the same arithmetic gives unrelated fields, and past landback_l
     * it reaches landfront_0 at 0x7f070110.
     */
    public static final int landback_0 = 0x7f0700fa;
    public static final int landback_1 = 0x7f0700fb;
    public static final int landback_2 = 0x7f0700fc;
    public static final int landback_3 = 0x7f0700fd;
    public static final int landback_4 = 0x7f0700fe;
    public static final int landback_5 = 0x7f0700ff;
    public static final int landback_6 = 0x7f070100;
    public static final int landback_7 = 0x7f070101;
    public static final int landback_8 = 0x7f070102;
    public static final int landback_9 = 0x7f070103;
    public static final int landback_a = 0x7f070104;
    public static final int landback_b = 0x7f070105;
    public static final int landback_c = 0x7f070106;
    public static final int landback_d = 0x7f070107;
    public static final int landback_e = 0x7f070108;
    public static final int landback_f = 0x7f070109;
    public static final int landback_g = 0x7f07010a;
    public static final int landback_h = 0x7f07010b;
    public static final int landback_i = 0x7f07010c;
    public static final int landback_j = 0x7f07010d;
    public static final int landback_k = 0x7f07010e;
    public static final int landback_l = 0x7f07010f;
    /**
     * The landfront run is also unbroken, 59 fields from 0x7f070110 to 0x7f07014a, but its
     * suffixes sort as strings. So landfront_00 (0x7f070111) falls between landfront_0 and
     * landfront_1, and the single letter landfront_d (0x7f070133) falls between landfront_cc and
     * landfront_dd. The suffixes do not form one regular pattern, so a field cannot be built from
     * a digit or letter by offset the way the landback run allows; each must be taken by name.
     */
    public static final int landfront_0 = 0x7f070110;
    public static final int landfront_00 = 0x7f070111;
    public static final int landfront_1 = 0x7f070112;
    public static final int landfront_11 = 0x7f070113;
    public static final int landfront_20 = 0x7f070114;
    public static final int landfront_21 = 0x7f070115;
    public static final int landfront_22 = 0x7f070116;
    public static final int landfront_3 = 0x7f070117;
    public static final int landfront_33 = 0x7f070118;
    public static final int landfront_40 = 0x7f070119;
    public static final int landfront_43 = 0x7f07011a;
    public static final int landfront_44 = 0x7f07011b;
    public static final int landfront_5 = 0x7f07011c;
    public static final int landfront_55 = 0x7f07011d;
    public static final int landfront_61 = 0x7f07011e;
    public static final int landfront_63 = 0x7f07011f;
    public static final int landfront_66 = 0x7f070120;
    public static final int landfront_70 = 0x7f070121;
    public static final int landfront_71 = 0x7f070122;
    public static final int landfront_73 = 0x7f070123;
    public static final int landfront_77 = 0x7f070124;
    public static final int landfront_8 = 0x7f070125;
    public static final int landfront_88 = 0x7f070126;
    public static final int landfront_90 = 0x7f070127;
    public static final int landfront_95 = 0x7f070128;
    public static final int landfront_99 = 0x7f070129;
    public static final int landfront_a0 = 0x7f07012a;
    public static final int landfront_a8 = 0x7f07012b;
    public static final int landfront_aa = 0x7f07012c;
    public static final int landfront_b1 = 0x7f07012d;
    public static final int landfront_b5 = 0x7f07012e;
    public static final int landfront_bb = 0x7f07012f;
    public static final int landfront_c3 = 0x7f070130;
    public static final int landfront_c8 = 0x7f070131;
    public static final int landfront_cc = 0x7f070132;
    public static final int landfront_d = 0x7f070133;
    public static final int landfront_dd = 0x7f070134;
    public static final int landfront_e1 = 0x7f070135;
    public static final int landfront_e5 = 0x7f070136;
    public static final int landfront_ee = 0x7f070137;
    public static final int landfront_f0 = 0x7f070138;
    public static final int landfront_f1 = 0x7f070139;
    public static final int landfront_f5 = 0x7f07013a;
    public static final int landfront_ff = 0x7f07013b;
    public static final int landfront_g3 = 0x7f07013c;
    public static final int landfront_g5 = 0x7f07013d;
    public static final int landfront_gg = 0x7f07013e;
    public static final int landfront_h1 = 0x7f07013f;
    public static final int landfront_h3 = 0x7f070140;
    public static final int landfront_h5 = 0x7f070141;
    public static final int landfront_hh = 0x7f070142;
    public static final int landfront_i0 = 0x7f070143;
    public static final int landfront_i3 = 0x7f070144;
    public static final int landfront_i5 = 0x7f070145;
    public static final int landfront_ii = 0x7f070146;
    public static final int landfront_j1 = 0x7f070147;
    public static final int landfront_j8 = 0x7f070148;
    public static final int landfront_jj = 0x7f070149;
    public static final int landfront_kk = 0x7f07014a;
    /**
     * Numbering resumes after a gap. landfront_kk ends at 0x7f07014a and map_passenger_line is
     * 0x7f07014d, so no field in this class holds 0x7f07014b or 0x7f07014c.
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
    public static final int nav_location = 0x7f070160;
    public static final int navi_arrow_leftline = 0x7f070161;
    public static final int navi_call = 0x7f070162;
    public static final int navi_head_close = 0x7f070163;
    public static final int navi_lane_shape_bg_center = 0x7f070164;
    public static final int navi_lane_shape_bg_left = 0x7f070165;
    public static final int navi_lane_shape_bg_over = 0x7f070166;
    public static final int navi_lane_shape_bg_right = 0x7f070167;
    public static final int navigation_empty_icon = 0x7f070168;
    public static final int no_banner = 0x7f070169;
    /**
     * The notification_ fields form an unbroken run from 0x7f07016b to 0x7f070175, and
     * notify_panel_notification_icon_bg follows at 0x7f070176. The names notification_bg_low and
     * notification_bg_low_normal differ only by a suffix, but their values also differ (0x7f07016d
     * and 0x7f07016e). A typo between such names still compiles, because both fields exist.
     */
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
    /**
     * Another gap comes before this group. notify_panel_notification_icon_bg is 0x7f070176 and
     * progress_patch_blue is 0x7f070184, so the values jump by 14 while only one declaration
     * separates them.
     */
    public static final int progress_patch_blue = 0x7f070184;
    public static final int progress_patch_gray = 0x7f070185;
    public static final int progressbar_horizontal = 0x7f070186;
    public static final int search_back = 0x7f070196;
    public static final int search_history = 0x7f070197;
    public static final int search_result = 0x7f070198;
    /**
     * The selector_ fields run unbroken from 0x7f070199 to 0x7f07019e. selector_rect_radius_5c6778
     * and shape_rect_radius_5c6778 share a suffix but are different ints, 0x7f07019d and
     * 0x7f0701ec, so one cannot stand in for the other.
     */
    public static final int selector_button_primary = 0x7f070199;
    public static final int selector_button_secondary = 0x7f07019a;
    public static final int selector_checkbox_bg = 0x7f07019b;
    public static final int selector_common_button = 0x7f07019c;
    public static final int selector_rect_radius_5c6778 = 0x7f07019d;
    public static final int selector_rect_radius_eff2f4 = 0x7f07019e;
    /**
     * The largest gap in the file is here: selector_rect_radius_eff2f4 is 0x7f07019e and
     * shape_black_rectangle is 0x7f0701dc. After that, the shape_ values skip single numbers
     * twice: 0x7f0701e1 between shape_blue_location and shape_checkbox_checked, and 0x7f0701ed
     * between shape_rect_radius_5c6778 and shape_red_circle.
     */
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
    public static final int terminal = 0x7f0701f4;
    public static final int test_custom_background = 0x7f0701f5;
    public static final int tooltip_frame_dark = 0x7f0701f6;
    public static final int tooltip_frame_light = 0x7f0701f7;
    public static final int user_card_bg = 0x7f0701f8;
    public static final int venus_wv_ic_arrow_back_white_24dp = 0x7f0701f9;
    public static final int venus_wv_ic_close_white_24dp = 0x7f0701fa;
    /**
     * white_radius holds the largest value in the class, 0x7f070206, and
     * abc_ab_share_pack_mtrl_alpha the smallest, 0x7f070006. Any int outside that range, and any
     * skipped value inside it, is not equal to any field of this class. A comparison or switch
     * over these constants will never match such a value.
     */
    public static final int white_radius = 0x7f070206;
}

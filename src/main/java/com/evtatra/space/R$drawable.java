/*
 * Maps each drawable resource name to the int ID that Android's resource lookups take, as a table
 * of constants with no behavior of its own. Every ID shares the high 16 bits 0x7f08, and the low
 * 16 bits are an entry index that rises by exactly one from field to field as the names run in
 * ascending character order. Nothing is computed at runtime: a caller reads a field and hands the
 * number to an Android Resources or Context method that returns the drawable. The final modifier
 * and private constructor leave the class as a holder of static constants only.
 */
package com.evtatra.space;

/**
 * Being final with a private constructor, the class can't be subclassed or instantiated, so its
 * fields are read statically, as in R$drawable.arrow_icon. Each field is a static final int set
 * from a literal, which Java treats as a constant variable: the value is copied into every class
 * that reads it when that class compiles, so a reader compiled against older numbers keeps them
 * until it is rebuilt too.
 */
public final class R$drawable {
  /**
   * 0x7f080029 splits into package byte 0x7f, type byte 0x08 and 16-bit entry 0x0029, so this is
   * entry 41 and its decimal value is 0x7f080000 (2131230720) plus 41, giving 2131230761. The top
   * byte 0x7f is below 0x80, so the sign bit is clear and every value in the class is a positive
   * int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  /**
   * Each field's ID is exactly one above the field before it, so an entry index can be read off a
   * field's position: this is the second field, position 1, and 41 + 1 = 42 = 0x2a. The same rule
   * gives the last field, position 1123, entry 41 + 1123 = 1164 = 0x48c.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08002a;

  public static final int abc_btn_borderless_material = 0x7f08002b;

  /**
   * IDs follow the names in ascending character order, and a name that is a prefix of a longer one
   * sorts first; that is why abc_btn_check_material takes 0x2c (44) and
   * abc_btn_check_material_anim right after it takes 0x2d (45).
   */
  public static final int abc_btn_check_material = 0x7f08002c;

  public static final int abc_btn_check_material_anim = 0x7f08002d;

  /**
   * The _000 and _015 suffixes compare as text, character by character, and their zero padding
   * keeps that order equal to numeric order, so _000 gets 0x2e (46) and _015 gets 0x2f (47).
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

  /**
   * abc_btn_colored_material lands at 0x30 (48), after every abc_btn_check name, because the first
   * differing character is 'o' against 'h'. Since each number is tied to a position in this
   * ordered run, code should reach values through the field names rather than through copied
   * literals.
   */
  public static final int abc_btn_colored_material = 0x7f080030;

  public static final int abc_btn_default_mtrl_shape = 0x7f080031;

  public static final int abc_btn_radio_material = 0x7f080032;

  public static final int abc_btn_radio_material_anim = 0x7f080033;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

  /**
   * The switch pair ends in _00001 and _00012; at equal length text order matches the numbers,
   * giving 0x36 (54) and 0x37 (55).
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

  /**
   * abc_cab_background_internal_bg at 0x38 (56) begins the abc_cab names; 'ca' sorts after 'bt',
   * so all abc_btn entries sit below it.
   */
  public static final int abc_cab_background_internal_bg = 0x7f080038;

  public static final int abc_cab_background_top_material = 0x7f080039;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

  public static final int abc_control_background_material = 0x7f08003b;

  public static final int abc_dialog_material_background = 0x7f08003c;

  public static final int abc_edit_text_material = 0x7f08003d;

  /**
   * abc_ic_ab_back_material is field position 21 from the top, so its entry is 41 + 21 = 62,
   * matching the literal 0x3e (3 × 16 + 14 = 62).
   */
  public static final int abc_ic_ab_back_material = 0x7f08003e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

  public static final int abc_ic_clear_material = 0x7f080040;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

  public static final int abc_ic_go_search_api_material = 0x7f080042;

  /**
   * The abc_ic_menu names run 0x43 to 0x48, six consecutive entries (67 to 72), ordered copy, cut,
   * overflow, paste, selectall, share by their first differing letters, 'o' before 'u' deciding
   * copy against cut.
   */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_menu_overflow_material = 0x7f080045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_search_api_material = 0x7f080049;

  public static final int abc_ic_voice_search_api_material = 0x7f08004a;

  /**
   * Within each _dark/_light pair the _dark name comes first because 'd' precedes 'l', so the dark
   * member has the lower ID: 0x4b (75) here and 0x4c (76) for the _light twin.
   */
  public static final int abc_item_background_holo_dark = 0x7f08004b;

  public static final int abc_item_background_holo_light = 0x7f08004c;

  public static final int abc_list_divider_material = 0x7f08004d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

  /**
   * Order within abc_list_ goes divider, focused, longpressed, pressed, selector; entry 0x4f (79)
   * here is followed by 0x50 (80), where the low hex digit wraps while the type byte stays 0x08.
   */
  public static final int abc_list_focused_holo = 0x7f08004f;

  public static final int abc_list_longpressed_holo = 0x7f080050;

  public static final int abc_list_pressed_holo_dark = 0x7f080051;

  public static final int abc_list_pressed_holo_light = 0x7f080052;

  /**
   * The two selector transition names take 0x53 (83) and 0x54 (84); the shorter
   * abc_list_selector_disabled names follow at 0x55 and 0x56 because 'b' in background sorts
   * before 'd' in disabled, whatever the lengths.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

  public static final int abc_list_selector_holo_dark = 0x7f080057;

  public static final int abc_list_selector_holo_light = 0x7f080058;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

  /**
   * abc_ratingbar_indicator_material, abc_ratingbar_material and abc_ratingbar_small_material sit
   * at 0x5b, 0x5c and 0x5d (91 to 93); 'i' < 'm' < 's' decides the order after the shared prefix.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f08005b;

  public static final int abc_ratingbar_material = 0x7f08005c;

  public static final int abc_ratingbar_small_material = 0x7f08005d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

  /**
   * The _000 and _005 frames take 0x5f (95) and 0x60 (96); adding one to 0x5f carries into the
   * next hex digit, but the step is still one.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

  public static final int abc_seekbar_thumb_material = 0x7f080063;

  public static final int abc_seekbar_tick_mark_material = 0x7f080064;

  public static final int abc_seekbar_track_material = 0x7f080065;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

  public static final int abc_spinner_textfield_background_material = 0x7f080067;

  public static final int abc_star_black_48dp = 0x7f080068;

  public static final int abc_star_half_black_48dp = 0x7f080069;

  public static final int abc_switch_thumb_material = 0x7f08006a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

  public static final int abc_tab_indicator_material = 0x7f08006c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

  /**
   * abc_text_cursor_material at 0x6e (110) and the three abc_text_select_handle names (0x6f to
   * 0x71) come before abc_textfield_ at 0x72 (114), since '_' (0x5f) is lower than 'f' (0x66) in
   * character order.
   */
  public static final int abc_text_cursor_material = 0x7f08006e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_material = 0x7f080076;

  /**
   * abc_vector_test at 0x77 (119) is the last abc_ name; account_icon follows at 0x78 because 'b'
   * < 'c' in the second character. Counting from 0x29, the abc_ run holds 119 − 41 + 1 = 79
   * entries.
   */
  public static final int abc_vector_test = 0x7f080077;

  public static final int account_icon = 0x7f080078;

  public static final int appbar_elevation = 0x7f080079;

  public static final int arrow_icon = 0x7f08007a;

  public static final int arrow_right = 0x7f08007b;

  public static final int article_thumb_icon = 0x7f08007c;

  public static final int audio_thumb_icon = 0x7f08007d;

  /**
   * avd_hide_password and avd_show_password take 0x7e (126) and 0x7f (127); 'h' < 's' places hide
   * first.
   */
  public static final int avd_hide_password = 0x7f08007e;

  public static final int avd_show_password = 0x7f08007f;

  /**
   * back_icon at 0x80 (128) and its _light variant at 0x81: the bare name is a prefix of the
   * suffixed one, so it takes the lower number.
   */
  public static final int back_icon = 0x7f080080;

  public static final int back_icon_light = 0x7f080081;

  /**
   * Names after bg_ that start with a digit sort before those that start with a letter, because
   * '0' to '9' (0x30 to 0x39) lie below 'a' to 'z'; so the bg_ run opens here at 0x82 (130), and
   * the digit-led names fill 0x82 to 0x95 before bg_add_line_bottom at 0x96 (150).
   */
  public static final int bg_111111_e4e7ec_radius_45 = 0x7f080082;

  public static final int bg_111111_f8f9fc_bottom_radius_12 = 0x7f080083;

  public static final int bg_111111_f8f9fc_radius_8 = 0x7f080084;

  public static final int bg_111111_f8f9fc_top_20_raduis = 0x7f080085;

  public static final int bg_181818_f8f9fc_radius_20 = 0x7f080086;

  public static final int bg_181818_radius_36 = 0x7f080087;

  /**
   * Numbers inside names are compared as text, not as values: bg_181818_radius_36, _42 and _8 take
   * 0x87, 0x88 and 0x89 (135 to 137), so radius_8 lands after radius_42 because '8' > '4'. The
   * same holds at bg_222222_radius_42 (0x8b) before bg_222222_radius_6 (0x8c).
   */
  public static final int bg_181818_radius_42 = 0x7f080088;

  public static final int bg_181818_radius_8 = 0x7f080089;

  /**
   * bg_1c1c1e_e4e7ec_radius_4 at 0x8a (138) follows all bg_181818 names because, after the shared
   * '1', the letter 'c' sorts after the digit '8'.
   */
  public static final int bg_1c1c1e_e4e7ec_radius_4 = 0x7f08008a;

  public static final int bg_222222_radius_42 = 0x7f08008b;

  public static final int bg_222222_radius_6 = 0x7f08008c;

  public static final int bg_232326_radius_4 = 0x7f08008d;

  public static final int bg_26282e_414655_radius_12 = 0x7f08008e;

  /**
   * bg_3a3a3a_f8f9fc_radius_45 (0x8f, 143), bg_3d (0x90) and bg_3d_space (0x91) show both rules at
   * once: 'a' < 'd' at the fifth character, then the bare bg_3d before its longer form.
   */
  public static final int bg_3a3a3a_f8f9fc_radius_45 = 0x7f08008f;

  public static final int bg_3d = 0x7f080090;

  public static final int bg_3d_space = 0x7f080091;

  public static final int bg_444444_radius_34 = 0x7f080092;

  /**
   * bg_4dffffff_radius_8 at 0x93 (147) follows bg_444444_radius_34 at 0x92 (146) because the digit
   * '4' sorts below the letter 'd'.
   */
  public static final int bg_4dffffff_radius_8 = 0x7f080093;

  public static final int bg_988dfc_radius_30 = 0x7f080094;

  public static final int bg_988dfc_radius_36 = 0x7f080095;

  public static final int bg_add_line_bottom = 0x7f080096;

  public static final int bg_add_node_selected = 0x7f080097;

  public static final int bg_associate_with = 0x7f080098;

  public static final int bg_avatar = 0x7f080099;

  /**
   * bg_avatar2 at 0x9a (154) follows bg_avatar at 0x99 (153), the shorter name again taking the
   * lower ID.
   */
  public static final int bg_avatar2 = 0x7f08009a;

  public static final int bg_black_4_raduis = 0x7f08009b;

  public static final int bg_blue_half_raduis = 0x7f08009c;

  public static final int bg_blue_raduis = 0x7f08009d;

  public static final int bg_bottom_comment = 0x7f08009e;

  public static final int bg_bottom_comment_input = 0x7f08009f;

  public static final int bg_btn_ok = 0x7f0800a0;

  public static final int bg_btn_sure = 0x7f0800a1;

  public static final int bg_circle = 0x7f0800a2;

  public static final int bg_count = 0x7f0800a3;

  public static final int bg_create_exhibit = 0x7f0800a4;

  /**
   * The six bg_create_narrative_ names run 0xa5 to 0xaa (165 to 170): bottom, btn, complete, grey,
   * post, post_grey, each one above the last.
   */
  public static final int bg_create_narrative_bottom = 0x7f0800a5;

  public static final int bg_create_narrative_btn = 0x7f0800a6;

  public static final int bg_create_narrative_complete = 0x7f0800a7;

  public static final int bg_create_narrative_grey = 0x7f0800a8;

  public static final int bg_create_narrative_post = 0x7f0800a9;

  public static final int bg_create_narrative_post_grey = 0x7f0800aa;

  public static final int bg_d5fe40_radius_2 = 0x7f0800ab;

  public static final int bg_dialog_add_node = 0x7f0800ac;

  public static final int bg_dialog_create_narrative = 0x7f0800ad;

  public static final int bg_edit_name = 0x7f0800ae;

  public static final int bg_edit_narrative_name = 0x7f0800af;

  public static final int bg_edit_narrative_name_create = 0x7f0800b0;

  public static final int bg_edit_wheel = 0x7f0800b1;

  /**
   * bg_edittext_input at 0xb2 (178) sorts after bg_edit_wheel (0xb1) because '_' (0x5f) is below
   * 't' (0x74) where bg_edit_ and bg_editt part.
   */
  public static final int bg_edittext_input = 0x7f0800b2;

  public static final int bg_follow_btn = 0x7f0800b3;

  public static final int bg_follow_btn_purple = 0x7f0800b4;

  public static final int bg_follow_item_avatar = 0x7f0800b5;

  public static final int bg_img_node_detail_add = 0x7f0800b6;

  public static final int bg_input = 0x7f0800b7;

  public static final int bg_item_add_node_cover = 0x7f0800b8;

  public static final int bg_item_node_content = 0x7f0800b9;

  public static final int bg_item_node_detail_content = 0x7f0800ba;

  public static final int bg_item_node_narrative = 0x7f0800bb;

  public static final int bg_item_select_world = 0x7f0800bc;

  public static final int bg_item_select_world_icon = 0x7f0800bd;

  /**
   * The four bg_item_theme_ names take 0xbe to 0xc1 (190 to 193); node_3d sorts before node_banner
   * because the digit '3' is below 'b'.
   */
  public static final int bg_item_theme_banner_chinese = 0x7f0800be;

  public static final int bg_item_theme_node_3d = 0x7f0800bf;

  public static final int bg_item_theme_node_banner = 0x7f0800c0;

  public static final int bg_item_theme_rec_chinese = 0x7f0800c1;

  public static final int bg_light_black_half_raduis = 0x7f0800c2;

  public static final int bg_like = 0x7f0800c3;

  public static final int bg_like_222222_d0d4db = 0x7f0800c4;

  public static final int bg_link_describe_dialog = 0x7f0800c5;

  public static final int bg_link_detail_title = 0x7f0800c6;

  public static final int bg_link_line = 0x7f0800c7;

  public static final int bg_link_line_vertical = 0x7f0800c8;

  public static final int bg_logout = 0x7f0800c9;

  public static final int bg_media_count = 0x7f0800ca;

  public static final int bg_media_manage = 0x7f0800cb;

  public static final int bg_media_manage_light = 0x7f0800cc;

  public static final int bg_media_seek_time = 0x7f0800cd;

  public static final int bg_music_widget = 0x7f0800ce;

  /**
   * bg_narr_link_res at 0xcf (207) precedes bg_narrative_line at 0xd0 (208): after bg_narr the
   * next characters are '_' and 'a', and '_' is the lower of the two.
   */
  public static final int bg_narr_link_res = 0x7f0800cf;

  public static final int bg_narrative_line = 0x7f0800d0;

  public static final int bg_narrative_name = 0x7f0800d1;

  public static final int bg_narrative_private = 0x7f0800d2;

  public static final int bg_new_narrative = 0x7f0800d3;

  public static final int bg_node_detail_add = 0x7f0800d4;

  public static final int bg_node_detail_add_btn = 0x7f0800d5;

  public static final int bg_node_detail_item = 0x7f0800d6;

  public static final int bg_node_detail_link_clone = 0x7f0800d7;

  public static final int bg_node_vp = 0x7f0800d8;

  public static final int bg_ovl_black_without_stroke_30 = 0x7f0800d9;

  public static final int bg_panel_sure = 0x7f0800da;

  public static final int bg_progress_radio = 0x7f0800db;

  public static final int bg_raduis = 0x7f0800dc;

  public static final int bg_report_commit_cover = 0x7f0800dd;

  public static final int bg_report_delete = 0x7f0800de;

  public static final int bg_search_input = 0x7f0800df;

  public static final int bg_search_input_sub = 0x7f0800e0;

  /**
   * bg_shape takes 0xe1 (225), and its three longer forms _light, _model_big and _state follow at
   * 0xe2 to 0xe4 in letter order l, m, s.
   */
  public static final int bg_shape = 0x7f0800e1;

  public static final int bg_shape_light = 0x7f0800e2;

  public static final int bg_shape_model_big = 0x7f0800e3;

  public static final int bg_shape_state = 0x7f0800e4;

  public static final int bg_slide_line = 0x7f0800e5;

  public static final int bg_stroke_1c1c1e_e4e7ec_radius_60 = 0x7f0800e6;

  public static final int bg_stroke_radius = 0x7f0800e7;

  public static final int bg_tab_indicator = 0x7f0800e8;

  /**
   * bg_tab_layout_indicator_res (0xe9, 233) sorts before bg_tab_layout_res (0xea) because 'i' <
   * 'r' after the shared prefix, even though it is the longer name.
   */
  public static final int bg_tab_layout_indicator_res = 0x7f0800e9;

  public static final int bg_tab_layout_res = 0x7f0800ea;

  public static final int bg_toast_raduis = 0x7f0800eb;

  public static final int bg_vertical_indicator = 0x7f0800ec;

  public static final int bg_white_4_raduis = 0x7f0800ed;

  public static final int bg_white_black_4_raduis = 0x7f0800ee;

  /**
   * btn_checkbox_checked_mtrl at 0xef (239) starts the btn_ run; 'bg' < 'bt' puts every bg_ name
   * below it, and 'btn' < 'but' places button_deepcolor_rectangle_5 after all btn_ names, at 0xf8
   * (248).
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800ef;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f0;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800f1;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f2;

  public static final int btn_close_icon = 0x7f0800f3;

  public static final int btn_radio_off_mtrl = 0x7f0800f4;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800f5;

  public static final int btn_radio_on_mtrl = 0x7f0800f6;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f7;

  public static final int button_deepcolor_rectangle_5 = 0x7f0800f8;

  public static final int button_lightcolor_rectangle_5 = 0x7f0800f9;

  public static final int camera_cancel = 0x7f0800fa;

  public static final int camera_confirm = 0x7f0800fb;

  public static final int camera_dismiss = 0x7f0800fc;

  public static final int camera_icon = 0x7f0800fd;

  /**
   * cast_abc_scrubber_control_off_mtrl_alpha at 0xfe (254) begins the cast_ run, which reaches
   * cast_tooltip_background at 0x135 (309), so 309 − 254 + 1 = 56 entries.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 0x7f0800fe;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800ff;

  /**
   * The entry index passes from 0xff (255) to 0x100 (256) here. The entry field is 16 bits wide,
   * so it can rise to 0xffff (65535) without touching the type byte; this class ends at 0x48c
   * (1164).
   */
  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080100;

  public static final int cast_abc_scrubber_primary_mtrl_alpha = 0x7f080101;

  public static final int cast_album_art_placeholder = 0x7f080102;

  public static final int cast_album_art_placeholder_large = 0x7f080103;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 0x7f080104;

  public static final int cast_expanded_controller_bg_gradient_light = 0x7f080105;

  public static final int cast_expanded_controller_live_indicator_drawable = 0x7f080106;

  public static final int cast_expanded_controller_seekbar_thumb = 0x7f080107;

  public static final int cast_expanded_controller_seekbar_track = 0x7f080108;

  public static final int cast_ic_expanded_controller_closed_caption = 0x7f080109;

  public static final int cast_ic_expanded_controller_forward30 = 0x7f08010a;

  public static final int cast_ic_expanded_controller_mute = 0x7f08010b;

  public static final int cast_ic_expanded_controller_pause = 0x7f08010c;

  public static final int cast_ic_expanded_controller_play = 0x7f08010d;

  public static final int cast_ic_expanded_controller_rewind30 = 0x7f08010e;

  public static final int cast_ic_expanded_controller_skip_next = 0x7f08010f;

  public static final int cast_ic_expanded_controller_skip_previous = 0x7f080110;

  public static final int cast_ic_expanded_controller_stop = 0x7f080111;

  public static final int cast_ic_mini_controller_closed_caption = 0x7f080112;

  public static final int cast_ic_mini_controller_forward30 = 0x7f080113;

  public static final int cast_ic_mini_controller_mute = 0x7f080114;

  public static final int cast_ic_mini_controller_pause = 0x7f080115;

  public static final int cast_ic_mini_controller_pause_large = 0x7f080116;

  public static final int cast_ic_mini_controller_play = 0x7f080117;

  public static final int cast_ic_mini_controller_play_large = 0x7f080118;

  public static final int cast_ic_mini_controller_rewind30 = 0x7f080119;

  public static final int cast_ic_mini_controller_skip_next = 0x7f08011a;

  public static final int cast_ic_mini_controller_skip_prev = 0x7f08011b;

  public static final int cast_ic_mini_controller_stop = 0x7f08011c;

  public static final int cast_ic_mini_controller_stop_large = 0x7f08011d;

  /**
   * cast_ic_notification_0, _1 and _2 take 0x11e to 0x120 (286 to 288); their digit suffixes sort
   * before cast_ic_notification_connecting at 0x121 (289), since digits rank below letters.
   */
  public static final int cast_ic_notification_0 = 0x7f08011e;

  public static final int cast_ic_notification_1 = 0x7f08011f;

  public static final int cast_ic_notification_2 = 0x7f080120;

  public static final int cast_ic_notification_connecting = 0x7f080121;

  public static final int cast_ic_notification_disconnect = 0x7f080122;

  /**
   * forward (0x123, 291), forward10 (0x124) and forward30 (0x125) follow the prefix rule, bare
   * word first, then the digit endings in text order; the rewind trio at 0x129 to 0x12b repeats
   * the pattern.
   */
  public static final int cast_ic_notification_forward = 0x7f080123;

  public static final int cast_ic_notification_forward10 = 0x7f080124;

  public static final int cast_ic_notification_forward30 = 0x7f080125;

  public static final int cast_ic_notification_on = 0x7f080126;

  public static final int cast_ic_notification_pause = 0x7f080127;

  public static final int cast_ic_notification_play = 0x7f080128;

  public static final int cast_ic_notification_rewind = 0x7f080129;

  public static final int cast_ic_notification_rewind10 = 0x7f08012a;

  public static final int cast_ic_notification_rewind30 = 0x7f08012b;

  public static final int cast_ic_notification_skip_next = 0x7f08012c;

  public static final int cast_ic_notification_skip_prev = 0x7f08012d;

  public static final int cast_ic_notification_small_icon = 0x7f08012e;

  public static final int cast_ic_notification_stop_live_stream = 0x7f08012f;

  /**
   * cast_ic_stop_circle_filled_grey600 and cast_ic_stop_circle_filled_white take 0x130 (304) and
   * 0x131, decided by 'g' < 'w'.
   */
  public static final int cast_ic_stop_circle_filled_grey600 = 0x7f080130;

  public static final int cast_ic_stop_circle_filled_white = 0x7f080131;

  public static final int cast_mini_controller_gradient_light = 0x7f080132;

  public static final int cast_mini_controller_progress_drawable = 0x7f080133;

  public static final int cast_skip_ad_label_border = 0x7f080134;

  public static final int cast_tooltip_background = 0x7f080135;

  public static final int center_indicator = 0x7f080136;

  public static final int circle_bg = 0x7f080137;

  public static final int clear_gif = 0x7f080138;

  public static final int clear_icon = 0x7f080139;

  public static final int clone_succeed_icon = 0x7f08013a;

  public static final int close_gray = 0x7f08013b;

  public static final int close_icon = 0x7f08013c;

  public static final int close_icon_without_boder = 0x7f08013d;

  /**
   * common_full_open_on_phone at 0x13e (318) is followed by eighteen common_ names from 0x13f to
   * 0x150 (319 to 336); in each block the plain _dark or _light name comes first, then _focused,
   * _normal and _normal_background, with _disabled between the dark and light blocks since 'di'
   * falls between 'da' and 'l'.
   */
  public static final int common_full_open_on_phone = 0x7f08013e;

  public static final int common_google_signin_btn_icon_dark = 0x7f08013f;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080140;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080141;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080142;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080143;

  public static final int common_google_signin_btn_icon_light = 0x7f080144;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080145;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080146;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080147;

  public static final int common_google_signin_btn_text_dark = 0x7f080148;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080149;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f08014a;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08014b;

  public static final int common_google_signin_btn_text_disabled = 0x7f08014c;

  public static final int common_google_signin_btn_text_light = 0x7f08014d;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08014e;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08014f;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080150;

  public static final int create_link_bg = 0x7f080151;

  public static final int default_label_bg = 0x7f080152;

  public static final int default_tab_audio_cover = 0x7f080153;

  public static final int delete_icon = 0x7f080154;

  /**
   * design_fab_background to design_snackbar_background fill 0x155 to 0x159 (341 to 345);
   * design_ic_visibility precedes design_ic_visibility_off by the prefix rule.
   */
  public static final int design_fab_background = 0x7f080155;

  public static final int design_ic_visibility = 0x7f080156;

  public static final int design_ic_visibility_off = 0x7f080157;

  public static final int design_password_eye = 0x7f080158;

  public static final int design_snackbar_background = 0x7f080159;

  public static final int detail_comment = 0x7f08015a;

  /**
   * dialog_un_select (0x15b, 347) sorts before dilaog_select (0x15c) because 'a' < 'l' at the
   * third character; the field names are used exactly as spelled.
   */
  public static final int dialog_un_select = 0x7f08015b;

  public static final int dilaog_select = 0x7f08015c;

  public static final int down_arrow_icon = 0x7f08015d;

  public static final int edit_select_icon = 0x7f08015e;

  public static final int edit_selected_icon = 0x7f08015f;

  /**
   * Android's resource methods take these ints as they are; a number that names no entry in the
   * packaged resource table makes Resources lookups throw Resources.NotFoundException, which is
   * why values here are meant to be passed on unchanged. empty_drawable sits at 0x160 (352).
   */
  public static final int empty_drawable = 0x7f080160;

  public static final int error_icon_x = 0x7f080161;

  public static final int error_img = 0x7f080162;

  /**
   * exo_controls_fastforward at 0x163 (355) opens the exo_ run, which ends with
   * exo_styled_controls_vr at 0x1bf (447): 447 − 355 + 1 = 93 entries, grouped by the word after
   * exo_ as controls, edit, ic, icon, legacy, notification, rounded and styled.
   */
  public static final int exo_controls_fastforward = 0x7f080163;

  public static final int exo_controls_fullscreen_enter = 0x7f080164;

  public static final int exo_controls_fullscreen_exit = 0x7f080165;

  public static final int exo_controls_next = 0x7f080166;

  public static final int exo_controls_pause = 0x7f080167;

  public static final int exo_controls_play = 0x7f080168;

  public static final int exo_controls_previous = 0x7f080169;

  public static final int exo_controls_repeat_all = 0x7f08016a;

  public static final int exo_controls_repeat_off = 0x7f08016b;

  public static final int exo_controls_repeat_one = 0x7f08016c;

  public static final int exo_controls_rewind = 0x7f08016d;

  public static final int exo_controls_shuffle_off = 0x7f08016e;

  public static final int exo_controls_shuffle_on = 0x7f08016f;

  public static final int exo_controls_vr = 0x7f080170;

  public static final int exo_edit_mode_logo = 0x7f080171;

  /**
   * exo_ic_audiotrack (0x172, 370) begins the exo_ic_ names; all of them precede
   * exo_icon_circular_play at 0x183 (387) because '_' sorts below 'o'.
   */
  public static final int exo_ic_audiotrack = 0x7f080172;

  public static final int exo_ic_check = 0x7f080173;

  public static final int exo_ic_chevron_left = 0x7f080174;

  public static final int exo_ic_chevron_right = 0x7f080175;

  public static final int exo_ic_default_album_image = 0x7f080176;

  public static final int exo_ic_forward = 0x7f080177;

  public static final int exo_ic_fullscreen_enter = 0x7f080178;

  public static final int exo_ic_fullscreen_exit = 0x7f080179;

  public static final int exo_ic_pause_circle_filled = 0x7f08017a;

  public static final int exo_ic_play_circle_filled = 0x7f08017b;

  public static final int exo_ic_rewind = 0x7f08017c;

  public static final int exo_ic_settings = 0x7f08017d;

  public static final int exo_ic_skip_next = 0x7f08017e;

  public static final int exo_ic_skip_previous = 0x7f08017f;

  public static final int exo_ic_speed = 0x7f080180;

  public static final int exo_ic_subtitle_off = 0x7f080181;

  public static final int exo_ic_subtitle_on = 0x7f080182;

  public static final int exo_icon_circular_play = 0x7f080183;

  public static final int exo_icon_fastforward = 0x7f080184;

  public static final int exo_icon_fullscreen_enter = 0x7f080185;

  public static final int exo_icon_fullscreen_exit = 0x7f080186;

  public static final int exo_icon_next = 0x7f080187;

  public static final int exo_icon_pause = 0x7f080188;

  public static final int exo_icon_play = 0x7f080189;

  public static final int exo_icon_previous = 0x7f08018a;

  public static final int exo_icon_repeat_all = 0x7f08018b;

  public static final int exo_icon_repeat_off = 0x7f08018c;

  public static final int exo_icon_repeat_one = 0x7f08018d;

  public static final int exo_icon_rewind = 0x7f08018e;

  public static final int exo_icon_shuffle_off = 0x7f08018f;

  public static final int exo_icon_shuffle_on = 0x7f080190;

  public static final int exo_icon_stop = 0x7f080191;

  public static final int exo_icon_vr = 0x7f080192;

  /**
   * The fourteen exo_legacy_controls_ names run 0x193 to 0x1a0 (403 to 416) in the same order as
   * the fourteen exo_controls_ names at 0x163 to 0x170, so each legacy ID is the matching
   * exo_controls_ ID plus 0x30 (48): fastforward 0x163 becomes 0x193.
   */
  public static final int exo_legacy_controls_fastforward = 0x7f080193;

  public static final int exo_legacy_controls_fullscreen_enter = 0x7f080194;

  public static final int exo_legacy_controls_fullscreen_exit = 0x7f080195;

  public static final int exo_legacy_controls_next = 0x7f080196;

  public static final int exo_legacy_controls_pause = 0x7f080197;

  public static final int exo_legacy_controls_play = 0x7f080198;

  public static final int exo_legacy_controls_previous = 0x7f080199;

  public static final int exo_legacy_controls_repeat_all = 0x7f08019a;

  public static final int exo_legacy_controls_repeat_off = 0x7f08019b;

  public static final int exo_legacy_controls_repeat_one = 0x7f08019c;

  public static final int exo_legacy_controls_rewind = 0x7f08019d;

  public static final int exo_legacy_controls_shuffle_off = 0x7f08019e;

  public static final int exo_legacy_controls_shuffle_on = 0x7f08019f;

  public static final int exo_legacy_controls_vr = 0x7f0801a0;

  /**
   * The exo_notification_ names take 0x1a1 to 0x1a8 (417 to 424), eight entries; small_icon sits
   * between rewind and stop because 'sm' < 'st'.
   */
  public static final int exo_notification_fastforward = 0x7f0801a1;

  public static final int exo_notification_next = 0x7f0801a2;

  public static final int exo_notification_pause = 0x7f0801a3;

  public static final int exo_notification_play = 0x7f0801a4;

  public static final int exo_notification_previous = 0x7f0801a5;

  public static final int exo_notification_rewind = 0x7f0801a6;

  public static final int exo_notification_small_icon = 0x7f0801a7;

  public static final int exo_notification_stop = 0x7f0801a8;

  public static final int exo_rounded_rectangle = 0x7f0801a9;

  /**
   * The 22 exo_styled_controls_ names run 0x1aa (426) to 0x1bf (447); overflow_hide precedes
   * overflow_show since 'h' < 's'.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f0801aa;

  public static final int exo_styled_controls_check = 0x7f0801ab;

  public static final int exo_styled_controls_fastforward = 0x7f0801ac;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f0801ad;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f0801ae;

  public static final int exo_styled_controls_next = 0x7f0801af;

  public static final int exo_styled_controls_overflow_hide = 0x7f0801b0;

  public static final int exo_styled_controls_overflow_show = 0x7f0801b1;

  public static final int exo_styled_controls_pause = 0x7f0801b2;

  public static final int exo_styled_controls_play = 0x7f0801b3;

  public static final int exo_styled_controls_previous = 0x7f0801b4;

  public static final int exo_styled_controls_repeat_all = 0x7f0801b5;

  public static final int exo_styled_controls_repeat_off = 0x7f0801b6;

  public static final int exo_styled_controls_repeat_one = 0x7f0801b7;

  public static final int exo_styled_controls_rewind = 0x7f0801b8;

  public static final int exo_styled_controls_settings = 0x7f0801b9;

  public static final int exo_styled_controls_shuffle_off = 0x7f0801ba;

  public static final int exo_styled_controls_shuffle_on = 0x7f0801bb;

  public static final int exo_styled_controls_speed = 0x7f0801bc;

  public static final int exo_styled_controls_subtitle_off = 0x7f0801bd;

  public static final int exo_styled_controls_subtitle_on = 0x7f0801be;

  public static final int exo_styled_controls_vr = 0x7f0801bf;

  /**
   * explore_edit_music_cover at 0x1c0 (448) follows the whole exo_ run because 'exo' < 'exp' at
   * the third character.
   */
  public static final int explore_edit_music_cover = 0x7f0801c0;

  public static final int explore_empty_bg = 0x7f0801c1;

  public static final int explore_empty_create_bg = 0x7f0801c2;

  public static final int explore_pause_icon = 0x7f0801c3;

  public static final int explore_play_icon = 0x7f0801c4;

  public static final int explore_pop_delete_icon = 0x7f0801c5;

  public static final int explore_pop_lock = 0x7f0801c6;

  public static final int explore_pop_report = 0x7f0801c7;

  public static final int explore_title_bg = 0x7f0801c8;

  public static final int explore_to_orgin_icon = 0x7f0801c9;

  public static final int explore_un_data_bg = 0x7f0801ca;

  /**
   * exporle_detail_music_list_pause_icon (0x1cb, 459) comes after explore_un_data_bg (0x1ca, 458)
   * because 'l' < 'o' at the fourth character; references must match this spelling exactly.
   */
  public static final int exporle_detail_music_list_pause_icon = 0x7f0801cb;

  public static final int eye_toggle_selector = 0x7f0801cc;

  public static final int galler_select_bt = 0x7f0801cd;

  public static final int googleg_disabled_color_18 = 0x7f0801ce;

  public static final int googleg_standard_color_18 = 0x7f0801cf;

  /**
   * The nine guide_ names run 0x1d0 to 0x1d8 (464 to 472); guide_line_down precedes
   * guide_line_down2 by the prefix rule.
   */
  public static final int guide_arrow = 0x7f0801d0;

  public static final int guide_clone = 0x7f0801d1;

  public static final int guide_line_clone = 0x7f0801d2;

  public static final int guide_line_down = 0x7f0801d3;

  public static final int guide_line_down2 = 0x7f0801d4;

  public static final int guide_line_link = 0x7f0801d5;

  public static final int guide_line_up = 0x7f0801d6;

  public static final int guide_link = 0x7f0801d7;

  public static final int guide_pop_bg = 0x7f0801d8;

  /**
   * ic_arrow_back_black_24 at 0x1d9 (473) opens the ic_ names, all of which sort before icon_
   * later on.
   */
  public static final int ic_arrow_back_black_24 = 0x7f0801d9;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f0801da;

  public static final int ic_audiotrack_dark = 0x7f0801db;

  public static final int ic_audiotrack_light = 0x7f0801dc;

  public static final int ic_back = 0x7f0801dd;

  public static final int ic_bg_black = 0x7f0801de;

  public static final int ic_bg_light = 0x7f0801df;

  public static final int ic_check_white_18dp = 0x7f0801e0;

  public static final int ic_checked_checkbox = 0x7f0801e1;

  public static final int ic_clear_black_24 = 0x7f0801e2;

  public static final int ic_clock_black_24dp = 0x7f0801e3;

  public static final int ic_closed = 0x7f0801e4;

  public static final int ic_delete = 0x7f0801e5;

  public static final int ic_dialog_all_bg = 0x7f0801e6;

  public static final int ic_dialog_bg = 0x7f0801e7;

  public static final int ic_dialog_bottom_bg = 0x7f0801e8;

  public static final int ic_dialog_close_dark = 0x7f0801e9;

  public static final int ic_dialog_close_light = 0x7f0801ea;

  public static final int ic_dialog_top_bg = 0x7f0801eb;

  public static final int ic_empty_dracula = 0x7f0801ec;

  public static final int ic_empty_zhihu = 0x7f0801ed;

  public static final int ic_gif = 0x7f0801ee;

  /**
   * The sixteen ic_group_collapse_ frames take 0x1ef to 0x1fe (495 to 510), frame n at 0x1ef + n;
   * for example _10 is 0x1ef + 10 = 0x1f9 (505). The two-digit padding keeps _10 after _09 in text
   * order.
   */
  public static final int ic_group_collapse_00 = 0x7f0801ef;

  public static final int ic_group_collapse_01 = 0x7f0801f0;

  public static final int ic_group_collapse_02 = 0x7f0801f1;

  public static final int ic_group_collapse_03 = 0x7f0801f2;

  public static final int ic_group_collapse_04 = 0x7f0801f3;

  public static final int ic_group_collapse_05 = 0x7f0801f4;

  public static final int ic_group_collapse_06 = 0x7f0801f5;

  public static final int ic_group_collapse_07 = 0x7f0801f6;

  public static final int ic_group_collapse_08 = 0x7f0801f7;

  public static final int ic_group_collapse_09 = 0x7f0801f8;

  public static final int ic_group_collapse_10 = 0x7f0801f9;

  public static final int ic_group_collapse_11 = 0x7f0801fa;

  public static final int ic_group_collapse_12 = 0x7f0801fb;

  public static final int ic_group_collapse_13 = 0x7f0801fc;

  public static final int ic_group_collapse_14 = 0x7f0801fd;

  public static final int ic_group_collapse_15 = 0x7f0801fe;

  /**
   * ic_group_expand_ frames continue straight on at 0x1ff (511) to 0x20e (526), so frame n is
   * 0x1ff + n: _01 is 0x200, where the low byte wraps from 0xff to 0x00.
   */
  public static final int ic_group_expand_00 = 0x7f0801ff;

  public static final int ic_group_expand_01 = 0x7f080200;

  public static final int ic_group_expand_02 = 0x7f080201;

  public static final int ic_group_expand_03 = 0x7f080202;

  public static final int ic_group_expand_04 = 0x7f080203;

  public static final int ic_group_expand_05 = 0x7f080204;

  public static final int ic_group_expand_06 = 0x7f080205;

  public static final int ic_group_expand_07 = 0x7f080206;

  public static final int ic_group_expand_08 = 0x7f080207;

  public static final int ic_group_expand_09 = 0x7f080208;

  public static final int ic_group_expand_10 = 0x7f080209;

  public static final int ic_group_expand_11 = 0x7f08020a;

  public static final int ic_group_expand_12 = 0x7f08020b;

  public static final int ic_group_expand_13 = 0x7f08020c;

  public static final int ic_group_expand_14 = 0x7f08020d;

  public static final int ic_group_expand_15 = 0x7f08020e;

  public static final int ic_keyboard_black_24dp = 0x7f08020f;

  /**
   * ic_launcher (0x210, 528) precedes ic_launcher_background (0x211) and ic_launcher_foreground
   * (0x212); 'b' < 'f' orders the two longer names.
   */
  public static final int ic_launcher = 0x7f080210;

  public static final int ic_launcher_background = 0x7f080211;

  public static final int ic_launcher_foreground = 0x7f080212;

  /**
   * The three ic_m3_ names (0x213 to 0x215, from 531) fall before ic_media_ at 0x216 because '3'
   * is below 'e'.
   */
  public static final int ic_m3_chip_check = 0x7f080213;

  public static final int ic_m3_chip_checked_circle = 0x7f080214;

  public static final int ic_m3_chip_close = 0x7f080215;

  public static final int ic_media_pause_dark = 0x7f080216;

  public static final int ic_media_pause_light = 0x7f080217;

  public static final int ic_media_play_dark = 0x7f080218;

  public static final int ic_media_play_light = 0x7f080219;

  public static final int ic_media_stop_dark = 0x7f08021a;

  public static final int ic_media_stop_light = 0x7f08021b;

  /**
   * The ic_mr_button_connected_ frames 00 to 30 each come as an interleaved _dark/_light pair,
   * from 0x21c (540) to 0x259 (601), 31 × 2 = 62 entries. Frame n's dark ID is 0x21c + 2n and its
   * light ID one more: frame 05 light is 0x21c + 10 + 1 = 0x227 (551).
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f08021c;

  public static final int ic_mr_button_connected_00_light = 0x7f08021d;

  public static final int ic_mr_button_connected_01_dark = 0x7f08021e;

  public static final int ic_mr_button_connected_01_light = 0x7f08021f;

  public static final int ic_mr_button_connected_02_dark = 0x7f080220;

  public static final int ic_mr_button_connected_02_light = 0x7f080221;

  public static final int ic_mr_button_connected_03_dark = 0x7f080222;

  public static final int ic_mr_button_connected_03_light = 0x7f080223;

  public static final int ic_mr_button_connected_04_dark = 0x7f080224;

  public static final int ic_mr_button_connected_04_light = 0x7f080225;

  public static final int ic_mr_button_connected_05_dark = 0x7f080226;

  public static final int ic_mr_button_connected_05_light = 0x7f080227;

  public static final int ic_mr_button_connected_06_dark = 0x7f080228;

  public static final int ic_mr_button_connected_06_light = 0x7f080229;

  public static final int ic_mr_button_connected_07_dark = 0x7f08022a;

  public static final int ic_mr_button_connected_07_light = 0x7f08022b;

  public static final int ic_mr_button_connected_08_dark = 0x7f08022c;

  public static final int ic_mr_button_connected_08_light = 0x7f08022d;

  public static final int ic_mr_button_connected_09_dark = 0x7f08022e;

  public static final int ic_mr_button_connected_09_light = 0x7f08022f;

  public static final int ic_mr_button_connected_10_dark = 0x7f080230;

  public static final int ic_mr_button_connected_10_light = 0x7f080231;

  public static final int ic_mr_button_connected_11_dark = 0x7f080232;

  public static final int ic_mr_button_connected_11_light = 0x7f080233;

  public static final int ic_mr_button_connected_12_dark = 0x7f080234;

  public static final int ic_mr_button_connected_12_light = 0x7f080235;

  public static final int ic_mr_button_connected_13_dark = 0x7f080236;

  public static final int ic_mr_button_connected_13_light = 0x7f080237;

  public static final int ic_mr_button_connected_14_dark = 0x7f080238;

  public static final int ic_mr_button_connected_14_light = 0x7f080239;

  public static final int ic_mr_button_connected_15_dark = 0x7f08023a;

  public static final int ic_mr_button_connected_15_light = 0x7f08023b;

  public static final int ic_mr_button_connected_16_dark = 0x7f08023c;

  public static final int ic_mr_button_connected_16_light = 0x7f08023d;

  public static final int ic_mr_button_connected_17_dark = 0x7f08023e;

  public static final int ic_mr_button_connected_17_light = 0x7f08023f;

  public static final int ic_mr_button_connected_18_dark = 0x7f080240;

  public static final int ic_mr_button_connected_18_light = 0x7f080241;

  public static final int ic_mr_button_connected_19_dark = 0x7f080242;

  public static final int ic_mr_button_connected_19_light = 0x7f080243;

  public static final int ic_mr_button_connected_20_dark = 0x7f080244;

  public static final int ic_mr_button_connected_20_light = 0x7f080245;

  public static final int ic_mr_button_connected_21_dark = 0x7f080246;

  public static final int ic_mr_button_connected_21_light = 0x7f080247;

  public static final int ic_mr_button_connected_22_dark = 0x7f080248;

  public static final int ic_mr_button_connected_22_light = 0x7f080249;

  public static final int ic_mr_button_connected_23_dark = 0x7f08024a;

  public static final int ic_mr_button_connected_23_light = 0x7f08024b;

  public static final int ic_mr_button_connected_24_dark = 0x7f08024c;

  public static final int ic_mr_button_connected_24_light = 0x7f08024d;

  public static final int ic_mr_button_connected_25_dark = 0x7f08024e;

  public static final int ic_mr_button_connected_25_light = 0x7f08024f;

  public static final int ic_mr_button_connected_26_dark = 0x7f080250;

  public static final int ic_mr_button_connected_26_light = 0x7f080251;

  public static final int ic_mr_button_connected_27_dark = 0x7f080252;

  public static final int ic_mr_button_connected_27_light = 0x7f080253;

  public static final int ic_mr_button_connected_28_dark = 0x7f080254;

  public static final int ic_mr_button_connected_28_light = 0x7f080255;

  public static final int ic_mr_button_connected_29_dark = 0x7f080256;

  public static final int ic_mr_button_connected_29_light = 0x7f080257;

  public static final int ic_mr_button_connected_30_dark = 0x7f080258;

  public static final int ic_mr_button_connected_30_light = 0x7f080259;

  /**
   * The connecting frames repeat the layout from 0x25a (602) to 0x297 (663): frame n dark is 0x25a
   * + 2n, so frame 17 dark is 0x25a + 34 = 0x27c (636). 'connected' sorts before 'connecting'
   * since 'e' < 'i', which puts this run after the other.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f08025a;

  public static final int ic_mr_button_connecting_00_light = 0x7f08025b;

  public static final int ic_mr_button_connecting_01_dark = 0x7f08025c;

  public static final int ic_mr_button_connecting_01_light = 0x7f08025d;

  public static final int ic_mr_button_connecting_02_dark = 0x7f08025e;

  public static final int ic_mr_button_connecting_02_light = 0x7f08025f;

  public static final int ic_mr_button_connecting_03_dark = 0x7f080260;

  public static final int ic_mr_button_connecting_03_light = 0x7f080261;

  public static final int ic_mr_button_connecting_04_dark = 0x7f080262;

  public static final int ic_mr_button_connecting_04_light = 0x7f080263;

  public static final int ic_mr_button_connecting_05_dark = 0x7f080264;

  public static final int ic_mr_button_connecting_05_light = 0x7f080265;

  public static final int ic_mr_button_connecting_06_dark = 0x7f080266;

  public static final int ic_mr_button_connecting_06_light = 0x7f080267;

  public static final int ic_mr_button_connecting_07_dark = 0x7f080268;

  public static final int ic_mr_button_connecting_07_light = 0x7f080269;

  public static final int ic_mr_button_connecting_08_dark = 0x7f08026a;

  public static final int ic_mr_button_connecting_08_light = 0x7f08026b;

  public static final int ic_mr_button_connecting_09_dark = 0x7f08026c;

  public static final int ic_mr_button_connecting_09_light = 0x7f08026d;

  public static final int ic_mr_button_connecting_10_dark = 0x7f08026e;

  public static final int ic_mr_button_connecting_10_light = 0x7f08026f;

  public static final int ic_mr_button_connecting_11_dark = 0x7f080270;

  public static final int ic_mr_button_connecting_11_light = 0x7f080271;

  public static final int ic_mr_button_connecting_12_dark = 0x7f080272;

  public static final int ic_mr_button_connecting_12_light = 0x7f080273;

  public static final int ic_mr_button_connecting_13_dark = 0x7f080274;

  public static final int ic_mr_button_connecting_13_light = 0x7f080275;

  public static final int ic_mr_button_connecting_14_dark = 0x7f080276;

  public static final int ic_mr_button_connecting_14_light = 0x7f080277;

  public static final int ic_mr_button_connecting_15_dark = 0x7f080278;

  public static final int ic_mr_button_connecting_15_light = 0x7f080279;

  public static final int ic_mr_button_connecting_16_dark = 0x7f08027a;

  public static final int ic_mr_button_connecting_16_light = 0x7f08027b;

  public static final int ic_mr_button_connecting_17_dark = 0x7f08027c;

  public static final int ic_mr_button_connecting_17_light = 0x7f08027d;

  public static final int ic_mr_button_connecting_18_dark = 0x7f08027e;

  public static final int ic_mr_button_connecting_18_light = 0x7f08027f;

  public static final int ic_mr_button_connecting_19_dark = 0x7f080280;

  public static final int ic_mr_button_connecting_19_light = 0x7f080281;

  public static final int ic_mr_button_connecting_20_dark = 0x7f080282;

  public static final int ic_mr_button_connecting_20_light = 0x7f080283;

  public static final int ic_mr_button_connecting_21_dark = 0x7f080284;

  public static final int ic_mr_button_connecting_21_light = 0x7f080285;

  public static final int ic_mr_button_connecting_22_dark = 0x7f080286;

  public static final int ic_mr_button_connecting_22_light = 0x7f080287;

  public static final int ic_mr_button_connecting_23_dark = 0x7f080288;

  public static final int ic_mr_button_connecting_23_light = 0x7f080289;

  public static final int ic_mr_button_connecting_24_dark = 0x7f08028a;

  public static final int ic_mr_button_connecting_24_light = 0x7f08028b;

  public static final int ic_mr_button_connecting_25_dark = 0x7f08028c;

  public static final int ic_mr_button_connecting_25_light = 0x7f08028d;

  public static final int ic_mr_button_connecting_26_dark = 0x7f08028e;

  public static final int ic_mr_button_connecting_26_light = 0x7f08028f;

  public static final int ic_mr_button_connecting_27_dark = 0x7f080290;

  public static final int ic_mr_button_connecting_27_light = 0x7f080291;

  public static final int ic_mr_button_connecting_28_dark = 0x7f080292;

  public static final int ic_mr_button_connecting_28_light = 0x7f080293;

  public static final int ic_mr_button_connecting_29_dark = 0x7f080294;

  public static final int ic_mr_button_connecting_29_light = 0x7f080295;

  public static final int ic_mr_button_connecting_30_dark = 0x7f080296;

  public static final int ic_mr_button_connecting_30_light = 0x7f080297;

  /**
   * The ic_mr_button_disabled_ and ic_mr_button_disconnected_ pairs take 0x298 to 0x29b (664 to
   * 667); 'disa' < 'disc' orders them, and ic_mr_button_grey follows at 0x29c (668).
   */
  public static final int ic_mr_button_disabled_dark = 0x7f080298;

  public static final int ic_mr_button_disabled_light = 0x7f080299;

  public static final int ic_mr_button_disconnected_dark = 0x7f08029a;

  public static final int ic_mr_button_disconnected_light = 0x7f08029b;

  public static final int ic_mr_button_grey = 0x7f08029c;

  /**
   * ic_mtrl_checked_circle at 0x29d (669) follows ic_mr_button_grey because 'r' < 't' at the fifth
   * character.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08029d;

  public static final int ic_mtrl_chip_checked_black = 0x7f08029e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08029f;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802a0;

  public static final int ic_open = 0x7f0802a1;

  public static final int ic_outer_circle = 0x7f0802a2;

  public static final int ic_photo = 0x7f0802a3;

  public static final int ic_photo_camera_white_24dp = 0x7f0802a4;

  public static final int ic_play_circle_outline_white_48dp = 0x7f0802a5;

  public static final int ic_preview_radio_off = 0x7f0802a6;

  public static final int ic_preview_radio_on = 0x7f0802a7;

  public static final int ic_search_black_24 = 0x7f0802a8;

  public static final int ic_share = 0x7f0802a9;

  public static final int ic_switch = 0x7f0802aa;

  public static final int ic_unchecked_checkbox = 0x7f0802ab;

  public static final int ic_vol_mute = 0x7f0802ac;

  /**
   * ic_vol_type_speaker_dark (0x2ad) and ic_vol_type_speaker_light (0x2b0) are not neighbours:
   * speaker_group_dark and speaker_group_light sort between them since 'g' falls between 'd' and
   * 'l'. A dark/light pair is adjacent only when no other name shares its stem.
   */
  public static final int ic_vol_type_speaker_dark = 0x7f0802ad;

  public static final int ic_vol_type_speaker_group_dark = 0x7f0802ae;

  public static final int ic_vol_type_speaker_group_light = 0x7f0802af;

  public static final int ic_vol_type_speaker_light = 0x7f0802b0;

  public static final int ic_vol_type_tv_dark = 0x7f0802b1;

  public static final int ic_vol_type_tv_light = 0x7f0802b2;

  /**
   * ic_vol_unmute at 0x2b3 (691) comes after ic_vol_mute (0x2ac) and all six ic_vol_type_ names,
   * 'm' < 't' < 'u'.
   */
  public static final int ic_vol_unmute = 0x7f0802b3;

  /**
   * icon_3d at 0x2b4 (692) follows every ic_ name because ic_ and icon part at the third
   * character, where '_' (0x5f) is below 'o' (0x6f); within icon_ the digit-led icon_3d comes
   * first.
   */
  public static final int icon_3d = 0x7f0802b4;

  public static final int icon_about_lianwu = 0x7f0802b5;

  public static final int icon_about_lianwu_light = 0x7f0802b6;

  public static final int icon_account_safety = 0x7f0802b7;

  public static final int icon_account_safety_light = 0x7f0802b8;

  /**
   * icon_add (0x2b9, 697) takes the lowest of the six icon_add names, 0x2b9 to 0x2be; the rest
   * order by their next word: article, btn_light, content, link, tag.
   */
  public static final int icon_add = 0x7f0802b9;

  public static final int icon_add_article = 0x7f0802ba;

  public static final int icon_add_btn_light = 0x7f0802bb;

  public static final int icon_add_content = 0x7f0802bc;

  public static final int icon_add_link = 0x7f0802bd;

  public static final int icon_add_tag = 0x7f0802be;

  public static final int icon_arrow_down = 0x7f0802bf;

  public static final int icon_back_round = 0x7f0802c0;

  public static final int icon_camera = 0x7f0802c1;

  public static final int icon_circle = 0x7f0802c2;

  public static final int icon_clear_cache = 0x7f0802c3;

  public static final int icon_clear_cache_light = 0x7f0802c4;

  public static final int icon_clone = 0x7f0802c5;

  public static final int icon_close = 0x7f0802c6;

  public static final int icon_comm_feedback = 0x7f0802c7;

  public static final int icon_comm_feedback_light = 0x7f0802c8;

  public static final int icon_content_selected = 0x7f0802c9;

  public static final int icon_content_unselected = 0x7f0802ca;

  public static final int icon_copy = 0x7f0802cb;

  public static final int icon_create_new_node = 0x7f0802cc;

  /**
   * The icon_delete_ names run 0x2cd to 0x2d2 (717 to 722): clickable, clickable_light, new,
   * not_clickable, not_clickable_light, report, with 'ne' < 'no' placing new before not.
   */
  public static final int icon_delete_clickable = 0x7f0802cd;

  public static final int icon_delete_clickable_light = 0x7f0802ce;

  public static final int icon_delete_new = 0x7f0802cf;

  public static final int icon_delete_not_clickable = 0x7f0802d0;

  public static final int icon_delete_not_clickable_light = 0x7f0802d1;

  public static final int icon_delete_report = 0x7f0802d2;

  public static final int icon_expand = 0x7f0802d3;

  public static final int icon_feedback = 0x7f0802d4;

  public static final int icon_follow_more = 0x7f0802d5;

  public static final int icon_follow_mutual = 0x7f0802d6;

  public static final int icon_follow_nike = 0x7f0802d7;

  public static final int icon_follow_notice = 0x7f0802d8;

  public static final int icon_follow_plus = 0x7f0802d9;

  public static final int icon_followed = 0x7f0802da;

  public static final int icon_followed_each_other = 0x7f0802db;

  /**
   * icon_home_normal and icon_home_selected take 0x2dc and 0x2dd (732, 733); the same
   * normal-then-selected pairing recurs for icon_mine_ at 0x2e5/0x2e6 and icon_space_ at
   * 0x308/0x309, since 'n' < 's'.
   */
  public static final int icon_home_normal = 0x7f0802dc;

  public static final int icon_home_selected = 0x7f0802dd;

  public static final int icon_interaction_notice = 0x7f0802de;

  public static final int icon_link = 0x7f0802df;

  public static final int icon_logout = 0x7f0802e0;

  public static final int icon_logout_light = 0x7f0802e1;

  public static final int icon_media_content = 0x7f0802e2;

  public static final int icon_media_content_light = 0x7f0802e3;

  public static final int icon_media_lib = 0x7f0802e4;

  public static final int icon_mine_normal = 0x7f0802e5;

  public static final int icon_mine_selected = 0x7f0802e6;

  public static final int icon_mode_shift = 0x7f0802e7;

  public static final int icon_mode_shift_light = 0x7f0802e8;

  public static final int icon_more = 0x7f0802e9;

  public static final int icon_more_arrow = 0x7f0802ea;

  public static final int icon_music_close = 0x7f0802eb;

  public static final int icon_music_expand = 0x7f0802ec;

  /**
   * icon_music_ names cover 0x2eb to 0x2f3 (747 to 755); icon_music_next (0x2ee) precedes
   * icon_music_next_disable (0x2ef), and icon_music_pre (0x2f2) precedes icon_music_pre_disable
   * (0x2f3), each bare name first.
   */
  public static final int icon_music_list = 0x7f0802ed;

  public static final int icon_music_next = 0x7f0802ee;

  public static final int icon_music_next_disable = 0x7f0802ef;

  public static final int icon_music_pause = 0x7f0802f0;

  public static final int icon_music_play = 0x7f0802f1;

  public static final int icon_music_pre = 0x7f0802f2;

  public static final int icon_music_pre_disable = 0x7f0802f3;

  public static final int icon_narra_private = 0x7f0802f4;

  public static final int icon_narrative = 0x7f0802f5;

  public static final int icon_newest = 0x7f0802f6;

  public static final int icon_node_audio = 0x7f0802f7;

  public static final int icon_node_link_line = 0x7f0802f8;

  public static final int icon_node_video = 0x7f0802f9;

  public static final int icon_notice = 0x7f0802fa;

  public static final int icon_plus = 0x7f0802fb;

  public static final int icon_privacy_setting = 0x7f0802fc;

  public static final int icon_privacy_setting_light = 0x7f0802fd;

  public static final int icon_random = 0x7f0802fe;

  public static final int icon_recent_browse = 0x7f0802ff;

  public static final int icon_recent_browse_light = 0x7f080300;

  /**
   * icon_save_draft (0x301, 769) precedes its _create and _grey forms at 0x302 and 0x303, 'c' <
   * 'g'.
   */
  public static final int icon_save_draft = 0x7f080301;

  public static final int icon_save_draft_create = 0x7f080302;

  public static final int icon_save_draft_grey = 0x7f080303;

  public static final int icon_search = 0x7f080304;

  public static final int icon_selected = 0x7f080305;

  public static final int icon_share = 0x7f080306;

  public static final int icon_snow_necessary = 0x7f080307;

  public static final int icon_space_normal = 0x7f080308;

  public static final int icon_space_selected = 0x7f080309;

  public static final int icon_spark = 0x7f08030a;

  public static final int icon_state_selected = 0x7f08030b;

  public static final int icon_system_notice = 0x7f08030c;

  public static final int icon_unfollow = 0x7f08030d;

  public static final int icon_unselect_plus = 0x7f08030e;

  public static final int icon_upload_media = 0x7f08030f;

  public static final int icon_video_click_pause = 0x7f080310;

  public static final int icon_video_click_play = 0x7f080311;

  /**
   * image_occupy_space at 0x312 (786) follows icon_video_click_play (0x311, 785) because 'c' < 'm'
   * at the second character.
   */
  public static final int image_occupy_space = 0x7f080312;

  public static final int image_thumb_icon = 0x7f080313;

  public static final int item_music_icon = 0x7f080314;

  public static final int item_video_icon = 0x7f080315;

  public static final int iv_light_icon = 0x7f080316;

  public static final int iv_telescope_icon = 0x7f080317;

  public static final int land_icon = 0x7f080318;

  /**
   * laung_englis_select (0x319, 793) comes after land_icon (0x318) since 'n' < 'u' at the third
   * character.
   */
  public static final int laung_englis_select = 0x7f080319;

  public static final int left_indicator = 0x7f08031a;

  public static final int link_thumb_icon = 0x7f08031b;

  public static final int loading_error = 0x7f08031c;

  public static final int lock = 0x7f08031d;

  /**
   * loading_error (0x31c), lock (0x31d) and loding_3d_bg (0x31e, 798) are ordered by the third
   * character, 'a' < 'c' < 'd'.
   */
  public static final int loding_3d_bg = 0x7f08031e;

  public static final int login_bg = 0x7f08031f;

  public static final int login_email_icon = 0x7f080320;

  public static final int login_phone = 0x7f080321;

  public static final int login_wechat = 0x7f080322;

  public static final int login_wechat_icon = 0x7f080323;

  /**
   * m3_appbar_background at 0x324 (804) opens the m names; the digit '3' ranks below every letter,
   * so the eleven m3_ names fill 0x324 to 0x32e (814) before main_moment_edit_icon at 0x32f.
   */
  public static final int m3_appbar_background = 0x7f080324;

  public static final int m3_avd_hide_password = 0x7f080325;

  public static final int m3_avd_show_password = 0x7f080326;

  public static final int m3_password_eye = 0x7f080327;

  public static final int m3_popupmenu_background_overlay = 0x7f080328;

  public static final int m3_radiobutton_ripple = 0x7f080329;

  public static final int m3_selection_control_ripple = 0x7f08032a;

  public static final int m3_tabs_background = 0x7f08032b;

  public static final int m3_tabs_line_indicator = 0x7f08032c;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08032d;

  public static final int m3_tabs_transparent_background = 0x7f08032e;

  public static final int main_moment_edit_icon = 0x7f08032f;

  public static final int mark_node_link = 0x7f080330;

  public static final int material_cursor_drawable = 0x7f080331;

  public static final int material_ic_calendar_black_24dp = 0x7f080332;

  public static final int material_ic_clear_black_24dp = 0x7f080333;

  public static final int material_ic_edit_black_24dp = 0x7f080334;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080335;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080336;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080337;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080338;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080339;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08033a;

  /**
   * media3_icon_circular_play (0x33b, 827) and the other media3_ names up to 0x342 come before
   * media_progress at 0x343 (835), because after 'media' the digit '3' (0x33) is below '_' (0x5f).
   */
  public static final int media3_icon_circular_play = 0x7f08033b;

  public static final int media3_notification_pause = 0x7f08033c;

  public static final int media3_notification_play = 0x7f08033d;

  public static final int media3_notification_seek_back = 0x7f08033e;

  public static final int media3_notification_seek_forward = 0x7f08033f;

  public static final int media3_notification_seek_to_next = 0x7f080340;

  public static final int media3_notification_seek_to_previous = 0x7f080341;

  public static final int media3_notification_small_icon = 0x7f080342;

  public static final int media_progress = 0x7f080343;

  public static final int media_session_service_notification_ic_music_note = 0x7f080344;

  public static final int mine_account_result_icon = 0x7f080345;

  public static final int mini_play_icon = 0x7f080346;

  /**
   * mr_button_connected_dark at 0x347 (839) begins the mr_ names; 'mr' vs 'mt' later puts every
   * mr_ name below mtrl_.
   */
  public static final int mr_button_connected_dark = 0x7f080347;

  public static final int mr_button_connected_light = 0x7f080348;

  public static final int mr_button_connecting_dark = 0x7f080349;

  public static final int mr_button_connecting_light = 0x7f08034a;

  /**
   * mr_button_dark (0x34b) precedes mr_button_dark_static (0x34c) by the prefix rule, and both sit
   * after the connected and connecting pairs since 'c' < 'd'.
   */
  public static final int mr_button_dark = 0x7f08034b;

  public static final int mr_button_dark_static = 0x7f08034c;

  public static final int mr_button_light = 0x7f08034d;

  public static final int mr_button_light_static = 0x7f08034e;

  public static final int mr_cast_checkbox = 0x7f08034f;

  public static final int mr_cast_group_seekbar_track = 0x7f080350;

  public static final int mr_cast_mute_button = 0x7f080351;

  public static final int mr_cast_route_seekbar_track = 0x7f080352;

  public static final int mr_cast_stop = 0x7f080353;

  public static final int mr_cast_thumb = 0x7f080354;

  public static final int mr_dialog_close_dark = 0x7f080355;

  public static final int mr_dialog_close_light = 0x7f080356;

  public static final int mr_dialog_material_background_dark = 0x7f080357;

  public static final int mr_dialog_material_background_light = 0x7f080358;

  public static final int mr_group_collapse = 0x7f080359;

  public static final int mr_group_expand = 0x7f08035a;

  public static final int mr_media_pause_dark = 0x7f08035b;

  public static final int mr_media_pause_light = 0x7f08035c;

  public static final int mr_media_play_dark = 0x7f08035d;

  public static final int mr_media_play_light = 0x7f08035e;

  public static final int mr_media_stop_dark = 0x7f08035f;

  public static final int mr_media_stop_light = 0x7f080360;

  public static final int mr_vol_type_audiotrack_dark = 0x7f080361;

  public static final int mr_vol_type_audiotrack_light = 0x7f080362;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f080363;

  /**
   * mtrl_checkbox_button (0x364, 868) and nine longer mtrl_checkbox_button_ names fill 0x364 to
   * 0x36d (868 to 877), the bare name first and the others ordered by the words that follow.
   */
  public static final int mtrl_checkbox_button = 0x7f080364;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080365;

  public static final int mtrl_checkbox_button_icon = 0x7f080366;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080367;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080368;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080369;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08036a;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08036b;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08036c;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08036d;

  public static final int mtrl_dialog_background = 0x7f08036e;

  public static final int mtrl_dropdown_arrow = 0x7f08036f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080370;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080371;

  public static final int mtrl_ic_cancel = 0x7f080372;

  public static final int mtrl_ic_check_mark = 0x7f080373;

  public static final int mtrl_ic_checkbox_checked = 0x7f080374;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080375;

  public static final int mtrl_ic_error = 0x7f080376;

  public static final int mtrl_ic_indeterminate = 0x7f080377;

  public static final int mtrl_navigation_bar_item_background = 0x7f080378;

  public static final int mtrl_popupmenu_background = 0x7f080379;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08037a;

  /**
   * The ten mtrl_switch_thumb names fill 0x37b to 0x384 (891 to 900): the bare name, then checked,
   * pressed and unchecked each followed by their own longer forms, so
   * mtrl_switch_thumb_checked_unchecked (0x37e) sits before mtrl_switch_thumb_pressed (0x37f).
   */
  public static final int mtrl_switch_thumb = 0x7f08037b;

  public static final int mtrl_switch_thumb_checked = 0x7f08037c;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08037d;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08037e;

  public static final int mtrl_switch_thumb_pressed = 0x7f08037f;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080380;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080381;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080382;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080383;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080384;

  public static final int mtrl_switch_track = 0x7f080385;

  public static final int mtrl_switch_track_decoration = 0x7f080386;

  public static final int mtrl_tabs_default_indicator = 0x7f080387;

  /**
   * music at 0x388 (904) is the shortest name in its group and so sorts ahead of music_close_icon
   * (0x389) and the other music_ names through 0x38c.
   */
  public static final int music = 0x7f080388;

  public static final int music_close_icon = 0x7f080389;

  public static final int music_icon = 0x7f08038a;

  public static final int music_pause_icon = 0x7f08038b;

  public static final int music_play_icon = 0x7f08038c;

  public static final int my_clone_icon = 0x7f08038d;

  public static final int my_link_icon = 0x7f08038e;

  public static final int navigation_bar_bg = 0x7f08038f;

  public static final int navigation_empty_icon = 0x7f080390;

  public static final int navigation_sub_bg = 0x7f080391;

  public static final int network_error_icon = 0x7f080392;

  public static final int new_reod = 0x7f080393;

  public static final int next_black = 0x7f080394;

  public static final int no_content_bg = 0x7f080395;

  public static final int node_shape_bottom = 0x7f080396;

  public static final int notice_bg = 0x7f080397;

  public static final int notice_read = 0x7f080398;

  public static final int notice_unread = 0x7f080399;

  /**
   * The notification_ names run 0x39a (922) to 0x3a4 (932), and notify_panel_notification_icon_bg
   * follows at 0x3a5 because 'i' < 'y' where notifi and notify part.
   */
  public static final int notification_action_background = 0x7f08039a;

  public static final int notification_bg = 0x7f08039b;

  public static final int notification_bg_low = 0x7f08039c;

  public static final int notification_bg_low_normal = 0x7f08039d;

  public static final int notification_bg_low_pressed = 0x7f08039e;

  public static final int notification_bg_normal = 0x7f08039f;

  public static final int notification_bg_normal_pressed = 0x7f0803a0;

  public static final int notification_icon_background = 0x7f0803a1;

  public static final int notification_template_icon_bg = 0x7f0803a2;

  public static final int notification_template_icon_low_bg = 0x7f0803a3;

  public static final int notification_tile_bg = 0x7f0803a4;

  public static final int notify_panel_notification_icon_bg = 0x7f0803a5;

  public static final int null_data_friend = 0x7f0803a6;

  public static final int password_eyes = 0x7f0803a7;

  public static final int password_eyes_open = 0x7f0803a8;

  public static final int pause_black = 0x7f0803a9;

  public static final int play_black = 0x7f0803aa;

  public static final int pop_explor_clone = 0x7f0803ab;

  public static final int previous_black = 0x7f0803ac;

  public static final int privacy_checkbox_selector = 0x7f0803ad;

  /**
   * The quantum_ic_ run spans 0x3ae to 0x3d6 (942 to 982), 41 entries; its trailing words are
   * ordered as text, so forward_30_grey600_36 (0x3b6) comes before forward_30_white_24 (0x3b7) and
   * forward_30_white_36 (0x3b8).
   */
  public static final int quantum_ic_art_track_grey600_48 = 0x7f0803ae;

  public static final int quantum_ic_bigtop_updates_white_24 = 0x7f0803af;

  public static final int quantum_ic_cast_connected_white_24 = 0x7f0803b0;

  public static final int quantum_ic_cast_white_36 = 0x7f0803b1;

  public static final int quantum_ic_clear_white_24 = 0x7f0803b2;

  public static final int quantum_ic_closed_caption_grey600_36 = 0x7f0803b3;

  public static final int quantum_ic_closed_caption_white_36 = 0x7f0803b4;

  /**
   * forward_10 at 0x3b5 precedes the forward_30 names because '1' < '3'; replay_10 and replay_30
   * at 0x3c5 onward follow the same rule.
   */
  public static final int quantum_ic_forward_10_white_24 = 0x7f0803b5;

  public static final int quantum_ic_forward_30_grey600_36 = 0x7f0803b6;

  public static final int quantum_ic_forward_30_white_24 = 0x7f0803b7;

  public static final int quantum_ic_forward_30_white_36 = 0x7f0803b8;

  public static final int quantum_ic_keyboard_arrow_down_white_36 = 0x7f0803b9;

  public static final int quantum_ic_pause_circle_filled_grey600_36 = 0x7f0803ba;

  public static final int quantum_ic_pause_circle_filled_white_36 = 0x7f0803bb;

  public static final int quantum_ic_pause_grey600_36 = 0x7f0803bc;

  public static final int quantum_ic_pause_grey600_48 = 0x7f0803bd;

  public static final int quantum_ic_pause_white_24 = 0x7f0803be;

  public static final int quantum_ic_play_arrow_grey600_36 = 0x7f0803bf;

  public static final int quantum_ic_play_arrow_grey600_48 = 0x7f0803c0;

  public static final int quantum_ic_play_arrow_white_24 = 0x7f0803c1;

  public static final int quantum_ic_play_circle_filled_grey600_36 = 0x7f0803c2;

  public static final int quantum_ic_play_circle_filled_white_36 = 0x7f0803c3;

  public static final int quantum_ic_refresh_white_24 = 0x7f0803c4;

  public static final int quantum_ic_replay_10_white_24 = 0x7f0803c5;

  public static final int quantum_ic_replay_30_grey600_36 = 0x7f0803c6;

  public static final int quantum_ic_replay_30_white_24 = 0x7f0803c7;

  public static final int quantum_ic_replay_30_white_36 = 0x7f0803c8;

  public static final int quantum_ic_replay_white_24 = 0x7f0803c9;

  public static final int quantum_ic_skip_next_grey600_36 = 0x7f0803ca;

  public static final int quantum_ic_skip_next_white_24 = 0x7f0803cb;

  public static final int quantum_ic_skip_next_white_36 = 0x7f0803cc;

  public static final int quantum_ic_skip_previous_grey600_36 = 0x7f0803cd;

  public static final int quantum_ic_skip_previous_white_24 = 0x7f0803ce;

  public static final int quantum_ic_skip_previous_white_36 = 0x7f0803cf;

  public static final int quantum_ic_stop_grey600_36 = 0x7f0803d0;

  public static final int quantum_ic_stop_grey600_48 = 0x7f0803d1;

  public static final int quantum_ic_stop_white_24 = 0x7f0803d2;

  public static final int quantum_ic_volume_off_grey600_36 = 0x7f0803d3;

  public static final int quantum_ic_volume_off_white_36 = 0x7f0803d4;

  public static final int quantum_ic_volume_up_grey600_36 = 0x7f0803d5;

  public static final int quantum_ic_volume_up_white_36 = 0x7f0803d6;

  public static final int rectangle_4_shadow_black = 0x7f0803d7;

  public static final int rectangle_4_shadow_light = 0x7f0803d8;

  /**
   * reddot at 0x3d9 (985) follows rectangle_4_shadow_light (0x3d8) since 'c' < 'd' at the third
   * character.
   */
  public static final int reddot = 0x7f0803d9;

  public static final int retry_btn_default = 0x7f0803da;

  public static final int retry_btn_press = 0x7f0803db;

  public static final int retry_btn_selector = 0x7f0803dc;

  public static final int right_bg = 0x7f0803dd;

  public static final int right_indicator = 0x7f0803de;

  public static final int search_confirm_icon = 0x7f0803df;

  public static final int search_delete_icon = 0x7f0803e0;

  public static final int search_hint_icon = 0x7f0803e1;

  public static final int search_icon = 0x7f0803e2;

  public static final int search_tag_bg_radius = 0x7f0803e3;

  /**
   * seekbar_bg (0x3e4, 996), seekbar_bg2 (0x3e5) and seekbar_bigger_bg (0x3e6): the bare name
   * before its digit-suffixed form, and both before bigger since 'g' < 'i'.
   */
  public static final int seekbar_bg = 0x7f0803e4;

  public static final int seekbar_bg2 = 0x7f0803e5;

  public static final int seekbar_bigger_bg = 0x7f0803e6;

  public static final int seekbar_small_bg = 0x7f0803e7;

  public static final int seekbar_thumb_icon = 0x7f0803e8;

  public static final int select_icon = 0x7f0803e9;

  public static final int select_itemes_icon = 0x7f0803ea;

  public static final int select_itemes_icon_arrow = 0x7f0803eb;

  public static final int select_report_icon = 0x7f0803ec;

  public static final int select_repory_arrow = 0x7f0803ed;

  /**
   * selected at 0x3ee (1006) comes after the five select_ names (0x3e9 to 0x3ed) because at the
   * seventh character '_' is below 'e'.
   */
  public static final int selected = 0x7f0803ee;

  public static final int shadow_165735 = 0x7f0803ef;

  public static final int shanpe_opengl_loading_bg = 0x7f0803f0;

  /**
   * shape_1111_r_4 at 0x3f1 (1009) follows shanpe_opengl_loading_bg (0x3f0) because 'n' < 'p' at
   * the fourth character, and opens the digit-led shape_ names.
   */
  public static final int shape_1111_r_4 = 0x7f0803f1;

  public static final int shape_1c1c1e_f8f9fc_radius_8 = 0x7f0803f2;

  public static final int shape_222222_30_radius = 0x7f0803f3;

  public static final int shape_222222_e4e7ec_8_bg = 0x7f0803f4;

  public static final int shape_2222_r_12 = 0x7f0803f5;

  public static final int shape_3333_a_80_r_4 = 0x7f0803f6;

  public static final int shape_988dfc_30_radius = 0x7f0803f7;

  public static final int shape_ac_feed_back_et_content = 0x7f0803f8;

  public static final int shape_bg_111111_radius_10 = 0x7f0803f9;

  public static final int shape_bg_181818_radius_12 = 0x7f0803fa;

  public static final int shape_bg_sub_181818_radius_12 = 0x7f0803fb;

  public static final int shape_commit_off_bg = 0x7f0803fc;

  public static final int shape_custom_cursor = 0x7f0803fd;

  public static final int shape_detail_item_bg = 0x7f0803fe;

  public static final int shape_down_view_bg = 0x7f0803ff;

  public static final int shape_explor_content_pop_bg = 0x7f080400;

  public static final int shape_explor_detail_public = 0x7f080401;

  public static final int shape_explor_link = 0x7f080402;

  public static final int shape_explore_details_pop = 0x7f080403;

  public static final int shape_explore_details_pop_radius_no_right = 0x7f080404;

  public static final int shape_explore_details_tag_bg = 0x7f080405;

  public static final int shape_explore_imag_bg = 0x7f080406;

  public static final int shape_explore_item_pop = 0x7f080407;

  public static final int shape_explore_item_title_line = 0x7f080408;

  public static final int shape_explore_item_white = 0x7f080409;

  public static final int shape_explore_music_bg = 0x7f08040a;

  public static final int shape_feedback_close_img_bg = 0x7f08040b;

  public static final int shape_fff_w_4 = 0x7f08040c;

  public static final int shape_follow_bg_radius_30 = 0x7f08040d;

  public static final int shape_followed_bg_radius_30 = 0x7f08040e;

  public static final int shape_gradient_stroke_111111_radius_16 = 0x7f08040f;

  public static final int shape_gradient_stroke_333333_radius_16 = 0x7f080410;

  public static final int shape_gradient_stroke_666666_radius_16 = 0x7f080411;

  public static final int shape_input_title_et_bg = 0x7f080412;

  public static final int shape_item_base_mark = 0x7f080413;

  public static final int shape_item_delete = 0x7f080414;

  public static final int shape_line_fff_w_4 = 0x7f080415;

  public static final int shape_media_title_indicator = 0x7f080416;

  public static final int shape_mine_bg_radius_top_12 = 0x7f080417;

  public static final int shape_more_clone_info = 0x7f080418;

  public static final int shape_music_icon = 0x7f080419;

  public static final int shape_node_detail_mark_1 = 0x7f08041a;

  public static final int shape_select_mode_icon = 0x7f08041b;

  public static final int shape_select_report_bg = 0x7f08041c;

  public static final int shape_space_bg_radius_12 = 0x7f08041d;

  public static final int shape_start_bg_4 = 0x7f08041e;

  public static final int shape_start_bg_4_light = 0x7f08041f;

  public static final int shape_stroke_111111 = 0x7f080420;

  public static final int shape_stroke_111111_radius_20 = 0x7f080421;

  public static final int shape_stroke_988dfc_6c53dd_radius_30 = 0x7f080422;

  public static final int shape_unselect_report_icon = 0x7f080423;

  /**
   * shaper_empty_up_data at 0x424 (1060) follows every shape_ name, since at the sixth character
   * '_' is below 'r'; the shapr_ names then follow at 0x432 (1074) because 'e' < 'r' at the fifth.
   */
  public static final int shaper_empty_up_data = 0x7f080424;

  public static final int shaper_explore_music_list_pause_bf = 0x7f080425;

  public static final int shaper_explore_title_link_icon = 0x7f080426;

  public static final int shaper_ffag40_24 = 0x7f080427;

  public static final int shaper_item_imag_lis_bg = 0x7f080428;

  public static final int shaper_music_item_bg = 0x7f080429;

  public static final int shaper_selce_clear_bg = 0x7f08042a;

  public static final int shaper_selce_clear_select_bg = 0x7f08042b;

  public static final int shaper_selce_select_bg = 0x7f08042c;

  public static final int shaper_select_bg_with = 0x7f08042d;

  public static final int shaper_select_bg_with_icon = 0x7f08042e;

  public static final int shaper_select_black_un_type_bg = 0x7f08042f;

  public static final int shaper_select_type_bg = 0x7f080430;

  public static final int shaper_select_wit_un_type_bg = 0x7f080431;

  public static final int shapr_music_progress_draw_ro = 0x7f080432;

  public static final int shapr_music_progress_draw_ro_blue_light = 0x7f080433;

  public static final int shapr_music_progress_draw_ro_light = 0x7f080434;

  public static final int share_copy_icon = 0x7f080435;

  /**
   * share_poster_bg1 to share_poster_bg5 take 0x436 to 0x43a (1078 to 1082), so bgN is 0x435 + N;
   * single-digit suffixes keep text and numeric order equal here.
   */
  public static final int share_poster_bg1 = 0x7f080436;

  public static final int share_poster_bg2 = 0x7f080437;

  public static final int share_poster_bg3 = 0x7f080438;

  public static final int share_poster_bg4 = 0x7f080439;

  public static final int share_poster_bg5 = 0x7f08043a;

  public static final int share_poster_icon = 0x7f08043b;

  public static final int share_poster_main_bg = 0x7f08043c;

  public static final int share_qq_icon = 0x7f08043d;

  public static final int share_qzone_icon = 0x7f08043e;

  public static final int share_save_poster_icon = 0x7f08043f;

  public static final int share_wechat_friends_icon = 0x7f080440;

  public static final int share_wechat_timeline_icon = 0x7f080441;

  public static final int share_weibo_icon = 0x7f080442;

  public static final int show_select_type_bg = 0x7f080443;

  public static final int show_select_type_wit_bg = 0x7f080444;

  public static final int slogan_icon = 0x7f080445;

  /**
   * The four space_ names take 0x446 to 0x449 (1094 to 1097), and splash_hello follows at 0x44a
   * (1098) because 'a' < 'l' at the third character.
   */
  public static final int space_guide_bg = 0x7f080446;

  public static final int space_in_bg = 0x7f080447;

  public static final int space_shadow_bg = 0x7f080448;

  public static final int space_update_pop_bg = 0x7f080449;

  public static final int splash_hello = 0x7f08044a;

  public static final int star_dark = 0x7f08044b;

  public static final int star_light = 0x7f08044c;

  public static final int tab_bg_layer = 0x7f08044d;

  public static final int tag_bg_8_raduis = 0x7f08044e;

  public static final int tag_bg_raduis = 0x7f08044f;

  public static final int tag_icon = 0x7f080450;

  public static final int test_level_drawable = 0x7f080451;

  public static final int tooltip_frame_dark = 0x7f080452;

  public static final int tooltip_frame_light = 0x7f080453;

  /**
   * ucrop_crop at 0x454 (1108) starts a run of nineteen ucrop_ names ending at
   * ucrop_wrapper_controls_shape, 0x466 (1126); the ucrop_ic_ names come right after ucrop_crop
   * because 'c' < 'i' < 'r'.
   */
  public static final int ucrop_crop = 0x7f080454;

  public static final int ucrop_ic_angle = 0x7f080455;

  public static final int ucrop_ic_crop = 0x7f080456;

  public static final int ucrop_ic_crop_unselected = 0x7f080457;

  public static final int ucrop_ic_cross = 0x7f080458;

  public static final int ucrop_ic_done = 0x7f080459;

  public static final int ucrop_ic_next = 0x7f08045a;

  public static final int ucrop_ic_reset = 0x7f08045b;

  public static final int ucrop_ic_rotate = 0x7f08045c;

  public static final int ucrop_ic_rotate_unselected = 0x7f08045d;

  public static final int ucrop_ic_scale = 0x7f08045e;

  public static final int ucrop_ic_scale_unselected = 0x7f08045f;

  public static final int ucrop_rotate = 0x7f080460;

  public static final int ucrop_scale = 0x7f080461;

  public static final int ucrop_shadow_upside = 0x7f080462;

  public static final int ucrop_vector_ic_crop = 0x7f080463;

  public static final int ucrop_vector_loader = 0x7f080464;

  public static final int ucrop_vector_loader_animated = 0x7f080465;

  public static final int ucrop_wrapper_controls_shape = 0x7f080466;

  public static final int unfold_icon = 0x7f080467;

  public static final int unlock = 0x7f080468;

  public static final int unselected = 0x7f080469;

  public static final int user_avatar_default = 0x7f08046a;

  /**
   * video_back (0x46b, 1131) opens the video_ names, which run to video_volume_progress_bg at
   * 0x48a (1162), 32 entries; video_back precedes video_backward_icon by the prefix rule.
   */
  public static final int video_back = 0x7f08046b;

  public static final int video_backward_icon = 0x7f08046c;

  public static final int video_brightness_6_white_36dp = 0x7f08046d;

  public static final int video_click_error_selector = 0x7f08046e;

  public static final int video_click_pause_selector = 0x7f08046f;

  public static final int video_click_play_selector = 0x7f080470;

  public static final int video_controler_bottom_bg = 0x7f080471;

  public static final int video_dialog_progress = 0x7f080472;

  public static final int video_dialog_progress_bg = 0x7f080473;

  public static final int video_enlarge = 0x7f080474;

  public static final int video_error_normal = 0x7f080475;

  public static final int video_error_pressed = 0x7f080476;

  public static final int video_forward_icon = 0x7f080477;

  public static final int video_jump_btn_bg = 0x7f080478;

  public static final int video_loading = 0x7f080479;

  public static final int video_loading_bg = 0x7f08047a;

  public static final int video_pause_normal = 0x7f08047b;

  public static final int video_pause_pressed = 0x7f08047c;

  /**
   * video_play_icon, video_play_normal and video_play_pressed take 0x47d to 0x47f (1149 to 1151),
   * ordered by 'i' < 'n' < 'p'.
   */
  public static final int video_play_icon = 0x7f08047d;

  public static final int video_play_normal = 0x7f08047e;

  public static final int video_play_pressed = 0x7f08047f;

  public static final int video_progress = 0x7f080480;

  public static final int video_seek_progress = 0x7f080481;

  public static final int video_seek_thumb = 0x7f080482;

  public static final int video_seek_thumb_normal = 0x7f080483;

  public static final int video_seek_thumb_pressed = 0x7f080484;

  public static final int video_shrink = 0x7f080485;

  public static final int video_small_close = 0x7f080486;

  public static final int video_thumb_icon = 0x7f080487;

  public static final int video_title_bg = 0x7f080488;

  public static final int video_volume_icon = 0x7f080489;

  public static final int video_volume_progress_bg = 0x7f08048a;

  public static final int weibosdk_common_shadow_top = 0x7f08048b;

  /**
   * Last constant: entry 0x048c = 1164, full value 2131230720 + 1164 = 2131231884. From 0x0029 to
   * 0x048c there are 1164 − 41 + 1 = 1124 consecutive IDs, one per field, so the field count and
   * the ID span agree.
   */
  public static final int weibosdk_empty_failed = 0x7f08048c;

  /**
   * Declaring it stops Java from adding an implicit public constructor; being private, no code
   * outside the class can create an instance, which would carry no state anyway since every member
   * is static.
   */
  private R$drawable() {}
}

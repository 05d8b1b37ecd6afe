/*
 * Maps each drawable name to a fixed int resource identifier, one public static final constant per
 * name, inside a class that can be neither subclassed nor instantiated. No methods or shared state
 * are involved, so callers just read the constants through the class name. The 271 values run from
 * 0x7f080006 to 0x7f080114 with no gap and no duplicate, and their order matches the ASCII order
 * of the names. Every value shares the upper 16 bits 0x7f08, so any two constants here differ only
 * in the low 16 bits.
 */
package jp.co.jalmevel.emtgapp;

/**
 * Being final with only a private constructor, the class can have no subclass and no instance
 * outside itself, which leaves its static constants as the whole of its use.
 */
public final class R$drawable {
  /**
   * Each field is a static final int set from a constant expression, so Java treats it as a
   * compile-time constant and copies the value into every class that reads it. Those classes see a
   * changed value only after they are recompiled. This first value is 2131230726 in decimal.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

  /**
   * The abc_ prefix covers 84 constants, from 0x7f080006 through 0x7f080059. All of them sort
   * before every other prefix in this class.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080007;

  public static final int abc_btn_borderless_material = 0x7f080008;

  public static final int abc_btn_check_material = 0x7f080009;

  /**
   * The digit suffixes here and in the other _mtrl_ runs are zero-padded to equal length, so
   * sorting by character gives numeric order. For example, _000 gets 0x0a and _015 gets 0x0b.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

  public static final int abc_btn_colored_material = 0x7f08000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

  public static final int abc_btn_radio_material = 0x7f08000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

  public static final int abc_cab_background_internal_bg = 0x7f080013;

  public static final int abc_cab_background_top_material = 0x7f080014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

  public static final int abc_control_background_material = 0x7f080016;

  public static final int abc_dialog_material_background = 0x7f080017;

  public static final int abc_edit_text_material = 0x7f080018;

  public static final int abc_ic_ab_back_material = 0x7f080019;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

  public static final int abc_ic_clear_material = 0x7f08001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

  public static final int abc_ic_go_search_api_material = 0x7f08001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_menu_overflow_material = 0x7f080020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_search_api_material = 0x7f080024;

  public static final int abc_ic_star_black_16dp = 0x7f080025;

  public static final int abc_ic_star_black_36dp = 0x7f080026;

  public static final int abc_ic_star_black_48dp = 0x7f080027;

  public static final int abc_ic_star_half_black_16dp = 0x7f080028;

  public static final int abc_ic_star_half_black_36dp = 0x7f080029;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

  public static final int abc_ic_voice_search_api_material = 0x7f08002b;

  public static final int abc_item_background_holo_dark = 0x7f08002c;

  public static final int abc_item_background_holo_light = 0x7f08002d;

  public static final int abc_list_divider_material = 0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

  public static final int abc_list_focused_holo = 0x7f080030;

  public static final int abc_list_longpressed_holo = 0x7f080031;

  public static final int abc_list_pressed_holo_dark = 0x7f080032;

  public static final int abc_list_pressed_holo_light = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

  public static final int abc_list_selector_holo_dark = 0x7f080038;

  public static final int abc_list_selector_holo_light = 0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

  public static final int abc_ratingbar_indicator_material = 0x7f08003c;

  public static final int abc_ratingbar_material = 0x7f08003d;

  public static final int abc_ratingbar_small_material = 0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

  public static final int abc_seekbar_thumb_material = 0x7f080044;

  public static final int abc_seekbar_tick_mark_material = 0x7f080045;

  public static final int abc_seekbar_track_material = 0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

  public static final int abc_spinner_textfield_background_material = 0x7f080048;

  public static final int abc_switch_thumb_material = 0x7f080049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

  public static final int abc_tab_indicator_material = 0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

  public static final int abc_text_cursor_material = 0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_material = 0x7f080058;

  /**
   * Last abc_ entry: 0x06 plus 83 steps of one gives 0x59, matching the 84-entry count.
   */
  public static final int abc_vector_test = 0x7f080059;

  /**
   * The value tracks the constant's position. arrow_l is entry 84 counting from zero, and 0x06 +
   * 84 = 0x5a.
   */
  public static final int arrow_l = 0x7f08005a;

  public static final int arrow_r = 0x7f08005b;

  public static final int avd_hide_password = 0x7f08005c;

  public static final int avd_show_password = 0x7f08005d;

  /**
   * Six blog_ constants, 0x5e to 0x63. Within this run, category_list sorts before spinner, which
   * sorts before thumbnail.
   */
  public static final int blog_sort_category_list_close_drawable = 0x7f08005e;

  public static final int blog_sort_category_list_close_icon = 0x7f08005f;

  public static final int blog_sort_category_list_open_icon = 0x7f080060;

  public static final int blog_sort_spinner_background = 0x7f080061;

  public static final int blog_sort_spinner_dropdown_icon = 0x7f080062;

  public static final int blog_thumbnail_member_name_background = 0x7f080063;

  /**
   * Four close_ constants, 0x64 to 0x67. They are ordered black, drawable, image, white by name.
   */
  public static final int close_black = 0x7f080064;

  public static final int close_drawable = 0x7f080065;

  public static final int close_image = 0x7f080066;

  public static final int close_white = 0x7f080067;

  /**
   * Four coach_ constants, 0x68 to 0x6b.
   */
  public static final int coach_close_icon = 0x7f080068;

  public static final int coach_flick_image = 0x7f080069;

  public static final int coach_menu_image = 0x7f08006a;

  public static final int coach_pointing_image = 0x7f08006b;

  /**
   * common_full sorts ahead of common_google because 'f' comes before 'g'.
   */
  public static final int common_full_open_on_phone = 0x7f08006c;

  /**
   * Eighteen signin constants, 0x6d to 0x7e. The icon_ and text_ runs use the same nine suffixes
   * in the same order, so each text_ value is nine above its icon_ twin. For example, icon_dark is
   * 0x6d and text_dark is 0x76.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08006d;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08006e;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08006f;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080070;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080071;

  public static final int common_google_signin_btn_icon_light = 0x7f080072;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080073;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080074;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080075;

  public static final int common_google_signin_btn_text_dark = 0x7f080076;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080077;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080078;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080079;

  public static final int common_google_signin_btn_text_disabled = 0x7f08007a;

  public static final int common_google_signin_btn_text_light = 0x7f08007b;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08007c;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08007d;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08007e;

  /**
   * Six design_ constants, 0x7f to 0x84. design_ic_visibility precedes its _off variant because a
   * name that is a prefix of another sorts first.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08007f;

  public static final int design_fab_background = 0x7f080080;

  public static final int design_ic_visibility = 0x7f080081;

  public static final int design_ic_visibility_off = 0x7f080082;

  public static final int design_password_eye = 0x7f080083;

  public static final int design_snackbar_background = 0x7f080084;

  /**
   * Four empty_dummy_thumbnail_ constants, 0x85 to 0x88. The shorter _image comes before
   * _image_rectangle and _image_square.
   */
  public static final int empty_dummy_thumbnail_drawable = 0x7f080085;

  public static final int empty_dummy_thumbnail_image = 0x7f080086;

  public static final int empty_dummy_thumbnail_image_rectangle = 0x7f080087;

  public static final int empty_dummy_thumbnail_image_square = 0x7f080088;

  /**
   * emtgmark_s follows the empty_ run because 'p' sorts before 't'.
   */
  public static final int emtgmark_s = 0x7f080089;

  /**
   * Twenty-eight exo_ constants, 0x8a to 0xa5. They break down into 12 controls_, 1
   * edit_mode_logo, 7 icon_ and 8 notification_.
   */
  public static final int exo_controls_fastforward = 0x7f08008a;

  public static final int exo_controls_fullscreen_enter = 0x7f08008b;

  public static final int exo_controls_fullscreen_exit = 0x7f08008c;

  public static final int exo_controls_next = 0x7f08008d;

  public static final int exo_controls_pause = 0x7f08008e;

  public static final int exo_controls_play = 0x7f08008f;

  public static final int exo_controls_previous = 0x7f080090;

  public static final int exo_controls_repeat_all = 0x7f080091;

  public static final int exo_controls_repeat_off = 0x7f080092;

  public static final int exo_controls_repeat_one = 0x7f080093;

  public static final int exo_controls_rewind = 0x7f080094;

  public static final int exo_controls_shuffle = 0x7f080095;

  public static final int exo_edit_mode_logo = 0x7f080096;

  public static final int exo_icon_fastforward = 0x7f080097;

  public static final int exo_icon_next = 0x7f080098;

  public static final int exo_icon_pause = 0x7f080099;

  public static final int exo_icon_play = 0x7f08009a;

  public static final int exo_icon_previous = 0x7f08009b;

  public static final int exo_icon_rewind = 0x7f08009c;

  public static final int exo_icon_stop = 0x7f08009d;

  public static final int exo_notification_fastforward = 0x7f08009e;

  public static final int exo_notification_next = 0x7f08009f;

  public static final int exo_notification_pause = 0x7f0800a0;

  public static final int exo_notification_play = 0x7f0800a1;

  public static final int exo_notification_previous = 0x7f0800a2;

  public static final int exo_notification_rewind = 0x7f0800a3;

  public static final int exo_notification_small_icon = 0x7f0800a4;

  public static final int exo_notification_stop = 0x7f0800a5;

  /**
   * Eight fc_home_item_icon_ constants, 0xa6 to 0xad. Five of their suffixes (blog, live, media,
   * news, photo) also appear under home_item_icon_, and three (qa, radio, yontube) appear only
   * here.
   */
  public static final int fc_home_item_icon_blog = 0x7f0800a6;

  public static final int fc_home_item_icon_live = 0x7f0800a7;

  public static final int fc_home_item_icon_media = 0x7f0800a8;

  public static final int fc_home_item_icon_news = 0x7f0800a9;

  public static final int fc_home_item_icon_photo = 0x7f0800aa;

  public static final int fc_home_item_icon_qa = 0x7f0800ab;

  public static final int fc_home_item_icon_radio = 0x7f0800ac;

  public static final int fc_home_item_icon_yontube = 0x7f0800ad;

  /**
   * Three gatepass_ constants, 0xae to 0xb0.
   */
  public static final int gatepass_selected = 0x7f0800ae;

  public static final int gatepass_unselect = 0x7f0800af;

  public static final int gatepass_used = 0x7f0800b0;

  /**
   * Five global_navi_ constants, 0xb1 to 0xb5.
   */
  public static final int global_navi_close_drawable = 0x7f0800b1;

  public static final int global_navi_home_drawable = 0x7f0800b2;

  public static final int global_navi_menu_drawable = 0x7f0800b3;

  public static final int global_navi_my_page_drawable = 0x7f0800b4;

  public static final int global_navi_ticket_drawable = 0x7f0800b5;

  /**
   * googleg_ follows global_navi_ because "gl" sorts before "go".
   */
  public static final int googleg_disabled_color_18 = 0x7f0800b6;

  public static final int googleg_standard_color_18 = 0x7f0800b7;

  public static final int header_left_item_drawable = 0x7f0800b8;

  public static final int header_right_item_drawable = 0x7f0800b9;

  public static final int home_header_arrow_left = 0x7f0800ba;

  public static final int home_header_arrow_right = 0x7f0800bb;

  public static final int home_header_background_gradation_drawable = 0x7f0800bc;

  public static final int home_image = 0x7f0800bd;

  /**
   * home_item_gacha precedes the home_item_icon_ run because 'g' sorts before 'i'.
   */
  public static final int home_item_gacha = 0x7f0800be;

  /**
   * Five home_item_icon_ constants, 0xbf to 0xc3.
   */
  public static final int home_item_icon_blog = 0x7f0800bf;

  public static final int home_item_icon_live = 0x7f0800c0;

  public static final int home_item_icon_media = 0x7f0800c1;

  public static final int home_item_icon_news = 0x7f0800c2;

  public static final int home_item_icon_photo = 0x7f0800c3;

  public static final int ic_action_next_item = 0x7f0800c4;

  public static final int ic_action_previous_item = 0x7f0800c5;

  public static final int ic_action_remove = 0x7f0800c6;

  public static final int ic_arrow_down_24dp = 0x7f0800c7;

  public static final int ic_launcher_background = 0x7f0800c8;

  public static final int ic_launcher_foreground = 0x7f0800c9;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800ca;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800cb;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800cc;

  /**
   * Ten ic_web_arrow_ constants, 0xcd to 0xd6. Each bare name such as ic_web_arrow_left comes
   * right before its _disable, _drawable and _enable variants.
   */
  public static final int ic_web_arrow_left = 0x7f0800cd;

  public static final int ic_web_arrow_left_disable_drawable = 0x7f0800ce;

  public static final int ic_web_arrow_left_drawable = 0x7f0800cf;

  public static final int ic_web_arrow_left_enable_drawable = 0x7f0800d0;

  public static final int ic_web_arrow_reload = 0x7f0800d1;

  public static final int ic_web_arrow_reload_drawable = 0x7f0800d2;

  public static final int ic_web_arrow_right = 0x7f0800d3;

  public static final int ic_web_arrow_right_disable_drawable = 0x7f0800d4;

  public static final int ic_web_arrow_right_drawable = 0x7f0800d5;

  public static final int ic_web_arrow_right_enable_drawable = 0x7f0800d6;

  /**
   * indicator_ follows every ic_ entry because 'c' sorts before 'n'.
   */
  public static final int indicator_item_background_drawable = 0x7f0800d7;

  public static final int lock = 0x7f0800d8;

  public static final int logo = 0x7f0800d9;

  public static final int logo_yontown = 0x7f0800da;

  public static final int mask = 0x7f0800db;

  /**
   * Ten menu_ constants, 0xdc to 0xe5.
   */
  public static final int menu_backgrund = 0x7f0800dc;

  public static final int menu_header_gradient_drawable = 0x7f0800dd;

  public static final int menu_image = 0x7f0800de;

  public static final int menu_list_background_primary_gradation_drawable = 0x7f0800df;

  public static final int menu_list_background_secondary_gradation_drawable = 0x7f0800e0;

  public static final int menu_list_header_item_batch = 0x7f0800e1;

  public static final int menu_members_only_background = 0x7f0800e2;

  public static final int menu_new_arrivals_triangle = 0x7f0800e3;

  public static final int menu_notice_icon_drawable = 0x7f0800e4;

  public static final int menu_yontown = 0x7f0800e5;

  public static final int mtrl_snackbar_background = 0x7f0800e6;

  public static final int mtrl_tabs_default_indicator = 0x7f0800e7;

  public static final int my_page_image = 0x7f0800e8;

  public static final int navigation_empty_icon = 0x7f0800e9;

  /**
   * notice_ entries precede notification_ because "notic" sorts before "notif".
   */
  public static final int notice_off_image = 0x7f0800ea;

  public static final int notice_on_image_drawable = 0x7f0800eb;

  public static final int notice_on_image_red_spot = 0x7f0800ec;

  /**
   * Eleven notification_ constants, 0xed to 0xf7. They come before notificationicon because '_'
   * (0x5F) sorts before 'i' (0x69).
   */
  public static final int notification_action_background = 0x7f0800ed;

  public static final int notification_bg = 0x7f0800ee;

  public static final int notification_bg_low = 0x7f0800ef;

  public static final int notification_bg_low_normal = 0x7f0800f0;

  public static final int notification_bg_low_pressed = 0x7f0800f1;

  public static final int notification_bg_normal = 0x7f0800f2;

  public static final int notification_bg_normal_pressed = 0x7f0800f3;

  public static final int notification_icon_background = 0x7f0800f4;

  public static final int notification_template_icon_bg = 0x7f0800f5;

  public static final int notification_template_icon_low_bg = 0x7f0800f6;

  public static final int notification_tile_bg = 0x7f0800f7;

  public static final int notificationicon = 0x7f0800f8;

  /**
   * notify_panel comes after notificationicon because 'i' sorts before 'y' at the sixth character.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0800f9;

  public static final int oval_red = 0x7f0800fa;

  public static final int pass_white = 0x7f0800fb;

  public static final int photo_detail_content_close_drawable = 0x7f0800fc;

  public static final int photo_detail_fullscreen_content_close_drawable = 0x7f0800fd;

  public static final int photo_detail_fullscreen_content_close_ic = 0x7f0800fe;

  public static final int popup_window_transparent = 0x7f0800ff;

  public static final int preference_list_divider_material = 0x7f080100;

  /**
   * Five qr_ constants, 0x101 to 0x105.
   */
  public static final int qr_close_icon = 0x7f080101;

  public static final int qr_finder_image = 0x7f080102;

  public static final int qr_light_icon_drawable = 0x7f080103;

  public static final int qr_light_off_icon = 0x7f080104;

  public static final int qr_light_on_icon = 0x7f080105;

  public static final int rectangle_slide = 0x7f080106;

  /**
   * relaod and reload are separate constants with adjacent values 0x107 and 0x108. Changing one
   * does not affect the other.
   */
  public static final int relaod = 0x7f080107;

  public static final int reload = 0x7f080108;

  /**
   * Three shape_style_ticket_background_ constants, 0x109 to 0x10b.
   */
  public static final int shape_style_ticket_background_gray = 0x7f080109;

  public static final int shape_style_ticket_background_pink = 0x7f08010a;

  public static final int shape_style_ticket_background_white = 0x7f08010b;

  public static final int special_event_eplus = 0x7f08010c;

  public static final int special_event_eplus_enter = 0x7f08010d;

  public static final int style_gatepass_background = 0x7f08010e;

  public static final int ticket_image = 0x7f08010f;

  public static final int toolbar_gradation_image = 0x7f080110;

  public static final int toolbar_main_area = 0x7f080111;

  public static final int tooltip_frame_dark = 0x7f080112;

  public static final int tooltip_frame_light = 0x7f080113;

  /**
   * Highest value, 0x7f080114, which is 2131230996 in decimal. It is 270 above the first constant,
   * matching 271 entries.
   */
  public static final int web_knob = 0x7f080114;

  /**
   * Private, so no code outside this class can create an instance.
   */
  private R$drawable() {
  }
}

/*
 * Holds the integer handles under which the app's color resources are looked up; it stores no
 * colors itself. Each field maps one color name to a packed ID of the form 0x7f06EEEE. In
 * Android's resource-ID layout the top byte is the package (0x7f for the app's own package), the
 * next byte is the resource type shared by every entry here, and the low two bytes are the entry
 * index. The names run in strict character order and the indices climb with them, from 0x7f060000
 * to 0x7f060161. To get a drawable color from a handle, pass it to a Resources or Context lookup
 * such as getColor.
 */
package jp.co.jalmevel.emtgapp;

/**
 * The class is final, has only static constants, and its one constructor is private, so it serves
 * purely as a namespace for the color handles. Each field is a compile-time constant, so javac
 * copies its value into any class that reads it. A changed value here is not seen by
 * already-compiled callers until they are rebuilt.
 */
public final class R$color {
  /**
   * This is the first entry, with index 0. Upper-case names come before lower-case ones because
   * the sort is by character code: 'B' is 0x42 and 'a' is 0x61, so the Bk, Bl and Gr entries take
   * indices 0 to 13 ahead of every abc_ entry.
   */
  public static final int Bk1 = 0x7f060000;

  /**
   * 黒（半透明）
   */
  public static final int Bk1Alpha90Per = 0x7f060001;

  /**
   * Bk2 gets index 2 rather than 1 because Bk1Alpha90Per sits between them. "Bk1" is a prefix of
   * "Bk1Alpha90Per", and the shorter string sorts first. Then "Bk1A..." sorts before "Bk2" because
   * '1' is less than '2'.
   */
  public static final int Bk2 = 0x7f060002;

  /**
   * 黒（半透明）
   */
  public static final int Bk5Alpha12Per = 0x7f060003;

  /**
   * 黒（半透明）
   */
  public static final int Bk5Alpha25Per = 0x7f060004;

  /**
   * 黒（半透明）
   */
  public static final int Bk5Alpha42Per = 0x7f060005;

  /**
   * The alpha percentage lives in the resource this handle points to, not in the int. Used
   * directly as an ARGB value, 0x7f060006 would read as alpha 0x7f, which is 127 of 255 or about
   * 50 percent, over red 0x06, green 0x00 and blue 0x06. So it must go through getColor first.
   */
  public static final int Bl2Alpha50Per = 0x7f060006;

  /**
   * Gr1 follows Bl2Alpha50Per because 'G' (0x47) comes after 'B' (0x42). Within the B group, "Bk"
   * sorts before "Bl" since 'k' is less than 'l'.
   */
  public static final int Gr1 = 0x7f060007;

  /**
   * グレー（半透明）
   */
  public static final int Gr1Alpha75Per = 0x7f060008;

  /**
   * グレー
   */
  public static final int Gr2 = 0x7f060009;

  /**
   * グレー（半透明）
   */
  public static final int Gr2Alpha24Per = 0x7f06000a;

  /**
   * グレー（半透明）
   */
  public static final int Gr2Alpha50Per = 0x7f06000b;

  /**
   * グレー（半透明）
   */
  public static final int Gr2Alpha80Per = 0x7f06000c;

  /**
   * Gr3, at 0x7f06000d (index 13), is the last upper-case entry. The next index, 0x0e, goes to the
   * first name that starts with a lower-case letter.
   */
  public static final int Gr3 = 0x7f06000d;

  /**
   * The abc_ entries fill indices 0x0e through 0x25 as one unbroken run, since no other name sorts
   * between "abc_" and "accent".
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000e;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f06000f;

  /**
   * "abc_btn_colored_borderless..." comes before "abc_btn_colored_text..." because 'b' is less
   * than 't' at the first character where they differ.
   */
  public static final int abc_btn_colored_borderless_text_material = 0x7f060010;

  public static final int abc_btn_colored_text_material = 0x7f060011;

  public static final int abc_color_highlight_material = 0x7f060012;

  public static final int abc_hint_foreground_material_dark = 0x7f060013;

  public static final int abc_hint_foreground_material_light = 0x7f060014;

  public static final int abc_input_method_navigation_guard = 0x7f060015;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060016;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060017;

  public static final int abc_primary_text_material_dark = 0x7f060018;

  public static final int abc_primary_text_material_light = 0x7f060019;

  public static final int abc_search_url_text = 0x7f06001a;

  public static final int abc_search_url_text_normal = 0x7f06001b;

  public static final int abc_search_url_text_pressed = 0x7f06001c;

  public static final int abc_search_url_text_selected = 0x7f06001d;

  public static final int abc_secondary_text_material_dark = 0x7f06001e;

  public static final int abc_secondary_text_material_light = 0x7f06001f;

  /**
   * The abc_tint_ names are compared past their shared prefix, so btn, default, edittext, seek,
   * spinner and switch run alphabetically at 0x20 through 0x25.
   */
  public static final int abc_tint_btn_checkable = 0x7f060020;

  public static final int abc_tint_default = 0x7f060021;

  public static final int abc_tint_edittext = 0x7f060022;

  public static final int abc_tint_seek_thumb = 0x7f060023;

  public static final int abc_tint_spinner = 0x7f060024;

  public static final int abc_tint_switch_track = 0x7f060025;

  /**
   * accent_ follows abc_ because "ac" is greater than "ab" at the second character. The two
   * accent_material entries take 0x26 and 0x27.
   */
  public static final int accent_material_dark = 0x7f060026;

  public static final int accent_material_light = 0x7f060027;

  /**
   * メイン画面の背景色
   */
  public static final int activity_main_background_color = 0x7f060028;

  /**
   * 動画再生時の背景色
   */
  public static final int activity_movie_fullscreen_background_color = 0x7f060029;

  /**
   * The background_ entries come after activity_, since 'b' is greater than 'a'. The floating
   * variants sort before background_material_ because 'f' is less than 'm'.
   */
  public static final int background_floating_material_dark = 0x7f06002a;

  public static final int background_floating_material_light = 0x7f06002b;

  public static final int background_material_dark = 0x7f06002c;

  public static final int background_material_light = 0x7f06002d;

  /**
   * The bg_ run covers 0x2e through 0x3c. "bg" sorts after "background" because 'g' is greater
   * than 'a' at the second character.
   */
  public static final int bg_badge = 0x7f06002e;

  public static final int bg_buttons = 0x7f06002f;

  public static final int bg_default = 0x7f060030;

  public static final int bg_home_tab = 0x7f060031;

  public static final int bg_indicator_disabled = 0x7f060032;

  public static final int bg_indicator_disabled_selected = 0x7f060033;

  public static final int bg_indicator_selected = 0x7f060034;

  /**
   * The suffix 2 places this right after bg_indicator_selected. The shorter name sorts first, so
   * the pair occupies 0x34 and then 0x35.
   */
  public static final int bg_indicator_selected2 = 0x7f060035;

  public static final int bg_menu_item_click = 0x7f060036;

  public static final int bg_navigation_bar = 0x7f060037;

  public static final int bg_progress_overlay = 0x7f060038;

  /**
   * チケット初期表示背景
   */
  public static final int bg_ticket_default = 0x7f060039;

  /**
   * チケット表示背景（端末変更済）
   */
  public static final int bg_ticket_device_changed = 0x7f06003a;

  /**
   * チケットなし表示
   */
  public static final int bg_ticket_unsupported = 0x7f06003b;

  /**
   * bg_toolbar closes the bg_ run at 0x3c because 't' is greater than every other first letter
   * after "bg_" in this group. The blog_ entries then start at 0x3d.
   */
  public static final int bg_toolbar = 0x7f06003c;

  /**
   * ブログのコンテンツ背景色
   */
  public static final int blog_content_background_color = 0x7f06003d;

  /**
   * ブログのコンテンツニックネーム背景色
   */
  public static final int blog_content_nickname_background_color = 0x7f06003e;

  /**
   * ブログのコンテンツニックネームテキスト色
   */
  public static final int blog_content_nickname_text_color = 0x7f06003f;

  /**
   * ブログのコンテンツ開始日時テキスト色
   */
  public static final int blog_content_start_date_text_color = 0x7f060040;

  /**
   * ブログのコンテンツテキスト色
   */
  public static final int blog_content_text_color = 0x7f060041;

  /**
   * ブログのコンテンツタイトルテキスト色
   */
  public static final int blog_content_title_text_color = 0x7f060042;

  /**
   * ブログのヘッダーのカテゴリソート背景色
   */
  public static final int blog_header_layout_sort_background_color = 0x7f060043;

  /**
   * ブログのヘッダーのカテゴリソートのカテゴリリスト閉じるアイコンのtint
   */
  public static final int blog_header_layout_sort_category_close_icon_tint = 0x7f060044;

  /**
   * ブログのヘッダーのカテゴリソートのカテゴリリストのテキスト色
   */
  public static final int blog_header_layout_sort_category_list_text_color = 0x7f060045;

  /**
   * ブログのヘッダーのカテゴリソートのカテゴリリスト開くアイコンのtint
   */
  public static final int blog_header_layout_sort_category_open_icon_tint = 0x7f060046;

  /**
   * ブログのヘッダーのカテゴリソートのタイトルテキスト色
   */
  public static final int blog_header_layout_sort_title_text_color = 0x7f060047;

  /**
   * border_horizontal comes after the blog_ entries because "bo" is greater than "bl". It takes
   * index 0x48.
   */
  public static final int border_horizontal = 0x7f060048;

  public static final int bright_foreground_disabled_material_dark = 0x7f060049;

  public static final int bright_foreground_disabled_material_light = 0x7f06004a;

  public static final int bright_foreground_inverse_material_dark = 0x7f06004b;

  public static final int bright_foreground_inverse_material_light = 0x7f06004c;

  public static final int bright_foreground_material_dark = 0x7f06004d;

  public static final int bright_foreground_material_light = 0x7f06004e;

  /**
   * button_material_ sorts after every bright_ entry because 'u' is greater than 'r' at the second
   * character.
   */
  public static final int button_material_dark = 0x7f06004f;

  public static final int button_material_light = 0x7f060050;

  /**
   * card_shadow precedes the cardview_ entries because '_' (0x5f) is less than 'v' (0x76). It gets
   * 0x51, and the four cardview_ handles follow at 0x52 through 0x55.
   */
  public static final int card_shadow = 0x7f060051;

  public static final int cardview_dark_background = 0x7f060052;

  public static final int cardview_light_background = 0x7f060053;

  public static final int cardview_shadow_end_color = 0x7f060054;

  public static final int cardview_shadow_start_color = 0x7f060055;

  /**
   * コーチマークのレイアウトの背景色
   */
  public static final int coach_base_layout_background_color = 0x7f060056;

  /**
   * コーチマークのフリック画像を表示時のテキスト色
   */
  public static final int coach_flick_image_message_color = 0x7f060057;

  /**
   * コーチマークのメニューボタン表示に関するテキスト
   */
  public static final int coach_menu_button_message_color = 0x7f060058;

  /**
   * コーチマークのテキスト色
   */
  public static final int coach_text_color_base = 0x7f060059;

  /**
   * colorAccent, colorBottomBar, colorPrimary and colorPrimaryDark all sort before color_white.
   * Their capital letters (0x41 to 0x50) have lower codes than the underscore (0x5f), which puts
   * color_white at 0x5e after all four.
   */
  public static final int colorAccent = 0x7f06005a;

  public static final int colorBottomBar = 0x7f06005b;

  public static final int colorPrimary = 0x7f06005c;

  public static final int colorPrimaryDark = 0x7f06005d;

  /**
   * 白
   */
  public static final int color_white = 0x7f06005e;

  /**
   * The common_ names take 0x5f through 0x69. Each base text handle sits directly before its
   * underscored variants because the bare name is their prefix, so _dark precedes _dark_default.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f06005f;

  public static final int common_google_signin_btn_text_dark_default = 0x7f060060;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060061;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f060062;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060063;

  public static final int common_google_signin_btn_text_light = 0x7f060064;

  public static final int common_google_signin_btn_text_light_default = 0x7f060065;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f060066;

  public static final int common_google_signin_btn_text_light_focused = 0x7f060067;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f060068;

  public static final int common_google_signin_btn_tint = 0x7f060069;

  /**
   * C1 の背景色
   */
  public static final int content_base_background_color = 0x7f06006a;

  /**
   * C1 のカテゴリテキスト色
   */
  public static final int content_base_category_color = 0x7f06006b;

  /**
   * C1のStarAtテキスト色
   */
  public static final int content_base_date_color = 0x7f06006c;

  /**
   * C1 の開催日時テキスト色
   */
  public static final int content_base_event_time_color = 0x7f06006d;

  /**
   * C1 の場所テキスト色
   */
  public static final int content_base_place_color = 0x7f06006e;

  /**
   * C1 の開始日時テキスト色
   */
  public static final int content_base_start_time_color = 0x7f06006f;

  /**
   * C1 のタイトルテキスト色
   */
  public static final int content_base_title_color = 0x7f060070;

  /**
   * コンテンツアイテムが空の場合の背景色
   */
  public static final int content_item_empty_background_color = 0x7f060071;

  /**
   * コンテンツのローディングプログレスバーの色
   */
  public static final int content_loading_progress_bar_color = 0x7f060072;

  /**
   * The design_ run spans 0x73 through 0x7f. It comes after content_ because 'd' is greater than
   * 'c', and before dim_ because 'e' is less than 'i'.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060073;

  public static final int design_default_color_primary = 0x7f060074;

  public static final int design_default_color_primary_dark = 0x7f060075;

  public static final int design_error = 0x7f060076;

  public static final int design_fab_shadow_end_color = 0x7f060077;

  public static final int design_fab_shadow_mid_color = 0x7f060078;

  public static final int design_fab_shadow_start_color = 0x7f060079;

  public static final int design_fab_stroke_end_inner_color = 0x7f06007a;

  public static final int design_fab_stroke_end_outer_color = 0x7f06007b;

  public static final int design_fab_stroke_top_inner_color = 0x7f06007c;

  public static final int design_fab_stroke_top_outer_color = 0x7f06007d;

  public static final int design_snackbar_background_color = 0x7f06007e;

  public static final int design_tint_password_toggle = 0x7f06007f;

  public static final int dim_foreground_disabled_material_dark = 0x7f060080;

  public static final int dim_foreground_disabled_material_light = 0x7f060081;

  public static final int dim_foreground_material_dark = 0x7f060082;

  /**
   * dim_foreground_material_light, at 0x83, is the last d-prefixed handle before divider (0x84).
   * "dim" sorts before "div" since 'm' is less than 'v'.
   */
  public static final int dim_foreground_material_light = 0x7f060083;

  /**
   * 区切り線の色
   */
  public static final int divider = 0x7f060084;

  /**
   * The error_ entries at 0x85 and 0x86 come right after divider; no other name sorts between
   * "divider" and "error_".
   */
  public static final int error_color_material_dark = 0x7f060085;

  public static final int error_color_material_light = 0x7f060086;

  /**
   * exoplayerの編集モードの表示色
   */
  public static final int exo_edit_mode_background_color = 0x7f060087;

  /**
   * exoplayerのエラーメッセージの背景色
   */
  public static final int exo_error_message_background_color = 0x7f060088;

  /**
   * FirstContactのアイテム背景
   */
  public static final int fc_home_item_background_color = 0x7f060089;

  /**
   * foreground_ comes after the fc_ entry, since 'o' is greater than 'c' at the second character.
   * Its two handles take 0x8a and 0x8b.
   */
  public static final int foreground_material_dark = 0x7f06008a;

  public static final int foreground_material_light = 0x7f06008b;

  /**
   * The gatepass_ handles at 0x8c and 0x8d are the only names starting with 'g' in the lower-case
   * range, so they fall between foreground_ and highlighted_.
   */
  public static final int gatepass_frame_shadow_color = 0x7f06008c;

  public static final int gatepass_solid_color = 0x7f06008d;

  public static final int highlighted_text_material_dark = 0x7f06008e;

  public static final int highlighted_text_material_light = 0x7f06008f;

  /**
   * hint_text sorts between highlighted_text_ and home_ because 'i' lies between 'g' and 'o' after
   * the shared 'h'. It gets 0x90.
   */
  public static final int hint_text = 0x7f060090;

  /**
   * ホーム画面・ヘッダーレイアウトの背景色
   */
  public static final int home_header_layout_background_color = 0x7f060091;

  /**
   * ヘッダーレイアウトの真ん中のアイテムのテキスト色
   */
  public static final int home_header_layout_center_item_text_color = 0x7f060092;

  /**
   * ホーム画面・ヘッダーレイアウトのグラデーションのグラデーション終了色
   */
  public static final int home_header_layout_gradation_end_color = 0x7f060093;

  /**
   * ホーム画面・ヘッダーレイアウトのグラデーションの開始色
   */
  public static final int home_header_layout_gradation_start_color = 0x7f060094;

  /**
   * ホーム画面・ヘッダーレイアウトのインジケーターのアイテムのストローク
   */
  public static final int home_header_layout_indicator_item_stroke_color = 0x7f060095;

  /**
   * ホーム画面・ヘッダーレイアウトのインジケーターの選択中のアイテムの色
   */
  public static final int home_header_layout_indicator_selected_item_color = 0x7f060096;

  /**
   * ホーム画面・ヘッダーレイアウトの左ボタンのアイテムのストローク
   */
  public static final int home_header_layout_left_item_drawable_stroke_color = 0x7f060097;

  /**
   * ヘッダーレイアウトの左アイテムのテキスト色
   */
  public static final int home_header_layout_left_item_text_color = 0x7f060098;

  /**
   * ホーム画面・ヘッダーレイアウトの右ボタンのアイテムのストローク
   */
  public static final int home_header_layout_right_item_drawable_stroke_color = 0x7f060099;

  /**
   * ヘッダーレイアウトの右アイテムのテキスト色
   */
  public static final int home_header_layout_right_item_text_color = 0x7f06009a;

  /**
   * ホームのアイテム背景色
   */
  public static final int home_item_background_color = 0x7f06009b;

  /**
   * The home_next_live_ names come after home_item_background_color because 'n' is greater than
   * 'i'. They fill 0x9c through 0xa3 in suffix order, so category comes first and title last.
   */
  public static final int home_next_live_category_text_color = 0x7f06009c;

  public static final int home_next_live_color = 0x7f06009d;

  public static final int home_next_live_end_time_text_color = 0x7f06009e;

  public static final int home_next_live_haihun_text_color = 0x7f06009f;

  public static final int home_next_live_place_text_color = 0x7f0600a0;

  public static final int home_next_live_start_time_text_color = 0x7f0600a1;

  public static final int home_next_live_text_color_base = 0x7f0600a2;

  public static final int home_next_live_title_text_color = 0x7f0600a3;

  /**
   * ic_launcher_background at 0xa4 precedes ic_web_ because 'l' is less than 'w'.
   */
  public static final int ic_launcher_background = 0x7f0600a4;

  /**
   * 無効時の矢印カラー
   */
  public static final int ic_web_arrow_disable_color = 0x7f0600a5;

  /**
   * 有効時の矢印カラー
   */
  public static final int ic_web_arrow_enable_color = 0x7f0600a6;

  /**
   * The item_ colors sort after every ic_ entry, since 't' is greater than 'c' at the second
   * character, and they take 0xa7 to 0xa9.
   */
  public static final int item_green_blue_color = 0x7f0600a7;

  public static final int item_green_color = 0x7f0600a8;

  public static final int item_red_color = 0x7f0600a9;

  public static final int light_gray_color = 0x7f0600aa;

  /**
   * The numbered loading_color suffixes are ordered as characters, not as numbers. For 1 to 4 the
   * two orders agree, so indices 0xab through 0xae follow the digits.
   */
  public static final int loading_color1 = 0x7f0600ab;

  public static final int loading_color2 = 0x7f0600ac;

  public static final int loading_color3 = 0x7f0600ad;

  public static final int loading_color4 = 0x7f0600ae;

  /**
   * ローディングのオーバーレイ色
   */
  public static final int loading_overlay = 0x7f0600af;

  /**
   * The material_ handles span 0xb0 through 0xbb. The blue_grey_ names come first because 'b' is
   * less than 'd' and 'g'.
   */
  public static final int material_blue_grey_800 = 0x7f0600b0;

  public static final int material_blue_grey_900 = 0x7f0600b1;

  public static final int material_blue_grey_950 = 0x7f0600b2;

  public static final int material_deep_teal_200 = 0x7f0600b3;

  public static final int material_deep_teal_500 = 0x7f0600b4;

  public static final int material_grey_100 = 0x7f0600b5;

  public static final int material_grey_300 = 0x7f0600b6;

  /**
   * material_grey_50, at 0xb7, sits after material_grey_300 (0xb6) and before material_grey_600
   * (0xb8). The digits are compared one character at a time: '5' is greater than '3' and less than
   * '6', regardless of the numeric size.
   */
  public static final int material_grey_50 = 0x7f0600b7;

  public static final int material_grey_600 = 0x7f0600b8;

  public static final int material_grey_800 = 0x7f0600b9;

  public static final int material_grey_850 = 0x7f0600ba;

  public static final int material_grey_900 = 0x7f0600bb;

  /**
   * メディアのコンテンツ背景色
   */
  public static final int media_content_background_color = 0x7f0600bc;

  /**
   * メディアのコンテンツ開始日時テキスト色
   */
  public static final int media_content_start_date_text_color = 0x7f0600bd;

  /**
   * メディアのコンテンツタイトルテキスト色
   */
  public static final int media_content_title_text_color = 0x7f0600be;

  /**
   * 「MEMBERS ONLY」
   */
  public static final int members_only_content_gradation_end_color = 0x7f0600bf;

  /**
   * 「MEMBERS ONLY」
   */
  public static final int members_only_content_gradation_start_color = 0x7f0600c0;

  /**
   * メニューの背景色
   */
  public static final int menu_background_color = 0x7f0600c1;

  /**
   * メインメニュープライマリーグラデーション終了色
   */
  public static final int menu_background_primary_gradation_end_color = 0x7f0600c2;

  /**
   * メインメニュープライマリーグラデーション開始色
   */
  public static final int menu_background_primary_gradation_start_color = 0x7f0600c3;

  /**
   * メインメニューセカンダリーグラデーション中心色
   */
  public static final int menu_background_secondary_gradation_center_color = 0x7f0600c4;

  /**
   * メインメニューセカンダリーグラデーション終了色
   */
  public static final int menu_background_secondary_gradation_end_color = 0x7f0600c5;

  /**
   * メインメニューセカンダリーグラデーション開始色
   */
  public static final int menu_background_secondary_gradation_start_color = 0x7f0600c6;

  /**
   * リンクメニューアイテムのテキスト色
   */
  public static final int menu_link_item_text_color = 0x7f0600c7;

  /**
   * The primary variant at 0xc8 falls between the plain text color (0xc7) and the secondary one
   * (0xc9). At the first differing character, 'c' is less than 'p', which is less than 's'.
   */
  public static final int menu_link_item_text_primary_color = 0x7f0600c8;

  /**
   * リンクメニューアイテム（セカンダリー）のテキスト色
   */
  public static final int menu_link_item_text_secondary_color = 0x7f0600c9;

  /**
   * The menu_main_item_ entries follow menu_link_ because 'm' is greater than 'l'. Within them,
   * category sorts before members_only since 'c' is less than 'm'.
   */
  public static final int menu_main_item_category_text_color = 0x7f0600ca;

  public static final int menu_main_item_members_only_text_color = 0x7f0600cb;

  /**
   * メインメニューの（New Arrivals）の三角の色
   */
  public static final int menu_main_item_new_arrivals_triangle_color = 0x7f0600cc;

  /**
   * メニューその他アイテムテキスト色
   */
  public static final int menu_other_item_text_color = 0x7f0600cd;

  /**
   * The mtrl_ run is the longest block here, 0xce through 0xe7. It sorts after menu_ because 't'
   * is greater than 'e' at the second character.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600ce;

  public static final int mtrl_bottom_nav_item_tint = 0x7f0600cf;

  public static final int mtrl_btn_bg_color_disabled = 0x7f0600d0;

  public static final int mtrl_btn_bg_color_selector = 0x7f0600d1;

  public static final int mtrl_btn_ripple_color = 0x7f0600d2;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0600d3;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600d4;

  public static final int mtrl_btn_text_color_disabled = 0x7f0600d5;

  public static final int mtrl_btn_text_color_selector = 0x7f0600d6;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0600d7;

  public static final int mtrl_chip_background_color = 0x7f0600d8;

  public static final int mtrl_chip_close_icon_tint = 0x7f0600d9;

  public static final int mtrl_chip_ripple_color = 0x7f0600da;

  public static final int mtrl_chip_text_color = 0x7f0600db;

  public static final int mtrl_fab_ripple_color = 0x7f0600dc;

  public static final int mtrl_scrim_color = 0x7f0600dd;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0600de;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0600df;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600e0;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600e1;

  public static final int mtrl_tabs_ripple_color = 0x7f0600e2;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0600e3;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0600e4;

  public static final int mtrl_textinput_disabled_color = 0x7f0600e5;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0600e6;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0600e7;

  /**
   * The navigation_bar_ handles take 0xe8 through 0xec. "divider" comes before "item", which comes
   * before "select" and "unselect", so the order follows the first letters d, i, s, u.
   */
  public static final int navigation_bar_divider_color = 0x7f0600e8;

  public static final int navigation_bar_item_icon_color = 0x7f0600e9;

  public static final int navigation_bar_item_text_color = 0x7f0600ea;

  public static final int navigation_bar_select_color = 0x7f0600eb;

  public static final int navigation_bar_unselect_color = 0x7f0600ec;

  /**
   * ニュースのコンテンツ背景色
   */
  public static final int news_content_background_color = 0x7f0600ed;

  /**
   * ニュースのコンテンツ日付テキスト色
   */
  public static final int news_content_date_text_color = 0x7f0600ee;

  /**
   * ニュースのコンテンツタイトルテキスト色
   */
  public static final int news_content_title_text_color = 0x7f0600ef;

  /**
   * notice_icon_color precedes notice_icon_off_image_color because 'c' is less than 'o'. The off
   * variant precedes the on variant since 'f' is less than 'n'.
   */
  public static final int notice_icon_color = 0x7f0600f0;

  public static final int notice_icon_off_image_color = 0x7f0600f1;

  public static final int notice_icon_on_image_color = 0x7f0600f2;

  /**
   * お知らせアイコンの下のテキスト色
   */
  public static final int notice_icon_title_text_color = 0x7f0600f3;

  /**
   * notice_success at 0xf4 comes after every notice_icon_ entry because 's' is greater than 'i'.
   * It also sorts before notification_, since '_' (0x5f) is less than 'f' (0x66).
   */
  public static final int notice_success = 0x7f0600f4;

  /**
   * The three notification_ handles take 0xf5 through 0xf7 and end the n-prefixed names before
   * photo_ begins at 0xf8.
   */
  public static final int notification_action_color_filter = 0x7f0600f5;

  public static final int notification_icon_bg_color = 0x7f0600f6;

  public static final int notification_material_background_media_default_color = 0x7f0600f7;

  /**
   * 写真のコンテンツ背景色
   */
  public static final int photo_content_background_color = 0x7f0600f8;

  /**
   * 写真のコンテンツ開始日時テキスト色
   */
  public static final int photo_content_start_time_text_color = 0x7f0600f9;

  /**
   * 写真のコンテンツサブタイトルテキスト色
   */
  public static final int photo_content_sub_title_text_color = 0x7f0600fa;

  /**
   * 写真のコンテンツタイトルテキスト色
   */
  public static final int photo_content_title_text_color = 0x7f0600fb;

  /**
   * 写真詳細・画像拡大の背景色
   */
  public static final int photo_detail_fullscreen_background_color = 0x7f0600fc;

  /**
   * 写真詳細・画像拡大のキャプションのシャドウ色
   */
  public static final int photo_detail_fullscreen_caption_shadow_color = 0x7f0600fd;

  /**
   * 写真詳細・画像拡大のキャプションのテキスト色
   */
  public static final int photo_detail_fullscreen_caption_text_color = 0x7f0600fe;

  /**
   * 写真詳細・コンテンツの背景色
   */
  public static final int photo_detail_item_background_color = 0x7f0600ff;

  /**
   * 写真詳細・閉じるアイコンのtint
   */
  public static final int photo_detail_item_close_icon_tint = 0x7f060100;

  /**
   * 写真詳細・開始日時テキスト色
   */
  public static final int photo_detail_item_start_time_text_color = 0x7f060101;

  /**
   * 写真詳細・タイトルテキスト色
   */
  public static final int photo_detail_item_title_text_color = 0x7f060102;

  /**
   * photo_divider_color at 0x103 follows every photo_detail_ entry because "di" is greater than
   * "de". It closes the photo_ run before preference_fallback_accent_color at 0x104.
   */
  public static final int photo_divider_color = 0x7f060103;

  public static final int preference_fallback_accent_color = 0x7f060104;

  /**
   * The primary_ handles run from 0x105 to 0x10c. The dark and plain material names come before
   * primary_text_, since 'd' and 'm' are less than 't'.
   */
  public static final int primary_dark_material_dark = 0x7f060105;

  public static final int primary_dark_material_light = 0x7f060106;

  public static final int primary_material_dark = 0x7f060107;

  public static final int primary_material_light = 0x7f060108;

  public static final int primary_text_default_material_dark = 0x7f060109;

  public static final int primary_text_default_material_light = 0x7f06010a;

  public static final int primary_text_disabled_material_dark = 0x7f06010b;

  public static final int primary_text_disabled_material_light = 0x7f06010c;

  /**
   * 二次元コードレイアウトの背景色
   */
  public static final int qr_layout_background_color = 0x7f06010d;

  /**
   * ラジオのコンテンツ背景色
   */
  public static final int radio_content_background_color = 0x7f06010e;

  /**
   * This undocumented handle falls between the radio background (0x10e) and start-time (0x110)
   * colors because "category" sorts between "background" and "start".
   */
  public static final int radio_content_category_name_text_color = 0x7f06010f;

  /**
   * ラジオのコンテンツ・スタートタイムテキスト色
   */
  public static final int radio_content_start_time_text_color = 0x7f060110;

  /**
   * ラジオのコンテンツタイトルテキスト色
   */
  public static final int radio_content_title_text_color = 0x7f060111;

  /**
   * The ripple_ handles at 0x112 and 0x113 come after radio_ because 'i' is greater than 'a' at
   * the second character.
   */
  public static final int ripple_material_dark = 0x7f060112;

  public static final int ripple_material_light = 0x7f060113;

  /**
   * secondary_text_ entries follow ripple_, since 's' is greater than 'r'. The default variants
   * precede the disabled ones because 'e' is less than 'i'.
   */
  public static final int secondary_text_default_material_dark = 0x7f060114;

  public static final int secondary_text_default_material_light = 0x7f060115;

  public static final int secondary_text_disabled_material_dark = 0x7f060116;

  public static final int secondary_text_disabled_material_light = 0x7f060117;

  /**
   * 展示のコンテンツ背景色
   */
  public static final int shows_content_background_color = 0x7f060118;

  /**
   * 展示の開始終了テキスト色
   */
  public static final int shows_content_event_time_text_color = 0x7f060119;

  /**
   * 展示のコンテンツ場所テキスト色
   */
  public static final int shows_content_place_text_color = 0x7f06011a;

  /**
   * 展示のコンテンツタイトルテキスト色
   */
  public static final int shows_content_title_text_color = 0x7f06011b;

  /**
   * 展示のアイテム背景色（primary）
   */
  public static final int shows_item_background_primary_color = 0x7f06011c;

  /**
   * 展示のアイテム背景色（secondary）
   */
  public static final int shows_item_background_secondary_color = 0x7f06011d;

  /**
   * The smartticket_ run covers 0x11e through 0x126. Its suffixes sort as already, common, list,
   * maincell, mask, pink and seat, and in the common_ trio black comes before darkgray, which
   * comes before gray.
   */
  public static final int smartticket_already_enter = 0x7f06011e;

  public static final int smartticket_common_black = 0x7f06011f;

  public static final int smartticket_common_darkgray = 0x7f060120;

  public static final int smartticket_common_gray = 0x7f060121;

  public static final int smartticket_list_header_bg = 0x7f060122;

  public static final int smartticket_maincell_background = 0x7f060123;

  public static final int smartticket_mask_black = 0x7f060124;

  public static final int smartticket_pink = 0x7f060125;

  public static final int smartticket_seat_type = 0x7f060126;

  /**
   * スプラッシュのベース背景色
   */
  public static final int splash_background_color_base = 0x7f060127;

  /**
   * スプラッシュの背景色
   */
  public static final int splash_main_background_color = 0x7f060128;

  /**
   * スプラッシュのプレイヤーホルダー背景色
   */
  public static final int splash_player_holder_background_color = 0x7f060129;

  /**
   * スプラッシュのプレイヤービュー背景色
   */
  public static final int splash_player_view_background_color = 0x7f06012a;

  /**
   * インジケーターのストローク（off）
   */
  public static final int stroke_indicator_off = 0x7f06012b;

  /**
   * インジケーターのストローク2（off）
   */
  public static final int stroke_indicator_off2 = 0x7f06012c;

  /**
   * インジケーターのストローク（on）
   */
  public static final int stroke_indicator_on = 0x7f06012d;

  /**
   * インジケーターのストローク2（on）
   */
  public static final int stroke_indicator_on2 = 0x7f06012e;

  /**
   * swipe_ended at 0x12f sorts after every stroke_ entry because 'w' is greater than 't' at the
   * second character, and before switch_ since 'p' is less than 't'.
   */
  public static final int swipe_ended = 0x7f06012f;

  /**
   * The six switch_thumb_ handles span 0x130 to 0x135. disabled sorts before material_, which
   * sorts before normal_, following d, m, n.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060130;

  public static final int switch_thumb_disabled_material_light = 0x7f060131;

  public static final int switch_thumb_material_dark = 0x7f060132;

  public static final int switch_thumb_material_light = 0x7f060133;

  public static final int switch_thumb_normal_material_dark = 0x7f060134;

  public static final int switch_thumb_normal_material_light = 0x7f060135;

  /**
   * コピーライトのテキスト色
   */
  public static final int text_copyright = 0x7f060136;

  /**
   * カウンターテキスト色
   */
  public static final int text_counter = 0x7f060137;

  /**
   * テキストの色（デフォルト：off）
   */
  public static final int text_default = 0x7f060138;

  /**
   * テキストの色（デフォルト：on）
   */
  public static final int text_default_on = 0x7f060139;

  /**
   * ホームテキスト色（デフォルト）
   */
  public static final int text_home_default = 0x7f06013a;

  /**
   * text_home_empty, at 0x13b, sits right after text_home_default, since 'e' is greater than 'd'.
   * The feed_day and sub entries follow in character order.
   */
  public static final int text_home_empty = 0x7f06013b;

  public static final int text_home_feed_day = 0x7f06013c;

  public static final int text_home_sub = 0x7f06013d;

  public static final int text_home_sub2 = 0x7f06013e;

  /**
   * メニューアイテムの色
   */
  public static final int text_menu_item = 0x7f06013f;

  /**
   * text_navigation_bar comes after text_menu_item because 'n' is greater than 'm'. It takes
   * 0x140, just before the text_new_ticket_ entries.
   */
  public static final int text_navigation_bar = 0x7f060140;

  /**
   * 新着チケット数テキスト色
   */
  public static final int text_new_ticket_count = 0x7f060141;

  /**
   * 新着チケットありテキスト色
   */
  public static final int text_new_ticket_notice = 0x7f060142;

  /**
   * 新着チケットありテキスト背景色
   */
  public static final int text_new_ticket_notice_bg = 0x7f060143;

  /**
   * テキストの色（無効：off）
   */
  public static final int text_number_disabled = 0x7f060144;

  /**
   * テキストの色（無効：on）
   */
  public static final int text_number_disabled_on = 0x7f060145;

  /**
   * テキストの色（選択中）
   */
  public static final int text_number_selected = 0x7f060146;

  /**
   * 入退場管理・照合済テキスト色
   */
  public static final int text_stampcheck_gray = 0x7f060147;

  /**
   * 入退場管理・スタンプ日付テキスト色
   */
  public static final int text_stamped_date = 0x7f060148;

  /**
   * text_ticket_show sorts after text_stamped_date because 't' is greater than 's'. Then
   * text_vertion follows at 0x14a, since 'v' is greater than 't'.
   */
  public static final int text_ticket_show = 0x7f060149;

  /**
   * バージョンのテキスト色
   */
  public static final int text_vertion = 0x7f06014a;

  /**
   * thumbnail_overlay_color at 0x14b starts the 'th' names, which come after every text_ entry
   * because 'h' is greater than 'e'.
   */
  public static final int thumbnail_overlay_color = 0x7f06014b;

  /**
   * The ticket_page_ handles take 0x14c through 0x14e. key sorts before value_, and inside value_
   * "concert" precedes "ticket".
   */
  public static final int ticket_page_key = 0x7f06014c;

  public static final int ticket_page_value_concert = 0x7f06014d;

  public static final int ticket_page_value_ticket = 0x7f06014e;

  /**
   * The tooltip_ pair at 0x14f and 0x150 follows ticket_, since 'o' is greater than 'i'. dark
   * precedes light.
   */
  public static final int tooltip_background_dark = 0x7f06014f;

  public static final int tooltip_background_light = 0x7f060150;

  /**
   * 動画のコンテンツ背景色
   */
  public static final int video_content_background_color = 0x7f060151;

  /**
   * This handle sits between the video background (0x151) and start-time (0x153) colors, the same
   * place its radio_ counterpart holds in that group.
   */
  public static final int video_content_category_name_text_color = 0x7f060152;

  /**
   * 動画のコンテンツ・スタートタイムテキスト色
   */
  public static final int video_content_start_time_text_color = 0x7f060153;

  /**
   * 動画のコンテンツタイトルテキスト色
   */
  public static final int video_content_title_text_color = 0x7f060154;

  /**
   * WebViewのToolbarの背景色
   */
  public static final int web_view_toolbar_background_color = 0x7f060155;

  /**
   * WebViewのToolbarのヘッダーの背景色
   */
  public static final int web_view_toolbar_header_background_color = 0x7f060156;

  /**
   * WebViewのToolbarのタイトルテキスト色
   */
  public static final int web_view_toolbar_title_text_color = 0x7f060157;

  /**
   * The zxing_custom_ names sort before the plain zxing_ ones because 'c' is less than 'p', 'r',
   * 's', 't' and 'v'. The whole block spans 0x158 to 0x161.
   */
  public static final int zxing_custom_possible_result_points = 0x7f060158;

  public static final int zxing_custom_result_view = 0x7f060159;

  public static final int zxing_custom_viewfinder_laser = 0x7f06015a;

  public static final int zxing_custom_viewfinder_mask = 0x7f06015b;

  public static final int zxing_possible_result_points = 0x7f06015c;

  public static final int zxing_result_view = 0x7f06015d;

  public static final int zxing_status_text = 0x7f06015e;

  public static final int zxing_transparent = 0x7f06015f;

  public static final int zxing_viewfinder_laser = 0x7f060160;

  /**
   * This is the last entry, at index 0x161. Adding a color whose name sorts earlier shifts every
   * later index up by one, so no handle value here can be treated as stable across resource
   * changes.
   */
  public static final int zxing_viewfinder_mask = 0x7f060161;

  /**
   * Calling this constructor is only possible from inside the class, so no instance can be made.
   * All access goes through the static fields.
   */
  private R$color() {}
}

/*
 * Holds Android resource IDs for the app's integer resources, such as animation durations and line
 * limits. Each constant is a key passed to the Resources API to load the integer, not the integer
 * value itself, and the class has no state beyond these compile-time constants.
 */
package jp.co.jalmevel.emtgapp;

public final class R$integer {
	/**
	 * The private constructor blocks instantiation, since the class serves only as a namespace for
	 * static constants.
	 */
	private R$integer() {}
	/**
	 * The IDs share the 0x7f0b prefix and rise by one per entry in name order, from 0x0000 here to
	 * 0x0016 at the last field.
	 */
	public static final int abc_config_activityDefaultDur=0x7f0b0000;
	public static final int abc_config_activityShortDur=0x7f0b0001;
	public static final int app_bar_elevation_anim_duration=0x7f0b0002;
	public static final int bottom_sheet_slide_duration=0x7f0b0003;
	public static final int cancel_button_image_alpha=0x7f0b0004;
	public static final int config_tooltipAnimTime=0x7f0b0005;
	public static final int design_snackbar_text_max_lines=0x7f0b0006;
	public static final int design_tab_indicator_anim_duration_ms=0x7f0b0007;
	public static final int google_play_services_version=0x7f0b0008;
	public static final int hide_password_duration=0x7f0b0009;
	public static final int menu_base_animation_duration=0x7f0b000a;
	public static final int menu_fade_in_animation_duration=0x7f0b000b;
	public static final int menu_fade_out_animation_duration=0x7f0b000c;
	public static final int mtrl_btn_anim_delay_ms=0x7f0b000d;
	public static final int mtrl_btn_anim_duration_ms=0x7f0b000e;
	public static final int mtrl_chip_anim_duration=0x7f0b000f;
	public static final int mtrl_tab_indicator_anim_duration_ms=0x7f0b0010;
	public static final int run_enter_animation_set_duration=0x7f0b0011;
	public static final int show_password_duration=0x7f0b0012;
	public static final int status_bar_notification_info_maxnum=0x7f0b0013;
	public static final int web_view_base_animation_duration=0x7f0b0014;
	public static final int web_view_slid_in_bottom_animation_duration=0x7f0b0015;
	public static final int web_view_slid_out_bottom_animation_duration=0x7f0b0016;
}

/*
 * Holds int identifiers for string resources as static final fields, read by name, e.g.
 * R$string.abc_search_hint, and passed on as numbers. Fields set in their declarations are
 * compile-time constants; the others are blank finals that the static initializer assigns once,
 * when the class is first initialized, before any read of them returns.
 */
package androidx.appcompat;

public final class R$string {
    public static final int abc_action_bar_home_description = 2131820544;
    /**
     * Left blank here and set to 2131820545 in the static block, between 2131820544 above and
     * 2131820546 below, so the ascending order is kept although the value is assigned elsewhere.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_font_family_body_1_material = 2131820552;
    public static final int abc_font_family_body_2_material = 2131820553;
    public static final int abc_font_family_button_material = 2131820554;
    public static final int abc_font_family_caption_material = 2131820555;
    public static final int abc_font_family_display_1_material = 2131820556;
    public static final int abc_font_family_display_2_material = 2131820557;
    public static final int abc_font_family_display_3_material = 2131820558;
    public static final int abc_font_family_display_4_material = 2131820559;
    public static final int abc_font_family_headline_material = 2131820560;
    public static final int abc_font_family_menu_material = 2131820561;
    public static final int abc_font_family_subhead_material = 2131820562;
    public static final int abc_font_family_title_material = 2131820563;
    /**
     * These ten shortcut-label fields take the consecutive values 2131820564 to 2131820573 in the
     * static block, one per field in declaration order.
     */
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    /**
     * Back to inline constants, continuing the run at 2131820574 after
     * abc_prepend_shortcut_label's 2131820573.
     */
    public static final int abc_search_hint = 2131820574;
    public static final int abc_searchview_description_clear = 2131820575;
    public static final int abc_searchview_description_query = 2131820576;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131820578;
    public static final int abc_searchview_description_voice = 2131820579;
    public static final int abc_shareactionprovider_share_with = 2131820580;
    public static final int abc_shareactionprovider_share_with_application = 2131820581;
    public static final int abc_toolbar_collapse_description = 2131820582;
    /**
     * The run breaks here, jumping from 2131820582 to 2131820724, so values stay unique and
     * ascending but not contiguous.
     */
    public static final int search_menu_title = 2131820724;
    public static final int status_bar_notification_info_overflow = 2131820727;

    /**
     * Private and empty, so no instance can be made outside the class.
     */
    private R$string() {
    }

    static {
        // Assigns every blank final declared above; Java rejects the class if any is left
        // unassigned or assigned twice.
        abc_action_bar_up_description = 2131820545;
        abc_menu_alt_shortcut_label = 2131820564;
        abc_menu_ctrl_shortcut_label = 2131820565;
        abc_menu_delete_shortcut_label = 2131820566;
        abc_menu_enter_shortcut_label = 2131820567;
        abc_menu_function_shortcut_label = 2131820568;
        abc_menu_meta_shortcut_label = 2131820569;
        abc_menu_shift_shortcut_label = 2131820570;
        abc_menu_space_shortcut_label = 2131820571;
        abc_menu_sym_shortcut_label = 2131820572;
        abc_prepend_shortcut_label = 2131820573;
        // Fills the gap between abc_searchview_description_query at 2131820576 and
        // abc_searchview_description_submit at 2131820578.
        abc_searchview_description_search = 2131820577;
    }
}

/*
 * Maps names to int identifiers in the same shape as the drawable table: public static final
 * fields only, with values that rise strictly in declaration order and so are never shared. Every
 * value lies between 2131689473 and 2131689613, a range that does not overlap the drawable values,
 * so no number matches a field in both classes. Two fields are blank finals that the static block
 * fills and callers read at run time; the rest are inlined into callers when they are compiled.
 */
package app.resources;

public final class StringIds {
    
    /**
     * abc_action_bar_home_description through abc_toolbar_collapse_description are 39 consecutive
     * values, 2131689473 to 2131689511.
     */
    public static final int abc_action_bar_home_description = 2131689473;
    
    public static final int abc_action_bar_up_description = 2131689474;
    
    public static final int abc_action_menu_overflow_description = 2131689475;
    
    public static final int abc_action_mode_done = 2131689476;
    
    public static final int abc_activity_chooser_view_see_all = 2131689477;
    
    public static final int abc_activitychooserview_choose_application = 2131689478;
    
    public static final int abc_capital_off = 2131689479;
    
    public static final int abc_capital_on = 2131689480;
    
    public static final int abc_font_family_body_1_material = 2131689481;
    
    public static final int abc_font_family_body_2_material = 2131689482;
    
    public static final int abc_font_family_button_material = 2131689483;
    
    public static final int abc_font_family_caption_material = 2131689484;
    
    public static final int abc_font_family_display_1_material = 2131689485;
    
    public static final int abc_font_family_display_2_material = 2131689486;
    
    public static final int abc_font_family_display_3_material = 2131689487;
    
    public static final int abc_font_family_display_4_material = 2131689488;
    
    public static final int abc_font_family_headline_material = 2131689489;
    
    public static final int abc_font_family_menu_material = 2131689490;
    
    public static final int abc_font_family_subhead_material = 2131689491;
    
    public static final int abc_font_family_title_material = 2131689492;
    
    public static final int abc_menu_alt_shortcut_label = 2131689493;
    
    public static final int abc_menu_ctrl_shortcut_label = 2131689494;
    
    public static final int abc_menu_delete_shortcut_label = 2131689495;
    
    public static final int abc_menu_enter_shortcut_label = 2131689496;
    
    public static final int abc_menu_function_shortcut_label = 2131689497;
    
    public static final int abc_menu_meta_shortcut_label = 2131689498;
    
    public static final int abc_menu_shift_shortcut_label = 2131689499;
    
    public static final int abc_menu_space_shortcut_label = 2131689500;
    
    public static final int abc_menu_sym_shortcut_label = 2131689501;
    
    public static final int abc_prepend_shortcut_label = 2131689502;
    
    public static final int abc_search_hint = 2131689503;
    
    public static final int abc_searchview_description_clear = 2131689504;
    
    public static final int abc_searchview_description_query = 2131689505;
    
    public static final int abc_searchview_description_search = 2131689506;
    
    public static final int abc_searchview_description_submit = 2131689507;
    
    public static final int abc_searchview_description_voice = 2131689508;
    
    public static final int abc_shareactionprovider_share_with = 2131689509;
    
    public static final int abc_shareactionprovider_share_with_application = 2131689510;
    
    public static final int abc_toolbar_collapse_description = 2131689511;
    
    /**
     * After a jump from 2131689511, the mr_ fields take 24 consecutive values, 2131689563 to
     * 2131689586, counting the two assigned in the static block.
     */
    public static final int mr_button_content_description = 2131689563;
    
    public static final int mr_cast_button_connected = 2131689564;
    
    public static final int mr_cast_button_connecting = 2131689565;
    
    public static final int mr_cast_button_disconnected = 2131689566;
    
    public static final int mr_cast_dialog_title_view_placeholder = 2131689567;
    
    public static final int mr_chooser_searching = 2131689568;
    
    public static final int mr_chooser_title = 2131689569;
    
    public static final int mr_controller_album_art = 2131689570;
    
    public static final int mr_controller_casting_screen = 2131689571;
    
    public static final int mr_controller_close_description = 2131689572;
    
    /**
     * This blank final gets its value, 2131689573, in the static block. That makes each read a
     * run-time read, which initializes StringIds first, and keeps the field out of switch case
     * labels.
     */
    public static final int mr_controller_collapse_group;
    
    public static final int mr_controller_disconnect = 2131689574;
    
    /**
     * Set to 2131689575 below, one past mr_controller_disconnect, so the ascending order holds.
     */
    public static final int mr_controller_expand_group;
    
    public static final int mr_controller_no_info_available = 2131689576;
    
    public static final int mr_controller_no_media_selected = 2131689577;
    
    public static final int mr_controller_pause = 2131689578;
    
    public static final int mr_controller_play = 2131689579;
    
    public static final int mr_controller_stop = 2131689580;
    
    public static final int mr_controller_stop_casting = 2131689581;
    
    public static final int mr_controller_volume_slider = 2131689582;
    
    public static final int mr_dialog_device_header = 2131689583;
    
    public static final int mr_dialog_route_header = 2131689584;
    
    public static final int mr_system_route_name = 2131689585;
    
    public static final int mr_user_route_category_name = 2131689586;
    
    /**
     * The last two fields hold isolated values, 2131689608 and 2131689613, with no fields for the
     * values skipped before each.
     */
    public static final int search_menu_title = 2131689608;
    
    public static final int status_bar_notification_info_overflow = 2131689613;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Both assignments run once, at class initialization, and each blank final must be
        // assigned exactly once.
        mr_controller_collapse_group = 2131689573;
        mr_controller_expand_group = 2131689575;
    }
}

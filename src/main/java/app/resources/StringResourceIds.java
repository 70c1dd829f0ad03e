/*
 * Holds one public static final int per named string resource, each an id number, with no methods
 * and no behaviour beyond class initialization. Most ids are constant expressions, so javac copies
 * their values into any class that reads them, and a change here is only seen after those classes
 * are recompiled. Nine ids are blank finals filled by the static block at the end, so reads of
 * them go through this class at run time and first trigger its initialization. Values rise with
 * the names in alphabetical order, starting at 2131820544.
 */
package app.resources;

/**
 * Resource id constants for string resources.
 */
public final class StringResourceIds {
    /**
     * Each value here is a plain int that nothing in this class checks or looks up; keep every
     * value distinct, since two names sharing one id could not be told apart by any code comparing
     * ids. The abc_ names fill lines through abc_toolbar_collapse_description, 27 consecutive ids
     * from 2131820544 to 2131820570.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The accs_ and agoo_ pairs follow the same pattern as the other groups: a description id and
     * then a label id, placed by alphabetical order rather than grouped by prefix, which is why
     * agentweb_ entries sit between them.
     */
    public static final int accs_permission_description = 2131820571;
    public static final int accs_permission_label = 2131820572;
    /**
     * The agentweb_ names take 27 consecutive ids, 2131820573 through 2131820599; adding a name
     * inside this run without renumbering everything after it would break the rule that values
     * rise with the names.
     */
    public static final int agentweb_camera = 2131820573;
    public static final int agentweb_cancel = 2131820574;
    public static final int agentweb_click_open = 2131820575;
    public static final int agentweb_coming_soon_download = 2131820576;
    public static final int agentweb_continue = 2131820577;
    public static final int agentweb_current_downloaded_length = 2131820578;
    public static final int agentweb_current_downloading_progress = 2131820579;
    public static final int agentweb_default_page_error = 2131820580;
    public static final int agentweb_download = 2131820581;
    public static final int agentweb_download_fail = 2131820582;
    public static final int agentweb_download_task_has_been_exist = 2131820583;
    public static final int agentweb_file_chooser = 2131820584;
    public static final int agentweb_file_download = 2131820585;
    public static final int agentweb_honeycomblow = 2131820586;
    public static final int agentweb_leave = 2131820587;
    public static final int agentweb_leave_app_and_go_other_page = 2131820588;
    public static final int agentweb_loading = 2131820589;
    public static final int agentweb_max_file_length_limit = 2131820590;
    public static final int agentweb_message_show_continue = 2131820591;
    public static final int agentweb_message_show_ssl_error = 2131820592;
    public static final int agentweb_message_show_ssl_expired = 2131820593;
    public static final int agentweb_message_show_ssl_hostname_mismatch = 2131820594;
    public static final int agentweb_message_show_ssl_not_yet_valid = 2131820595;
    public static final int agentweb_message_show_ssl_untrusted = 2131820596;
    public static final int agentweb_tips = 2131820597;
    public static final int agentweb_title_ssl_error = 2131820598;
    public static final int agentweb_trickter = 2131820599;
    public static final int agoo_permission_description = 2131820600;
    public static final int agoo_permission_label = 2131820601;
    /**
     * Like every other name in the class, this one is only an id number; whatever text it refers
     * to is not stored here.
     */
    public static final int agora_app_id = 2131820602;
    public static final int album_name_all = 2131820603;
    public static final int aliyun_accs_channel_process = 2131820604;
    public static final int aliyun_accs_target_process = 2131820605;
    public static final int androidx_startup = 2131820606;
    /**
     * Blank final with no initializer, so it is not a constant expression: javac reads it from
     * this class at run time instead of copying 2131820607 into callers. It also cannot appear as
     * a case label in a switch or as an annotation value, since both need a constant expression.
     */
    public static final int app_name;
    /**
     * The app_updater_ names take nine consecutive ids, 2131820609 to 2131820617. This first one
     * sits two above app_name's 2131820607, so no name in this class holds 2131820608.
     */
    public static final int app_updater_error_notification_content = 2131820609;
    public static final int app_updater_error_notification_content_re_download = 2131820610;
    public static final int app_updater_error_notification_title = 2131820611;
    public static final int app_updater_finish_notification_content = 2131820612;
    public static final int app_updater_finish_notification_title = 2131820613;
    public static final int app_updater_progress_notification_content = 2131820614;
    public static final int app_updater_progress_notification_title = 2131820615;
    public static final int app_updater_start_notification_content = 2131820616;
    public static final int app_updater_start_notification_title = 2131820617;
    public static final int appbar_scrolling_view_behavior = 2131820618;
    public static final int bottom_sheet_behavior = 2131820619;
    public static final int bottomsheet_action_expand_halfway = 2131820620;
    /**
     * The brvah_ run is four ids, 2131820621 to 2131820624, directly after the behavior-suffixed
     * names above it in alphabetical order.
     */
    public static final int brvah_app_name = 2131820621;
    public static final int brvah_load_end = 2131820622;
    public static final int brvah_load_failed = 2131820623;
    public static final int brvah_loading = 2131820624;
    /**
     * The eight button_ names run from 2131820625 to 2131820632; the _default variants sit
     * immediately after their base names because the longer name sorts later.
     */
    public static final int button_apply = 2131820625;
    public static final int button_apply_default = 2131820626;
    public static final int button_back = 2131820627;
    public static final int button_ok = 2131820628;
    public static final int button_original = 2131820629;
    public static final int button_preview = 2131820630;
    public static final int button_sure = 2131820631;
    public static final int button_sure_default = 2131820632;
    public static final int character_counter_content_description = 2131820633;
    public static final int character_counter_overflowed_content_description = 2131820634;
    public static final int character_counter_pattern = 2131820635;
    public static final int chip_text = 2131820636;
    public static final int clear_text_end_icon_content_description = 2131820637;
    public static final int confirm_device_credential_password = 2131820638;
    public static final int default_error_msg = 2131820639;
    /**
     * The nine download_ names run from 2131820640 to 2131820648, and several share their suffix
     * with agentweb_ names above, yet each has its own id, so the two sets are distinct resources.
     */
    public static final int download_click_open = 2131820640;
    public static final int download_coming_soon_download = 2131820641;
    public static final int download_current_downloaded_length = 2131820642;
    public static final int download_current_downloading_progress = 2131820643;
    public static final int download_download_fail = 2131820644;
    public static final int download_file_download = 2131820645;
    public static final int download_paused = 2131820646;
    public static final int download_tips = 2131820647;
    public static final int download_trickter = 2131820648;
    public static final int empty_text = 2131820649;
    /**
     * Second blank final; the static block gives it 2131820650, one above empty_text's 2131820649
     * and one below error_file_type's 2131820651, so it keeps its alphabetical slot even though
     * its value is set later.
     */
    public static final int error;
    public static final int error_file_type = 2131820651;
    public static final int error_icon_content_description = 2131820652;
    public static final int error_no_video_activity = 2131820653;
    public static final int error_over_count = 2131820654;
    public static final int error_over_count_default = 2131820655;
    public static final int error_over_original_count = 2131820656;
    public static final int error_over_original_size = 2131820657;
    public static final int error_over_quality = 2131820658;
    public static final int error_type_conflict = 2131820659;
    public static final int error_under_quality = 2131820660;
    public static final int exposed_dropdown_menu_content_description = 2131820661;
    public static final int fab_transformation_scrim_behavior = 2131820662;
    public static final int fab_transformation_sheet_behavior = 2131820663;
    /**
     * The fingerprint_ names take seven ids, 2131820664 to 2131820670, followed by three
     * generic_error_ names at 2131820671 to 2131820673.
     */
    public static final int fingerprint_dialog_touch_sensor = 2131820664;
    public static final int fingerprint_error_hw_not_available = 2131820665;
    public static final int fingerprint_error_hw_not_present = 2131820666;
    public static final int fingerprint_error_lockout = 2131820667;
    public static final int fingerprint_error_no_fingerprints = 2131820668;
    public static final int fingerprint_error_user_canceled = 2131820669;
    public static final int fingerprint_not_recognized = 2131820670;
    public static final int generic_error_no_device_credential = 2131820671;
    public static final int generic_error_no_keyguard = 2131820672;
    public static final int generic_error_user_canceled = 2131820673;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820674;
    /**
     * The hms_ names take seven ids from 2131820675 to 2131820681; hms_bindfaildlg_message
     * precedes hms_bindfaildlg_title because "m" sorts before "t".
     */
    public static final int hms_apk_not_installed_hints = 2131820675;
    public static final int hms_bindfaildlg_message = 2131820676;
    public static final int hms_bindfaildlg_title = 2131820677;
    public static final int hms_confirm = 2131820678;
    public static final int hms_is_spoof = 2131820679;
    public static final int hms_push_channel = 2131820680;
    public static final int hms_spoof_hints = 2131820681;
    public static final int icon_content_description = 2131820682;
    public static final int identifier_hiad_str_2 = 2131820683;
    public static final int identifier_hiad_str_3 = 2131820684;
    public static final int item_view_role_description = 2131820685;
    /**
     * The material_ names run from 2131820686 to 2131820705, 20 ids, with clock, hour, minute,
     * motion, slider and timepicker entries interleaved purely by spelling.
     */
    public static final int material_clock_display_divider = 2131820686;
    public static final int material_clock_toggle_content_description = 2131820687;
    public static final int material_hour_selection = 2131820688;
    public static final int material_hour_suffix = 2131820689;
    public static final int material_minute_selection = 2131820690;
    public static final int material_minute_suffix = 2131820691;
    public static final int material_motion_easing_accelerated = 2131820692;
    public static final int material_motion_easing_decelerated = 2131820693;
    public static final int material_motion_easing_emphasized = 2131820694;
    public static final int material_motion_easing_linear = 2131820695;
    public static final int material_motion_easing_standard = 2131820696;
    public static final int material_slider_range_end = 2131820697;
    public static final int material_slider_range_start = 2131820698;
    public static final int material_timepicker_am = 2131820699;
    public static final int material_timepicker_clock_mode_description = 2131820700;
    public static final int material_timepicker_hour = 2131820701;
    public static final int material_timepicker_minute = 2131820702;
    public static final int material_timepicker_pm = 2131820703;
    public static final int material_timepicker_select_time = 2131820704;
    public static final int material_timepicker_text_input_mode_description = 2131820705;
    public static final int msg_busy = 2131820706;
    /**
     * The mtrl_ names take 35 consecutive ids, 2131820707 to 2131820741, directly after msg_busy
     * at 2131820706, because "ms" sorts before "mt".
     */
    public static final int mtrl_badge_numberless_content_description = 2131820707;
    public static final int mtrl_chip_close_icon_content_description = 2131820708;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820709;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820710;
    public static final int mtrl_picker_a11y_next_month = 2131820711;
    public static final int mtrl_picker_a11y_prev_month = 2131820712;
    public static final int mtrl_picker_announce_current_selection = 2131820713;
    public static final int mtrl_picker_cancel = 2131820714;
    public static final int mtrl_picker_confirm = 2131820715;
    public static final int mtrl_picker_date_header_selected = 2131820716;
    public static final int mtrl_picker_date_header_title = 2131820717;
    public static final int mtrl_picker_date_header_unselected = 2131820718;
    public static final int mtrl_picker_day_of_week_column_header = 2131820719;
    public static final int mtrl_picker_invalid_format = 2131820720;
    public static final int mtrl_picker_invalid_format_example = 2131820721;
    public static final int mtrl_picker_invalid_format_use = 2131820722;
    public static final int mtrl_picker_invalid_range = 2131820723;
    public static final int mtrl_picker_navigate_to_year_description = 2131820724;
    public static final int mtrl_picker_out_of_range = 2131820725;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820726;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820727;
    public static final int mtrl_picker_range_header_selected = 2131820728;
    public static final int mtrl_picker_range_header_title = 2131820729;
    public static final int mtrl_picker_range_header_unselected = 2131820730;
    public static final int mtrl_picker_save = 2131820731;
    public static final int mtrl_picker_text_input_date_hint = 2131820732;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820733;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820734;
    public static final int mtrl_picker_text_input_day_abbr = 2131820735;
    public static final int mtrl_picker_text_input_month_abbr = 2131820736;
    public static final int mtrl_picker_text_input_year_abbr = 2131820737;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820738;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820739;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820740;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820741;
    /**
     * The four path_password_ names come after password_toggle_content_description at 2131820742
     * because "pas" sorts before "pat"; they hold 2131820743 to 2131820746.
     */
    public static final int password_toggle_content_description = 2131820742;
    public static final int path_password_eye = 2131820743;
    public static final int path_password_eye_mask_strike_through = 2131820744;
    public static final int path_password_eye_mask_visible = 2131820745;
    public static final int path_password_strike_through = 2131820746;
    public static final int photo_grid_capture = 2131820747;
    public static final int prompt_info_description = 2131820748;
    public static final int prompt_info_subtitle = 2131820749;
    public static final int prompt_info_title = 2131820750;
    public static final int prompt_info_use_app_password = 2131820751;
    public static final int push_cat_body = 2131820752;
    public static final int push_cat_head = 2131820753;
    public static final int search_menu_title = 2131820754;
    /**
     * Only an id number like the rest; this class holds no text for it, only the int 2131820755.
     */
    public static final int secret_key_name = 2131820755;
    /**
     * The srl_ names take 17 ids, 2131820756 to 2131820772, with all footer entries before all
     * header entries since "f" sorts before "h".
     */
    public static final int srl_component_falsify = 2131820756;
    public static final int srl_content_empty = 2131820757;
    public static final int srl_footer_failed = 2131820758;
    public static final int srl_footer_finish = 2131820759;
    public static final int srl_footer_loading = 2131820760;
    public static final int srl_footer_nothing = 2131820761;
    public static final int srl_footer_pulling = 2131820762;
    public static final int srl_footer_refreshing = 2131820763;
    public static final int srl_footer_release = 2131820764;
    public static final int srl_header_failed = 2131820765;
    public static final int srl_header_finish = 2131820766;
    public static final int srl_header_loading = 2131820767;
    public static final int srl_header_pulling = 2131820768;
    public static final int srl_header_refreshing = 2131820769;
    public static final int srl_header_release = 2131820770;
    public static final int srl_header_secondary = 2131820771;
    public static final int srl_header_update = 2131820772;
    public static final int status_bar_notification_info_overflow = 2131820773;
    public static final int strind_down = 2131820774;
    public static final int system_default_channel = 2131820775;
    public static final int text_net_state_bad = 2131820776;
    /**
     * From here to the end each name is a blank final, so all reads of these seven go through
     * class initialization; declaring one without assigning it in the static block, or assigning
     * it twice, is a compile error.
     */
    public static final int toast_exit;
    public static final int toast_exit_app;
    public static final int toast_net_close;
    public static final int toast_pay_cancel;
    public static final int toast_pay_falue;
    public static final int toast_pay_success;
    /**
     * Last name alphabetically and highest value; the static block gives it 2131820791, so no name
     * in this class holds 2131820783 through 2131820790.
     */
    public static final int zlib_filter_vcode;

    // Assigned here so these ids are not compile-time constants.
    static {
        // Assignments run once, when the class is first initialized; until then no other class can
        // observe these fields, because any read from outside first completes initialization.
        app_name = 2131820607;
        error = 2131820650;
        // The six toast_ ids are assigned 2131820777 to 2131820782, continuing directly from
        // text_net_state_bad at 2131820776, so the alphabetical ordering holds across inline and
        // block-assigned ids alike.
        toast_exit = 2131820777;
        toast_exit_app = 2131820778;
        toast_net_close = 2131820779;
        toast_pay_cancel = 2131820780;
        toast_pay_falue = 2131820781;
        toast_pay_success = 2131820782;
        // Changing this value takes effect for readers without recompiling them, unlike the inline
        // constants above; moving an id between the two forms changes which callers must be
        // rebuilt after an edit.
        zlib_filter_vcode = 2131820791;
    }
}

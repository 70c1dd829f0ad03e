/*
 * Names the integer ids of image resources as public static final int constants, so other classes
 * can refer to an image by a field instead of a raw number. There is no logic or state here. Each
 * value is an int literal, so Java treats it as a compile-time constant and copies it into every
 * class that reads it, which means an edited value only reaches classes compiled afterwards.
 * Values rise by one from line to line, with a single gap after ic_back_white. All of them lie
 * below the lone id in DataResIds, so no image id equals that one.
 */
package com.brivonia.meditation;

/**
 * 图片资源的 id
 */
public final class ImageResIds {

    /**
     * The smallest id in the class. From here each constant is one greater than the one before it,
     * up to ic_back_white at 2131623942, so the first seven names cover 2131623936 to 2131623942
     * with no value repeated.
     */
    public static final int btn_wechat_login_m = 2131623936;
    public static final int face_delete = 2131623937;
    public static final int ic_add = 2131623938;
    public static final int ic_arrow_back_white = 2131623939;
    public static final int ic_arrow_right = 2131623940;
    public static final int ic_arrow_up_white = 2131623941;
    public static final int ic_back_white = 2131623942;
    /**
     * The sequence resumes here at 2131623945, three above ic_back_white, so 2131623943 and
     * 2131623944 belong to no name in this class. Code that steps from one id to the next by
     * adding one must not cross this boundary.
     */
    public static final int ic_clip_vip = 2131623945;
    public static final int ic_close_dialog = 2131623946;
    public static final int ic_close_gray = 2131623947;
    public static final int ic_close_input = 2131623948;
    public static final int ic_close_music = 2131623949;
    public static final int ic_close_name = 2131623950;
    public static final int ic_close_userinfo = 2131623951;
    public static final int ic_close_white = 2131623952;
    public static final int ic_comment_close = 2131623953;
    public static final int ic_comment_photo = 2131623954;
    public static final int ic_commit_header = 2131623955;
    public static final int ic_couse_time_chose = 2131623956;
    public static final int ic_couse_time_chose_false = 2131623957;
    public static final int ic_couse_time_default = 2131623958;
    public static final int ic_del = 2131623959;
    public static final int ic_error = 2131623960;
    /**
     * ic_launcher_bg through ic_launcher_u take five consecutive values, 2131623961 to 2131623965,
     * in the order listed.
     */
    public static final int ic_launcher_bg = 2131623961;
    public static final int ic_launcher_icon = 2131623962;
    public static final int ic_launcher_m = 2131623963;
    public static final int ic_launcher_round = 2131623964;
    public static final int ic_launcher_u = 2131623965;
    public static final int ic_live_setting = 2131623966;
    public static final int ic_mine_data = 2131623967;
    public static final int ic_mine_feedback = 2131623968;
    public static final int ic_mine_note = 2131623969;
    public static final int ic_mine_q = 2131623970;
    public static final int ic_mine_record_m = 2131623971;
    public static final int ic_mine_service = 2131623972;
    public static final int ic_mine_setting_m = 2131623973;
    /**
     * The off and on variants sit next to each other, with on one above off: 2131623974 and
     * 2131623975. ic_play_loop_off and ic_play_loop_on below follow the same pattern at 2131623990
     * and 2131623991.
     */
    public static final int ic_music_switch_off = 2131623974;
    public static final int ic_music_switch_on = 2131623975;
    public static final int ic_permission_close = 2131623976;
    public static final int ic_placeholder = 2131623977;
    public static final int ic_placeholder_small = 2131623978;
    public static final int ic_play_arrow_top = 2131623979;
    public static final int ic_play_back_notify_m = 2131623980;
    public static final int ic_play_bgm = 2131623981;
    public static final int ic_play_bgm_playing = 2131623982;
    public static final int ic_play_black = 2131623983;
    public static final int ic_play_black_m = 2131623984;
    public static final int ic_play_black_pause = 2131623985;
    public static final int ic_play_black_pause_m = 2131623986;
    public static final int ic_play_close_time = 2131623987;
    public static final int ic_play_collect_m = 2131623988;
    public static final int ic_play_guide_m = 2131623989;
    public static final int ic_play_loop_off = 2131623990;
    public static final int ic_play_loop_on = 2131623991;
    public static final int ic_play_loop_toast = 2131623992;
    public static final int ic_play_next_notify_m = 2131623993;
    public static final int ic_play_notify = 2131623994;
    public static final int ic_play_pause = 2131623995;
    public static final int ic_play_pause_notify = 2131623996;
    public static final int ic_play_playing = 2131623997;
    public static final int ic_play_share = 2131623998;
    public static final int ic_play_switch = 2131623999;
    public static final int ic_play_time_close = 2131624000;
    public static final int ic_play_time_collect = 2131624001;
    /**
     * Start of a run of 101 constants, ic_progress_000 through ic_progress_100, whose values equal
     * this base plus the three-digit suffix, so suffix n maps to 2131624002 + n for n from 0 to
     * 100. For example, n = 37 gives 2131624039, the value of ic_progress_037. Any code that picks
     * one of these by offset relies on the run staying gapless and in order. Inserting or
     * renumbering a constant inside it would shift every later member.
     */
    public static final int ic_progress_000 = 2131624002;
    public static final int ic_progress_001 = 2131624003;
    public static final int ic_progress_002 = 2131624004;
    public static final int ic_progress_003 = 2131624005;
    public static final int ic_progress_004 = 2131624006;
    public static final int ic_progress_005 = 2131624007;
    public static final int ic_progress_006 = 2131624008;
    public static final int ic_progress_007 = 2131624009;
    public static final int ic_progress_008 = 2131624010;
    public static final int ic_progress_009 = 2131624011;
    public static final int ic_progress_010 = 2131624012;
    public static final int ic_progress_011 = 2131624013;
    public static final int ic_progress_012 = 2131624014;
    public static final int ic_progress_013 = 2131624015;
    public static final int ic_progress_014 = 2131624016;
    public static final int ic_progress_015 = 2131624017;
    public static final int ic_progress_016 = 2131624018;
    public static final int ic_progress_017 = 2131624019;
    public static final int ic_progress_018 = 2131624020;
    public static final int ic_progress_019 = 2131624021;
    public static final int ic_progress_020 = 2131624022;
    public static final int ic_progress_021 = 2131624023;
    public static final int ic_progress_022 = 2131624024;
    public static final int ic_progress_023 = 2131624025;
    public static final int ic_progress_024 = 2131624026;
    public static final int ic_progress_025 = 2131624027;
    public static final int ic_progress_026 = 2131624028;
    public static final int ic_progress_027 = 2131624029;
    public static final int ic_progress_028 = 2131624030;
    public static final int ic_progress_029 = 2131624031;
    public static final int ic_progress_030 = 2131624032;
    public static final int ic_progress_031 = 2131624033;
    public static final int ic_progress_032 = 2131624034;
    public static final int ic_progress_033 = 2131624035;
    public static final int ic_progress_034 = 2131624036;
    public static final int ic_progress_035 = 2131624037;
    public static final int ic_progress_036 = 2131624038;
    public static final int ic_progress_037 = 2131624039;
    public static final int ic_progress_038 = 2131624040;
    public static final int ic_progress_039 = 2131624041;
    public static final int ic_progress_040 = 2131624042;
    public static final int ic_progress_041 = 2131624043;
    public static final int ic_progress_042 = 2131624044;
    public static final int ic_progress_043 = 2131624045;
    public static final int ic_progress_044 = 2131624046;
    public static final int ic_progress_045 = 2131624047;
    public static final int ic_progress_046 = 2131624048;
    public static final int ic_progress_047 = 2131624049;
    public static final int ic_progress_048 = 2131624050;
    public static final int ic_progress_049 = 2131624051;
    /**
     * Midpoint of the run: 2131624002 + 50 = 2131624052, which is also exactly 50 below
     * ic_progress_100, so offsets counted from either end of the run agree.
     */
    public static final int ic_progress_050 = 2131624052;
    public static final int ic_progress_051 = 2131624053;
    public static final int ic_progress_052 = 2131624054;
    public static final int ic_progress_053 = 2131624055;
    public static final int ic_progress_054 = 2131624056;
    public static final int ic_progress_055 = 2131624057;
    public static final int ic_progress_056 = 2131624058;
    public static final int ic_progress_057 = 2131624059;
    public static final int ic_progress_058 = 2131624060;
    public static final int ic_progress_059 = 2131624061;
    public static final int ic_progress_060 = 2131624062;
    public static final int ic_progress_061 = 2131624063;
    public static final int ic_progress_062 = 2131624064;
    public static final int ic_progress_063 = 2131624065;
    public static final int ic_progress_064 = 2131624066;
    public static final int ic_progress_065 = 2131624067;
    public static final int ic_progress_066 = 2131624068;
    public static final int ic_progress_067 = 2131624069;
    public static final int ic_progress_068 = 2131624070;
    public static final int ic_progress_069 = 2131624071;
    public static final int ic_progress_070 = 2131624072;
    public static final int ic_progress_071 = 2131624073;
    public static final int ic_progress_072 = 2131624074;
    public static final int ic_progress_073 = 2131624075;
    public static final int ic_progress_074 = 2131624076;
    public static final int ic_progress_075 = 2131624077;
    public static final int ic_progress_076 = 2131624078;
    public static final int ic_progress_077 = 2131624079;
    public static final int ic_progress_078 = 2131624080;
    public static final int ic_progress_079 = 2131624081;
    public static final int ic_progress_080 = 2131624082;
    public static final int ic_progress_081 = 2131624083;
    public static final int ic_progress_082 = 2131624084;
    public static final int ic_progress_083 = 2131624085;
    public static final int ic_progress_084 = 2131624086;
    public static final int ic_progress_085 = 2131624087;
    public static final int ic_progress_086 = 2131624088;
    public static final int ic_progress_087 = 2131624089;
    public static final int ic_progress_088 = 2131624090;
    public static final int ic_progress_089 = 2131624091;
    public static final int ic_progress_090 = 2131624092;
    public static final int ic_progress_091 = 2131624093;
    public static final int ic_progress_092 = 2131624094;
    public static final int ic_progress_093 = 2131624095;
    public static final int ic_progress_094 = 2131624096;
    public static final int ic_progress_095 = 2131624097;
    public static final int ic_progress_096 = 2131624098;
    public static final int ic_progress_097 = 2131624099;
    public static final int ic_progress_098 = 2131624100;
    public static final int ic_progress_099 = 2131624101;
    /**
     * Last member of the run, at base plus 100. Adding an offset above 100 to ic_progress_000
     * lands on ic_q_hot at 2131624103 or beyond, which are names outside the progress series, so
     * any computed offset has to be kept within 0 to 100 first. A negative offset likewise reaches
     * ic_play_time_collect and earlier names.
     */
    public static final int ic_progress_100 = 2131624102;
    /**
     * ic_q_hot and ic_q_new follow the progress run directly, at 2131624103 and 2131624104, so
     * nothing separates them numerically from ic_progress_100.
     */
    public static final int ic_q_hot = 2131624103;
    public static final int ic_q_new = 2131624104;
    public static final int ic_recom_course_play_auto = 2131624105;
    public static final int ic_refresh_white = 2131624106;
    public static final int ic_service_default = 2131624107;
    public static final int ic_share = 2131624108;
    public static final int ic_share_close = 2131624109;
    public static final int ic_share_space = 2131624110;
    public static final int ic_share_space_m = 2131624111;
    public static final int ic_share_wechat = 2131624112;
    public static final int ic_share_wechat_m = 2131624113;
    public static final int ic_state_error = 2131624114;
    /**
     * Each tab name is followed by its _nor counterpart one value higher: home at 2131624115 and
     * 2131624116, then medit, mine and plan in successive pairs up to 2131624122. The four pairs
     * therefore take eight consecutive ids, and the _nor id of any tab equals its partner plus
     * one.
     */
    public static final int ic_tab_home = 2131624115;
    public static final int ic_tab_home_nor = 2131624116;
    public static final int ic_tab_medit = 2131624117;
    public static final int ic_tab_medit_nor = 2131624118;
    public static final int ic_tab_mine = 2131624119;
    public static final int ic_tab_mine_nor = 2131624120;
    public static final int ic_tab_plan = 2131624121;
    public static final int ic_tab_plan_nor = 2131624122;
    public static final int ic_talk_ind = 2131624123;
    public static final int ic_time_forbid = 2131624124;
    public static final int ic_update_top = 2131624125;
    public static final int ic_video_warn = 2131624126;
    public static final int ic_volum = 2131624127;
    public static final int ic_wechat_share_single = 2131624128;
    /**
     * The three ic_welcome_ names hold 2131624129 to 2131624131 in the order false, feel, true.
     * Their numeric order follows the listing order, not any pairing of true with false.
     */
    public static final int ic_welcome_false_m = 2131624129;
    public static final int ic_welcome_feel_m = 2131624130;
    public static final int ic_welcome_true_m = 2131624131;
    public static final int ic_widget_book_add = 2131624132;
    /**
     * From here the names switch from the ic_ prefix to icon_ and then pic_, yet the values
     * continue the same single-step sequence with no gap at either change.
     */
    public static final int icon_back_black = 2131624133;
    public static final int icon_def_avatar = 2131624134;
    public static final int icon_dialog_close = 2131624135;
    public static final int icon_tab_logo = 2131624136;
    public static final int pic_mine_share = 2131624137;
    public static final int pic_welcome_consult_m = 2131624138;
    public static final int pic_welcome_couse_m = 2131624139;
    public static final int pic_welcome_end_m = 2131624140;
    public static final int pic_welcome_quest_m = 2131624141;
    /**
     * Highest id in the class. From 2131623936 to 2131624142 there are 207 values; removing the
     * two skipped ones leaves 205, matching the 205 constants declared, so no two names here share
     * a value.
     */
    public static final int pic_welcome_test_m = 2131624142;

}

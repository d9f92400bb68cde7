/*
 * Maps each layout resource name to an int identifier, one public static final int per layout, so
 * code can refer to a layout by number. The class holds no state and runs no code beyond setting
 * these constants, and it cannot be instantiated, so callers read fields directly, as in
 * R$layout.activity_home. Every value starts with 0x7f0c, and that second byte keeps them apart
 * from the menu, mipmap, navigation and raw classes in this package, whose second byte differs.
 */
package com.fenveria.tsf;

/**
 * Being final with only the private constructor below, the class works purely as a holder of
 * constants: no instance and no subclass can be made.
 */
public final class R$layout {
    /**
     * Each value follows the Android resource identifier format of one package byte, one type byte
     * and a 16-bit entry index. For example, 0x7f0c001c splits into package 0x7f, type 0x0c and
     * entry 0x001c, which is 28. Every field in this class has the same type byte, 0x0c.
     */
    public static final int activity_ai_chat_bot_webview = 0x7f0c001c;
    /**
     * These are static final int fields with constant initializers, so Java copies each value into
     * any class that reads it at compile time. A changed number reaches those callers only once
     * they are recompiled as well, not just this class.
     */
    public static final int activity_area_hall_select = 0x7f0c001d;
    public static final int activity_entry = 0x7f0c001e;
    public static final int activity_home = 0x7f0c001f;
    /**
     * activity_im_ar_guide and activity_im_ar_guider on the next line differ by one letter and by
     * one entry index, 0x0020 against 0x0021. A typo between the two names still compiles and
     * quietly selects the other layout.
     */
    public static final int activity_im_ar_guide = 0x7f0c0020;
    public static final int activity_im_ar_guider = 0x7f0c0021;
    public static final int activity_im_featured_event = 0x7f0c0022;
    public static final int activity_im_geofence_detail = 0x7f0c0023;
    public static final int activity_im_history = 0x7f0c0024;
    public static final int activity_im_login = 0x7f0c0025;
    public static final int activity_im_member = 0x7f0c0026;
    public static final int activity_im_mission = 0x7f0c0027;
    public static final int activity_im_notification = 0x7f0c0028;
    public static final int activity_im_official_event = 0x7f0c0029;
    public static final int activity_im_official_event_detail = 0x7f0c002a;
    public static final int activity_im_push_detail = 0x7f0c002b;
    public static final int activity_im_setting = 0x7f0c002c;
    public static final int activity_im_souvenir = 0x7f0c002d;
    /**
     * Names are listed in character-code order, which puts activity_imuse_house_info before
     * activity_imuseum because the underscore, 0x5f, sorts below the letter u, 0x75. Values rise
     * strictly from each line to the next across the whole list, so no two fields share a number
     * and a switch over them has no duplicate case labels.
     */
    public static final int activity_imuse_house_info = 0x7f0c002e;
    public static final int activity_imuseum = 0x7f0c002f;
    public static final int activity_main = 0x7f0c0030;
    public static final int activity_pass_by = 0x7f0c0031;
    public static final int activity_qalist = 0x7f0c0032;
    public static final int activity_reward_remain = 0x7f0c0033;
    public static final int activity_seal_qrcode_scan = 0x7f0c0034;
    public static final int activity_seal_wf = 0x7f0c0035;
    public static final int activity_stamp_and_reward_list = 0x7f0c0036;
    public static final int activity_stamp_detail = 0x7f0c0037;
    public static final int activity_stamp_list = 0x7f0c0038;
    public static final int activity_stamp_qrcode_list = 0x7f0c0039;
    public static final int activity_stamp_qrcode_scan = 0x7f0c003a;
    public static final int activity_stamp_record = 0x7f0c003b;
    public static final int activity_stamp_webview = 0x7f0c003c;
    public static final int activity_you_tube_player = 0x7f0c003d;
    /**
     * The entry index jumps from 0x003d on the line above to 0x0041 here, so indexes 0x3e to 0x40
     * match no field in this class. An identifier must be taken by name, never worked out by
     * adding an offset to a neighbouring constant.
     */
    public static final int app_bar_main = 0x7f0c0041;
    public static final int ar_guide_desc_dialog = 0x7f0c0042;
    public static final int ar_guide_fragment = 0x7f0c0043;
    public static final int ar_guide_item = 0x7f0c0044;
    public static final int ar_guider_fragment = 0x7f0c0045;
    public static final int ar_pattern_selector_item = 0x7f0c0046;
    /**
     * audio_player_layout and audio_player_layout1 are two separate layouts with identifiers
     * 0x7f0c0047 and 0x7f0c0048. The trailing 1 is part of the name, not an index, so code
     * choosing between them has to name the field it wants.
     */
    public static final int audio_player_layout = 0x7f0c0047;
    public static final int audio_player_layout1 = 0x7f0c0048;
    public static final int beacon_scan_fragment = 0x7f0c0049;
    public static final int beacon_scan_item = 0x7f0c004a;
    public static final int chip_hot_keyword = 0x7f0c004d;
    public static final int choice_event_fragment = 0x7f0c004e;
    /**
     * After choice_event_fragment at 0x004e the next value is 0x0054, which skips indexes 0x004f
     * to 0x0053. This is another point where the listed fields do not cover a continuous range.
     */
    public static final int congratulation_dialog = 0x7f0c0054;
    public static final int content_main = 0x7f0c0055;
    public static final int custom_day = 0x7f0c0056;
    public static final int date_tag_item = 0x7f0c0058;
    /**
     * dialog_im_ar_guide_desc at 0x0068 follows date_tag_item at 0x0058, a step of 16. A loop that
     * walks between two constants by adding 1 would pass through fifteen values that match no
     * field here.
     */
    public static final int dialog_im_ar_guide_desc = 0x7f0c0068;
    public static final int dialog_maintenance = 0x7f0c0069;
    public static final int dialog_revoke_user = 0x7f0c006a;
    public static final int dialog_revoke_user_double_check = 0x7f0c006b;
    public static final int dialog_seal_qrcode = 0x7f0c006c;
    public static final int dialog_stamp_name_input = 0x7f0c006d;
    public static final int dialog_stamp_name_input_again = 0x7f0c006e;
    public static final int dialog_stamp_name_input_infomation = 0x7f0c006f;
    public static final int dialog_tsf_countdown = 0x7f0c0070;
    public static final int dialog_tsf_info = 0x7f0c0071;
    public static final int dialog_youtube_play = 0x7f0c0072;
    public static final int drag_and_match = 0x7f0c0073;
    public static final int drag_and_match_left_item = 0x7f0c0074;
    public static final int drag_and_match_right_item = 0x7f0c0075;
    public static final int event_detail_fragment = 0x7f0c0076;
    public static final int event_fragment = 0x7f0c0077;
    public static final int event_item = 0x7f0c0078;
    public static final int event_item_home = 0x7f0c0079;
    public static final int event_list_item = 0x7f0c007a;
    public static final int event_list_item1 = 0x7f0c007b;
    public static final int event_pager_fragment = 0x7f0c007c;
    public static final int event_schedule_item = 0x7f0c007d;
    public static final int event_schedule_item_home = 0x7f0c007e;
    public static final int event_search_dialog = 0x7f0c007f;
    public static final int event_search_tag_item = 0x7f0c0080;
    public static final int event_search_tag_item_home = 0x7f0c0081;
    public static final int event_selector_dialog = 0x7f0c0082;
    public static final int event_tag_item = 0x7f0c0083;
    public static final int floor_item = 0x7f0c0084;
    public static final int fragment_gallery = 0x7f0c0085;
    public static final int fragment_geofence_detail = 0x7f0c0086;
    public static final int fragment_home = 0x7f0c0087;
    public static final int fragment_home_imuseum = 0x7f0c0088;
    public static final int fragment_im_google_map = 0x7f0c0089;
    public static final int fragment_im_mission = 0x7f0c008a;
    public static final int fragment_im_nine_grid = 0x7f0c008b;
    public static final int fragment_im_reward = 0x7f0c008c;
    /**
     * The five fragment_news_detail_ layouts differ only in their last segment and hold the
     * consecutive values 0x008d to 0x0091. Code that picks one from a suffix string should map
     * each suffix to its own field rather than add to the first value.
     */
    public static final int fragment_news_detail_nmmba = 0x7f0c008d;
    public static final int fragment_news_detail_nmmst = 0x7f0c008e;
    public static final int fragment_news_detail_nmns = 0x7f0c008f;
    public static final int fragment_news_detail_nstm = 0x7f0c0090;
    public static final int fragment_news_detail_ntsec = 0x7f0c0091;
    public static final int fragment_notifications = 0x7f0c0092;
    public static final int fragment_slideshow = 0x7f0c0093;
    public static final int fragment_stamp_mission_list = 0x7f0c0094;
    public static final int fragment_stamp_reward_list = 0x7f0c0095;
    public static final int fragment_tutorial = 0x7f0c0096;
    public static final int fun_shortcut_item = 0x7f0c0097;
    public static final int global_event_list_fragment = 0x7f0c0098;
    public static final int global_event_search_fragment = 0x7f0c0099;
    public static final int history_review_event_item = 0x7f0c009a;
    public static final int history_review_fragment = 0x7f0c009b;
    public static final int history_review_guide_fragment = 0x7f0c009c;
    public static final int history_review_poi_fragment = 0x7f0c009d;
    public static final int history_review_theme_item = 0x7f0c009e;
    public static final int home_event_detail_fragment = 0x7f0c009f;
    public static final int home_event_search_fragment = 0x7f0c00a0;
    public static final int home_keyword_search_fragment = 0x7f0c00a1;
    public static final int house_info_fragment = 0x7f0c00a2;
    public static final int im_audio_player_layout = 0x7f0c00a3;
    public static final int im_audio_player_layout1 = 0x7f0c00a4;
    public static final int im_base_map_fragment = 0x7f0c00a5;
    /**
     * Several names appear both with and without an im_ prefix, such as drag_and_match at 0x0073
     * and im_drag_and_match here at 0x00a6. Their numbers are unrelated, so switching a use from
     * one to the other means changing the field name at each use.
     */
    public static final int im_drag_and_match = 0x7f0c00a6;
    public static final int im_drag_and_match_left_item = 0x7f0c00a7;
    public static final int im_drag_and_match_right_item = 0x7f0c00a8;
    public static final int im_event_detail_fragment = 0x7f0c00a9;
    public static final int im_event_schedule_item = 0x7f0c00aa;
    public static final int im_event_search_fragment = 0x7f0c00ab;
    public static final int im_floor_item = 0x7f0c00ac;
    public static final int im_keyword_search_fragment = 0x7f0c00ad;
    public static final int im_map_fragment = 0x7f0c00ae;
    public static final int im_map_fragment_content = 0x7f0c00af;
    public static final int im_mission_desc = 0x7f0c00b0;
    public static final int im_news_detail_fragment = 0x7f0c00b1;
    public static final int im_news_list_fragment = 0x7f0c00b2;
    public static final int im_open_data_poi_info = 0x7f0c00b3;
    public static final int im_poi_bottom_sheet = 0x7f0c00b4;
    public static final int im_poi_icon_official_guide = 0x7f0c00b5;
    public static final int im_poi_search_layout = 0x7f0c00b6;
    public static final int im_push_list_item = 0x7f0c00b7;
    public static final int im_selection_dialog = 0x7f0c00b8;
    public static final int im_traffic_info_fragment = 0x7f0c00b9;
    public static final int im_traffic_info_item = 0x7f0c00ba;
    public static final int im_true_or_false_dialog = 0x7f0c00bb;
    public static final int im_type_poi_item = 0x7f0c00bc;
    public static final int info_pager_fragment = 0x7f0c00bd;
    public static final int item_hall = 0x7f0c00be;
    public static final int item_im_ar_guide = 0x7f0c00bf;
    public static final int item_im_event_tag = 0x7f0c00c0;
    public static final int item_im_history = 0x7f0c00c1;
    public static final int item_im_hot_menu = 0x7f0c00c2;
    public static final int item_im_official_event_detail = 0x7f0c00c3;
    public static final int item_im_poi_list = 0x7f0c00c4;
    public static final int item_imuse_home_banner = 0x7f0c00c5;
    public static final int item_imuse_home_banner_youtube = 0x7f0c00c6;
    public static final int item_popup_area = 0x7f0c00c7;
    public static final int item_qalist = 0x7f0c00c8;
    public static final int item_reward_remain = 0x7f0c00c9;
    public static final int item_seal = 0x7f0c00ca;
    public static final int item_spinner_floor = 0x7f0c00cb;
    public static final int item_spinner_floor_dropdown = 0x7f0c00cc;
    public static final int item_stamp_mission = 0x7f0c00cd;
    public static final int item_stamp_record = 0x7f0c00ce;
    public static final int item_stamp_record_header = 0x7f0c00cf;
    public static final int item_stamp_reward = 0x7f0c00d0;
    public static final int item_stamp_reward_count = 0x7f0c00d1;
    public static final int item_tab_stamp_reward = 0x7f0c00d2;
    public static final int layout_tutorial_one = 0x7f0c00d3;
    public static final int layout_tutorial_three = 0x7f0c00d4;
    public static final int layout_tutorial_two = 0x7f0c00d5;
    public static final int map_fragment = 0x7f0c00db;
    public static final int map_fragment_content = 0x7f0c00dc;
    public static final int map_intro_dialog = 0x7f0c00dd;
    public static final int marketing_photo_dialog = 0x7f0c00de;
    public static final int marketing_video_dialog = 0x7f0c00df;
    /**
     * Between marketing_video_dialog at 0x00df and this entry at 0x00ee, fourteen indexes have no
     * field in this class.
     */
    public static final int medal_collection_item = 0x7f0c00ee;
    public static final int member_fun_list_item = 0x7f0c00ef;
    public static final int membership_fragment = 0x7f0c00f0;
    public static final int membership_login_layout = 0x7f0c00f1;
    public static final int membership_logout_layout = 0x7f0c00f2;
    public static final int mission_desc = 0x7f0c00f9;
    public static final int mission_fail_dialog = 0x7f0c00fa;
    public static final int mission_fragment = 0x7f0c00fb;
    public static final int mission_item = 0x7f0c00fc;
    public static final int mission_list_fragment = 0x7f0c00fd;
    public static final int mission_tip_dialog = 0x7f0c00fe;
    public static final int modify_phone_dialog = 0x7f0c00ff;
    /**
     * The entry index passes 0xff and keeps counting in the low 16 bits, so 0x7f0c0120 is entry
     * 288 while the type byte stays 0x0c. Code that masks an identifier to its low byte alone
     * would wrongly read this as 0x20.
     */
    public static final int nav_header_main = 0x7f0c0120;
    public static final int nav_header_museum_home = 0x7f0c0121;
    public static final int news_detail_fragment = 0x7f0c0122;
    public static final int news_item = 0x7f0c0123;
    public static final int news_list_fragment = 0x7f0c0124;
    public static final int news_list_item = 0x7f0c0125;
    public static final int news_list_pager_view = 0x7f0c0126;
    public static final int nine_grid_fragment = 0x7f0c0127;
    public static final int nine_grid_item = 0x7f0c0128;
    public static final int notification_fragment = 0x7f0c012b;
    /**
     * The value jumps from 0x012b on notification_fragment to 0x0139 here, skipping thirteen
     * indexes.
     */
    public static final int official_event_detail_fragment = 0x7f0c0139;
    public static final int official_event_detail_item = 0x7f0c013a;
    public static final int official_event_fragment = 0x7f0c013b;
    public static final int official_event_item = 0x7f0c013c;
    public static final int open_data_poi_info = 0x7f0c013d;
    public static final int page_house = 0x7f0c013e;
    public static final int pic_item = 0x7f0c013f;
    public static final int pic_item1 = 0x7f0c0140;
    public static final int poi_bottom_sheet = 0x7f0c0141;
    public static final int poi_icon_active = 0x7f0c0142;
    public static final int poi_icon_inactive = 0x7f0c0143;
    public static final int poi_icon_misc = 0x7f0c0144;
    public static final int poi_icon_official_guide = 0x7f0c0145;
    public static final int poi_search_layout = 0x7f0c0146;
    public static final int poi_search_result_item = 0x7f0c0147;
    public static final int popup_area_selector = 0x7f0c0148;
    public static final int pos_info_layout = 0x7f0c0149;
    public static final int privacy_dialog = 0x7f0c014a;
    public static final int privacy_dialog_with_checkbox = 0x7f0c014b;
    public static final int push_detail_fragment = 0x7f0c014c;
    public static final int push_fragment = 0x7f0c014d;
    public static final int push_list_item = 0x7f0c014e;
    public static final int push_num_hint_layout = 0x7f0c014f;
    public static final int questionnaire_fragment = 0x7f0c0150;
    public static final int quick_guide_fragment = 0x7f0c0151;
    public static final int quick_guide_item = 0x7f0c0152;
    public static final int reward_fragment = 0x7f0c0153;
    public static final int reward_item = 0x7f0c0154;
    public static final int reward_list_fragment = 0x7f0c0155;
    public static final int sdg_item = 0x7f0c0156;
    public static final int search_record_list_item_view = 0x7f0c0157;
    /**
     * selection_dialog at 0x015b follows search_record_list_item_view at 0x0157, leaving indexes
     * 0x0158 to 0x015a without a field.
     */
    public static final int selection_dialog = 0x7f0c015b;
    public static final int setting_fragment = 0x7f0c015c;
    public static final int should_login_dialog = 0x7f0c015d;
    public static final int souvenir_fragment = 0x7f0c015e;
    public static final int title_content_dialog = 0x7f0c0160;
    public static final int title_content_edit_dialog = 0x7f0c0161;
    public static final int title_content_ok_only_dialog = 0x7f0c0162;
    public static final int title_edit_dialog = 0x7f0c0163;
    public static final int traffic_info_fragment = 0x7f0c0164;
    public static final int traffic_info_item = 0x7f0c0165;
    public static final int true_or_false_dialog = 0x7f0c0166;
    public static final int type_poi_item = 0x7f0c0167;
    public static final int type_tag_item = 0x7f0c0168;
    /**
     * This last and largest value, 0x7f0c0169, is entry 361. The 232 fields in this class are
     * spread over the 334 index values from 28 to 361, and the gaps noted above account for the
     * difference.
     */
    public static final int zoom_pic_dialog = 0x7f0c0169;

    /**
     * An empty private constructor stops any outside code from calling new R$layout(), so every
     * use has to go through the static fields.
     */
    private R$layout() {
    }
}

/*
 * Keeps a static lookup from data binding layout tags to layout resource ids, built once when the
 * class is first initialized and read afterwards through layoutNames. Every key is "layout/"
 * followed by a layout file name and "_0", and its value is the R.layout constant of that same
 * name. A tag that is not listed gives null from get, so callers must handle that case before
 * using the id.
 */
package com.fenveria.tsf;

import java.util.HashMap;

/**
 * Has only static members, so it is used through the class name and needs no instance.
 */
public abstract class DataBindingLayouts {
    // Data binding layout tags mapped to their layout resource ids
    public static final HashMap<String, Integer> layoutNames = new HashMap<>(151);

    static {
        // 151 entries are added. A HashMap created with capacity 151 rounds its table up to 256
        // buckets with a resize threshold of 192 (256 × 0.75), so filling it never triggers a
        // rehash.
        // Entries are listed by ascending layout id. The order has no effect on lookups; it only
        // keeps the list easy to compare with the resource ids.
        layoutNames.put("layout/activity_im_ar_guide_0", R.layout.activity_im_ar_guide);
        // A lookup must use the whole key: "layout/activity_im_ar_guider_0" finds this id, while
        // "layout/activity_im_ar_guider" or "activity_im_ar_guider_0" finds nothing.
        layoutNames.put("layout/activity_im_ar_guider_0", R.layout.activity_im_ar_guider);
        // Ids are not contiguous. R.layout.activity_im_featured_event, between the previous entry and this one, has no key
        // here, and neither does any other skipped id.
        layoutNames.put("layout/activity_im_geofence_detail_0", R.layout.activity_im_geofence_detail);
        // Keys are matched with String equals, so case matters and
        // "layout/Activity_im_notification_0" would return null.
        layoutNames.put("layout/activity_im_notification_0", R.layout.activity_im_notification);
        layoutNames.put("layout/activity_im_official_event_0", R.layout.activity_im_official_event);
        layoutNames.put("layout/activity_im_official_event_detail_0", R.layout.activity_im_official_event_detail);
        layoutNames.put("layout/activity_im_push_detail_0", R.layout.activity_im_push_detail);
        layoutNames.put("layout/activity_im_souvenir_0", R.layout.activity_im_souvenir);
        // activity_main has no im_ part and is a different layout from the activity_im_ ones
        // above, so it needs its own entry.
        layoutNames.put("layout/activity_main_0", R.layout.activity_main);
        layoutNames.put("layout/app_bar_main_0", R.layout.app_bar_main);
        layoutNames.put("layout/ar_guide_desc_dialog_0", R.layout.ar_guide_desc_dialog);
        layoutNames.put("layout/ar_guide_fragment_0", R.layout.ar_guide_fragment);
        layoutNames.put("layout/ar_guide_item_0", R.layout.ar_guide_item);
        layoutNames.put("layout/ar_guider_fragment_0", R.layout.ar_guider_fragment);
        layoutNames.put("layout/ar_pattern_selector_item_0", R.layout.ar_pattern_selector_item);
        layoutNames.put("layout/audio_player_layout_0", R.layout.audio_player_layout);
        // A name ending in a digit keeps that digit before the suffix. audio_player_layout1
        // becomes "layout/audio_player_layout1_0", which differs from the previous key only by
        // that 1 and maps to another id.
        layoutNames.put("layout/audio_player_layout1_0", R.layout.audio_player_layout1);
        layoutNames.put("layout/beacon_scan_fragment_0", R.layout.beacon_scan_fragment);
        layoutNames.put("layout/beacon_scan_item_0", R.layout.beacon_scan_item);
        layoutNames.put("layout/congratulation_dialog_0", R.layout.congratulation_dialog);
        layoutNames.put("layout/content_main_0", R.layout.content_main);
        layoutNames.put("layout/date_tag_item_0", R.layout.date_tag_item);
        // Related words in another order form a different key: this entry and
        // "layout/ar_guide_desc_dialog_0" are two separate layouts with two ids.
        layoutNames.put("layout/dialog_im_ar_guide_desc_0", R.layout.dialog_im_ar_guide_desc);
        layoutNames.put("layout/dialog_revoke_user_0", R.layout.dialog_revoke_user);
        layoutNames.put("layout/drag_and_match_0", R.layout.drag_and_match);
        layoutNames.put("layout/drag_and_match_left_item_0", R.layout.drag_and_match_left_item);
        layoutNames.put("layout/drag_and_match_right_item_0", R.layout.drag_and_match_right_item);
        layoutNames.put("layout/event_detail_fragment_0", R.layout.event_detail_fragment);
        layoutNames.put("layout/event_fragment_0", R.layout.event_fragment);
        layoutNames.put("layout/event_item_0", R.layout.event_item);
        layoutNames.put("layout/event_item_home_0", R.layout.event_item_home);
        layoutNames.put("layout/event_list_item_0", R.layout.event_list_item);
        layoutNames.put("layout/event_list_item1_0", R.layout.event_list_item1);
        layoutNames.put("layout/event_schedule_item_0", R.layout.event_schedule_item);
        layoutNames.put("layout/event_schedule_item_home_0", R.layout.event_schedule_item_home);
        layoutNames.put("layout/event_search_dialog_0", R.layout.event_search_dialog);
        layoutNames.put("layout/event_search_tag_item_0", R.layout.event_search_tag_item);
        layoutNames.put("layout/event_search_tag_item_home_0", R.layout.event_search_tag_item_home);
        layoutNames.put("layout/event_selector_dialog_0", R.layout.event_selector_dialog);
        layoutNames.put("layout/event_tag_item_0", R.layout.event_tag_item);
        layoutNames.put("layout/floor_item_0", R.layout.floor_item);
        layoutNames.put("layout/fragment_geofence_detail_0", R.layout.fragment_geofence_detail);
        layoutNames.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutNames.put("layout/fragment_im_google_map_0", R.layout.fragment_im_google_map);
        layoutNames.put("layout/fragment_im_mission_0", R.layout.fragment_im_mission);
        layoutNames.put("layout/fragment_im_nine_grid_0", R.layout.fragment_im_nine_grid);
        layoutNames.put("layout/fragment_im_reward_0", R.layout.fragment_im_reward);
        layoutNames.put("layout/fun_shortcut_item_0", R.layout.fun_shortcut_item);
        layoutNames.put("layout/global_event_list_fragment_0", R.layout.global_event_list_fragment);
        layoutNames.put("layout/global_event_search_fragment_0", R.layout.global_event_search_fragment);
        layoutNames.put("layout/history_review_event_item_0", R.layout.history_review_event_item);
        layoutNames.put("layout/history_review_fragment_0", R.layout.history_review_fragment);
        layoutNames.put("layout/history_review_guide_fragment_0", R.layout.history_review_guide_fragment);
        layoutNames.put("layout/history_review_poi_fragment_0", R.layout.history_review_poi_fragment);
        layoutNames.put("layout/history_review_theme_item_0", R.layout.history_review_theme_item);
        layoutNames.put("layout/home_event_detail_fragment_0", R.layout.home_event_detail_fragment);
        layoutNames.put("layout/home_event_search_fragment_0", R.layout.home_event_search_fragment);
        layoutNames.put("layout/house_info_fragment_0", R.layout.house_info_fragment);
        // The im_ layouts from here on sit beside earlier ones with the same base name, such as
        // audio_player_layout and im_audio_player_layout. Each has its own key and id, so removing
        // one entry leaves the other lookup working.
        layoutNames.put("layout/im_audio_player_layout_0", R.layout.im_audio_player_layout);
        layoutNames.put("layout/im_audio_player_layout1_0", R.layout.im_audio_player_layout1);
        layoutNames.put("layout/im_drag_and_match_0", R.layout.im_drag_and_match);
        layoutNames.put("layout/im_drag_and_match_left_item_0", R.layout.im_drag_and_match_left_item);
        layoutNames.put("layout/im_drag_and_match_right_item_0", R.layout.im_drag_and_match_right_item);
        layoutNames.put("layout/im_event_detail_fragment_0", R.layout.im_event_detail_fragment);
        layoutNames.put("layout/im_event_schedule_item_0", R.layout.im_event_schedule_item);
        layoutNames.put("layout/im_event_search_fragment_0", R.layout.im_event_search_fragment);
        layoutNames.put("layout/im_floor_item_0", R.layout.im_floor_item);
        layoutNames.put("layout/im_map_fragment_content_0", R.layout.im_map_fragment_content);
        // put replaces the value of a key that is already present and raises no error, so listing
        // a key twice keeps only the later id. im_mission_desc here and mission_desc below are
        // distinct keys and do not clash.
        layoutNames.put("layout/im_mission_desc_0", R.layout.im_mission_desc);
        layoutNames.put("layout/im_open_data_poi_info_0", R.layout.im_open_data_poi_info);
        layoutNames.put("layout/im_poi_bottom_sheet_0", R.layout.im_poi_bottom_sheet);
        layoutNames.put("layout/im_poi_icon_official_guide_0", R.layout.im_poi_icon_official_guide);
        layoutNames.put("layout/im_poi_search_layout_0", R.layout.im_poi_search_layout);
        layoutNames.put("layout/im_push_list_item_0", R.layout.im_push_list_item);
        layoutNames.put("layout/im_selection_dialog_0", R.layout.im_selection_dialog);
        layoutNames.put("layout/im_traffic_info_fragment_0", R.layout.im_traffic_info_fragment);
        layoutNames.put("layout/im_traffic_info_item_0", R.layout.im_traffic_info_item);
        layoutNames.put("layout/im_true_or_false_dialog_0", R.layout.im_true_or_false_dialog);
        layoutNames.put("layout/im_type_poi_item_0", R.layout.im_type_poi_item);
        layoutNames.put("layout/item_im_ar_guide_0", R.layout.item_im_ar_guide);
        layoutNames.put("layout/item_im_event_tag_0", R.layout.item_im_event_tag);
        layoutNames.put("layout/item_im_hot_menu_0", R.layout.item_im_hot_menu);
        layoutNames.put("layout/item_im_official_event_detail_0", R.layout.item_im_official_event_detail);
        layoutNames.put("layout/item_im_poi_list_0", R.layout.item_im_poi_list);
        // The ids jump from R.layout.item_im_poi_list to 2131493083. Layouts in that range have no entry and get
        // null.
        layoutNames.put("layout/map_fragment_0", R.layout.map_fragment);
        // Assigning the Integer from get straight to an int unboxes it, so a tag without an entry
        // throws NullPointerException at that point instead of yielding null.
        layoutNames.put("layout/map_fragment_content_0", R.layout.map_fragment_content);
        layoutNames.put("layout/map_intro_dialog_0", R.layout.map_intro_dialog);
        layoutNames.put("layout/marketing_photo_dialog_0", R.layout.marketing_photo_dialog);
        layoutNames.put("layout/marketing_video_dialog_0", R.layout.marketing_video_dialog);
        layoutNames.put("layout/medal_collection_item_0", R.layout.medal_collection_item);
        layoutNames.put("layout/member_fun_list_item_0", R.layout.member_fun_list_item);
        layoutNames.put("layout/membership_fragment_0", R.layout.membership_fragment);
        layoutNames.put("layout/membership_login_layout_0", R.layout.membership_login_layout);
        layoutNames.put("layout/membership_logout_layout_0", R.layout.membership_logout_layout);
        // Each get hashes the key string and searches only the matching bucket of the table, so in
        // normal use a lookup costs about the same however many entries are listed.
        layoutNames.put("layout/mission_desc_0", R.layout.mission_desc);
        layoutNames.put("layout/mission_fail_dialog_0", R.layout.mission_fail_dialog);
        layoutNames.put("layout/mission_fragment_0", R.layout.mission_fragment);
        layoutNames.put("layout/mission_item_0", R.layout.mission_item);
        layoutNames.put("layout/mission_list_fragment_0", R.layout.mission_list_fragment);
        layoutNames.put("layout/mission_tip_dialog_0", R.layout.mission_tip_dialog);
        layoutNames.put("layout/news_detail_fragment_0", R.layout.news_detail_fragment);
        layoutNames.put("layout/news_item_0", R.layout.news_item);
        layoutNames.put("layout/news_list_fragment_0", R.layout.news_list_fragment);
        layoutNames.put("layout/news_list_item_0", R.layout.news_list_item);
        layoutNames.put("layout/nine_grid_fragment_0", R.layout.nine_grid_fragment);
        layoutNames.put("layout/nine_grid_item_0", R.layout.nine_grid_item);
        layoutNames.put("layout/official_event_detail_fragment_0", R.layout.official_event_detail_fragment);
        layoutNames.put("layout/official_event_detail_item_0", R.layout.official_event_detail_item);
        layoutNames.put("layout/official_event_fragment_0", R.layout.official_event_fragment);
        layoutNames.put("layout/official_event_item_0", R.layout.official_event_item);
        layoutNames.put("layout/open_data_poi_info_0", R.layout.open_data_poi_info);
        layoutNames.put("layout/page_house_0", R.layout.page_house);
        layoutNames.put("layout/pic_item_0", R.layout.pic_item);
        layoutNames.put("layout/pic_item1_0", R.layout.pic_item1);
        layoutNames.put("layout/poi_bottom_sheet_0", R.layout.poi_bottom_sheet);
        layoutNames.put("layout/poi_icon_active_0", R.layout.poi_icon_active);
        layoutNames.put("layout/poi_icon_inactive_0", R.layout.poi_icon_inactive);
        layoutNames.put("layout/poi_icon_misc_0", R.layout.poi_icon_misc);
        layoutNames.put("layout/poi_icon_official_guide_0", R.layout.poi_icon_official_guide);
        layoutNames.put("layout/poi_search_layout_0", R.layout.poi_search_layout);
        layoutNames.put("layout/poi_search_result_item_0", R.layout.poi_search_result_item);
        // put boxes each int through Integer.valueOf. Resource ids this large lie outside the
        // cached range of -128 to 127, so two results for equal ids can be different objects and
        // must be compared with equals or after unboxing.
        layoutNames.put("layout/pos_info_layout_0", R.layout.pos_info_layout);
        layoutNames.put("layout/privacy_dialog_0", R.layout.privacy_dialog);
        layoutNames.put("layout/privacy_dialog_with_checkbox_0", R.layout.privacy_dialog_with_checkbox);
        layoutNames.put("layout/push_detail_fragment_0", R.layout.push_detail_fragment);
        layoutNames.put("layout/push_fragment_0", R.layout.push_fragment);
        layoutNames.put("layout/push_list_item_0", R.layout.push_list_item);
        layoutNames.put("layout/questionnaire_fragment_0", R.layout.questionnaire_fragment);
        layoutNames.put("layout/quick_guide_fragment_0", R.layout.quick_guide_fragment);
        layoutNames.put("layout/quick_guide_item_0", R.layout.quick_guide_item);
        layoutNames.put("layout/reward_fragment_0", R.layout.reward_fragment);
        layoutNames.put("layout/reward_item_0", R.layout.reward_item);
        layoutNames.put("layout/reward_list_fragment_0", R.layout.reward_list_fragment);
        layoutNames.put("layout/sdg_item_0", R.layout.sdg_item);
        layoutNames.put("layout/search_record_list_item_view_0", R.layout.search_record_list_item_view);
        layoutNames.put("layout/selection_dialog_0", R.layout.selection_dialog);
        layoutNames.put("layout/setting_fragment_0", R.layout.setting_fragment);
        layoutNames.put("layout/souvenir_fragment_0", R.layout.souvenir_fragment);
        layoutNames.put("layout/traffic_info_fragment_0", R.layout.traffic_info_fragment);
        layoutNames.put("layout/traffic_info_item_0", R.layout.traffic_info_item);
        layoutNames.put("layout/true_or_false_dialog_0", R.layout.true_or_false_dialog);
        layoutNames.put("layout/type_poi_item_0", R.layout.type_poi_item);
        layoutNames.put("layout/type_tag_item_0", R.layout.type_tag_item);
        layoutNames.put("layout/zoom_pic_dialog_0", R.layout.zoom_pic_dialog);
        // The keys from here to the end use short names but the same form, so a lookup needs
        // "layout/filter_0", not "filter" or "layout/filter".
        layoutNames.put("layout/filter_0", R.layout.filter);
        layoutNames.put("layout/house_type_item2_0", R.layout.house_type_item2);
        layoutNames.put("layout/image_0", R.layout.image);
        layoutNames.put("layout/item_icon_0", R.layout.item_icon);
        layoutNames.put("layout/title_icon_0", R.layout.title_icon);
        // The layout name already ends in "_2", so the key is "layout/text_item_2_0". Removing
        // only the final "_0" gives the name back, while splitting on the first digit would not.
        layoutNames.put("layout/text_item_2_0", R.layout.text_item_2);
        layoutNames.put("layout/house_type_view_0", R.layout.house_type_view);
        // Class initialization finishes only after this last put, and the JVM makes the filled map
        // visible to every thread that reads layoutNames afterwards. Writes made later are not
        // covered by that guarantee, because HashMap has no locking of its own.
        layoutNames.put("layout/selectable_item_0", R.layout.selectable_item);
    }
}

/*
 * Turns a layout resource id and its inflated root view into the generated ViewDataBinding for
 * that layout. A static block fills the shared layoutIds table once, mapping R.layout ids to local
 * constants 1 to 155. getDataBinder looks an id up, insists on a root tag, and sends the local id,
 * by blocks of 50, to one of three switch methods. Each case checks the root tag against the
 * layout's expected string, then builds the binding either directly from the root or from indexed
 * child slots it casts, raises its dirty flags, clears tags and invalidates it. The other
 * overrides resolve tag strings and variable ids and name one dependent mapper.
 */
package com.fenveria.tsf;

import app.databinding.MembershipBinding;
import app.databinding.FilterDialogBinding;
import app.databinding.RadioGroupBinding;
import app.databinding.SearchBinding2;
import app.databinding.ImOpenDataPoiInfoBinding;
import app.databinding.NineGridWebBinding;
import app.databinding.NavigationFragmentBinding;
import app.databinding.MarketingDetailBinding;
import app.databinding.EventSliderBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.BindingAccess;
import app.databinding.ImMapFragmentContentBindingImpl;
import app.databinding.EventDetailBinding8;
import app.databinding.OfficialEventDetailFragmentBindingImpl;
import app.databinding.BadgeCircleBinding;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.VideoBinding;
import app.databinding.SettingsBinding;
import app.databinding.MarketingBinding;
import app.databinding.MapHomeBinding;
import app.databinding.MapHomeBindingImpl;
import app.databinding.MapPanelBinding;
import app.databinding.MapPanelBindingImpl;
import app.databinding.HouseTypeRadioBinding2;
import app.databinding.HouseTypeBinding4;
import app.databinding.TrueOrFalseDialogBinding;
import app.databinding.HouseCardBinding;
import app.databinding.DragAndMatchRightItemBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CardItemBinding;
import app.databinding.AudioPlayerBinding;
import app.databinding.ActionBarBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.fenveria.tsf.ui.customize.FingerDrawView;
import com.fenveria.tsf.ui.customize.MaxHeightRecyclerView;
import com.fenveria.tsf.ui.customize.PointDividerView;
import com.fenveria.tsf.ui.customize.WaveLoading;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.databinding.ArGuideDescDialogBindingImpl;
import app.databinding.GallaTroCardBinding;
import app.databinding.GallaTroCardBinding2;
import app.databinding.GallaTroItemBinding;
import app.databinding.ArGuiderFragmentBinding;
import app.databinding.ArPatternSelectorItemBindingImpl;
import app.databinding.AudioLangBindingImpl;
import app.databinding.AudioPanelBinding;
import app.databinding.HouseTypeViewBindingImpl;
import app.databinding.HouseDetail5BindingImpl;
import app.databinding.TitleDescBinding;
import app.databinding.TitleIconBindingImpl;
import app.databinding.ItemIconBindingImpl;
import app.databinding.IconBinding;
import app.databinding.HouseTypeItem2BindingImpl;
import app.databinding.HouseTypeCardBinding;
import app.databinding.PicItemBindingImpl;
import app.databinding.BitmapImageBinding;
import app.databinding.BottomNavBinding;
import app.databinding.CardBindingImpl;
import app.databinding.CardDetailBinding;
import app.databinding.EventSearchTagItemBindingImpl;
import app.databinding.CheckableButtonBinding;
import app.databinding.CircleItemBinding;
import app.databinding.ColorRadioBinding;
import app.databinding.ContentMainBinding;
import databinding.CounterItemBinding;
import app.databinding.DragAndMatchBinding;
import databinding.DragAndMatchLeftItemBindingImpl;
import app.databinding.DragMatchTopicBinding;
import app.databinding.EventDetailBinding;
import app.databinding.ImEventSearchFragmentBindingImpl;
import app.databinding.HomeEventDetailFragmentBindingImpl;
import app.databinding.EventDetailBindingImpl;
import app.databinding.EventFormBinding;
import app.databinding.EventInfoBinding;
import app.databinding.EventItemBinding;
import app.databinding.EventItemBinding2;
import app.databinding.OfficialEventDetailItemBindingImpl;
import app.databinding.ImAudioPlayerLayoutBindingImpl;
import app.databinding.EventItemBindingImpl;
import databinding.EventListItemBinding;
import app.databinding.EventPageBinding;
import app.databinding.ImEventScheduleItemBindingImpl;
import app.databinding.EventScheduleCardBinding;
import databinding.EventScheduleItemBinding;
import app.databinding.EventSearchDialogBinding;
import app.databinding.FloorItemBinding;
import app.databinding.FragmentGeofenceDetailBinding;
import app.databinding.FragmentImMissionBinding;
import app.databinding.DetailFormBinding;
import app.databinding.GlobalEventSearchBinding;
import app.databinding.IconTextBinding;
import app.databinding.WebPageBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.DragAndMatchRightItemBindingImpl;
import app.databinding.HouseInfoFragmentBinding;
import app.databinding.HouseItemBinding;
import app.databinding.HouseTypeItemBinding;
import databinding.ImDragLeftItemBinding;
import databinding.ImDragRightItemBinding;
import app.databinding.ItemPriceBinding;
import app.databinding.InfoBindingImpl;
import app.databinding.LayoutStatusBinding;
import app.databinding.ListBinding;
import app.databinding.LoadingCardBinding;
import app.databinding.ArGuideFragmentBindingImpl;
import app.databinding.HistoryReviewPoiFragmentBindingImpl;
import app.databinding.LoadingScreenBinding;
import app.databinding.MembershipLoginLayoutBinding;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.MapFragmentBindingImpl;
import app.databinding.MapFragmentContentBinding;
import app.databinding.MapFragmentData;
import databinding.MapIntroDialogBinding;
import app.databinding.ImageClickBinding;
import databinding.MarketingPhotoBinding;
import app.databinding.MaxHeightListBinding;
import databinding.MedalItemBinding;
import databinding.MemberFunItemBinding;
import app.databinding.MembershipLoginBinding;
import app.databinding.ButtonPairBinding;
import app.databinding.MissionCardBinding;
import databinding.MissionDescBaseBinding;
import app.databinding.MissionDescBinding;
import databinding.MissionDescBindingImpl;
import databinding.MissionFailBinding;
import app.databinding.MissionFragmentBinding;
import app.databinding.WaveLoadingCardBinding;
import databinding.MissionTipBinding;
import app.databinding.NewsCardBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.NewsListItemBindingImpl;
import databinding.NewsListBinding;
import databinding.NineGridFragmentBinding;
import databinding.NineGridItemBinding;
import databinding.NineGridWebViewBinding;
import app.databinding.NoticeListBinding;
import app.databinding.TortaNorBinding;
import databinding.OfficialEventFragmentBinding;
import app.databinding.TortaNorItemBinding;
import databinding.OfficialEventItemBindingImpl;
import app.databinding.OpenDataPoiInfoBinding;
import app.databinding.PageHouseBindingImpl;
import app.databinding.PoiBottomSheetBinding;
import app.databinding.PoiCategoryBinding;
import app.databinding.PoiDetailBinding;
import app.databinding.PoiEventBinding;
import databinding.PoiIconActiveBinding;
import databinding.PoiIconInactiveBinding;
import databinding.PoiIconMiscBinding;
import databinding.PoiIconOfficialBinding;
import app.databinding.PoiSearchLayoutBinding;
import databinding.PoiSearchResultBinding;
import app.databinding.PosInfoBinding;
import app.databinding.PosInfoLayoutBindingImpl;
import databinding.PrivacyCheckboxBinding;
import databinding.PrivacyDialogBinding;
import app.databinding.PushDetailBinding;
import databinding.PushDetailFragmentBinding;
import databinding.PushFragmentBinding;
import app.databinding.ActivityImGeofenceDetailBindingImpl;
import app.databinding.PushItemBinding;
import databinding.PushListItemBinding;
import databinding.QuestionnaireBinding;
import databinding.QuickGuideBinding;
import databinding.QuickGuideItemBinding;
import app.databinding.RecyclerPairBinding;
import app.databinding.RewardFragmentBindingImpl;
import app.databinding.RewardItemBindingImpl;
import app.databinding.FragmentImRewardBindingImpl;
import databinding.RewardListBinding;
import databinding.SdgItemBinding;
import app.databinding.SearchBarBinding;
import databinding.SearchRecordItemBinding;
import app.databinding.SelectionDialogBinding;
import app.databinding.HouseTypeRadioBinding;
import app.databinding.SelectionPanelBinding;
import app.databinding.SettingFragmentBinding;
import app.databinding.SwitchHouseBinding;
import app.databinding.DateTagItemBindingImpl;
import databinding.SouvenirFragmentBinding;
import app.databinding.StatusBadgeBinding;
import app.databinding.BadgeBinding;
import databinding.TextSecondBinding;
import app.databinding.ThemeItemBindingImpl;
import app.databinding.TintColorBinding;
import app.databinding.ToggleIconBinding;
import databinding.TrafficFragmentBinding;
import app.databinding.TrafficInfoBinding;
import databinding.TrafficInfoItemBinding;
import app.databinding.ImTrafficInfoItemBindingImpl;
import app.databinding.PoiItemBinding;
import app.databinding.TwoTextBinding;
import databinding.TypePoiItemBinding;
import databinding.TypeTagItemBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.WaveListBinding;
import app.databinding.WebContentBinding;
import app.databinding.ActivityHolder;
import app.databinding.LoginLayoutBinding;
import app.databinding.HouseMenuBinding;
import app.databinding.CalendarFragmentBinding;
import app.databinding.PushListItemBindingImpl;
import app.databinding.WaveCardBinding;
import app.databinding.RecyclerPanelBinding;
import app.databinding.HistoryReviewFragmentBindingImpl;
import app.databinding.HouseListBinding;
import app.databinding.PushDetailFragmentBindingImpl;
import app.databinding.SouvenirFragmentBindingImpl;
import databinding.ZoomPicBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this module's layouts. Its only state is
 * the static layoutIds table, which the static initializer fills before any method can run and
 * which both getDataBinder overloads then read. A caller gets one of three results: a binding, for
 * a known layout whose root tag matches; null, for an id the table lacks; or an exception, for a
 * known layout with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local constant from 1 to 152. The initial capacity of 152
   * equals the number of entries, so the array need not grow while the static block fills it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(152);

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and both
   * getDataBinder overloads test for a value above 0, so 0 must stay free to mean that a layout
   * does not belong to this mapper. Adding a layout takes three matching edits: a new constant, a
   * put in the static block, and a case in the group method that the constant's value selects.
   */
  private static final int LAYOUT_ACTIVITYIMARGUIDE = 1;

  private static final int LAYOUT_ACTIVITYIMARGUIDER = 2;

  private static final int LAYOUT_ACTIVITYIMGEOFENCEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYIMNOTIFICATION = 4;

  private static final int LAYOUT_ACTIVITYIMOFFICIALEVENT = 5;

  private static final int LAYOUT_ACTIVITYIMOFFICIALEVENTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYIMPUSHDETAIL = 7;

  private static final int LAYOUT_ACTIVITYIMSOUVENIR = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_APPBARMAIN = 10;

  private static final int LAYOUT_AREGUIDEDESCDIALOG = 11;

  private static final int LAYOUT_AREGUIDEFRAGMENT = 12;

  private static final int LAYOUT_AREGUIDEITEM = 13;

  private static final int LAYOUT_ARGUIDERFRAGMENT = 14;

  private static final int LAYOUT_ARPATTERNSELECTORITEM = 15;

  private static final int LAYOUT_AUDIOPLAYERLAYOUT = 16;

  private static final int LAYOUT_AUDIOPLAYERLAYOUT1 = 17;

  private static final int LAYOUT_BEACONSCANFRAGMENT = 18;

  private static final int LAYOUT_BEACONSCANITEM = 19;

  private static final int LAYOUT_CONGRATULATIONDIALOG = 20;

  private static final int LAYOUT_CONTENTMAIN = 21;

  private static final int LAYOUT_DATETAGITEM = 22;

  private static final int LAYOUT_DIALOGIMARGUIDEDESC = 23;

  private static final int LAYOUT_DIALOGREVOKEUSER = 24;

  private static final int LAYOUT_DRAGANDMATCH = 25;

  private static final int LAYOUT_DRAGANDMATCHLEFTITEM = 26;

  private static final int LAYOUT_DRAGANDMATCHRIGHTITEM = 27;

  private static final int LAYOUT_EVENTDETAILFRAGMENT = 28;

  private static final int LAYOUT_EVENTFRAGMENT = 29;

  private static final int LAYOUT_EVENTITEM = 30;

  private static final int LAYOUT_EVENTITEMHOME = 31;

  private static final int LAYOUT_EVENTLISTITEM = 32;

  private static final int LAYOUT_EVENTLISTITEM1 = 33;

  private static final int LAYOUT_EVENTSCHEDULEITEM = 34;

  private static final int LAYOUT_EVENTSCHEDULEITEMHOME = 35;

  private static final int LAYOUT_EVENTSEARCHDIALOG = 36;

  private static final int LAYOUT_EVENTSEARCHTAGITEM = 37;

  private static final int LAYOUT_EVENTSEARCHTAGITEMHOME = 38;

  private static final int LAYOUT_EVENTSELECTORDIALOG = 39;

  private static final int LAYOUT_EVENTTAGITEM = 40;

  private static final int LAYOUT_FLOORITEM = 41;

  private static final int LAYOUT_FRAGMENTGEOFENCEDETAIL = 42;

  private static final int LAYOUT_FRAGMENTHOME = 43;

  private static final int LAYOUT_FRAGMENTIMGOOGLEMAP = 44;

  private static final int LAYOUT_FRAGMENTIMMISSION = 45;

  private static final int LAYOUT_FRAGMENTIMNINEGRID = 46;

  private static final int LAYOUT_FRAGMENTIMREWARD = 47;

  private static final int LAYOUT_FUNSHORTCUTITEM = 48;

  private static final int LAYOUT_GLOBALEVENTLISTFRAGMENT = 49;

  /**
   * Integer division gives (50 - 1) / 50 = 0, so 50 is the last id that getDataBinder sends to
   * bindFirstGroup, and its case must stay in that method.
   */
  private static final int LAYOUT_GLOBALEVENTSEARCHFRAGMENT = 50;

  /**
   * The second block starts here: (51 - 1) / 50 = 1, so ids 51 to 100 are built by
   * bindSecondGroup. If a constant is changed so that it crosses a block edge, its case must move
   * to the other group method as well. Otherwise getDataBinder calls a switch that has no matching
   * case and returns the null that switch falls through to.
   */
  private static final int LAYOUT_HISTORYREVIEWEVENTITEM = 51;

  private static final int LAYOUT_HISTORYREVIEWFRAGMENT = 52;

  private static final int LAYOUT_HISTORYREVIEWGUIDEFRAGMENT = 53;

  private static final int LAYOUT_HISTORYREVIEWPOIFRAGMENT = 54;

  private static final int LAYOUT_HISTORYREVIEWTHEMEITEM = 55;

  private static final int LAYOUT_HOMEEVENTDETAILFRAGMENT = 56;

  private static final int LAYOUT_HOMEEVENTSEARCHFRAGMENT = 57;

  private static final int LAYOUT_HOUSEINFOFRAGMENT = 58;

  private static final int LAYOUT_IMAUDIOPLAYERLAYOUT = 59;

  private static final int LAYOUT_IMAUDIOPLAYERLAYOUT1 = 60;

  private static final int LAYOUT_IMDRAGANDMATCH = 61;

  private static final int LAYOUT_IMDRAGANDMATCHLEFTITEM = 62;

  private static final int LAYOUT_IMDRAGANDMATCHRIGHTITEM = 63;

  private static final int LAYOUT_IMEVENTDETAILFRAGMENT = 64;

  private static final int LAYOUT_IMEVENTSCHEDULEITEM = 65;

  private static final int LAYOUT_IMEVENTSEARCHFRAGMENT = 66;

  private static final int LAYOUT_IMFLOORITEM = 67;

  private static final int LAYOUT_IMMAPFRAGMENTCONTENT = 68;

  private static final int LAYOUT_IMMISSIONDESC = 69;

  private static final int LAYOUT_IMOPENDATAPOIINFO = 70;

  private static final int LAYOUT_IMPOIBOTTOMSHEET = 71;

  private static final int LAYOUT_IMPOIICONOFFICIALGUIDE = 72;

  private static final int LAYOUT_IMPOISEARCHLAYOUT = 73;

  private static final int LAYOUT_IMPUSHLISTITEM = 74;

  private static final int LAYOUT_IMSELECTIONDIALOG = 75;

  private static final int LAYOUT_IMTRAFFICINFOFRAGMENT = 76;

  private static final int LAYOUT_IMTRAFFICINFOITEM = 77;

  private static final int LAYOUT_IMTRUEORFALSEDIALOG = 78;

  private static final int LAYOUT_IMTYPEPOIITEM = 79;

  private static final int LAYOUT_ITEMIMARGUIDE = 80;

  private static final int LAYOUT_ITEMIMEVENTTAG = 81;

  private static final int LAYOUT_ITEMIMHOTMENU = 82;

  private static final int LAYOUT_ITEMIMOFFICIALEVENTDETAIL = 83;

  private static final int LAYOUT_ITEMIMPOILIST = 84;

  private static final int LAYOUT_MAPFRAGMENT = 85;

  private static final int LAYOUT_MAPFRAGMENTCONTENT = 86;

  private static final int LAYOUT_MAPINTRODIALOG = 87;

  private static final int LAYOUT_MARKETINGPHOTODIALOG = 88;

  private static final int LAYOUT_MARKETINGVIDEODIALOG = 89;

  private static final int LAYOUT_MEDALCOLLECTIONITEM = 90;

  private static final int LAYOUT_MEMBERFUNLISTITEM = 91;

  private static final int LAYOUT_MEMBERSHIPFRAGMENT = 92;

  private static final int LAYOUT_MEMBERSHIPLOGINLAYOUT = 93;

  private static final int LAYOUT_MEMBERSHIPLOGOUTLAYOUT = 94;

  private static final int LAYOUT_MISSIONDESC = 95;

  private static final int LAYOUT_MISSIONFAILDIALOG = 96;

  private static final int LAYOUT_MISSIONFRAGMENT = 97;

  private static final int LAYOUT_MISSIONITEM = 98;

  private static final int LAYOUT_MISSIONLISTFRAGMENT = 99;

  /**
   * (100 - 1) / 50 = 1 keeps this dialog in bindSecondGroup as the last id there. The next
   * constant, 101, gives 2.
   */
  private static final int LAYOUT_MISSIONTIPDIALOG = 100;

  /**
   * The third block starts here: (101 - 1) / 50 = 2, so ids from 101 onward are built by
   * bindThirdGroup.
   */
  private static final int LAYOUT_NEWSDETAILFRAGMENT = 101;

  private static final int LAYOUT_NEWSITEM = 102;

  private static final int LAYOUT_NEWSLISTFRAGMENT = 103;

  private static final int LAYOUT_NEWSLISTITEM = 104;

  private static final int LAYOUT_NINEGRIDFRAGMENT = 105;

  private static final int LAYOUT_NINEGRIDITEM = 106;

  private static final int LAYOUT_OFFICIALEVENTDETAILFRAGMENT = 107;

  private static final int LAYOUT_OFFICIALEVENTDETAILITEM = 108;

  private static final int LAYOUT_OFFICIALEVENTFRAGMENT = 109;

  private static final int LAYOUT_OFFICIALEVENTITEM = 110;

  private static final int LAYOUT_OPENDATAPOIINFO = 111;

  private static final int LAYOUT_PAGEHOUSE = 112;

  private static final int LAYOUT_PICITEM = 113;

  private static final int LAYOUT_PICITEM1 = 114;

  private static final int LAYOUT_POIBOTTOMSHEET = 115;

  private static final int LAYOUT_POIICONACTIVE = 116;

  private static final int LAYOUT_POIICONINACTIVE = 117;

  private static final int LAYOUT_POIICONMISC = 118;

  private static final int LAYOUT_POIICONOFFICIALGUIDE = 119;

  private static final int LAYOUT_POISEARCHLAYOUT = 120;

  private static final int LAYOUT_POISEARCHRESULTITEM = 121;

  private static final int LAYOUT_POSINFOLAYOUT = 122;

  private static final int LAYOUT_PRIVACYDIALOG = 123;

  private static final int LAYOUT_PRIVACYDIALOGWITHCHECKBOX = 124;

  private static final int LAYOUT_PUSHDETAILFRAGMENT = 125;

  private static final int LAYOUT_PUSHFRAGMENT = 126;

  private static final int LAYOUT_PUSHLISTITEM = 127;

  private static final int LAYOUT_QUESTIONNAIREFRAGMENT = 128;

  private static final int LAYOUT_QUICKGUIDEFRAGMENT = 129;

  private static final int LAYOUT_QUICKGUIDEITEM = 130;

  private static final int LAYOUT_REWARDFRAGMENT = 131;

  private static final int LAYOUT_REWARDITEM = 132;

  private static final int LAYOUT_REWARDLISTFRAGMENT = 133;

  private static final int LAYOUT_SDGITEM = 134;

  private static final int LAYOUT_SEARCHRECORDLISTITEMVIEW = 135;

  private static final int LAYOUT_SELECTIONDIALOG = 136;

  private static final int LAYOUT_SETTINGFRAGMENT = 137;

  private static final int LAYOUT_SOUVENIRFRAGMENT = 138;

  private static final int LAYOUT_TRAFFICINFOFRAGMENT = 139;

  private static final int LAYOUT_TRAFFICINFOITEM = 140;

  private static final int LAYOUT_TRUEORFALSEDIALOG = 141;

  private static final int LAYOUT_TYPEPOIITEM = 142;

  private static final int LAYOUT_TYPETAGITEM = 143;

  /**
   * 144 is the highest constant of the first layouts, and 145 to 151 follow. (144-1)/50 = 2
   * keeps it in the third block; (151-1)/50 = 3 is sent to the third group as well.
   */
  private static final int LAYOUT_ZOOMPICDIALOG = 144;

  /**
   * From 145 on, the constants no longer follow the alphabetical order of the layout names above
   * them. Nothing depends on that order, because lookups go through the SparseIntArray and a
   * switch. The values only need to be distinct and above 0.
   */
  private static final int LAYOUT_FILTER = 145;

  private static final int LAYOUT_HOUSETYPEITEM2 = 146;

  private static final int LAYOUT_IMAGE = 147;

  private static final int LAYOUT_ITEMICON = 148;

  private static final int LAYOUT_TITLEICON = 149;

  private static final int LAYOUT_TEXTITEM2 = 150;

  private static final int LAYOUT_HOUSETYPEVIEW = 151;

  private static final int LAYOUT_SELECTABLEITEM = 152;

  /**
   * 152 and 153 are put into the table, and handled in bindThirdGroup, in the opposite order to
   * their numbering. Neither the table nor the switch cares about order, only that each value is
   * unique.
   */
  private static final int LAYOUT_HOUSEDETAIL5 = 153;

  private static final int LAYOUT_STATUSTEXT = 154;

  /**
   * 155 is the largest constant: (155 - 1) / 50 = 3, which getDataBinder still routes to
   * bindThirdGroup. A constant of 201 or more would give index 4, which getDataBinder does not
   * route, so that layout would come back as null even with a case written for it.
   */
  private static final int LAYOUT_FILTERLISTITEM = 155;

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table. The
    // keys are generated R.layout resource ids whose numeric values come from the resource build;
    // only the local constants on the right are chosen here. SparseIntArray.put replaces the value
    // of an existing key, so if one layout were put twice, the later constant would win and the
    // earlier constant's case could no longer be reached through getDataBinder.
    layoutIds.put(R.layout.activity_im_ar_guide, LAYOUT_ACTIVITYIMARGUIDE);
    layoutIds.put(R.layout.activity_im_ar_guider, LAYOUT_ACTIVITYIMARGUIDER);
    layoutIds.put(R.layout.activity_im_geofence_detail, LAYOUT_ACTIVITYIMGEOFENCEDETAIL);
    layoutIds.put(R.layout.activity_im_notification, LAYOUT_ACTIVITYIMNOTIFICATION);
    layoutIds.put(R.layout.activity_im_official_event, LAYOUT_ACTIVITYIMOFFICIALEVENT);
    layoutIds.put(R.layout.activity_im_official_event_detail, LAYOUT_ACTIVITYIMOFFICIALEVENTDETAIL);
    layoutIds.put(R.layout.activity_im_push_detail, LAYOUT_ACTIVITYIMPUSHDETAIL);
    layoutIds.put(R.layout.activity_im_souvenir, LAYOUT_ACTIVITYIMSOUVENIR);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    layoutIds.put(R.layout.ar_guide_desc_dialog, LAYOUT_AREGUIDEDESCDIALOG);
    layoutIds.put(R.layout.ar_guide_fragment, LAYOUT_AREGUIDEFRAGMENT);
    layoutIds.put(R.layout.ar_guide_item, LAYOUT_AREGUIDEITEM);
    layoutIds.put(R.layout.ar_guider_fragment, LAYOUT_ARGUIDERFRAGMENT);
    layoutIds.put(R.layout.ar_pattern_selector_item, LAYOUT_ARPATTERNSELECTORITEM);
    layoutIds.put(R.layout.audio_player_layout, LAYOUT_AUDIOPLAYERLAYOUT);
    layoutIds.put(R.layout.audio_player_layout1, LAYOUT_AUDIOPLAYERLAYOUT1);
    layoutIds.put(R.layout.beacon_scan_fragment, LAYOUT_BEACONSCANFRAGMENT);
    layoutIds.put(R.layout.beacon_scan_item, LAYOUT_BEACONSCANITEM);
    layoutIds.put(R.layout.congratulation_dialog, LAYOUT_CONGRATULATIONDIALOG);
    layoutIds.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    layoutIds.put(R.layout.date_tag_item, LAYOUT_DATETAGITEM);
    layoutIds.put(R.layout.dialog_im_ar_guide_desc, LAYOUT_DIALOGIMARGUIDEDESC);
    layoutIds.put(R.layout.dialog_revoke_user, LAYOUT_DIALOGREVOKEUSER);
    layoutIds.put(R.layout.drag_and_match, LAYOUT_DRAGANDMATCH);
    layoutIds.put(R.layout.drag_and_match_left_item, LAYOUT_DRAGANDMATCHLEFTITEM);
    layoutIds.put(R.layout.drag_and_match_right_item, LAYOUT_DRAGANDMATCHRIGHTITEM);
    layoutIds.put(R.layout.event_detail_fragment, LAYOUT_EVENTDETAILFRAGMENT);
    layoutIds.put(R.layout.event_fragment, LAYOUT_EVENTFRAGMENT);
    layoutIds.put(R.layout.event_item, LAYOUT_EVENTITEM);
    layoutIds.put(R.layout.event_item_home, LAYOUT_EVENTITEMHOME);
    layoutIds.put(R.layout.event_list_item, LAYOUT_EVENTLISTITEM);
    layoutIds.put(R.layout.event_list_item1, LAYOUT_EVENTLISTITEM1);
    layoutIds.put(R.layout.event_schedule_item, LAYOUT_EVENTSCHEDULEITEM);
    layoutIds.put(R.layout.event_schedule_item_home, LAYOUT_EVENTSCHEDULEITEMHOME);
    layoutIds.put(R.layout.event_search_dialog, LAYOUT_EVENTSEARCHDIALOG);
    layoutIds.put(R.layout.event_search_tag_item, LAYOUT_EVENTSEARCHTAGITEM);
    layoutIds.put(R.layout.event_search_tag_item_home, LAYOUT_EVENTSEARCHTAGITEMHOME);
    layoutIds.put(R.layout.event_selector_dialog, LAYOUT_EVENTSELECTORDIALOG);
    layoutIds.put(R.layout.event_tag_item, LAYOUT_EVENTTAGITEM);
    layoutIds.put(R.layout.floor_item, LAYOUT_FLOORITEM);
    layoutIds.put(R.layout.fragment_geofence_detail, LAYOUT_FRAGMENTGEOFENCEDETAIL);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_im_google_map, LAYOUT_FRAGMENTIMGOOGLEMAP);
    layoutIds.put(R.layout.fragment_im_mission, LAYOUT_FRAGMENTIMMISSION);
    layoutIds.put(R.layout.fragment_im_nine_grid, LAYOUT_FRAGMENTIMNINEGRID);
    layoutIds.put(R.layout.fragment_im_reward, LAYOUT_FRAGMENTIMREWARD);
    layoutIds.put(R.layout.fun_shortcut_item, LAYOUT_FUNSHORTCUTITEM);
    layoutIds.put(R.layout.global_event_list_fragment, LAYOUT_GLOBALEVENTLISTFRAGMENT);
    layoutIds.put(R.layout.global_event_search_fragment, LAYOUT_GLOBALEVENTSEARCHFRAGMENT);
    layoutIds.put(R.layout.history_review_event_item, LAYOUT_HISTORYREVIEWEVENTITEM);
    layoutIds.put(R.layout.history_review_fragment, LAYOUT_HISTORYREVIEWFRAGMENT);
    layoutIds.put(R.layout.history_review_guide_fragment, LAYOUT_HISTORYREVIEWGUIDEFRAGMENT);
    layoutIds.put(R.layout.history_review_poi_fragment, LAYOUT_HISTORYREVIEWPOIFRAGMENT);
    layoutIds.put(R.layout.history_review_theme_item, LAYOUT_HISTORYREVIEWTHEMEITEM);
    layoutIds.put(R.layout.home_event_detail_fragment, LAYOUT_HOMEEVENTDETAILFRAGMENT);
    layoutIds.put(R.layout.home_event_search_fragment, LAYOUT_HOMEEVENTSEARCHFRAGMENT);
    layoutIds.put(R.layout.house_info_fragment, LAYOUT_HOUSEINFOFRAGMENT);
    layoutIds.put(R.layout.im_audio_player_layout, LAYOUT_IMAUDIOPLAYERLAYOUT);
    layoutIds.put(R.layout.im_audio_player_layout1, LAYOUT_IMAUDIOPLAYERLAYOUT1);
    layoutIds.put(R.layout.im_drag_and_match, LAYOUT_IMDRAGANDMATCH);
    layoutIds.put(R.layout.im_drag_and_match_left_item, LAYOUT_IMDRAGANDMATCHLEFTITEM);
    layoutIds.put(R.layout.im_drag_and_match_right_item, LAYOUT_IMDRAGANDMATCHRIGHTITEM);
    layoutIds.put(R.layout.im_event_detail_fragment, LAYOUT_IMEVENTDETAILFRAGMENT);
    layoutIds.put(R.layout.im_event_schedule_item, LAYOUT_IMEVENTSCHEDULEITEM);
    layoutIds.put(R.layout.im_event_search_fragment, LAYOUT_IMEVENTSEARCHFRAGMENT);
    layoutIds.put(R.layout.im_floor_item, LAYOUT_IMFLOORITEM);
    layoutIds.put(R.layout.im_map_fragment_content, LAYOUT_IMMAPFRAGMENTCONTENT);
    layoutIds.put(R.layout.im_mission_desc, LAYOUT_IMMISSIONDESC);
    layoutIds.put(R.layout.im_open_data_poi_info, LAYOUT_IMOPENDATAPOIINFO);
    layoutIds.put(R.layout.im_poi_bottom_sheet, LAYOUT_IMPOIBOTTOMSHEET);
    layoutIds.put(R.layout.im_poi_icon_official_guide, LAYOUT_IMPOIICONOFFICIALGUIDE);
    layoutIds.put(R.layout.im_poi_search_layout, LAYOUT_IMPOISEARCHLAYOUT);
    layoutIds.put(R.layout.im_push_list_item, LAYOUT_IMPUSHLISTITEM);
    layoutIds.put(R.layout.im_selection_dialog, LAYOUT_IMSELECTIONDIALOG);
    layoutIds.put(R.layout.im_traffic_info_fragment, LAYOUT_IMTRAFFICINFOFRAGMENT);
    layoutIds.put(R.layout.im_traffic_info_item, LAYOUT_IMTRAFFICINFOITEM);
    layoutIds.put(R.layout.im_true_or_false_dialog, LAYOUT_IMTRUEORFALSEDIALOG);
    layoutIds.put(R.layout.im_type_poi_item, LAYOUT_IMTYPEPOIITEM);
    layoutIds.put(R.layout.item_im_ar_guide, LAYOUT_ITEMIMARGUIDE);
    layoutIds.put(R.layout.item_im_event_tag, LAYOUT_ITEMIMEVENTTAG);
    layoutIds.put(R.layout.item_im_hot_menu, LAYOUT_ITEMIMHOTMENU);
    layoutIds.put(R.layout.item_im_official_event_detail, LAYOUT_ITEMIMOFFICIALEVENTDETAIL);
    layoutIds.put(R.layout.item_im_poi_list, LAYOUT_ITEMIMPOILIST);
    layoutIds.put(R.layout.map_fragment, LAYOUT_MAPFRAGMENT);
    layoutIds.put(R.layout.map_fragment_content, LAYOUT_MAPFRAGMENTCONTENT);
    layoutIds.put(R.layout.map_intro_dialog, LAYOUT_MAPINTRODIALOG);
    layoutIds.put(R.layout.marketing_photo_dialog, LAYOUT_MARKETINGPHOTODIALOG);
    layoutIds.put(R.layout.marketing_video_dialog, LAYOUT_MARKETINGVIDEODIALOG);
    layoutIds.put(R.layout.medal_collection_item, LAYOUT_MEDALCOLLECTIONITEM);
    layoutIds.put(R.layout.member_fun_list_item, LAYOUT_MEMBERFUNLISTITEM);
    layoutIds.put(R.layout.membership_fragment, LAYOUT_MEMBERSHIPFRAGMENT);
    layoutIds.put(R.layout.membership_login_layout, LAYOUT_MEMBERSHIPLOGINLAYOUT);
    layoutIds.put(R.layout.membership_logout_layout, LAYOUT_MEMBERSHIPLOGOUTLAYOUT);
    layoutIds.put(R.layout.mission_desc, LAYOUT_MISSIONDESC);
    layoutIds.put(R.layout.mission_fail_dialog, LAYOUT_MISSIONFAILDIALOG);
    layoutIds.put(R.layout.mission_fragment, LAYOUT_MISSIONFRAGMENT);
    layoutIds.put(R.layout.mission_item, LAYOUT_MISSIONITEM);
    layoutIds.put(R.layout.mission_list_fragment, LAYOUT_MISSIONLISTFRAGMENT);
    layoutIds.put(R.layout.mission_tip_dialog, LAYOUT_MISSIONTIPDIALOG);
    layoutIds.put(R.layout.news_detail_fragment, LAYOUT_NEWSDETAILFRAGMENT);
    layoutIds.put(R.layout.news_item, LAYOUT_NEWSITEM);
    layoutIds.put(R.layout.news_list_fragment, LAYOUT_NEWSLISTFRAGMENT);
    layoutIds.put(R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    layoutIds.put(R.layout.nine_grid_fragment, LAYOUT_NINEGRIDFRAGMENT);
    layoutIds.put(R.layout.nine_grid_item, LAYOUT_NINEGRIDITEM);
    layoutIds.put(R.layout.official_event_detail_fragment, LAYOUT_OFFICIALEVENTDETAILFRAGMENT);
    layoutIds.put(R.layout.official_event_detail_item, LAYOUT_OFFICIALEVENTDETAILITEM);
    layoutIds.put(R.layout.official_event_fragment, LAYOUT_OFFICIALEVENTFRAGMENT);
    layoutIds.put(R.layout.official_event_item, LAYOUT_OFFICIALEVENTITEM);
    layoutIds.put(R.layout.open_data_poi_info, LAYOUT_OPENDATAPOIINFO);
    layoutIds.put(R.layout.page_house, LAYOUT_PAGEHOUSE);
    layoutIds.put(R.layout.pic_item, LAYOUT_PICITEM);
    layoutIds.put(R.layout.pic_item1, LAYOUT_PICITEM1);
    layoutIds.put(R.layout.poi_bottom_sheet, LAYOUT_POIBOTTOMSHEET);
    layoutIds.put(R.layout.poi_icon_active, LAYOUT_POIICONACTIVE);
    layoutIds.put(R.layout.poi_icon_inactive, LAYOUT_POIICONINACTIVE);
    layoutIds.put(R.layout.poi_icon_misc, LAYOUT_POIICONMISC);
    layoutIds.put(R.layout.poi_icon_official_guide, LAYOUT_POIICONOFFICIALGUIDE);
    layoutIds.put(R.layout.poi_search_layout, LAYOUT_POISEARCHLAYOUT);
    layoutIds.put(R.layout.poi_search_result_item, LAYOUT_POISEARCHRESULTITEM);
    layoutIds.put(R.layout.pos_info_layout, LAYOUT_POSINFOLAYOUT);
    layoutIds.put(R.layout.privacy_dialog, LAYOUT_PRIVACYDIALOG);
    layoutIds.put(R.layout.privacy_dialog_with_checkbox, LAYOUT_PRIVACYDIALOGWITHCHECKBOX);
    layoutIds.put(R.layout.push_detail_fragment, LAYOUT_PUSHDETAILFRAGMENT);
    layoutIds.put(R.layout.push_fragment, LAYOUT_PUSHFRAGMENT);
    layoutIds.put(R.layout.push_list_item, LAYOUT_PUSHLISTITEM);
    layoutIds.put(R.layout.questionnaire_fragment, LAYOUT_QUESTIONNAIREFRAGMENT);
    layoutIds.put(R.layout.quick_guide_fragment, LAYOUT_QUICKGUIDEFRAGMENT);
    layoutIds.put(R.layout.quick_guide_item, LAYOUT_QUICKGUIDEITEM);
    layoutIds.put(R.layout.reward_fragment, LAYOUT_REWARDFRAGMENT);
    layoutIds.put(R.layout.reward_item, LAYOUT_REWARDITEM);
    layoutIds.put(R.layout.reward_list_fragment, LAYOUT_REWARDLISTFRAGMENT);
    layoutIds.put(R.layout.sdg_item, LAYOUT_SDGITEM);
    layoutIds.put(R.layout.search_record_list_item_view, LAYOUT_SEARCHRECORDLISTITEMVIEW);
    layoutIds.put(R.layout.selection_dialog, LAYOUT_SELECTIONDIALOG);
    layoutIds.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    layoutIds.put(R.layout.souvenir_fragment, LAYOUT_SOUVENIRFRAGMENT);
    layoutIds.put(R.layout.traffic_info_fragment, LAYOUT_TRAFFICINFOFRAGMENT);
    layoutIds.put(R.layout.traffic_info_item, LAYOUT_TRAFFICINFOITEM);
    layoutIds.put(R.layout.true_or_false_dialog, LAYOUT_TRUEORFALSEDIALOG);
    layoutIds.put(R.layout.type_poi_item, LAYOUT_TYPEPOIITEM);
    layoutIds.put(R.layout.type_tag_item, LAYOUT_TYPETAGITEM);
    layoutIds.put(R.layout.zoom_pic_dialog, LAYOUT_ZOOMPICDIALOG);
    // These puts cover the constants 145 to 155 and are not in numeric order; for example,
    // filter_list_item (155) is put before title_icon (149). That is harmless, because
    // SparseIntArray keeps its keys sorted itself, whatever the insertion order.
    layoutIds.put(R.layout.filter, LAYOUT_FILTER);
    layoutIds.put(R.layout.house_type_item2, LAYOUT_HOUSETYPEITEM2);
    layoutIds.put(R.layout.image, LAYOUT_IMAGE);
    layoutIds.put(R.layout.item_icon, LAYOUT_ITEMICON);
    layoutIds.put(R.layout.filter_list_item, LAYOUT_FILTERLISTITEM);
    layoutIds.put(R.layout.title_icon, LAYOUT_TITLEICON);
    layoutIds.put(R.layout.text_item_2, LAYOUT_TEXTITEM2);
    layoutIds.put(R.layout.house_type_view, LAYOUT_HOUSETYPEVIEW);
    layoutIds.put(R.layout.house_detail5, LAYOUT_HOUSEDETAIL5);
    layoutIds.put(R.layout.selectable_item, LAYOUT_SELECTABLEITEM);
    layoutIds.put(R.layout.status_text, LAYOUT_STATUSTEXT);
  }

  /**
   * Entry point for a single root view. Worked path: for R.layout.history_review_event_item the
   * table yields 51, and the root tag is non-null. Then (51 - 1) / 50 = 1, so bindSecondGroup
   * compares the tag with "layout/history_review_event_item_0" before building
   * EventItemBindingImpl. For a layout id the table lacks, get returns 0, the test fails, and the
   * method returns null without reading the view's tag at all.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, and only for known layouts. A known layout whose root has no tag
      // fails here with RuntimeException. A tag that is present but wrong passes this check and
      // fails later, inside the group method, with IllegalArgumentException, so the two exception
      // types tell the two problems apart.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids into blocks of 50 by integer division: 1 to 50 give 0, 51 to 100 give 1, 101 to
      // 150 give 2, and 151 to 200 give 3. For LAYOUT_NEWSITEM, 102, the index is (102 - 1) / 50 =
      // 101 / 50 = 2, so news_item is built by bindThirdGroup.
      int index = (localizedLayoutId - 1) / 50;
      switch(index) {
        case 0: {
          // The tag read above is passed down, so each group compares it once, calling equals on
          // the expected string literal. A tag that is not a String, or a String for another
          // layout, compares unequal and reaches that case's throw.
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Index 2 and index 3 fall through to the same call, so ids 151 to 155 need no fourth
        // method. Their cases sit in bindThirdGroup's switch next to those for 101 to 150.
        case 2:
        case 3: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not in layoutIds, or when index is 4 or more. The highest
    // constant, 152, gives 3, which the third group also handles.
    return null;
  }

  /**
   * Switch for local ids 1 to 50. Each case returns a binding only when the tag equals
   * "layout/<layout name>_0", and otherwise throws IllegalArgumentException naming the layout and
   * the tag received. A case builds in one of two ways: through a constructor that takes just the
   * root view and component, or through an inline mapBindings call whose slots are cast by index
   * and passed to a constructor. The method is public and static, so it can also be called without
   * going through getDataBinder's range routing.
   */
  public static ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int mLayoutId,
      Object tag) {
    switch(mLayoutId) {
      case  LAYOUT_ACTIVITYIMARGUIDE: {
        // The literal is the receiver of equals, so even a null tag gives false rather than a
        // NullPointerException. WaveListBinding receives only the root and component and gets no
        // slots from this method.
        if ("layout/activity_im_ar_guide_0".equals(tag)) {
          return new WaveListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_im_ar_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMARGUIDER: {
        if ("layout/activity_im_ar_guider_0".equals(tag)) {
          return new CardDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_im_ar_guider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMGEOFENCEDETAIL: {
        if ("layout/activity_im_geofence_detail_0".equals(tag)) {
          // mapBindings fills 10 slots. Slot 0 is the root NestedScrollView and slots 1 to 9 are
          // children, placed by the index table in ActivityImGeofenceDetailBindingImpl.sViewsWithIds. If a layout
          // edit moves or retypes a view, the fixed casts below throw ClassCastException.
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, null, ActivityImGeofenceDetailBindingImpl.sViewsWithIds);
          FrameLayout frameLayout = (FrameLayout) bindings[5];
          WebView webView = (WebView) bindings[8];
          TextView textView = (TextView) bindings[1];
          MaterialButton materialButton = (MaterialButton) bindings[9];
          ImageView imageView = (ImageView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[7];
          TextView textView2 = (TextView) bindings[2];
          Toolbar toolbar = (Toolbar) bindings[4];
          TextView textView3 = (TextView) bindings[6];
          // The constructor takes frameLayout, webView, textView, materialButton, imageView,
          // imageView2, textView2, toolbar and textView3, which come from slots 5, 8, 1, 9, 3, 7,
          // 2, 4 and 6, not in slot order. Moving a view to another slot means changing its cast
          // above, not this argument list.
          ActivityImGeofenceDetailBindingImpl binding = new ActivityImGeofenceDetailBindingImpl(component, view, frameLayout, webView, textView,
              materialButton, imageView, imageView2, textView2, toolbar, textView3);
          // -1L has all 64 bits set, so every dirty flag this binding keeps in the field starts
          // raised. Together with invalidateAll at the end, this makes the first evaluation treat
          // every bound expression as changed.
          binding.mDirtyFlags = -1L;
          // Tags are cleared on slots 1, 3, 0 and 2 only; slots 4 to 9 keep theirs.
          // binding.imageView is read back from the new binding, so this line relies on the
          // constructor having stored a non-null view in that field.
          textView.setTag(null);
          binding.imageView.setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          textView2.setTag(null);
          // setRootTag runs only after the child tags are cleared, and invalidateAll comes last,
          // so the binding is fully assembled before it is passed to setRootTag with the root and
          // asked to evaluate.
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_im_geofence_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMNOTIFICATION: {
        if ("layout/activity_im_notification_0".equals(tag)) {
          // activity_im_notification maps 12 slots through ListBinding.viewIdMap. The binding
          // receives slots 4, 2, 8, 10, 1, 7, 3 and 5, in that order.
          Object[] bindings = BindingAccess.mapBindings(component, view, 12, null, ListBinding.viewIdMap);
          FrameLayout frameLayout = (FrameLayout) bindings[4];
          MaterialButton materialButton = (MaterialButton) bindings[2];
          // Slots 11, 6 and 9 (this layout, the unused text view and the progress bar) are cast
          // but not passed to ListBinding. The casts still throw ClassCastException if the layout
          // changes those views' types, so they act only as type checks.
          ConstraintLayout unusedConstraintLayout = (ConstraintLayout) bindings[11];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[8];
          View innerView = (View) bindings[10];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
          ProgressBar progressBar = (ProgressBar) bindings[9];
          RecyclerView recyclerView = (RecyclerView) bindings[7];
          TextView unusedTextView = (TextView) bindings[6];
          Toolbar toolbar = (Toolbar) bindings[3];
          TextView textView = (TextView) bindings[5];
          ListBinding binding = new ListBinding(component, view, frameLayout, materialButton, relativeLayout,
              innerView, constraintLayout, recyclerView, toolbar, textView);
          // ListBinding's flag field is named dirtyFlags, not mDirtyFlags. Which name applies
          // depends on the binding class, and the same all-ones value is stored either way.
          binding.dirtyFlags = -1L;
          materialButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          constraintLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_im_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMOFFICIALEVENT: {
        if ("layout/activity_im_official_event_0".equals(tag)) {
          // activity_im_official_event is built by LoadingScreenBinding from the root and
          // component alone; this method maps no slots for it.
          return new LoadingScreenBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_im_official_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMOFFICIALEVENTDETAIL: {
        if ("layout/activity_im_official_event_detail_0".equals(tag)) {
          // Maps 12 slots through EventPageBinding's id table. The two RecyclerViews go to the
          // constructor as slot 10 then slot 8, and the two images as slot 7 then slot 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 12, null, EventPageBinding.sViewsWithIds);
          FrameLayout frameLayout = (FrameLayout) bindings[5];
          RecyclerView recyclerView = (RecyclerView) bindings[10];
          RecyclerView recyclerView2 = (RecyclerView) bindings[8];
          // Slot 11 is cast but not passed to EventPageBinding, so it serves only as a type check
          // on that view.
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[11];
          MaterialButton materialButton = (MaterialButton) bindings[3];
          ImageView imageView = (ImageView) bindings[7];
          ImageView imageView2 = (ImageView) bindings[1];
          TextView textView = (TextView) bindings[2];
          Toolbar toolbar = (Toolbar) bindings[4];
          TextView textView2 = (TextView) bindings[6];
          View innerView = (View) bindings[9];
          EventPageBinding binding = new EventPageBinding(component, view, frameLayout, recyclerView, recyclerView2,
              materialButton, imageView, imageView2, textView, toolbar, textView2, innerView);
          binding.mDirtyFlags = -1L;
          materialButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          imageView2.setTag(null);
          textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_im_official_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPUSHDETAIL: {
        if ("layout/activity_im_push_detail_0".equals(tag)) {
          // There are 14 slots. Passing PushDetailBinding.sIncludes makes slot 7 come back as an
          // SettingsBinding rather than a View. Slots 0 and 1 are ConstraintLayouts
          // with no field, so they are cleared by direct casts.
          Object[] bindings = BindingAccess.mapBindings(component, view, 14, PushDetailBinding.sIncludes,
              PushDetailBinding.sViewsWithIds);
          SettingsBinding audioPlayer = (SettingsBinding) bindings[7];
          FrameLayout frameLayout = (FrameLayout) bindings[9];
          Barrier barrier = (Barrier) bindings[13];
          WebView webView = (WebView) bindings[6];
          ImageView imageView = (ImageView) bindings[4];
          ImageView imageView2 = (ImageView) bindings[11];
          TextView textView = (TextView) bindings[2];
          TextView textView2 = (TextView) bindings[3];
          Toolbar toolbar = (Toolbar) bindings[8];
          TextView textView3 = (TextView) bindings[10];
          View innerView = (View) bindings[12];
          FrameLayout frameLayout2 = (FrameLayout) bindings[5];
          PushDetailBinding binding = new PushDetailBinding(component, view, audioPlayer, frameLayout, webView,
              imageView, imageView2, textView, textView2, toolbar, textView3, innerView, frameLayout2);
          binding.mDirtyFlags = -1L;
          // The included SettingsBinding from slot 7 goes to setContainedBinding right after
          // construction, before any tag is cleared. The Barrier in slot 13 is cast only and
          // reaches no field.
          BindingAccess.setContainedBinding(binding, audioPlayer);
          webView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          imageView.setTag(null);
          textView.setTag(null);
          textView2.setTag(null);
          frameLayout2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_im_push_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMSOUVENIR: {
        if ("layout/activity_im_souvenir_0".equals(tag)) {
          // activity_im_souvenir and souvenir_fragment are separate layouts with separate binding
          // classes: this one builds ActivityHolder, while the fragment builds
          // SouvenirFragmentBindingImpl in bindThirdGroup.
          return new ActivityHolder(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_im_souvenir is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN: {
        if ("layout/app_bar_main_0".equals(tag)) {
          // There are 8 slots. The include table makes slot 3 the content_main binding and slot 4
          // the zoom_pic_dialog binding. The AppBarLayout (5) is cast but not handed to the binding.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, PosInfoBinding.sIncludes,
              PosInfoBinding.sViewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
          app.databinding.ContentMainBinding contentMain = (app.databinding.ContentMainBinding) bindings[3];
          androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[6];
          android.widget.TextView textView = (android.widget.TextView) bindings[2];
          android.widget.TextView textView2 = (android.widget.TextView) bindings[1];
          app.databinding.WebViewBinding zoomPicDialog = (app.databinding.WebViewBinding) bindings[4];
          // The TabLayout in slot 7 is cast inline in the argument list. The constructor takes
          // contentMain, textView, textView2, zoomPicDialog, toolbar and the tab layout, which
          // come from slots 3, 2, 1, 4, 6 and 7.
          PosInfoBinding binding = new PosInfoBinding(component, view, contentMain, textView, textView2,
              zoomPicDialog, toolbar, (TabLayout) bindings[7]);
          binding.mDirtyFlags = -1L;
          // The two setContainedBinding calls read the binding's bottomBar and logoBinding fields
          // rather than the locals. Both fields are therefore read straight after construction,
          // and the root and title tags are cleared between the two calls.
          BindingAccess.setContainedBinding(binding, binding.bottomBar);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.subtitleView.setTag(null);
          binding.titleView.setTag(null);
          BindingAccess.setContainedBinding(binding, binding.logoBinding);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_AREGUIDEDESCDIALOG: {
        if ("layout/ar_guide_desc_dialog_0".equals(tag)) {
          return new ArGuideDescDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for ar_guide_desc_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_AREGUIDEFRAGMENT: {
        if ("layout/ar_guide_fragment_0".equals(tag)) {
          return new ArGuideFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for ar_guide_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AREGUIDEITEM: {
        if ("layout/ar_guide_item_0".equals(tag)) {
          return new GallaTroItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for ar_guide_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARGUIDERFRAGMENT: {
        if ("layout/ar_guider_fragment_0".equals(tag)) {
          return new ArGuiderFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for ar_guider_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ARPATTERNSELECTORITEM: {
        if ("layout/ar_pattern_selector_item_0".equals(tag)) {
          return new ArPatternSelectorItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for ar_pattern_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOPLAYERLAYOUT: {
        if ("layout/audio_player_layout_0".equals(tag)) {
          return new app.databinding.EventCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for audio_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOPLAYERLAYOUT1: {
        if ("layout/audio_player_layout1_0".equals(tag)) {
          return new HouseItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for audio_player_layout1 is invalid. Received: " + tag);
      }
      case  LAYOUT_BEACONSCANFRAGMENT: {
        if ("layout/beacon_scan_fragment_0".equals(tag)) {
          // Maps 4 slots. The two RecyclerViews at 1 and 2 go to RecyclerPairBinding, the
          // Guideline at 3 is cast only, and only the root ConstraintLayout at 0 has its tag
          // cleared.
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, RecyclerPairBinding.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          Guideline guideline = (Guideline) bindings[3];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          RecyclerPairBinding binding = new RecyclerPairBinding(component, view, recyclerView, recyclerView2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for beacon_scan_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BEACONSCANITEM: {
        if ("layout/beacon_scan_item_0".equals(tag)) {
          // Maps two slots: the root at 0 and one text view at 1. Only the root's tag is cleared,
          // so the text view keeps whatever tag it had.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, InfoBindingImpl.sViewsWithIds);
          TextView textView = (TextView) bindings[1];
          InfoBindingImpl binding = new InfoBindingImpl(component, view, textView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for beacon_scan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONGRATULATIONDIALOG: {
        if ("layout/congratulation_dialog_0".equals(tag)) {
          // congratulation_dialog maps 5 slots through ToggleIconBinding's id table. The CardView
          // at 4 is cast only, and the constructor takes the images at 3 and 1 and the button at
          // 2.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, ToggleIconBinding.sViewsWithIds);
          CardView cardView = (CardView) bindings[4];
          ImageView imageView = (ImageView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[1];
          MaterialButton materialButton = (MaterialButton) bindings[2];
          ToggleIconBinding binding = new ToggleIconBinding(component, view, imageView, imageView2, materialButton);
          binding.mDirtyFlags = -1L;
          binding.imageView2.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.materialButton.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for congratulation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMAIN: {
        if ("layout/content_main_0".equals(tag)) {
          // app_bar_main casts its content_main include in slot 3 to ContentMainBinding, while a
          // standalone content_main root becomes a BottomNavBinding here. Whatever that include
          // yields must be assignable to ContentMainBinding, or the cast in app_bar_main throws
          // ClassCastException.
          return new BottomNavBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DATETAGITEM: {
        if ("layout/date_tag_item_0".equals(tag)) {
          // With a null id table, only two slots are requested: the root at 0 and the text view at
          // 1. The root here is a MaterialCardView rather than a ConstraintLayout, and the cast at
          // slot 0 must match that type or it throws ClassCastException.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, null);
          TextView textView = (TextView) bindings[1];
          DateTagItemBindingImpl binding = new DateTagItemBindingImpl(component, view, textView);
          binding.mDirtyFlags = -1L;
          textView.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for date_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMARGUIDEDESC: {
        if ("layout/dialog_im_ar_guide_desc_0".equals(tag)) {
          // dialog_im_ar_guide_desc and item_im_ar_guide both build GallaTroCardBinding2, so in
          // this mapper the tag string is the only difference between the two.
          return new GallaTroCardBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_im_ar_guide_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREVOKEUSER: {
        if ("layout/dialog_revoke_user_0".equals(tag)) {
          // dialog_revoke_user maps 12 slots. The binding receives the check box at 6, the button
          // at 7, the button at 1 and the view at 4. The text views at 5, 3 and 2 and the four
          // Guidelines at 8 to 11 are cast only.
          Object[] bindings = BindingAccess.mapBindings(component, view, 12, null,
              CheckableButtonBinding.sViewsWithIds);
          CheckBox checkBox = (CheckBox) bindings[6];
          MaterialButton materialButton = (MaterialButton) bindings[7];
          TextView textView = (TextView) bindings[5];
          TextView textView2 = (TextView) bindings[3];
          Guideline guideline = (Guideline) bindings[10];
          Guideline guideline2 = (Guideline) bindings[11];
          Guideline guideline3 = (Guideline) bindings[8];
          Guideline guideline4 = (Guideline) bindings[9];
          MaterialButton materialButton2 = (MaterialButton) bindings[1];
          TextView textView3 = (TextView) bindings[2];
          View innerView = (View) bindings[4];
          CheckableButtonBinding binding = new CheckableButtonBinding(component, view, checkBox, materialButton,
              materialButton2, innerView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          materialButton2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for dialog_revoke_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAGANDMATCH: {
        if ("layout/drag_and_match_0".equals(tag)) {
          // drag_and_match asks for 24 slots and passes an include table, so ten of the slots come
          // back as item bindings rather than views.
          Object[] bindings = BindingAccess.mapBindings(component, view, 24, DragAndMatchBinding.sIncludes,
              DragAndMatchBinding.sViewsWithIds);
          Barrier barrier = (Barrier) bindings[23];
          FingerDrawView fingerDrawView = (FingerDrawView) bindings[20];
          MaterialButton materialButton = (MaterialButton) bindings[4];
          Guideline guideline = (Guideline) bindings[16];
          Guideline guideline2 = (Guideline) bindings[17];
          View innerView = (View) bindings[21];
          View innerView2 = (View) bindings[22];
          LinearLayout linearLayout = (LinearLayout) bindings[2];
          // Slots 10 to 14 hold the five left items and slots 5 to 9 the five right items. The
          // constructor takes the left run first, then the button from slot 3, the text from 18
          // and the layout from 1, then the right run.
          HouseCardBinding leftItem = (HouseCardBinding) bindings[10];
          HouseCardBinding leftItem2 = (HouseCardBinding) bindings[11];
          HouseCardBinding leftItem3 = (HouseCardBinding) bindings[12];
          HouseCardBinding leftItem4 = (HouseCardBinding) bindings[13];
          HouseCardBinding leftItem5 = (HouseCardBinding) bindings[14];
          MaterialButton materialButton2 = (MaterialButton) bindings[3];
          TextView textView = (TextView) bindings[18];
          LinearLayout linearLayout2 = (LinearLayout) bindings[1];
          DragAndMatchRightItemBinding rightItem = (DragAndMatchRightItemBinding) bindings[5];
          DragAndMatchRightItemBinding rightItem2 = (DragAndMatchRightItemBinding) bindings[6];
          DragAndMatchRightItemBinding rightItem3 = (DragAndMatchRightItemBinding) bindings[7];
          DragAndMatchRightItemBinding rightItem4 = (DragAndMatchRightItemBinding) bindings[8];
          DragAndMatchRightItemBinding rightItem5 = (DragAndMatchRightItemBinding) bindings[9];
          // The scroll view at 15, the Guidelines at 16 and 17 and the Barrier at 23 are cast
          // only; none of them is passed to DragAndMatchBinding.
          NestedScrollView nestedScrollView = (NestedScrollView) bindings[15];
          View innerView3 = (View) bindings[19];
          DragAndMatchBinding binding = new DragAndMatchBinding(component, view, fingerDrawView, materialButton,
              innerView, innerView2, linearLayout, leftItem, leftItem2, leftItem3, leftItem4, leftItem5,
              materialButton2, textView, linearLayout2, rightItem, rightItem2, rightItem3, rightItem4, rightItem5,
              innerView3);
          binding.mDirtyFlags = -1L;
          materialButton.setTag(null);
          linearLayout.setTag(null);
          // All ten item bindings go to setContainedBinding one at a time: the left items before
          // the root tag is cleared, the right items after. An item left out of these calls would
          // still be built but never handed to setContainedBinding with this parent.
          BindingAccess.setContainedBinding(binding, leftItem);
          BindingAccess.setContainedBinding(binding, leftItem2);
          BindingAccess.setContainedBinding(binding, leftItem3);
          BindingAccess.setContainedBinding(binding, leftItem4);
          BindingAccess.setContainedBinding(binding, leftItem5);
          ((ConstraintLayout) bindings[0]).setTag(null);
          materialButton2.setTag(null);
          linearLayout2.setTag(null);
          BindingAccess.setContainedBinding(binding, rightItem);
          BindingAccess.setContainedBinding(binding, rightItem2);
          BindingAccess.setContainedBinding(binding, rightItem3);
          BindingAccess.setContainedBinding(binding, rightItem4);
          BindingAccess.setContainedBinding(binding, rightItem5);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for drag_and_match is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAGANDMATCHLEFTITEM: {
        if ("layout/drag_and_match_left_item_0".equals(tag)) {
          // drag_and_match_left_item builds HouseCardBinding2, and drag_and_match_right_item,
          // below, builds DragAndMatchRightItemBindingImpl. drag_and_match casts its item slots to
          // HouseCardBinding and DragAndMatchRightItemBinding, so the bindings its include table
          // yields must be assignable to those types.
          return new app.databinding.HouseCardBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for drag_and_match_left_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAGANDMATCHRIGHTITEM: {
        if ("layout/drag_and_match_right_item_0".equals(tag)) {
          return new DragAndMatchRightItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for drag_and_match_right_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILFRAGMENT: {
        if ("layout/event_detail_fragment_0".equals(tag)) {
          // event_detail_fragment asks for 35 slots with an include table. Slot 17 returns the
          // AudioPlayerBinding, and the other slots are views.
          Object[] bindings = BindingAccess.mapBindings(component, view, 35, EventDetailBindingImpl.sIncludes,
              EventDetailBindingImpl.sViewsWithIds);
          AudioPlayerBinding audioPlayer = (AudioPlayerBinding) bindings[17];
          WebView webView = (WebView) bindings[20];
          RecyclerView recyclerView = (RecyclerView) bindings[19];
          TextView textView = (TextView) bindings[9];
          MaterialButton materialButton = (MaterialButton) bindings[14];
          ViewPager2 viewPager2 = (ViewPager2) bindings[18];
          RecyclerView recyclerView2 = (RecyclerView) bindings[23];
          RecyclerView recyclerView3 = (RecyclerView) bindings[34];
          // Six text views, at 21, 24, 26, 28, 30 and 32, are cast but not passed on. The
          // binding's textView to textView6 come from slots 9, 13, 16, 15, 12 and 10, in that
          // order.
          TextView unusedTextView = (TextView) bindings[30];
          TextView textView2 = (TextView) bindings[13];
          TextView unusedTextView2 = (TextView) bindings[32];
          TextView textView3 = (TextView) bindings[16];
          TextView unusedTextView3 = (TextView) bindings[28];
          TextView textView4 = (TextView) bindings[15];
          TextView unusedTextView4 = (TextView) bindings[21];
          TextView unusedTextView5 = (TextView) bindings[24];
          TextView textView5 = (TextView) bindings[12];
          TextView unusedTextView6 = (TextView) bindings[26];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
          // The six TabLayouts come from slots 6, 4, 5, 7, 3 and 8 and go to the constructor in
          // that order, so tabLayout holds slot 6, not slot 3.
          TabLayout tabLayout = (TabLayout) bindings[6];
          TabLayout tabLayout2 = (TabLayout) bindings[4];
          TabLayout tabLayout3 = (TabLayout) bindings[5];
          TabLayout tabLayout4 = (TabLayout) bindings[7];
          TabLayout tabLayout5 = (TabLayout) bindings[3];
          TabLayout tabLayout6 = (TabLayout) bindings[8];
          TextView textView6 = (TextView) bindings[10];
          View innerView = (View) bindings[22];
          View innerView2 = (View) bindings[25];
          View innerView3 = (View) bindings[27];
          View innerView4 = (View) bindings[31];
          View innerView5 = (View) bindings[33];
          View innerView6 = (View) bindings[29];
          FrameLayout frameLayout = (FrameLayout) bindings[11];
          EventDetailBindingImpl binding = new EventDetailBindingImpl(component, view, audioPlayer, webView,
              recyclerView, textView, materialButton, viewPager2, recyclerView2, recyclerView3, textView2, textView3,
              textView4, textView5, relativeLayout, tabLayout, tabLayout2, tabLayout3, tabLayout4, tabLayout5,
              tabLayout6, textView6, innerView, innerView2, innerView3, innerView4, innerView5, innerView6,
              frameLayout);
          binding.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(binding, binding.audioPlayer);
          // Tags are cleared through the binding's own fields, so this block relies on the
          // constructor having stored each argument. The root NestedScrollView at 0 and the
          // ConstraintLayout at 1 have no field and are cleared by direct casts.
          binding.textView.setTag(null);
          binding.materialButton.setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.textView2.setTag(null);
          binding.textView3.setTag(null);
          binding.textView4.setTag(null);
          binding.textView5.setTag(null);
          binding.relativeLayout.setTag(null);
          binding.tabLayout.setTag(null);
          binding.tabLayout2.setTag(null);
          binding.tabLayout3.setTag(null);
          binding.tabLayout4.setTag(null);
          binding.tabLayout5.setTag(null);
          binding.tabLayout6.setTag(null);
          binding.textView6.setTag(null);
          binding.frameLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for event_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTFRAGMENT: {
        if ("layout/event_fragment_0".equals(tag)) {
          return new CalendarFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for event_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTITEM: {
        if ("layout/event_item_0".equals(tag)) {
          // event_item and event_item_home, the next case, both build EventInfoBinding from the
          // root alone; only their tag strings differ.
          return new EventInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTITEMHOME: {
        if ("layout/event_item_home_0".equals(tag)) {
          return new EventInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for event_item_home is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTLISTITEM: {
        if ("layout/event_list_item_0".equals(tag)) {
          return new EventListItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTLISTITEM1: {
        if ("layout/event_list_item1_0".equals(tag)) {
          // Maps three slots without an id table: the root at 0 and the two text views at 1 and 2,
          // which become the binding's textView and textView2.
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, null);
          TextView textView = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          TextSecondBinding binding = new TextSecondBinding(component, view, textView, textView2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView.setTag(null);
          binding.textView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for event_list_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSCHEDULEITEM: {
        if ("layout/event_schedule_item_0".equals(tag)) {
          return new EventScheduleItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for event_schedule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSCHEDULEITEMHOME: {
        if ("layout/event_schedule_item_home_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 15, null,
              EventScheduleCardBinding.VIEW_ID_MAP);
          CardView cardView = (CardView) bindings[1];
          // The root in slot 0 is passed in as the constraintLayout field, so the
          // constraintLayout.setTag(null) below also clears the root's tag. No separate
          // cast of slot 0 is needed.
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
          // Slot 9 is cast only. The images go in as slot 13 then slot 11, and the last two text
          // views as slot 14 then slot 12, so field order and slot order differ there.
          ConstraintLayout unusedConstraintLayout = (ConstraintLayout) bindings[9];
          View innerView = (View) bindings[8];
          PointDividerView pointDividerView = (PointDividerView) bindings[7];
          ImageView imageView = (ImageView) bindings[13];
          ImageView imageView2 = (ImageView) bindings[11];
          View innerView2 = (View) bindings[10];
          CardView cardView2 = (CardView) bindings[6];
          TextView textView = (TextView) bindings[2];
          TextView textView2 = (TextView) bindings[3];
          TextView textView3 = (TextView) bindings[4];
          TextView textView4 = (TextView) bindings[5];
          TextView textView5 = (TextView) bindings[14];
          TextView textView6 = (TextView) bindings[12];
          EventScheduleCardBinding binding = new EventScheduleCardBinding(component, view, cardView,
              constraintLayout, innerView, pointDividerView, imageView, imageView2, innerView2, cardView2, textView,
              textView2, textView3, textView4, textView5, textView6);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          constraintLayout.setTag(null);
          pointDividerView.setTag(null);
          cardView2.setTag(null);
          textView.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          textView4.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for event_schedule_item_home is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSEARCHDIALOG: {
        if ("layout/event_search_dialog_0".equals(tag)) {
          return new EventSearchDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for event_search_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSEARCHTAGITEM: {
        if ("layout/event_search_tag_item_0".equals(tag)) {
          return new EventSearchTagItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for event_search_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSEARCHTAGITEMHOME: {
        if ("layout/event_search_tag_item_home_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, CardBindingImpl.sViewsWithIds);
          // The root CardView from slot 0 is passed in as the binding's cardView, so clearing
          // binding.cardView's tag clears the root's tag. The image at 2 keeps its tag.
          CardView cardView = (CardView) bindings[0];
          TextView textView = (TextView) bindings[1];
          ImageView imageView = (ImageView) bindings[2];
          CardBindingImpl binding = new CardBindingImpl(component, view, cardView, textView, imageView);
          binding.mDirtyFlags = -1L;
          binding.cardView.setTag(null);
          textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for event_search_tag_item_home is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSELECTORDIALOG: {
        if ("layout/event_selector_dialog_0".equals(tag)) {
          // event_selector_dialog maps 7 slots. The CardView at 1 and the Guidelines at 5 and 6
          // are cast only, and the binding takes the image at 3, the MaxHeightRecyclerView at 4
          // and the title at 2.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
              MaxHeightListBinding.sViewsWithIds);
          CardView cardView = (CardView) bindings[1];
          ImageView imageView = (ImageView) bindings[3];
          MaxHeightRecyclerView maxHeightRecyclerView = (MaxHeightRecyclerView) bindings[4];
          Guideline guideline = (Guideline) bindings[5];
          Guideline guideline2 = (Guideline) bindings[6];
          TextView textView = (TextView) bindings[2];
          MaxHeightListBinding binding = new MaxHeightListBinding(component, view, imageView,
              maxHeightRecyclerView, textView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for event_selector_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTAGITEM: {
        if ("layout/event_tag_item_0".equals(tag)) {
          return new HouseTypeItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for event_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOORITEM: {
        if ("layout/floor_item_0".equals(tag)) {
          return new FloorItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for floor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGEOFENCEDETAIL: {
        if ("layout/fragment_geofence_detail_0".equals(tag)) {
          // fragment_geofence_detail is a separate layout from activity_im_geofence_detail. It
          // maps 7 slots through its own table, with a NestedScrollView root at 0 and the web view
          // at 6.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
              FragmentGeofenceDetailBinding.sViewsWithIds);
          WebView webView = (WebView) bindings[6];
          TextView textView = (TextView) bindings[1];
          MaterialButton materialButton = (MaterialButton) bindings[4];
          ImageView imageView = (ImageView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          FragmentGeofenceDetailBinding binding = new FragmentGeofenceDetailBinding(component, view, webView,
              textView, materialButton, imageView, imageView2, textView2);
          binding.mDirtyFlags = -1L;
          binding.textView.setTag(null);
          binding.materialButton.setTag(null);
          binding.imageView.setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          binding.textView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_geofence_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMGOOGLEMAP: {
        if ("layout/fragment_im_google_map_0".equals(tag)) {
          // fragment_im_google_map asks for 18 slots. Seven of them, slots 6 to 12, are included
          // bindings, each cast below to its own binding class.
          Object[] bindings = BindingAccess.mapBindings(component, view, 18, MapFragmentBindingImpl.sIncludes,
              MapFragmentBindingImpl.sViewsWithIds);
          ImageView imageView = (ImageView) bindings[3];
          MarketingDetailBinding dragAndMatch = (MarketingDetailBinding) bindings[10];
          // The FrameLayout at 13 is cast but not passed to MapFragmentBindingImpl.
          FrameLayout frameLayout = (FrameLayout) bindings[13];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[15];
          TextView textView = (TextView) bindings[14];
          NavigationFragmentBinding mapContent = (NavigationFragmentBinding) bindings[6];
          ImageView imageView2 = (ImageView) bindings[16];
          MapView mapView = (MapView) bindings[17];
          IconTextBinding mapIntroDialog = (IconTextBinding) bindings[12];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
          // The two map layouts each cast a VideoBinding include as marketingVideoDialog: slot 7
          // here, and slot 3 in map_fragment.
          VideoBinding marketingVideoDialog = (VideoBinding) bindings[7];
          ImageView imageView3 = (ImageView) bindings[2];
          WebPageBinding missionDesc = (WebPageBinding) bindings[11];
          RadioGroupBinding selectionDialog = (RadioGroupBinding) bindings[9];
          Toolbar toolbar = (Toolbar) bindings[1];
          FilterDialogBinding trueOrFalseDialog = (FilterDialogBinding) bindings[8];
          MapFragmentBindingImpl binding = new MapFragmentBindingImpl(component, view, imageView,
              dragAndMatch, constraintLayout, textView, mapContent, imageView2, mapView, mapIntroDialog,
              relativeLayout, marketingVideoDialog, imageView3, missionDesc, selectionDialog, toolbar,
              trueOrFalseDialog);
          binding.mDirtyFlags = -1L;
          // MapFragmentBindingImpl keeps its dirty bits in two longs, and both are set to -1L so
          // that every bit in either word starts raised.
          binding.mDirtyFlags2 = -1L;
          imageView.setTag(null);
          // Each of the seven included bindings goes to setContainedBinding. These calls are
          // interleaved with tag clears on the image at 3, the layout at 5, the root at 0, the
          // coordinator at 4, the image at 2 and the toolbar at 1.
          BindingAccess.setContainedBinding(binding, dragAndMatch);
          BindingAccess.setContainedBinding(binding, mapContent);
          BindingAccess.setContainedBinding(binding, mapIntroDialog);
          relativeLayout.setTag(null);
          BindingAccess.setContainedBinding(binding, marketingVideoDialog);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((CoordinatorLayout) bindings[4]).setTag(null);
          imageView3.setTag(null);
          BindingAccess.setContainedBinding(binding, missionDesc);
          BindingAccess.setContainedBinding(binding, selectionDialog);
          toolbar.setTag(null);
          BindingAccess.setContainedBinding(binding, trueOrFalseDialog);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_im_google_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMMISSION: {
        if ("layout/fragment_im_mission_0".equals(tag)) {
          // fragment_im_mission maps 9 slots. The Guideline at 7 and the CardView at 4 are cast
          // only, and the remaining six go to the constructor.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
              FragmentImMissionBinding.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[7];
          TextView textView = (TextView) bindings[3];
          ViewPager viewPager = (ViewPager) bindings[8];
          CardView cardView = (CardView) bindings[6];
          CardView unusedCardView = (CardView) bindings[4];
          TextView textView2 = (TextView) bindings[1];
          TextView textView3 = (TextView) bindings[2];
          TabLayout tabLayout = (TabLayout) bindings[5];
          FragmentImMissionBinding binding = new FragmentImMissionBinding(component, view, textView, viewPager,
              cardView, textView2, textView3, tabLayout);
          binding.mDirtyFlags = -1L;
          // Tags are cleared through nameView, levelView and pointsView and through the root cast.
          // Which slots those fields hold is settled inside FragmentImMissionBinding's
          // constructor.
          binding.nameView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.levelView.setTag(null);
          binding.pointsView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_im_mission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMNINEGRID: {
        if ("layout/fragment_im_nine_grid_0".equals(tag)) {
          // Maps 9 slots with an include table. Slot 6 comes back as a WebPageBinding, the same
          // type fragment_im_google_map uses for its missionDesc include.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, NineGridWebViewBinding.sIncludes,
              NineGridWebViewBinding.sViewsWithIds);
          WebView webView = (WebView) bindings[7];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
          WebPageBinding missionDesc = (WebPageBinding) bindings[6];
          ImageView imageView = (ImageView) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[8];
          MaterialButton materialButton = (MaterialButton) bindings[4];
          TextView textView = (TextView) bindings[2];
          TextView textView2 = (TextView) bindings[3];
          NineGridWebViewBinding binding = new NineGridWebViewBinding(component, view, webView, relativeLayout,
              missionDesc, imageView, recyclerView, materialButton, textView, textView2);
          binding.mDirtyFlags = -1L;
          binding.relativeLayout.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          // The include goes to setContainedBinding through binding.missionDesc rather than the
          // local, so the constructor must already have stored it in that field.
          BindingAccess.setContainedBinding(binding, binding.missionDesc);
          binding.imageView.setTag(null);
          binding.materialButton.setTag(null);
          binding.textView.setTag(null);
          binding.textView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_im_nine_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMREWARD: {
        if ("layout/fragment_im_reward_0".equals(tag)) {
          return new FragmentImRewardBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_im_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_FUNSHORTCUTITEM: {
        if ("layout/fun_shortcut_item_0".equals(tag)) {
          return new StatusBadgeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fun_shortcut_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALEVENTLISTFRAGMENT: {
        if ("layout/global_event_list_fragment_0".equals(tag)) {
          // global_event_list_fragment maps 6 slots through NoticeListBinding's table. Tags are
          // cleared on the text at 2, the WaveLoading at 3, the root at 0 and the RecyclerView at
          // 1; the RecyclerView at 5 and the view at 4 keep theirs.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, NoticeListBinding.sViewsWithIds);
          TextView textView = (TextView) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[5];
          WaveLoading waveLoading = (WaveLoading) bindings[3];
          RecyclerView recyclerView2 = (RecyclerView) bindings[1];
          View innerView = (View) bindings[4];
          NoticeListBinding binding = new NoticeListBinding(component, view, textView, recyclerView, waveLoading,
              recyclerView2, innerView);
          binding.mDirtyFlags = -1L;
          textView.setTag(null);
          waveLoading.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          recyclerView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for global_event_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GLOBALEVENTSEARCHFRAGMENT: {
        if ("layout/global_event_search_fragment_0".equals(tag)) {
          return new DetailFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for global_event_search_fragment is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so this return is never reached from getDataBinder.
    // It answers only a direct call with an id outside that range.
    return null;
  }

  /**
   * Switch for local ids 51 to 100, with the same tag contract and the same two ways of building
   * as bindFirstGroup. It too is public and static.
   */
  public static ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int mLayoutId,
      Object tag) {
    switch(mLayoutId) {
      case  LAYOUT_HISTORYREVIEWEVENTITEM: {
        if ("layout/history_review_event_item_0".equals(tag)) {
          return new EventItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for history_review_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYREVIEWFRAGMENT: {
        if ("layout/history_review_fragment_0".equals(tag)) {
          return new HistoryReviewFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for history_review_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYREVIEWGUIDEFRAGMENT: {
        if ("layout/history_review_guide_fragment_0".equals(tag)) {
          return new LoadingCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for history_review_guide_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYREVIEWPOIFRAGMENT: {
        if ("layout/history_review_poi_fragment_0".equals(tag)) {
          return new HistoryReviewPoiFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for history_review_poi_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYREVIEWTHEMEITEM: {
        if ("layout/history_review_theme_item_0".equals(tag)) {
          // history_review_theme_item maps 8 slots, and the Barrier at 7 is cast only. The
          // constructor takes slots 6, 2, 5, 1, 4 and 3, and every one of those except 6 has its
          // tag cleared below.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null,
              ThemeItemBindingImpl.sViewsWithIds);
          Barrier barrier = (Barrier) bindings[7];
          View innerView = (View) bindings[6];
          TextView textView = (TextView) bindings[2];
          ImageView imageView = (ImageView) bindings[5];
          ImageView imageView2 = (ImageView) bindings[1];
          TextView textView2 = (TextView) bindings[4];
          View innerView2 = (View) bindings[3];
          ThemeItemBindingImpl binding = new ThemeItemBindingImpl(component, view, innerView, textView, imageView,
              imageView2, textView2, innerView2);
          binding.mDirtyFlags = -1L;
          textView.setTag(null);
          imageView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          imageView2.setTag(null);
          textView2.setTag(null);
          innerView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for history_review_theme_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEEVENTDETAILFRAGMENT: {
        if ("layout/home_event_detail_fragment_0".equals(tag)) {
          return new HomeEventDetailFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for home_event_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEEVENTSEARCHFRAGMENT: {
        if ("layout/home_event_search_fragment_0".equals(tag)) {
          return new EventFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for home_event_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEINFOFRAGMENT: {
        if ("layout/house_info_fragment_0".equals(tag)) {
          return new HouseInfoFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for house_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAUDIOPLAYERLAYOUT: {
        if ("layout/im_audio_player_layout_0".equals(tag)) {
          return new ImAudioPlayerLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for im_audio_player_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAUDIOPLAYERLAYOUT1: {
        if ("layout/im_audio_player_layout1_0".equals(tag)) {
          return new AudioLangBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for im_audio_player_layout1 is invalid. Received: " + tag);
      }
      case  LAYOUT_IMDRAGANDMATCH: {
        if ("layout/im_drag_and_match_0".equals(tag)) {
          // Same 24-slot shape as drag_and_match, slot for slot, but all ten items are
          // CardItemBinding, and the include and id tables come from DragMatchTopicBinding.
          Object[] bindings = BindingAccess.mapBindings(component, view, 24, DragMatchTopicBinding.sIncludes,
              DragMatchTopicBinding.sViewsWithIds);
          Barrier barrier = (Barrier) bindings[23];
          FingerDrawView fingerDrawView = (FingerDrawView) bindings[20];
          MaterialButton materialButton = (MaterialButton) bindings[4];
          Guideline guideline = (Guideline) bindings[16];
          Guideline guideline2 = (Guideline) bindings[17];
          View innerView = (View) bindings[21];
          View innerView2 = (View) bindings[22];
          LinearLayout linearLayout = (LinearLayout) bindings[2];
          CardItemBinding leftItem = (CardItemBinding) bindings[10];
          CardItemBinding leftItem2 = (CardItemBinding) bindings[11];
          CardItemBinding leftItem3 = (CardItemBinding) bindings[12];
          CardItemBinding leftItem4 = (CardItemBinding) bindings[13];
          CardItemBinding leftItem5 = (CardItemBinding) bindings[14];
          MaterialButton materialButton2 = (MaterialButton) bindings[3];
          TextView textView = (TextView) bindings[18];
          LinearLayout linearLayout2 = (LinearLayout) bindings[1];
          CardItemBinding rightItem = (CardItemBinding) bindings[5];
          CardItemBinding rightItem2 = (CardItemBinding) bindings[6];
          CardItemBinding rightItem3 = (CardItemBinding) bindings[7];
          CardItemBinding rightItem4 = (CardItemBinding) bindings[8];
          CardItemBinding rightItem5 = (CardItemBinding) bindings[9];
          NestedScrollView nestedScrollView = (NestedScrollView) bindings[15];
          View innerView3 = (View) bindings[19];
          DragMatchTopicBinding binding = new DragMatchTopicBinding(component, view, fingerDrawView,
              materialButton, innerView, innerView2, linearLayout, leftItem, leftItem2, leftItem3, leftItem4,
              leftItem5, materialButton2, textView, linearLayout2, rightItem, rightItem2, rightItem3, rightItem4,
              rightItem5, innerView3);
          binding.mDirtyFlags = -1L;
          materialButton.setTag(null);
          linearLayout.setTag(null);
          BindingAccess.setContainedBinding(binding, leftItem);
          BindingAccess.setContainedBinding(binding, leftItem2);
          BindingAccess.setContainedBinding(binding, leftItem3);
          BindingAccess.setContainedBinding(binding, leftItem4);
          BindingAccess.setContainedBinding(binding, leftItem5);
          ((ConstraintLayout) bindings[0]).setTag(null);
          materialButton2.setTag(null);
          linearLayout2.setTag(null);
          BindingAccess.setContainedBinding(binding, rightItem);
          BindingAccess.setContainedBinding(binding, rightItem2);
          BindingAccess.setContainedBinding(binding, rightItem3);
          BindingAccess.setContainedBinding(binding, rightItem4);
          BindingAccess.setContainedBinding(binding, rightItem5);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for im_drag_and_match is invalid. Received: " + tag);
      }
      case  LAYOUT_IMDRAGANDMATCHLEFTITEM: {
        if ("layout/im_drag_and_match_left_item_0".equals(tag)) {
          // im_drag_and_match casts all ten item slots to CardItemBinding, so the bindings its
          // include table yields must be assignable to that type. The standalone left and right
          // item layouts here build ImDragLeftItemBinding and, below, ImDragRightItemBinding.
          return new ImDragLeftItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for im_drag_and_match_left_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMDRAGANDMATCHRIGHTITEM: {
        if ("layout/im_drag_and_match_right_item_0".equals(tag)) {
          return new ImDragRightItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for im_drag_and_match_right_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMEVENTDETAILFRAGMENT: {
        if ("layout/im_event_detail_fragment_0".equals(tag)) {
          // im_event_detail_fragment asks for 34 slots. Slot 16 is the included
          // EventSliderBinding, and the root at 0 is a FrameLayout.
          Object[] bindings = BindingAccess.mapBindings(component, view, 34, EventDetailBinding.sIncludes,
              EventDetailBinding.sViewsWithIds);
          EventSliderBinding audioPlayer = (EventSliderBinding) bindings[16];
          FrameLayout frameLayout = (FrameLayout) bindings[1];
          WebView webView = (WebView) bindings[22];
          RecyclerView recyclerView = (RecyclerView) bindings[21];
          // The text views at 18 and 23 are cast only. The binding's textView to textView11 come
          // from slots 4, 14, 10, 30, 15, 12, 13, 7, 8, 9 and 5.
          TextView unusedTextView = (TextView) bindings[18];
          Toolbar toolbar = (Toolbar) bindings[17];
          TextView textView = (TextView) bindings[4];
          MaterialButton materialButton = (MaterialButton) bindings[11];
          ViewPager2 viewPager2 = (ViewPager2) bindings[19];
          RecyclerView recyclerView2 = (RecyclerView) bindings[25];
          RecyclerView recyclerView3 = (RecyclerView) bindings[32];
          TabLayout tabLayout = (TabLayout) bindings[20];
          TextView textView2 = (TextView) bindings[14];
          TextView textView3 = (TextView) bindings[10];
          TextView textView4 = (TextView) bindings[30];
          TextView textView5 = (TextView) bindings[15];
          TextView textView6 = (TextView) bindings[12];
          TextView textView7 = (TextView) bindings[13];
          TextView unusedTextView2 = (TextView) bindings[23];
          TextView textView8 = (TextView) bindings[7];
          TextView textView9 = (TextView) bindings[8];
          TextView textView10 = (TextView) bindings[9];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
          TextView textView11 = (TextView) bindings[5];
          View innerView = (View) bindings[24];
          View innerView2 = (View) bindings[26];
          View innerView3 = (View) bindings[27];
          View innerView4 = (View) bindings[29];
          View innerView5 = (View) bindings[31];
          View innerView6 = (View) bindings[28];
          FrameLayout frameLayout2 = (FrameLayout) bindings[6];
          WebView webView2 = (WebView) bindings[33];
          EventDetailBinding binding = new EventDetailBinding(component, view, audioPlayer, frameLayout, webView,
              recyclerView, toolbar, textView, materialButton, viewPager2, recyclerView2, recyclerView3, tabLayout,
              textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
              relativeLayout, textView11, innerView, innerView2, innerView3, innerView4, innerView5, innerView6,
              frameLayout2, webView2);
          binding.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(binding, audioPlayer);
          // Slot 1 is a FrameLayout kept as a binding field, separate from the FrameLayout root at
          // slot 0, which is cleared by a direct cast. textView4, from slot 30, is passed to the
          // binding but is not in this run of tag clears.
          frameLayout.setTag(null);
          textView.setTag(null);
          materialButton.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[2]).setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          textView5.setTag(null);
          textView6.setTag(null);
          textView7.setTag(null);
          textView8.setTag(null);
          textView9.setTag(null);
          textView10.setTag(null);
          relativeLayout.setTag(null);
          textView11.setTag(null);
          frameLayout2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for im_event_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMEVENTSCHEDULEITEM: {
        if ("layout/im_event_schedule_item_0".equals(tag)) {
          return new ImEventScheduleItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for im_event_schedule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMEVENTSEARCHFRAGMENT: {
        if ("layout/im_event_search_fragment_0".equals(tag)) {
          return new ImEventSearchFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for im_event_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMFLOORITEM: {
        if ("layout/im_floor_item_0".equals(tag)) {
          return new ItemPriceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for im_floor_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMMAPFRAGMENTCONTENT: {
        if ("layout/im_map_fragment_content_0".equals(tag)) {
          // The slots come from ImMapFragmentContentBindingImpl.bindViews rather than from a
          // mapBindings call in this method, so the indices below must match how that helper fills
          // its array.
          Object[] bindings = ImMapFragmentContentBindingImpl.bindViews(component, view);
          Barrier barrier = (Barrier) bindings[16];
          ImageView imageView = (ImageView) bindings[5];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[17];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
          ToggleButton toggleButton = (ToggleButton) bindings[10];
          RecyclerView recyclerView = (RecyclerView) bindings[7];
          TextView textView = (TextView) bindings[6];
          // The bottom sheet include at 11 is cast to EventDetailBinding8 and the search include
          // at 12 to SearchBinding2, the same type map_fragment_content uses for its search
          // include.
          EventDetailBinding8 poiBottomSheet = (EventDetailBinding8) bindings[11];
          ImageView imageView2 = (ImageView) bindings[3];
          FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[8];
          // The root ConstraintLayout at slot 0 is passed in as a field, so
          // constraintLayout2.setTag(null) below also clears the root's tag.
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          FloatingActionButton floatingActionButton2 = (FloatingActionButton) bindings[9];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[13];
          RecyclerView recyclerView2 = (RecyclerView) bindings[18];
          View innerView = (View) bindings[15];
          SearchBinding2 poiSearchLayout = (SearchBinding2) bindings[12];
          TextView textView3 = (TextView) bindings[4];
          View innerView2 = (View) bindings[14];
          ImMapFragmentContentBindingImpl binding = new ImMapFragmentContentBindingImpl(component, view, imageView, constraintLayout,
              coordinatorLayout, toggleButton, recyclerView, textView, poiBottomSheet, imageView2,
              floatingActionButton, constraintLayout2, textView2, floatingActionButton2, constraintLayout3,
              recyclerView2, innerView, poiSearchLayout, textView3, innerView2);
          // This class takes its flags through setMDirtyFlags rather than a field assigned
          // directly; the value is the same all-ones -1L.
          binding.setMDirtyFlags(-1L);
          imageView.setTag(null);
          coordinatorLayout.setTag(null);
          toggleButton.setTag(null);
          recyclerView.setTag(null);
          textView.setTag(null);
          BindingAccess.setContainedBinding(binding, poiBottomSheet);
          imageView2.setTag(null);
          floatingActionButton.setTag(null);
          constraintLayout2.setTag(null);
          textView2.setTag(null);
          floatingActionButton2.setTag(null);
          BindingAccess.setContainedBinding(binding, poiSearchLayout);
          textView3.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for im_map_fragment_content is invalid. Received: " + tag);
      }
      case  LAYOUT_IMMISSIONDESC: {
        if ("layout/im_mission_desc_0".equals(tag)) {
          return new app.databinding.WebPanelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for im_mission_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_IMOPENDATAPOIINFO: {
        if ("layout/im_open_data_poi_info_0".equals(tag)) {
          return new PoiDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for im_open_data_poi_info is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPOIBOTTOMSHEET: {
        if ("layout/im_poi_bottom_sheet_0".equals(tag)) {
          // im_poi_bottom_sheet asks for 33 slots. The includes are the AudioPlayerBinding at 28
          // and the ImOpenDataPoiInfoBinding at 29, and the root NestedScrollView at 0 is passed
          // in as a field.
          Object[] bindings = BindingAccess.mapBindings(component, view, 33, PoiEventBinding.sIncludes,
              PoiEventBinding.sViewsWithIds);
          AudioPlayerBinding audioPlayer = (AudioPlayerBinding) bindings[28];
          Barrier barrier = (Barrier) bindings[32];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          WebView webView = (WebView) bindings[10];
          TextView textView = (TextView) bindings[5];
          ImageView imageView = (ImageView) bindings[3];
          MaterialButton materialButton = (MaterialButton) bindings[20];
          MaterialButton materialButton2 = (MaterialButton) bindings[27];
          MaterialButton materialButton3 = (MaterialButton) bindings[6];
          ImOpenDataPoiInfoBinding openDataPoiInfo = (ImOpenDataPoiInfoBinding) bindings[29];
          RecyclerView recyclerView = (RecyclerView) bindings[30];
          RecyclerView recyclerView2 = (RecyclerView) bindings[13];
          RecyclerView recyclerView3 = (RecyclerView) bindings[26];
          NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
          ViewPager viewPager = (ViewPager) bindings[7];
          TextView textView2 = (TextView) bindings[21];
          TextView textView3 = (TextView) bindings[19];
          TextView textView4 = (TextView) bindings[24];
          TextView textView5 = (TextView) bindings[23];
          TextView textView6 = (TextView) bindings[4];
          TextView textView7 = (TextView) bindings[11];
          TextView textView8 = (TextView) bindings[14];
          TextView textView9 = (TextView) bindings[16];
          TextView textView10 = (TextView) bindings[17];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[8];
          // The Barrier at 32 is cast only. The RecyclerView at 30 and this TabLayout at 31 are
          // passed to PoiEventBinding but are left out of the tag clears below, while the other
          // two RecyclerViews, at 13 and 26, are cleared.
          TabLayout tabLayout = (TabLayout) bindings[31];
          View innerView = (View) bindings[12];
          View innerView2 = (View) bindings[15];
          View innerView3 = (View) bindings[18];
          View innerView4 = (View) bindings[22];
          View innerView5 = (View) bindings[25];
          FrameLayout frameLayout = (FrameLayout) bindings[9];
          PoiEventBinding binding = new PoiEventBinding(component, view, audioPlayer, constraintLayout,
              constraintLayout2, webView, textView, imageView, materialButton, materialButton2, materialButton3,
              openDataPoiInfo, recyclerView, recyclerView2, recyclerView3, nestedScrollView, viewPager, textView2,
              textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
              relativeLayout, tabLayout, innerView, innerView2, innerView3, innerView4, innerView5, frameLayout);
          binding.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(binding, audioPlayer);
          constraintLayout.setTag(null);
          constraintLayout2.setTag(null);
          webView.setTag(null);
          textView.setTag(null);
          imageView.setTag(null);
          materialButton.setTag(null);
          materialButton2.setTag(null);
          materialButton3.setTag(null);
          BindingAccess.setContainedBinding(binding, openDataPoiInfo);
          recyclerView2.setTag(null);
          recyclerView3.setTag(null);
          nestedScrollView.setTag(null);
          viewPager.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          textView4.setTag(null);
          textView5.setTag(null);
          textView6.setTag(null);
          textView7.setTag(null);
          textView8.setTag(null);
          textView9.setTag(null);
          textView10.setTag(null);
          relativeLayout.setTag(null);
          innerView.setTag(null);
          innerView2.setTag(null);
          innerView3.setTag(null);
          innerView4.setTag(null);
          innerView5.setTag(null);
          frameLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for im_poi_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPOIICONOFFICIALGUIDE: {
        if ("layout/im_poi_icon_official_guide_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, TintColorBinding.sViewsWithIds);
          TextView textView = (TextView) bindings[2];
          Guideline guideline = (Guideline) bindings[3];
          Guideline guideline2 = (Guideline) bindings[4];
          ImageView imageView = (ImageView) bindings[1];
          // TintColorBinding takes its arguments as root, image, text, component, unlike the many
          // constructors here that start with the component. The image is slot 1 and the text slot
          // 2, and the Guidelines at 3 and 4 are cast only.
          TintColorBinding binding = new TintColorBinding(view, imageView, textView, component);
          binding.mDirtyFlags = -1L;
          textView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for im_poi_icon_official_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPOISEARCHLAYOUT: {
        if ("layout/im_poi_search_layout_0".equals(tag)) {
          // im_poi_search_layout and poi_search_layout both build SearchBarBinding; only their tag
          // strings differ.
          return new SearchBarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for im_poi_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_IMPUSHLISTITEM: {
        if ("layout/im_push_list_item_0".equals(tag)) {
          // im_push_list_item maps 9 slots through PushItemBinding's table. push_list_item, by
          // contrast, maps 7 slots with no table and builds PushListItemBindingImpl.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null, PushItemBinding.sViewsWithIds);
          ImageView imageView = (ImageView) bindings[8];
          ImageView imageView2 = (ImageView) bindings[6];
          ImageView imageView3 = (ImageView) bindings[2];
          ImageView imageView4 = (ImageView) bindings[1];
          MaterialCheckBox materialCheckBox = (MaterialCheckBox) bindings[5];
          TextView textView = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[3];
          TextView textView3 = (TextView) bindings[7];
          PushItemBinding binding = new PushItemBinding(component, view, imageView, imageView2, imageView3,
              imageView4, materialCheckBox, textView, textView2, textView3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Tags are cleared on the root and on slots 2, 1, 5, 4 and 3; the images at 8 and 6 and
          // the text at 7 keep theirs.
          imageView3.setTag(null);
          imageView4.setTag(null);
          materialCheckBox.setTag(null);
          textView.setTag(null);
          textView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for im_push_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMSELECTIONDIALOG: {
        if ("layout/im_selection_dialog_0".equals(tag)) {
          // im_selection_dialog maps 9 slots through SelectionPanelBinding.sViewIdMap. The
          // constructor takes the button at 5, the options at 1 and 4, the text at 6, the group at
          // 8, the options at 2 and 3, and the view at 7.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
              SelectionPanelBinding.sViewIdMap);
          MaterialButton materialButton = (MaterialButton) bindings[5];
          RadioButton radioButton = (RadioButton) bindings[1];
          RadioButton radioButton2 = (RadioButton) bindings[4];
          TextView textView = (TextView) bindings[6];
          RadioGroup radioGroup = (RadioGroup) bindings[8];
          RadioButton radioButton3 = (RadioButton) bindings[2];
          RadioButton radioButton4 = (RadioButton) bindings[3];
          View innerView = (View) bindings[7];
          SelectionPanelBinding binding = new SelectionPanelBinding(component, view, materialButton, radioButton,
              radioButton2, textView, radioGroup, radioButton3, radioButton4, innerView);
          binding.dirtyFlags = -1L;
          materialButton.setTag(null);
          radioButton.setTag(null);
          radioButton2.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          radioButton3.setTag(null);
          radioButton4.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for im_selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_IMTRAFFICINFOFRAGMENT: {
        if ("layout/im_traffic_info_fragment_0".equals(tag)) {
          return new TrafficInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for im_traffic_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMTRAFFICINFOITEM: {
        if ("layout/im_traffic_info_item_0".equals(tag)) {
          return new ImTrafficInfoItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for im_traffic_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMTRUEORFALSEDIALOG: {
        if ("layout/im_true_or_false_dialog_0".equals(tag)) {
          // im_true_or_false_dialog maps 7 slots through ColorRadioBinding's table: button 1,
          // options 6 and 5, text 2, group 4 and view 3. Only the button's and the root's tags are
          // cleared.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, ColorRadioBinding.sViewsWithIds);
          MaterialButton materialButton = (MaterialButton) bindings[1];
          RadioButton radioButton = (RadioButton) bindings[6];
          TextView textView = (TextView) bindings[2];
          RadioGroup radioGroup = (RadioGroup) bindings[4];
          View innerView = (View) bindings[3];
          RadioButton radioButton2 = (RadioButton) bindings[5];
          ColorRadioBinding binding = new ColorRadioBinding(component, view, materialButton, radioButton, textView,
              radioGroup, innerView, radioButton2);
          binding.dirtyFlags = -1L;
          materialButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for im_true_or_false_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_IMTYPEPOIITEM: {
        if ("layout/im_type_poi_item_0".equals(tag)) {
          return new PoiCategoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for im_type_poi_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMARGUIDE: {
        if ("layout/item_im_ar_guide_0".equals(tag)) {
          // This is the second layout built by GallaTroCardBinding2, after dialog_im_ar_guide_desc
          // in bindFirstGroup.
          return new GallaTroCardBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_im_ar_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMEVENTTAG: {
        if ("layout/item_im_event_tag_0".equals(tag)) {
          return new LayoutStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_im_event_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMHOTMENU: {
        if ("layout/item_im_hot_menu_0".equals(tag)) {
          return new BadgeCircleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_im_hot_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMOFFICIALEVENTDETAIL: {
        if ("layout/item_im_official_event_detail_0".equals(tag)) {
          // item_im_official_event_detail maps 8 slots, and the constructor takes slots 7, 2, 5,
          // 6, 1, 4 and 3. official_event_detail_item has the same view types but a different slot
          // order, with its PointDividerView at 3 instead of 2.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null,
              TortaNorItemBinding.sViewsWithIds);
          View innerView = (View) bindings[7];
          PointDividerView pointDividerView = (PointDividerView) bindings[2];
          ImageView imageView = (ImageView) bindings[5];
          ImageView imageView2 = (ImageView) bindings[6];
          TextView textView = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          TortaNorItemBinding binding = new TortaNorItemBinding(component, view, innerView,
              pointDividerView, imageView, imageView2, textView, textView2, textView3);
          binding.mDirtyFlags = -1L;
          binding.pointDividerView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView.setTag(null);
          binding.textView2.setTag(null);
          binding.textView3.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_im_official_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMPOILIST: {
        if ("layout/item_im_poi_list_0".equals(tag)) {
          // Same 3-slot shape as event_list_item1, two text views at 1 and 2 under a
          // ConstraintLayout root, but built as TwoTextBinding.
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, null);
          TextView textView = (TextView) bindings[1];
          TextView textView2 = (TextView) bindings[2];
          TwoTextBinding binding = new TwoTextBinding(component, view, textView, textView2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          textView.setTag(null);
          textView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_im_poi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPFRAGMENT: {
        if ("layout/map_fragment_0".equals(tag)) {
          // map_fragment asks for 9 slots. Six of them, 2 to 7, are included bindings; besides the
          // CoordinatorLayout root at 0, the only plain views are the MapView at 8 and the
          // RelativeLayout at 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, MapFragmentData.sIncludes,
              MapFragmentData.sViewsWithIds);
          MarketingBinding dragAndMatch = (MarketingBinding) bindings[6];
          MapView mapView = (MapView) bindings[8];
          MapHomeBinding mapContent = (MapHomeBinding) bindings[2];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
          // The VideoBinding include sits at slot 3 here, against slot 7 in
          // fragment_im_google_map, so the two layouts' slot numbers cannot be shared.
          VideoBinding marketingVideoDialog = (VideoBinding) bindings[3];
          HouseTypeBinding4 missionDesc = (HouseTypeBinding4) bindings[7];
          HouseTypeRadioBinding2 selectionDialog = (HouseTypeRadioBinding2) bindings[5];
          TrueOrFalseDialogBinding trueOrFalseDialog = (TrueOrFalseDialogBinding) bindings[4];
          MapFragmentData binding = new MapFragmentData(component, view, dragAndMatch, mapView, mapContent,
              relativeLayout, marketingVideoDialog, missionDesc, selectionDialog, trueOrFalseDialog);
          binding.mDirtyFlags = -1L;
          // MapFragmentData's second dirty word is named mDirtyFlags_1, and both words are filled
          // with -1L.
          binding.mDirtyFlags_1 = -1L;
          BindingAccess.setContainedBinding(binding, dragAndMatch);
          BindingAccess.setContainedBinding(binding, mapContent);
          relativeLayout.setTag(null);
          BindingAccess.setContainedBinding(binding, marketingVideoDialog);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(binding, missionDesc);
          BindingAccess.setContainedBinding(binding, selectionDialog);
          BindingAccess.setContainedBinding(binding, trueOrFalseDialog);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPFRAGMENTCONTENT: {
        if ("layout/map_fragment_content_0".equals(tag)) {
          // map_fragment_content asks for 17 slots. The includes are the MapPanelBinding at 10 and
          // the SearchBinding2 at 11, and the Barrier at 15 is cast only.
          Object[] bindings = BindingAccess.mapBindings(component, view, 17, MapHomeBindingImpl.sIncludes,
              MapHomeBindingImpl.sViewsWithIds);
          Barrier barrier = (Barrier) bindings[15];
          CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[1];
          ToggleButton toggleButton = (ToggleButton) bindings[9];
          RecyclerView recyclerView = (RecyclerView) bindings[6];
          TextView textView = (TextView) bindings[5];
          ImageView imageView = (ImageView) bindings[3];
          FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[7];
          // The root ConstraintLayout from slot 0 is the rootLayout field, slot 12 the
          // floorContainer. Clearing constraintLayout's tag clears the root's tag.
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          FloatingActionButton floatingActionButton2 = (FloatingActionButton) bindings[8];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[12];
          MapPanelBinding poiBottomSheet = (MapPanelBinding) bindings[10];
          RecyclerView recyclerView2 = (RecyclerView) bindings[16];
          View innerView = (View) bindings[14];
          SearchBinding2 poiSearchLayout = (SearchBinding2) bindings[11];
          TextView textView3 = (TextView) bindings[4];
          View innerView2 = (View) bindings[13];
          // In the constructor call, the ConstraintLayout from slot 12 comes before the one from
          // slot 0: constraintLayout2 sits between floatingActionButton and textView2, and
          // constraintLayout sits between floatingActionButton2 and poiBottomSheet.
          MapHomeBindingImpl binding = new MapHomeBindingImpl(component, view, coordinatorLayout, toggleButton,
              recyclerView, textView, imageView, floatingActionButton, constraintLayout2, textView2,
              floatingActionButton2, constraintLayout, poiBottomSheet, recyclerView2, innerView, poiSearchLayout,
              textView3, innerView2);
          binding.mDirtyFlags = -1L;
          coordinatorLayout.setTag(null);
          toggleButton.setTag(null);
          recyclerView.setTag(null);
          textView.setTag(null);
          imageView.setTag(null);
          floatingActionButton.setTag(null);
          constraintLayout.setTag(null);
          textView2.setTag(null);
          floatingActionButton2.setTag(null);
          BindingAccess.setContainedBinding(binding, poiBottomSheet);
          BindingAccess.setContainedBinding(binding, poiSearchLayout);
          textView3.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for map_fragment_content is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPINTRODIALOG: {
        if ("layout/map_intro_dialog_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
              MapIntroDialogBinding.sViewsWithIds);
          // ImageClickBinding takes root, image, text, component. Only binding.imageView's tag and
          // the root's are cleared, so the text at 1 keeps its tag.
          TextView textView = (TextView) bindings[1];
          ImageView imageView = (ImageView) bindings[2];
          ImageClickBinding binding = new ImageClickBinding(view, imageView, textView, component);
          binding.mDirtyFlags = -1L;
          binding.imageView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for map_intro_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETINGPHOTODIALOG: {
        if ("layout/marketing_photo_dialog_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
              MarketingPhotoBinding.sViewsWithIds);
          // marketing_photo_dialog maps 7 slots. The CardView at 5 is cast only, and the binding
          // takes the web view at 6, the images at 4, 1 and 2, and the button at 3.
          CardView cardView = (CardView) bindings[5];
          WebView webView = (WebView) bindings[6];
          ImageView imageView = (ImageView) bindings[4];
          ImageView imageView2 = (ImageView) bindings[1];
          ImageView imageView3 = (ImageView) bindings[2];
          MaterialButton materialButton = (MaterialButton) bindings[3];
          MarketingPhotoBinding binding = new MarketingPhotoBinding(component, view, webView, imageView, imageView2,
              imageView3, materialButton);
          binding.mDirtyFlags = -1L;
          binding.imageView2.setTag(null);
          binding.imageView3.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.materialButton.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for marketing_photo_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKETINGVIDEODIALOG: {
        if ("layout/marketing_video_dialog_0".equals(tag)) {
          // marketing_video_dialog maps 6 slots. The CardView at 4 is cast only, and the
          // YouTubePlayerView at 5 goes to the binding along with the images at 3 and 1 and the
          // button at 2.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, VideoPlayerBinding.sViewsWithIds);
          CardView cardView = (CardView) bindings[4];
          ImageView imageView = (ImageView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[1];
          YouTubePlayerView youTubePlayerView = (YouTubePlayerView) bindings[5];
          MaterialButton materialButton = (MaterialButton) bindings[2];
          VideoPlayerBinding binding = new VideoPlayerBinding(component, view, imageView, imageView2,
              youTubePlayerView, materialButton);
          binding.mDirtyFlags = -1L;
          imageView2.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          materialButton.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for marketing_video_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALCOLLECTIONITEM: {
        if ("layout/medal_collection_item_0".equals(tag)) {
          return new MedalItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for medal_collection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERFUNLISTITEM: {
        if ("layout/member_fun_list_item_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
              MemberFunItemBinding.sViewsWithIds);
          ImageView imageView = (ImageView) bindings[2];
          TextView textView = (TextView) bindings[1];
          // MemberFunItemBinding is built from the component, the root and 0. The image from slot
          // 2 is stored into its imageView field afterwards, before the flags and invalidateAll,
          // and the text view at 1 is cast only.
          MemberFunItemBinding binding = new MemberFunItemBinding(component, view, 0);
          binding.imageView = imageView;
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for member_fun_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPFRAGMENT: {
        if ("layout/membership_fragment_0".equals(tag)) {
          // membership_fragment asks for 5 slots. Both includes, the MembershipLoginLayoutBinding
          // at 3 and the ActionBarBinding at 2, go to setContainedBinding, and the root
          // ConstraintLayout at 0 is passed in as a field.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, MembershipLoginBinding.sIncludes,
              MembershipLoginBinding.sViewsWithIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
          MembershipLoginLayoutBinding loginLayout = (MembershipLoginLayoutBinding) bindings[3];
          ActionBarBinding logoutLayout = (ActionBarBinding) bindings[2];
          View innerView = (View) bindings[4];
          MembershipLoginBinding binding = new MembershipLoginBinding(component, view, constraintLayout, relativeLayout, loginLayout,
              logoutLayout, innerView);
          binding.mDirtyFlags = -1L;
          constraintLayout.setTag(null);
          relativeLayout.setTag(null);
          BindingAccess.setContainedBinding(binding, loginLayout);
          BindingAccess.setContainedBinding(binding, logoutLayout);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for membership_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPLOGINLAYOUT: {
        if ("layout/membership_login_layout_0".equals(tag)) {
          // There are 7 slots. The Guidelines at 3 and 4 are cast only; the root is the card.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null,
              MembershipLoginBinding.sViewsWithIds);
          ImageView avatarView = (ImageView) bindings[1];
          TextView titleView = (TextView) bindings[2];
          ConstraintLayout cardLayout = (ConstraintLayout) bindings[0];
          RecyclerView recyclerView = (RecyclerView) bindings[6];
          View divider = (View) bindings[5];
          // The constructor takes slots 1, 0, 6, 5 and 2, in that order; nothing in this case
          // reads slots 3 and 4.
          LoginLayoutBinding binding = new LoginLayoutBinding(component, view, avatarView, cardLayout,
              recyclerView, divider, titleView);
          avatarView.setTag(null);
          titleView.setTag(null);
          cardLayout.setTag(null);
          divider.setTag(null);
          recyclerView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for membership_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPLOGOUTLAYOUT: {
        if ("layout/membership_logout_layout_0".equals(tag)) {
          // membership_logout_layout maps 11 slots. The text views at 9 and 8, the CardView at 5
          // and the Guidelines at 7, 10 and 6 are cast only.
          Object[] bindings = BindingAccess.mapBindings(component, view, 11, null,
              ButtonPairBinding.sViewsWithIds);
          TextView textView = (TextView) bindings[9];
          CardView cardView = (CardView) bindings[5];
          MaterialButton materialButton = (MaterialButton) bindings[1];
          MaterialButton materialButton2 = (MaterialButton) bindings[2];
          Guideline guideline = (Guideline) bindings[7];
          Guideline guideline2 = (Guideline) bindings[10];
          Guideline guideline3 = (Guideline) bindings[6];
          // The root ConstraintLayout from slot 0 is passed in as a field. Its tag is cleared
          // through binding.contentLayout below.
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
          View innerView = (View) bindings[4];
          View innerView2 = (View) bindings[3];
          TextView textView2 = (TextView) bindings[8];
          ButtonPairBinding binding = new ButtonPairBinding(component, view, materialButton,
              materialButton2, constraintLayout, innerView, innerView2);
          binding.mDirtyFlags = -1L;
          binding.primaryButton.setTag(null);
          binding.secondaryButton.setTag(null);
          binding.contentLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for membership_logout_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSIONDESC: {
        if ("layout/mission_desc_0".equals(tag)) {
          return new MissionDescBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for mission_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSIONFAILDIALOG: {
        if ("layout/mission_fail_dialog_0".equals(tag)) {
          // mission_fail_dialog maps 5 slots. The CardView at 3 and the text view at 4 are cast
          // only, and the binding takes just the image at 2 and the button at 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, MissionFailBinding.sViewsWithIds);
          CardView cardView = (CardView) bindings[3];
          ImageView imageView = (ImageView) bindings[2];
          TextView textView = (TextView) bindings[4];
          MaterialButton materialButton = (MaterialButton) bindings[1];
          MissionFailBinding binding = new MissionFailBinding(component, view, imageView, materialButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.materialButton.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for mission_fail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSIONFRAGMENT: {
        if ("layout/mission_fragment_0".equals(tag)) {
          return new MissionFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for mission_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSIONITEM: {
        if ("layout/mission_item_0".equals(tag)) {
          // MissionCardBinding takes the component before the root, the reverse of the
          // neighbouring constructors.
          return new MissionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mission_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSIONLISTFRAGMENT: {
        if ("layout/mission_list_fragment_0".equals(tag)) {
          return new WaveLoadingCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for mission_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MISSIONTIPDIALOG: {
        if ("layout/mission_tip_dialog_0".equals(tag)) {
          // mission_tip_dialog builds its binding like mission_fail_dialog, from the image at 2
          // and the button at 1, but maps 6 slots: the CardView at 3, the text at 4 and the web
          // view at 5 are cast only.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, MissionTipBinding.sViewsWithIds);
          CardView cardView = (CardView) bindings[3];
          ImageView imageView = (ImageView) bindings[2];
          TextView textView = (TextView) bindings[4];
          WebView webView = (WebView) bindings[5];
          MaterialButton materialButton = (MaterialButton) bindings[1];
          MissionTipBinding binding = new MissionTipBinding(component, view, imageView, materialButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.materialButton.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for mission_tip_dialog is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case above, so this return is never reached from
    // getDataBinder.
    return null;
  }

  /**
   * Handles local ids 101 to 152, that is, NEWSDETAILFRAGMENT to SELECTABLEITEM. This is the one
   * group method that is an instance method rather than static.
   */
  private ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int mLayoutId,
      Object tag) {
    switch(mLayoutId) {
      case  LAYOUT_NEWSDETAILFRAGMENT: {
        if ("layout/news_detail_fragment_0".equals(tag)) {
          // news_detail_fragment maps 14 slots through NewsDetailBinding.sViewIdMap, with a
          // NestedScrollView root at 0. The six TabLayouts come from slots 5, 3, 4, 6, 2 and 7, in
          // constructor order.
          Object[] bindings = BindingAccess.mapBindings(component, view, 14, null, NewsDetailBinding.sViewIdMap);
          WebView webView = (WebView) bindings[13];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[11];
          TextView textView = (TextView) bindings[9];
          ViewPager2 viewPager2 = (ViewPager2) bindings[12];
          ImageView imageView = (ImageView) bindings[8];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
          TabLayout tabLayout = (TabLayout) bindings[5];
          TabLayout tabLayout2 = (TabLayout) bindings[3];
          TabLayout tabLayout3 = (TabLayout) bindings[4];
          TabLayout tabLayout4 = (TabLayout) bindings[6];
          TabLayout tabLayout5 = (TabLayout) bindings[2];
          TabLayout tabLayout6 = (TabLayout) bindings[7];
          TextView textView2 = (TextView) bindings[10];
          NewsDetailBinding binding = new NewsDetailBinding(component, view, webView, constraintLayout, textView,
              viewPager2, imageView, relativeLayout, tabLayout, tabLayout2, tabLayout3, tabLayout4, tabLayout5,
              tabLayout6, textView2);
          binding.dirtyFlags = -1L;
          // Tags are cleared on every view passed in except the web view at 13, the
          // ConstraintLayout at 11 and the ViewPager2 at 12.
          textView.setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          imageView.setTag(null);
          relativeLayout.setTag(null);
          tabLayout.setTag(null);
          tabLayout2.setTag(null);
          tabLayout3.setTag(null);
          tabLayout4.setTag(null);
          tabLayout5.setTag(null);
          tabLayout6.setTag(null);
          textView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for news_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSITEM: {
        if ("layout/news_item_0".equals(tag)) {
          return new NewsCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTFRAGMENT: {
        if ("layout/news_list_fragment_0".equals(tag)) {
          // news_list_fragment uses NewsListBinding's id table but builds RecyclerPanelBinding
          // from the RecyclerView at 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, NewsListBinding.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          RecyclerPanelBinding binding = new RecyclerPanelBinding(component, view, recyclerView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for news_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEM: {
        if ("layout/news_list_item_0".equals(tag)) {
          return new NewsListItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NINEGRIDFRAGMENT: {
        if ("layout/nine_grid_fragment_0".equals(tag)) {
          // Same 9-slot shape as fragment_im_nine_grid, but the include at 6 is a
          // MissionDescBaseBinding, and the tables belong to NineGridFragmentBinding.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, NineGridFragmentBinding.sIncludes,
              NineGridFragmentBinding.sViewsWithIds);
          WebView webView = (WebView) bindings[7];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
          MissionDescBaseBinding missionDesc = (MissionDescBaseBinding) bindings[6];
          ImageView imageView = (ImageView) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[8];
          MaterialButton materialButton = (MaterialButton) bindings[4];
          TextView textView = (TextView) bindings[2];
          TextView textView2 = (TextView) bindings[3];
          NineGridFragmentBinding binding = new NineGridFragmentBinding(component, view, webView, relativeLayout,
              missionDesc, imageView, recyclerView, materialButton, textView, textView2);
          binding.mDirtyFlags = -1L;
          binding.relativeLayout.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          BindingAccess.setContainedBinding(binding, binding.missionDesc);
          binding.imageView.setTag(null);
          binding.materialButton.setTag(null);
          binding.textView.setTag(null);
          binding.textView2.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for nine_grid_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NINEGRIDITEM: {
        if ("layout/nine_grid_item_0".equals(tag)) {
          return new NineGridItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for nine_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFICIALEVENTDETAILFRAGMENT: {
        if ("layout/official_event_detail_fragment_0".equals(tag)) {
          // official_event_detail_fragment maps 8 slots under a NestedScrollView root. The
          // RecyclerViews go in as slot 7 then slot 5, and only those two lists and the view at 6
          // keep their tags.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null,
              OfficialEventDetailFragmentBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[7];
          RecyclerView recyclerView2 = (RecyclerView) bindings[5];
          MaterialButton materialButton = (MaterialButton) bindings[4];
          ImageView imageView = (ImageView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[1];
          TextView textView = (TextView) bindings[2];
          View innerView = (View) bindings[6];
          OfficialEventDetailFragmentBindingImpl binding = new OfficialEventDetailFragmentBindingImpl(component, view, recyclerView, recyclerView2,
              materialButton, imageView, imageView2, textView, innerView);
          binding.mDirtyFlags = -1L;
          materialButton.setTag(null);
          imageView.setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          imageView2.setTag(null);
          textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for official_event_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFICIALEVENTDETAILITEM: {
        if ("layout/official_event_detail_item_0".equals(tag)) {
          // official_event_detail_item maps 8 slots, with the PointDividerView at 3 and the images
          // at 1 and 6. Tags are cleared through six named fields and the root cast.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null,
              OfficialEventDetailItemBindingImpl.sViewsWithIds);
          View innerView = (View) bindings[7];
          PointDividerView pointDividerView = (PointDividerView) bindings[3];
          ImageView imageView = (ImageView) bindings[1];
          ImageView imageView2 = (ImageView) bindings[6];
          TextView textView = (TextView) bindings[2];
          TextView textView2 = (TextView) bindings[5];
          TextView textView3 = (TextView) bindings[4];
          OfficialEventDetailItemBindingImpl binding = new OfficialEventDetailItemBindingImpl(component, view, innerView,
              pointDividerView, imageView, imageView2, textView, textView2, textView3);
          binding.mDirtyFlags = -1L;
          binding.pointDivider.setTag(null);
          binding.primaryIcon.setTag(null);
          binding.secondaryIcon.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.primaryText.setTag(null);
          binding.secondaryText.setTag(null);
          binding.tertiaryText.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for official_event_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFICIALEVENTFRAGMENT: {
        if ("layout/official_event_fragment_0".equals(tag)) {
          return new OfficialEventFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for official_event_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFICIALEVENTITEM: {
        if ("layout/official_event_item_0".equals(tag)) {
          return new OfficialEventItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for official_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENDATAPOIINFO: {
        if ("layout/open_data_poi_info_0".equals(tag)) {
          return new OpenDataPoiInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for open_data_poi_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGEHOUSE: {
        if ("layout/page_house_0".equals(tag)) {
          return new PageHouseBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for page_house is invalid. Received: " + tag);
      }
      case  LAYOUT_PICITEM: {
        if ("layout/pic_item_0".equals(tag)) {
          // pic_item maps 3 slots through PicItemBindingImpl.sViewIdMap. The image at 1 and the
          // root have their tags cleared, and the image at 2 keeps its tag.
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
              PicItemBindingImpl.sViewIdMap);
          ImageView imageView = (ImageView) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          PicItemBindingImpl binding = new PicItemBindingImpl(component, view, imageView, imageView2);
          binding.dirtyFlags = -1L;
          imageView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for pic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICITEM1: {
        if ("layout/pic_item1_0".equals(tag)) {
          return new BitmapImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for pic_item1 is invalid. Received: " + tag);
      }
      case  LAYOUT_POIBOTTOMSHEET: {
        if ("layout/poi_bottom_sheet_0".equals(tag)) {
          // The map content casts this sheet to MapPanelBinding.
          return new MapPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poi_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_POIICONACTIVE: {
        if ("layout/poi_icon_active_0".equals(tag)) {
          // The four poi_icon layouts differ in size: active and official_guide map 5 slots with
          // Guidelines at 3 and 4, inactive maps 3, and misc maps 2. Active clears only the root's
          // tag, while official_guide also clears its text view's.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
              PoiIconActiveBinding.sViewsWithIds);
          TextView textView = (TextView) bindings[2];
          Guideline guideline = (Guideline) bindings[3];
          Guideline guideline2 = (Guideline) bindings[4];
          ImageView imageView = (ImageView) bindings[1];
          PoiIconActiveBinding binding = new PoiIconActiveBinding(view, imageView, textView, component);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for poi_icon_active is invalid. Received: " + tag);
      }
      case  LAYOUT_POIICONINACTIVE: {
        if ("layout/poi_icon_inactive_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null,
              PoiIconInactiveBinding.sViewsWithIds);
          TextView textView = (TextView) bindings[2];
          ImageView imageView = (ImageView) bindings[1];
          // PoiIconInactiveBinding takes root, image 1, text 2, component, in the same order as
          // the active and official_guide variants.
          PoiIconInactiveBinding binding = new PoiIconInactiveBinding(view, imageView, textView, component);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for poi_icon_inactive is invalid. Received: " + tag);
      }
      case  LAYOUT_POIICONMISC: {
        if ("layout/poi_icon_misc_0".equals(tag)) {
          // poi_icon_misc needs just the root at 0 and one image at 1, and PoiIconMiscBinding
          // takes the component first.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, PoiIconMiscBinding.sViewsWithIds);
          ImageView imageView = (ImageView) bindings[1];
          PoiIconMiscBinding binding = new PoiIconMiscBinding(component, view, imageView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for poi_icon_misc is invalid. Received: " + tag);
      }
      case  LAYOUT_POIICONOFFICIALGUIDE: {
        if ("layout/poi_icon_official_guide_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
              PoiIconOfficialBinding.sViewsWithIds);
          TextView textView = (TextView) bindings[2];
          Guideline guideline = (Guideline) bindings[3];
          Guideline guideline2 = (Guideline) bindings[4];
          ImageView imageView = (ImageView) bindings[1];
          PoiIconOfficialBinding binding = new PoiIconOfficialBinding(view, imageView, textView, component);
          binding.mDirtyFlags = -1L;
          binding.textView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for poi_icon_official_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_POISEARCHLAYOUT: {
        if ("layout/poi_search_layout_0".equals(tag)) {
          // This is the second layout that builds SearchBarBinding, after im_poi_search_layout in
          // bindSecondGroup.
          return new SearchBarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for poi_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POISEARCHRESULTITEM: {
        if ("layout/poi_search_result_item_0".equals(tag)) {
          return new PoiSearchResultBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for poi_search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POSINFOLAYOUT: {
        if ("layout/pos_info_layout_0".equals(tag)) {
          return new PosInfoLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for pos_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYDIALOG: {
        if ("layout/privacy_dialog_0".equals(tag)) {
          // privacy_dialog maps 9 slots. The Guidelines at 5 to 8 are cast only, and the binding
          // takes the image at 2, the web view at 4, the text at 1 and the view at 3.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
              PrivacyDialogBinding.sViewsWithIds);
          ImageView imageView = (ImageView) bindings[2];
          WebView webView = (WebView) bindings[4];
          Guideline guideline = (Guideline) bindings[7];
          Guideline guideline2 = (Guideline) bindings[8];
          Guideline guideline3 = (Guideline) bindings[5];
          Guideline guideline4 = (Guideline) bindings[6];
          TextView textView = (TextView) bindings[1];
          View innerView = (View) bindings[3];
          PrivacyDialogBinding binding = new PrivacyDialogBinding(component, view, imageView, webView, textView,
              innerView);
          binding.mDirtyFlags = -1L;
          binding.imageView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for privacy_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYDIALOGWITHCHECKBOX: {
        if ("layout/privacy_dialog_with_checkbox_0".equals(tag)) {
          // privacy_dialog_with_checkbox maps 12 slots, with its Guidelines at 8 to 11 and its
          // check box at 6, like dialog_revoke_user. Unlike that layout, it has a web view at 4
          // and passes seven views to the binding.
          Object[] bindings = BindingAccess.mapBindings(component, view, 12, null,
              PrivacyCheckboxBinding.sViewsWithIds);
          CheckBox checkBox = (CheckBox) bindings[6];
          MaterialButton materialButton = (MaterialButton) bindings[7];
          WebView webView = (WebView) bindings[4];
          Guideline guideline = (Guideline) bindings[10];
          Guideline guideline2 = (Guideline) bindings[11];
          Guideline guideline3 = (Guideline) bindings[8];
          Guideline guideline4 = (Guideline) bindings[9];
          MaterialButton materialButton2 = (MaterialButton) bindings[2];
          TextView textView = (TextView) bindings[1];
          View innerView = (View) bindings[3];
          View innerView2 = (View) bindings[5];
          PrivacyCheckboxBinding binding = new PrivacyCheckboxBinding(component, view, checkBox, materialButton,
              webView, materialButton2, textView, innerView, innerView2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.materialButton2.setTag(null);
          binding.textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for privacy_dialog_with_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHDETAILFRAGMENT: {
        if ("layout/push_detail_fragment_0".equals(tag)) {
          // push_detail_fragment asks for 10 slots. The AudioPanelBinding at 7 is the include, and
          // the Barrier at 9 is cast only. The NestedScrollView root at 0 and the ConstraintLayout
          // at 1 are cleared by direct casts.
          Object[] bindings = BindingAccess.mapBindings(component, view, 10, PushDetailFragmentBinding.sIncludes,
              PushDetailFragmentBinding.sViewsWithIds);
          AudioPanelBinding audioPlayer = (AudioPanelBinding) bindings[7];
          Barrier barrier = (Barrier) bindings[9];
          WebView webView = (WebView) bindings[6];
          ImageView imageView = (ImageView) bindings[4];
          TextView textView = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          View innerView = (View) bindings[8];
          FrameLayout frameLayout = (FrameLayout) bindings[5];
          PushDetailFragmentBindingImpl binding = new PushDetailFragmentBindingImpl(component, view, audioPlayer, webView,
              imageView, textView, textView2, innerView, frameLayout);
          binding.mDirtyFlags = -1L;
          BindingAccess.setContainedBinding(binding, binding.titleBar);
          binding.contentView.setTag(null);
          ((NestedScrollView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.imageView.setTag(null);
          binding.timeView.setTag(null);
          binding.titleView.setTag(null);
          binding.videoContainer.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for push_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHFRAGMENT: {
        if ("layout/push_fragment_0".equals(tag)) {
          // push_fragment uses PushFragmentBinding's id table but builds HouseMenuBinding. The
          // ProgressBar at 6 and the text at 3 are cast only.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null,
              PushFragmentBinding.sViewsWithIds);
          MaterialButton materialButton = (MaterialButton) bindings[2];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
          View innerView = (View) bindings[7];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
          ProgressBar progressBar = (ProgressBar) bindings[6];
          RecyclerView recyclerView = (RecyclerView) bindings[4];
          TextView textView = (TextView) bindings[3];
          HouseMenuBinding binding = new HouseMenuBinding(component, view, materialButton, relativeLayout,
              innerView, constraintLayout, recyclerView);
          binding.mDirtyFlags = -1L;
          binding.button.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.animationLayout.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for push_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHLISTITEM: {
        if ("layout/push_list_item_0".equals(tag)) {
          // push_list_item maps 7 slots with no table. The constructor takes the images at 6, 2
          // and 1, the check box at 5, and the texts at 4 and 3, and six field clears follow.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, null);
          ImageView imageView = (ImageView) bindings[6];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView3 = (ImageView) bindings[1];
          MaterialCheckBox materialCheckBox = (MaterialCheckBox) bindings[5];
          TextView textView = (TextView) bindings[4];
          TextView textView2 = (TextView) bindings[3];
          PushListItemBindingImpl binding = new PushListItemBindingImpl(component, view, imageView, imageView2, imageView3,
              materialCheckBox, textView, textView2);
          binding.mDirtyFlags = -1L;
          binding.leftIcon.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.centerIcon.setTag(null);
          binding.rightIcon.setTag(null);
          binding.checkBox.setTag(null);
          binding.timeView.setTag(null);
          binding.detailText.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for push_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONNAIREFRAGMENT: {
        if ("layout/questionnaire_fragment_0".equals(tag)) {
          // questionnaire_fragment maps 5 slots. The text view at 3 is cast only, and the
          // ConstraintLayout passed to the binding is slot 2, not the root at 0.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null,
              QuestionnaireBinding.sViewsWithIds);
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
          ProgressBar progressBar = (ProgressBar) bindings[4];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          TextView textView = (TextView) bindings[3];
          QuestionnaireBinding binding = new QuestionnaireBinding(component, view, constraintLayout, progressBar,
              recyclerView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for questionnaire_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKGUIDEFRAGMENT: {
        if ("layout/quick_guide_fragment_0".equals(tag)) {
          // quick_guide_fragment uses QuickGuideBinding's table but builds HouseListBinding. The
          // text at 4 is cast only, and the root is a FrameLayout at 0.
          Object[] bindings = BindingAccess.mapBindings(component, view, 6, null, QuickGuideBinding.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[2];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
          MaterialButton materialButton = (MaterialButton) bindings[5];
          TextView textView = (TextView) bindings[4];
          View innerView = (View) bindings[3];
          HouseListBinding binding = new HouseListBinding(component, view, recyclerView, relativeLayout,
              materialButton, innerView);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.container.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for quick_guide_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKGUIDEITEM: {
        if ("layout/quick_guide_item_0".equals(tag)) {
          return new QuickGuideItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for quick_guide_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDFRAGMENT: {
        if ("layout/reward_fragment_0".equals(tag)) {
          return new RewardFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for reward_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDITEM: {
        if ("layout/reward_item_0".equals(tag)) {
          return new RewardItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for reward_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDLISTFRAGMENT: {
        if ("layout/reward_list_fragment_0".equals(tag)) {
          return new WaveCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for reward_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SDGITEM: {
        if ("layout/sdg_item_0".equals(tag)) {
          return new app.databinding.SdgItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for sdg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRECORDLISTITEMVIEW: {
        if ("layout/search_record_list_item_view_0".equals(tag)) {
          // With no table, two slots are mapped: the LinearLayout root at 0 and the text at 1. The
          // root is passed in as a field, so clearing binding.linearLayout's tag clears the root's
          // tag.
          Object[] bindings = BindingAccess.mapBindings(component, view, 2, null, null);
          LinearLayout linearLayout = (LinearLayout) bindings[0];
          TextView textView = (TextView) bindings[1];
          SearchRecordItemBinding binding = new SearchRecordItemBinding(component, view, linearLayout, textView);
          binding.mDirtyFlags = -1L;
          binding.linearLayout.setTag(null);
          binding.textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for search_record_list_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTIONDIALOG: {
        if ("layout/selection_dialog_0".equals(tag)) {
          // 9 slots: the four options 1 to 4 in order, the button 5, then the title, group and divider.
          Object[] bindings = BindingAccess.mapBindings(component, view, 9, null,
              SelectionDialogBinding.sViewsWithIds);
          // Every cast here is inline, so a slot of the wrong type throws ClassCastException
          // before the binding exists. The arguments come from slots 5, 1, 2, 6, 7, 3, 4 and 8, in
          // that order.
          SelectionDialogBinding binding = new SelectionDialogBinding(component, view, (MaterialButton) bindings[5],
              (RadioButton) bindings[1], (RadioButton) bindings[2], (TextView) bindings[6], (RadioGroup) bindings[7],
              (RadioButton) bindings[3], (RadioButton) bindings[4], (View) bindings[8]);
          // Clears the tags on slots 0 to 5: the root, the four options and the button. The title
          // at 6, the group at 7 and the divider at 8 keep theirs. The loop has no null check, so
          // each of the six slots must hold a view.
          for (int i = 0; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
          }
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGFRAGMENT: {
        if ("layout/setting_fragment_0".equals(tag)) {
          // setting_fragment maps 20 slots. The texts at 7, 9 and 12, the RelativeLayout at 18 and
          // the ProgressBar at 19 are cast only; the rest, including the SwitchMaterial at 1, go
          // to SwitchHouseBinding.
          Object[] bindings = BindingAccess.mapBindings(component, view, 20, null,
              SettingFragmentBinding.sViewsWithIds);
          View innerView = (View) bindings[2];
          ImageView imageView = (ImageView) bindings[10];
          ImageView imageView2 = (ImageView) bindings[13];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[18];
          View innerView2 = (View) bindings[3];
          ProgressBar progressBar = (ProgressBar) bindings[19];
          SwitchMaterial switchMaterial = (SwitchMaterial) bindings[1];
          TextView textView = (TextView) bindings[6];
          TextView unusedTextView = (TextView) bindings[7];
          TextView unusedTextView2 = (TextView) bindings[9];
          TextView unusedTextView3 = (TextView) bindings[12];
          TextView textView2 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[5];
          View innerView3 = (View) bindings[8];
          View innerView4 = (View) bindings[11];
          View innerView5 = (View) bindings[14];
          View innerView6 = (View) bindings[15];
          View innerView7 = (View) bindings[16];
          View innerView8 = (View) bindings[17];
          SwitchHouseBinding binding = new SwitchHouseBinding(component, view, innerView, imageView,
              imageView2, innerView2, switchMaterial, textView, textView2, textView3, innerView3, innerView4,
              innerView5, innerView6, innerView7, innerView8);
          binding.mDirtyFlags = -1L;
          innerView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          innerView2.setTag(null);
          binding.switchMaterial.setTag(null);
          textView.setTag(null);
          textView2.setTag(null);
          textView3.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUVENIRFRAGMENT: {
        if ("layout/souvenir_fragment_0".equals(tag)) {
          return new SouvenirFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for souvenir_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAFFICINFOFRAGMENT: {
        if ("layout/traffic_info_fragment_0".equals(tag)) {
          // traffic_info_fragment maps 4 slots. Tags are cleared on the web view at 1, the
          // WaveLoading at 2 and the root, but not on the RecyclerView at 3.
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null,
              TrafficFragmentBinding.sViewsWithIds);
          WebView webView = (WebView) bindings[1];
          WaveLoading waveLoading = (WaveLoading) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          TrafficFragmentBinding binding = new TrafficFragmentBinding(component, view, webView, waveLoading,
              recyclerView);
          binding.mDirtyFlags = -1L;
          binding.webView.setTag(null);
          binding.waveLoading.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for traffic_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRAFFICINFOITEM: {
        if ("layout/traffic_info_item_0".equals(tag)) {
          return new TrafficInfoItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for traffic_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRUEORFALSEDIALOG: {
        if ("layout/true_or_false_dialog_0".equals(tag)) {
          // 7 slots: button 1, first option 2, title 3, then HouseTypeRadioBinding's ids (group 4,
          // second option 5, divider 6); the options carry the ids RadioCheckListener reads.
          Object[] bindings = BindingAccess.mapBindings(component, view, 7, null, HouseTypeRadioBinding.sViewsWithIds);
          // The constructor takes slots 1, 2, 3, 4, 6 and 5, so the divider from slot 6 is passed
          // before the second option from slot 5.
          HouseTypeRadioBinding binding = new HouseTypeRadioBinding(component, view, (MaterialButton) bindings[1],
              (RadioButton) bindings[2], (TextView) bindings[3], (RadioGroup) bindings[4], (View) bindings[6],
              (RadioButton) bindings[5]);
          // The loop clears slots 0, 1, 2, 3 and 5. It skips the group at 4 and any null slot, and
          // it stops before 6, so the divider keeps its tag. Unlike the selection_dialog loop,
          // this one tolerates a missing slot.
          for (int i = 0; i < 6; i++) {
            if (i != 4 && bindings[i] != null) ((View) bindings[i]).setTag(null);
          }
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for true_or_false_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TYPEPOIITEM: {
        if ("layout/type_poi_item_0".equals(tag)) {
          return new TypePoiItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for type_poi_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TYPETAGITEM: {
        if ("layout/type_tag_item_0".equals(tag)) {
          return new TypeTagItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for type_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ZOOMPICDIALOG: {
        if ("layout/zoom_pic_dialog_0".equals(tag)) {
          // zoom_pic_dialog maps 4 slots through ZoomPicBinding's table. The Guidelines at 2 and 3
          // are cast only, and ZoomPicDialogBindingImpl receives just the web view at 1.
          Object[] bindings = BindingAccess.mapBindings(component, view, 4, null, ZoomPicBinding.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[2];
          Guideline guideline2 = (Guideline) bindings[3];
          WebView webView = (WebView) bindings[1];
          app.databinding.ZoomPicDialogBindingImpl binding = new app.databinding.ZoomPicDialogBindingImpl(component, view, webView);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for zoom_pic_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTER: {
        if ("layout/filter_0".equals(tag)) {
          // The layout named filter builds HouseTypeCardBinding from the root alone.
          return new HouseTypeCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for filter is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSETYPEITEM2: {
        if ("layout/house_type_item2_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, null);
          // Maps three slots with no table and casts them inline into the constructor, the image
          // from slot 1 and the text from slot 2. This method clears no tags before setRootTag.
          HouseTypeItem2BindingImpl binding = new HouseTypeItem2BindingImpl(view, (ImageView) bindings[1], (TextView) bindings[2], component);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for house_type_item2 is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGE: {
        if ("layout/image_0".equals(tag)) {
          // No slots are mapped here: the root itself is cast to ImageView, so the image layout's
          // root must be an ImageView or this line throws ClassCastException.
          IconBinding binding = new IconBinding(component, view, (ImageView) view);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for image is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERLISTITEM: {
        if ("layout/filter_list_item_0".equals(tag)) {
          // HouseFilterBindingImpl takes the component before the root.
          return new app.databinding.HouseFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICON: {
        if ("layout/item_icon_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, null);
          // item_icon and, in the next case, title_icon map the same 3 slots and call their
          // constructors with the same argument order: root, image from slot 1, text from slot 2,
          // component.
          ItemIconBindingImpl binding = new ItemIconBindingImpl(view, (ImageView) bindings[1], (TextView) bindings[2], component);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEICON: {
        if ("layout/title_icon_0".equals(tag)) {
          Object[] bindings = BindingAccess.mapBindings(component, view, 3, null, null);
          TitleIconBindingImpl binding = new TitleIconBindingImpl(view, (ImageView) bindings[1], (TextView) bindings[2], component);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for title_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTITEM2: {
        if ("layout/text_item_2_0".equals(tag)) {
          return new TitleDescBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for text_item_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSETYPEVIEW: {
        if ("layout/house_type_view_0".equals(tag)) {
          // house_type_view maps 5 slots with no table. The constructor takes the image at 1, the
          // web view at 4, the text at 2 and the view at 3.
          Object[] bindings = BindingAccess.mapBindings(component, view, 5, null, null);
          HouseTypeViewBindingImpl binding = new HouseTypeViewBindingImpl(component, view, (ImageView) bindings[1],
              (WebView) bindings[4], (TextView) bindings[2], (View) bindings[3]);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for house_type_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOUSEDETAIL5: {
        if ("layout/house_detail5_0".equals(tag)) {
          // house_detail5 maps 8 slots and passes slots 1 to 7 in slot order: a check box, a
          // button, a web view, another button, a text and two views.
          Object[] bindings = BindingAccess.mapBindings(component, view, 8, null, null);
          HouseDetail5BindingImpl binding = new HouseDetail5BindingImpl(component, view, (CheckBox) bindings[1],
              (MaterialButton) bindings[2], (WebView) bindings[3], (MaterialButton) bindings[4],
              (TextView) bindings[5], (View) bindings[6], (View) bindings[7]);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for house_detail5 is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTABLEITEM: {
        if ("layout/selectable_item_0".equals(tag)) {
          // selectable_item builds PoiItemBinding, and status_text, below, builds BadgeBinding,
          // both from the root alone.
          return new PoiItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for selectable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STATUSTEXT: {
        if ("layout/status_text_0".equals(tag)) {
          return new BadgeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for status_text is invalid. Received: " + tag);
      }
    }
    // Reached only when the local id is outside 101 to 152.
    return null;
  }

  /**
   * Overload for layouts with several root views. It throws only when the layout is known and its
   * first view has no tag. In every other case, including a null or empty array, an unknown id or
   * a tagged first view, it returns null, because no layout here is built from an array of roots.
   * Only views[0] is checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Resolves a tag string back to a layout id through DataBindingLayouts.layoutNames. A null tag
   * and a tag the map lacks both give 0, the same "unknown" value that layoutIds uses, and the
   * null check keeps a null key out of the map lookup.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = DataBindingLayouts.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in DataBindingVariables.variableNames for a variable id, unchanged.
   * What it gives for an id the map lacks depends on that map.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = DataBindingVariables.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Names the one mapper this one depends on, the base adapters mapper from the data binding
   * library. The list is sized for exactly that one entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Resolves layout resources to their data-binding classes for this app's package. getDataBinder
 * maps an R.layout id through INTERNAL_LAYOUT_ID_LOOKUP to a small constant and switches on it. It
 * then checks the root view's tag against the exact tag strings for that layout before
 * constructing the matching binding, including a separate landscape binding where one exists.
 * getLayoutId runs the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. All tables are static, filled once in static initializers and only read
 * afterwards, and collectDependencies adds the base-adapters mapper alongside this one.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityAdvancedSettingBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityBootBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityBrowserBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityDeniedExactAlarmBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityMainVideoBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityNonWindowAutoCloseBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityNonWindowAutoCloseBindingLandImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityNonWindowStartTimeNotificationBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityProgramBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityProgramNotificationBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityRewardedBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityTermsOfUseBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityThemeBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogAutoCloseBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogAutoOffTimerBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogAutoOffTimerBindingLandImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogBugInformationBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogCancelAutoOffTimerBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogCancelAutoOffTimerBindingLandImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogEndBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogInformationPagerBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogNotLicenseBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogNotificationsDeniedBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogOldLicenseBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogProvideSettingBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogProvideSettingBindingLandImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogUpdateBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FinishNativeAdBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentAdvancedSettingBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentInfoPageBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentNotificationRegistrationBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentNotificationRegistrationBindingLandImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentSettingRadioBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentTimetableBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentVideoPlayerBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentWebPageBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.GestureControlScreenViewBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemDrawerContentsBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemDrawerNativeAdBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemDrawerSeparatorBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemDrawerTitleBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingContentsBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingRadioBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingSeparatorBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemSettingSwicthBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ListItemNotificationBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ListItemProgramBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ListItemThemeBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.NativeAdLayoutBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.NativeVideoAdBindingImpl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.OverlayVideoBindingImpl;

/**
 * Each layout handled here must appear in four matching places: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and one sKeys entry per tag
 * variant in InnerLayoutIdLookup. A missing put or case makes getDataBinder return null for that
 * layout. A missing sKeys entry makes getLayoutId return 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder relies on that to tell a known layout (1 to 46) from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYADVANCEDSETTING = 1;

  private static final int LAYOUT_ACTIVITYBOOT = 2;

  private static final int LAYOUT_ACTIVITYBROWSER = 3;

  private static final int LAYOUT_ACTIVITYDENIEDEXACTALARM = 4;

  private static final int LAYOUT_ACTIVITYMAINVIDEO = 5;

  private static final int LAYOUT_ACTIVITYNONWINDOWAUTOCLOSE = 6;

  private static final int LAYOUT_ACTIVITYNONWINDOWSTARTTIMENOTIFICATION = 7;

  private static final int LAYOUT_ACTIVITYPROGRAM = 8;

  private static final int LAYOUT_ACTIVITYPROGRAMNOTIFICATION = 9;

  private static final int LAYOUT_ACTIVITYREWARDED = 10;

  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 11;

  private static final int LAYOUT_ACTIVITYTHEME = 12;

  private static final int LAYOUT_DIALOGAUTOCLOSE = 13;

  /**
   * Layouts with a landscape variant, such as this one, still get only one constant. Both forms
   * share an R.layout id, and the switch case tells them apart by the view tag instead.
   */
  private static final int LAYOUT_DIALOGAUTOOFFTIMER = 14;

  private static final int LAYOUT_DIALOGBUGINFORMATION = 15;

  private static final int LAYOUT_DIALOGCANCELAUTOOFFTIMER = 16;

  private static final int LAYOUT_DIALOGEND = 17;

  private static final int LAYOUT_DIALOGINFORMATIONPAGER = 18;

  private static final int LAYOUT_DIALOGNOTLICENSE = 19;

  private static final int LAYOUT_DIALOGNOTIFICATIONSDENIED = 20;

  private static final int LAYOUT_DIALOGOLDLICENSE = 21;

  private static final int LAYOUT_DIALOGPROVIDESETTING = 22;

  private static final int LAYOUT_DIALOGUPDATE = 23;

  private static final int LAYOUT_FINISHNATIVEAD = 24;

  private static final int LAYOUT_FRAGMENTADVANCEDSETTING = 25;

  private static final int LAYOUT_FRAGMENTINFOPAGE = 26;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONREGISTRATION = 27;

  private static final int LAYOUT_FRAGMENTSETTINGRADIO = 28;

  private static final int LAYOUT_FRAGMENTTIMETABLE = 29;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 30;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 31;

  private static final int LAYOUT_GESTURECONTROLSCREENVIEW = 32;

  private static final int LAYOUT_ITEMDRAWERCONTENTS = 33;

  private static final int LAYOUT_ITEMDRAWERNATIVEAD = 34;

  private static final int LAYOUT_ITEMDRAWERSEPARATOR = 35;

  private static final int LAYOUT_ITEMDRAWERTITLE = 36;

  private static final int LAYOUT_ITEMSETTINGCONTENTS = 37;

  private static final int LAYOUT_ITEMSETTINGRADIO = 38;

  private static final int LAYOUT_ITEMSETTINGSEPARATOR = 39;

  /**
   * The spelling swicth is used exactly as it stands in the R.layout name, the tag string and the
   * binding class name, so any rename has to change all of them together.
   */
  private static final int LAYOUT_ITEMSETTINGSWICTH = 40;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 41;

  private static final int LAYOUT_LISTITEMPROGRAM = 42;

  private static final int LAYOUT_LISTITEMTHEME = 43;

  private static final int LAYOUT_NATIVEADLAYOUT = 44;

  private static final int LAYOUT_NATIVEVIDEOAD = 45;

  /**
   * 46 is the highest constant and also the number of distinct layouts, which is why
   * INTERNAL_LAYOUT_ID_LOOKUP is sized 46; a new layout would take the next number, 47.
   */
  private static final int LAYOUT_OVERLAYVIDEO = 46;

  /**
   * Maps R.layout ids to the dense constants above, so getDataBinder can switch on values this
   * class declares itself. It holds one key per layout, 46 in all, and get on any other id yields
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class is initialized, before any method can read the table, and nothing
    // in this class writes to it afterwards. Keys use the fully qualified R class because R is not
    // imported.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_advanced_setting, LAYOUT_ACTIVITYADVANCEDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_boot, LAYOUT_ACTIVITYBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_denied_exact_alarm, LAYOUT_ACTIVITYDENIEDEXACTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_main_video, LAYOUT_ACTIVITYMAINVIDEO);
    // activity_non_window_auto_close has portrait and landscape files but a single R.layout id, so
    // this one entry covers both; the tag picks the variant later in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_non_window_auto_close, LAYOUT_ACTIVITYNONWINDOWAUTOCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_non_window_start_time_notification, LAYOUT_ACTIVITYNONWINDOWSTARTTIMENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_program, LAYOUT_ACTIVITYPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_program_notification, LAYOUT_ACTIVITYPROGRAMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_rewarded, LAYOUT_ACTIVITYREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_terms_of_use, LAYOUT_ACTIVITYTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_auto_close, LAYOUT_DIALOGAUTOCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_auto_off_timer, LAYOUT_DIALOGAUTOOFFTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_bug_information, LAYOUT_DIALOGBUGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_cancel_auto_off_timer, LAYOUT_DIALOGCANCELAUTOOFFTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_end, LAYOUT_DIALOGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_information_pager, LAYOUT_DIALOGINFORMATIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_not_license, LAYOUT_DIALOGNOTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_notifications_denied, LAYOUT_DIALOGNOTIFICATIONSDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_old_license, LAYOUT_DIALOGOLDLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_provide_setting, LAYOUT_DIALOGPROVIDESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.finish_native_ad, LAYOUT_FINISHNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_advanced_setting, LAYOUT_FRAGMENTADVANCEDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_info_page, LAYOUT_FRAGMENTINFOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_notification_registration, LAYOUT_FRAGMENTNOTIFICATIONREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_setting_radio, LAYOUT_FRAGMENTSETTINGRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_timetable, LAYOUT_FRAGMENTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.gesture_control_screen_view, LAYOUT_GESTURECONTROLSCREENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_drawer_contents, LAYOUT_ITEMDRAWERCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_drawer_native_ad, LAYOUT_ITEMDRAWERNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_drawer_separator, LAYOUT_ITEMDRAWERSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_drawer_title, LAYOUT_ITEMDRAWERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_setting_contents, LAYOUT_ITEMSETTINGCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_setting_radio, LAYOUT_ITEMSETTINGRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_setting_separator, LAYOUT_ITEMSETTINGSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_setting_swicth, LAYOUT_ITEMSETTINGSWICTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.list_item_program, LAYOUT_LISTITEMPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.list_item_theme, LAYOUT_LISTITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.native_ad_layout, LAYOUT_NATIVEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.native_video_ad, LAYOUT_NATIVEVIDEOAD);
    // With exactly 46 distinct keys put into an array created with capacity 46, the table never
    // has to grow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.overlay_video, LAYOUT_OVERLAYVIDEO);
  }

  /**
   * Returns the other mappers to consult alongside this one. The only entry is the androidx
   * base-adapters mapper, so the list always has exactly one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call rather than kept in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single root view. The layout id must be one of the 46 in
   * INTERNAL_LAYOUT_ID_LOOKUP, and the view must carry the exact tag string for that layout.
   * Otherwise the method returns null for an unknown id, throws RuntimeException for a missing
   * tag, and throws IllegalArgumentException for a tag that belongs to another layout or to a
   * variant not listed in the case.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that was never put into the table reads as 0 here instead of raising an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 is never one of the constants, so this check alone separates known layouts from unknown
    // ones. Unknown ids skip straight to the final return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a call with an unknown layout id and an
      // untagged view returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag no variant can be chosen, so every known layout fails here, before the
        // switch, instead of with its own per-layout message.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. Control falls out of the switch only if
      // the constant matches no case, which cannot happen while each constant has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVANCEDSETTING: {
          // Trace: layoutId = R.layout.activity_advanced_setting gives constant 1. A view tagged
          // "layout/activity_advanced_setting_0" yields ActivityAdvancedSettingBindingImpl, while
          // any other non-null tag, even "layout/activity_boot_0", falls through to the exception
          // below.
          if ("layout/activity_advanced_setting_0".equals(tag)) {
            return new ActivityAdvancedSettingBindingImpl(bindingComponent, view);
          }
          // A non-null tag that differs marks a layout mismatch rather than a missing tag, hence
          // IllegalArgumentException here instead of the RuntimeException above.
          throw new IllegalArgumentException("The tag for activity_advanced_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOT: {
          if ("layout/activity_boot_0".equals(tag)) {
            return new ActivityBootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_boot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSER: {
          if ("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDENIEDEXACTALARM: {
          if ("layout/activity_denied_exact_alarm_0".equals(tag)) {
            return new ActivityDeniedExactAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_denied_exact_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINVIDEO: {
          if ("layout/activity_main_video_0".equals(tag)) {
            return new ActivityMainVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNONWINDOWAUTOCLOSE: {
          // Two tags are accepted because this layout has a landscape file, and the prefix,
          // layout-land/ or layout/, picks between the Land binding class and the plain one. Each
          // test is an exact equals, so the order of the two checks does not change the outcome.
          if ("layout-land/activity_non_window_auto_close_0".equals(tag)) {
            return new ActivityNonWindowAutoCloseBindingLandImpl(bindingComponent, view);
          }
          if ("layout/activity_non_window_auto_close_0".equals(tag)) {
            return new ActivityNonWindowAutoCloseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_non_window_auto_close is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNONWINDOWSTARTTIMENOTIFICATION: {
          if ("layout/activity_non_window_start_time_notification_0".equals(tag)) {
            return new ActivityNonWindowStartTimeNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_non_window_start_time_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAM: {
          if ("layout/activity_program_0".equals(tag)) {
            return new ActivityProgramBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMNOTIFICATION: {
          if ("layout/activity_program_notification_0".equals(tag)) {
            return new ActivityProgramNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDED: {
          if ("layout/activity_rewarded_0".equals(tag)) {
            return new ActivityRewardedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewarded is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSOFUSE: {
          if ("layout/activity_terms_of_use_0".equals(tag)) {
            return new ActivityTermsOfUseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEME: {
          if ("layout/activity_theme_0".equals(tag)) {
            return new ActivityThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTOCLOSE: {
          if ("layout/dialog_auto_close_0".equals(tag)) {
            return new DialogAutoCloseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_close is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTOOFFTIMER: {
          // Example: with layoutId = R.layout.dialog_auto_off_timer the lookup gives 14. The tag
          // "layout-land/dialog_auto_off_timer_0" builds DialogAutoOffTimerBindingLandImpl,
          // "layout/dialog_auto_off_timer_0" builds DialogAutoOffTimerBindingImpl, and any other
          // tag throws.
          if ("layout-land/dialog_auto_off_timer_0".equals(tag)) {
            return new DialogAutoOffTimerBindingLandImpl(bindingComponent, view);
          }
          if ("layout/dialog_auto_off_timer_0".equals(tag)) {
            return new DialogAutoOffTimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_off_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUGINFORMATION: {
          if ("layout/dialog_bug_information_0".equals(tag)) {
            return new DialogBugInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bug_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELAUTOOFFTIMER: {
          // Here the portrait tag is tested before the landscape one, the reverse of the other
          // two-variant cases above. Either order gives the same result because the two strings
          // are distinct.
          if ("layout/dialog_cancel_auto_off_timer_0".equals(tag)) {
            return new DialogCancelAutoOffTimerBindingImpl(bindingComponent, view);
          }
          if ("layout-land/dialog_cancel_auto_off_timer_0".equals(tag)) {
            return new DialogCancelAutoOffTimerBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_auto_off_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEND: {
          if ("layout/dialog_end_0".equals(tag)) {
            return new DialogEndBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_end is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFORMATIONPAGER: {
          if ("layout/dialog_information_pager_0".equals(tag)) {
            return new DialogInformationPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_information_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTLICENSE: {
          if ("layout/dialog_not_license_0".equals(tag)) {
            return new DialogNotLicenseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_license is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONSDENIED: {
          if ("layout/dialog_notifications_denied_0".equals(tag)) {
            return new DialogNotificationsDeniedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notifications_denied is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOLDLICENSE: {
          if ("layout/dialog_old_license_0".equals(tag)) {
            return new DialogOldLicenseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_old_license is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROVIDESETTING: {
          // Same two-variant pattern. A tag from a different layout file, such as one for
          // dialog_update, is rejected rather than bound to the wrong class.
          if ("layout-land/dialog_provide_setting_0".equals(tag)) {
            return new DialogProvideSettingBindingLandImpl(bindingComponent, view);
          }
          if ("layout/dialog_provide_setting_0".equals(tag)) {
            return new DialogProvideSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_provide_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FINISHNATIVEAD: {
          if ("layout/finish_native_ad_0".equals(tag)) {
            return new FinishNativeAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for finish_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVANCEDSETTING: {
          if ("layout/fragment_advanced_setting_0".equals(tag)) {
            return new FragmentAdvancedSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advanced_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOPAGE: {
          if ("layout/fragment_info_page_0".equals(tag)) {
            return new FragmentInfoPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONREGISTRATION: {
          // Portrait is tested first again. Both tags map to
          // R.layout.fragment_notification_registration in InnerLayoutIdLookup, so getLayoutId
          // cannot tell the variants apart; only this method does.
          if ("layout/fragment_notification_registration_0".equals(tag)) {
            return new FragmentNotificationRegistrationBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_notification_registration_0".equals(tag)) {
            return new FragmentNotificationRegistrationBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGRADIO: {
          if ("layout/fragment_setting_radio_0".equals(tag)) {
            return new FragmentSettingRadioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMETABLE: {
          if ("layout/fragment_timetable_0".equals(tag)) {
            return new FragmentTimetableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_GESTURECONTROLSCREENVIEW: {
          if ("layout/gesture_control_screen_view_0".equals(tag)) {
            return new GestureControlScreenViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gesture_control_screen_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERCONTENTS: {
          if ("layout/item_drawer_contents_0".equals(tag)) {
            return new ItemDrawerContentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERNATIVEAD: {
          if ("layout/item_drawer_native_ad_0".equals(tag)) {
            return new ItemDrawerNativeAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERSEPARATOR: {
          if ("layout/item_drawer_separator_0".equals(tag)) {
            return new ItemDrawerSeparatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERTITLE: {
          if ("layout/item_drawer_title_0".equals(tag)) {
            return new ItemDrawerTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGCONTENTS: {
          if ("layout/item_setting_contents_0".equals(tag)) {
            return new ItemSettingContentsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGRADIO: {
          if ("layout/item_setting_radio_0".equals(tag)) {
            return new ItemSettingRadioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSEPARATOR: {
          if ("layout/item_setting_separator_0".equals(tag)) {
            return new ItemSettingSeparatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSWICTH: {
          if ("layout/item_setting_swicth_0".equals(tag)) {
            return new ItemSettingSwicthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_swicth is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROGRAM: {
          if ("layout/list_item_program_0".equals(tag)) {
            return new ListItemProgramBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_program is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTHEME: {
          if ("layout/list_item_theme_0".equals(tag)) {
            return new ListItemThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADLAYOUT: {
          if ("layout/native_ad_layout_0".equals(tag)) {
            return new NativeAdLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEVIDEOAD: {
          if ("layout/native_video_ad_0".equals(tag)) {
            return new NativeVideoAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_video_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYVIDEO: {
          if ("layout/overlay_video_0".equals(tag)) {
            return new OverlayVideoBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and includes the received tag, which shows
          // whether the view came from a different layout or carried an unlisted variant.
          throw new IllegalArgumentException("The tag for overlay_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a known id has already
    // returned a binding or thrown.
    return null;
  }

  /**
   * Overload for content supplied as several root views. After the same lookup and tag check as
   * the single-view form, it returns null on every path that does not throw, so no layout here is
   * built from multiple roots.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists as an
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never inspected.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws, matching the single-view form,
      // even though a tagged first view goes on to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for unknown layout ids, where the first view's tag is never read.
    return null;
  }

  /**
   * Converts a view tag string back to its R.layout id, and accepts exactly the tag strings that
   * getDataBinder tests.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the map is touched. 0 is also the result for any unknown tag, so
    // callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: both "layout-land/dialog_provide_setting_0" and "layout/dialog_provide_setting_0"
    // return R.layout.dialog_provide_setting, while "layout/dialog_provide_setting_1" is absent
    // and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-variable id to its name through InnerBrLookup. Only id 0, "_all", is
   * present, and SparseArray.get returns null for any other id, which is passed back as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its table is built on first access to InnerBrLookup, not when
   * DataBinderMapperImpl loads, so the setup runs only once convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same holder pattern for tag lookups: the HashMap is filled once in the static block below and
   * afterwards only read, by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 51 entries: one tag for each of the 46 layouts, plus a layout-land tag for the 5 layouts
     * with landscape variants (activity_non_window_auto_close, dialog_auto_off_timer,
     * dialog_cancel_auto_off_timer, dialog_provide_setting and
     * fragment_notification_registration).
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Keys must match the tag strings compared in getDataBinder character for character.
      // Otherwise getLayoutId and getDataBinder would disagree about the same view.
      sKeys.put("layout/activity_advanced_setting_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_advanced_setting);
      sKeys.put("layout/activity_boot_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_boot);
      sKeys.put("layout/activity_browser_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_browser);
      sKeys.put("layout/activity_denied_exact_alarm_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_denied_exact_alarm);
      sKeys.put("layout/activity_main_video_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_main_video);
      // A landscape tag and a portrait tag map to one value, so this mapping is many-to-one and
      // cannot be inverted to recover which variant a view came from.
      sKeys.put("layout-land/activity_non_window_auto_close_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_non_window_auto_close);
      sKeys.put("layout/activity_non_window_auto_close_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_non_window_auto_close);
      sKeys.put("layout/activity_non_window_start_time_notification_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_non_window_start_time_notification);
      sKeys.put("layout/activity_program_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_program);
      sKeys.put("layout/activity_program_notification_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_program_notification);
      sKeys.put("layout/activity_rewarded_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_rewarded);
      sKeys.put("layout/activity_terms_of_use_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_terms_of_use);
      sKeys.put("layout/activity_theme_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.activity_theme);
      sKeys.put("layout/dialog_auto_close_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_auto_close);
      // Second of the five two-tag layouts. The order of the puts does not matter because every
      // key is distinct.
      sKeys.put("layout-land/dialog_auto_off_timer_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_auto_off_timer);
      sKeys.put("layout/dialog_auto_off_timer_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_auto_off_timer);
      sKeys.put("layout/dialog_bug_information_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_bug_information);
      sKeys.put("layout/dialog_cancel_auto_off_timer_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_cancel_auto_off_timer);
      sKeys.put("layout-land/dialog_cancel_auto_off_timer_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_cancel_auto_off_timer);
      sKeys.put("layout/dialog_end_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_end);
      sKeys.put("layout/dialog_information_pager_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_information_pager);
      sKeys.put("layout/dialog_not_license_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_not_license);
      sKeys.put("layout/dialog_notifications_denied_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_notifications_denied);
      sKeys.put("layout/dialog_old_license_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_old_license);
      sKeys.put("layout-land/dialog_provide_setting_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_provide_setting);
      sKeys.put("layout/dialog_provide_setting_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_provide_setting);
      sKeys.put("layout/dialog_update_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.dialog_update);
      sKeys.put("layout/finish_native_ad_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.finish_native_ad);
      sKeys.put("layout/fragment_advanced_setting_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_advanced_setting);
      sKeys.put("layout/fragment_info_page_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_info_page);
      sKeys.put("layout/fragment_notification_registration_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_notification_registration);
      sKeys.put("layout-land/fragment_notification_registration_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_notification_registration);
      sKeys.put("layout/fragment_setting_radio_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_setting_radio);
      sKeys.put("layout/fragment_timetable_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_timetable);
      sKeys.put("layout/fragment_video_player_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_video_player);
      sKeys.put("layout/fragment_web_page_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.fragment_web_page);
      sKeys.put("layout/gesture_control_screen_view_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.gesture_control_screen_view);
      sKeys.put("layout/item_drawer_contents_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_drawer_contents);
      sKeys.put("layout/item_drawer_native_ad_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_drawer_native_ad);
      sKeys.put("layout/item_drawer_separator_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_drawer_separator);
      sKeys.put("layout/item_drawer_title_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_drawer_title);
      sKeys.put("layout/item_setting_contents_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_setting_contents);
      sKeys.put("layout/item_setting_radio_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_setting_radio);
      sKeys.put("layout/item_setting_separator_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_setting_separator);
      sKeys.put("layout/item_setting_swicth_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.item_setting_swicth);
      sKeys.put("layout/list_item_notification_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.list_item_notification);
      sKeys.put("layout/list_item_program_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.list_item_program);
      sKeys.put("layout/list_item_theme_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.list_item_theme);
      sKeys.put("layout/native_ad_layout_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.native_ad_layout);
      sKeys.put("layout/native_video_ad_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.native_video_ad);
      // Last entry. A layout added to the mapper needs its tag or tags here as well, or
      // getLayoutId returns 0 for it.
      sKeys.put("layout/overlay_video_0", jp.gr.java_conf.gibsonnishi.agfanplayer.R.layout.overlay_video);
    }
  }
}

/*
 * Maps this module's layout resources to their data-binding classes and answers the lookups the
 * data-binding runtime makes through the DataBinderMapper contract. getDataBinder turns a layout
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on
 * that number, checks the root view's tag against the one string expected for that layout, and
 * constructs the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a bindable-property id
 * into its name through InnerBrLookup. The static tables are filled once in static initialisers
 * and have to stay in step: each of the 82 layouts appears exactly once in the constants, the id
 * lookup, the switch and the tag map.
 */
package com.solvenia.tj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.report.MediaHelper;

import com.solvenia.tj.databinding.ActivityAddEditSongMenuBindingImpl;
import com.solvenia.tj.databinding.ActivityAddMusicBindingImpl;
import com.solvenia.tj.databinding.ActivityExtractAudioBindingImpl;
import com.solvenia.tj.databinding.ActivityExtractFinishBindingImpl;
import com.solvenia.tj.databinding.ActivityExtractingBindingImpl;
import com.solvenia.tj.databinding.ActivityFeedbackBindingImpl;
import com.solvenia.tj.databinding.ActivityGuideBindingImpl;
import com.solvenia.tj.databinding.ActivityLockScreenPlayBindingImpl;
import com.solvenia.tj.databinding.ActivityLoginBindingImpl;
import com.solvenia.tj.databinding.ActivityMainBindingImpl;
import com.solvenia.tj.databinding.ActivityManageSongBindingImpl;
import com.solvenia.tj.databinding.ActivityManageSongMenuBindingImpl;
import com.solvenia.tj.databinding.ActivityOauthBindingImpl;
import com.solvenia.tj.databinding.ActivityPrivacySettingBindingImpl;
import com.solvenia.tj.databinding.ActivityRecommendVideoBindingImpl;
import com.solvenia.tj.databinding.ActivityScanResultBindingImpl;
import com.solvenia.tj.databinding.ActivitySearchBindingImpl;
import com.solvenia.tj.databinding.ActivitySelectVideoBindingImpl;
import com.solvenia.tj.databinding.ActivitySongMenuDetailBindingImpl;
import com.solvenia.tj.databinding.ActivitySplashAdBindingImpl;
import com.solvenia.tj.databinding.ActivitySplashBindingImpl;
import com.solvenia.tj.databinding.ActivityTimeCloseBindingImpl;
import com.solvenia.tj.databinding.ActivityTransparentLoginBindingImpl;
import com.solvenia.tj.databinding.ActivityVideoPreviewBindingImpl;
import com.solvenia.tj.databinding.ActivityVipBindingImpl;
import com.solvenia.tj.databinding.ActivityWebBindingImpl;
import com.solvenia.tj.databinding.DialogAddToSongMenuBindingImpl;
import com.solvenia.tj.databinding.DialogAgreementBindingImpl;
import com.solvenia.tj.databinding.DialogCommomEditBindingImpl;
import com.solvenia.tj.databinding.DialogDownloadBindingImpl;
import com.solvenia.tj.databinding.DialogEditSongInfoBindingImpl;
import com.solvenia.tj.databinding.DialogLyricsErrorBindingImpl;
import com.solvenia.tj.databinding.DialogLyricsSyncBindingImpl;
import com.solvenia.tj.databinding.DialogNewUserBindingImpl;
import com.solvenia.tj.databinding.DialogPermissionRequestBindingImpl;
import com.solvenia.tj.databinding.DialogPermissionTipsBindingImpl;
import com.solvenia.tj.databinding.DialogPlayListBindingImpl;
import com.solvenia.tj.databinding.DialogPlayMusicBindingImpl;
import com.solvenia.tj.databinding.DialogRewardTipBindingImpl;
import com.solvenia.tj.databinding.DialogSearchTipsBindingImpl;
import com.solvenia.tj.databinding.DialogSetRingtoneBindingImpl;
import com.solvenia.tj.databinding.DialogSetSongSortBindingImpl;
import com.solvenia.tj.databinding.DialogSongCoverBindingImpl;
import com.solvenia.tj.databinding.DialogSongListBindingImpl;
import com.solvenia.tj.databinding.DialogSongMoreActionBindingImpl;
import com.solvenia.tj.databinding.DialogSubscribeBindingImpl;
import com.solvenia.tj.databinding.DialogTimeCloseBindingImpl;
import com.solvenia.tj.databinding.FragmentAllVideoBindingImpl;
import com.solvenia.tj.databinding.FragmentDramaBindingImpl;
import com.solvenia.tj.databinding.FragmentHomeBindingImpl;
import com.solvenia.tj.databinding.FragmentLinkVideoBindingImpl;
import com.solvenia.tj.databinding.FragmentLyricBindingImpl;
import com.solvenia.tj.databinding.FragmentMineBindingImpl;
import com.solvenia.tj.databinding.FragmentPlayBindingImpl;
import com.solvenia.tj.databinding.FragmentSongBindingImpl;
import com.solvenia.tj.databinding.FragmentSongMenuBindingImpl;
import com.solvenia.tj.databinding.FragmentWebBindingImpl;
import com.solvenia.tj.databinding.ItemAddToSongMenuBindingImpl;
import com.solvenia.tj.databinding.ItemAllVideoBindingImpl;
import com.solvenia.tj.databinding.ItemAudioFormatBindingImpl;
import com.solvenia.tj.databinding.ItemMainTabBindingImpl;
import com.solvenia.tj.databinding.ItemManageSongBindingImpl;
import com.solvenia.tj.databinding.ItemManageSongMenuBindingImpl;
import com.solvenia.tj.databinding.ItemMineBindingImpl;
import com.solvenia.tj.databinding.ItemPerImageBindingImpl;
import com.solvenia.tj.databinding.ItemPlayBindingImpl;
import com.solvenia.tj.databinding.ItemPlayListBindingImpl;
import com.solvenia.tj.databinding.ItemPlayVideoBindingImpl;
import com.solvenia.tj.databinding.ItemPrivacySetBindingImpl;
import com.solvenia.tj.databinding.ItemScanResultBindingImpl;
import com.solvenia.tj.databinding.ItemSearchBindingImpl;
import com.solvenia.tj.databinding.ItemSelectVideoListBindingImpl;
import com.solvenia.tj.databinding.ItemSelectVideoTabBindingImpl;
import com.solvenia.tj.databinding.ItemSetSongSortBindingImpl;
import com.solvenia.tj.databinding.ItemSongBindingImpl;
import com.solvenia.tj.databinding.ItemSongListBindingImpl;
import com.solvenia.tj.databinding.ItemSongMenuBindingImpl;
import com.solvenia.tj.databinding.ItemSongMoreActionBindingImpl;
import com.solvenia.tj.databinding.ItemTimeCloseBindingImpl;
import com.solvenia.tj.databinding.ItemVipBindingImpl;
import com.solvenia.tj.databinding.ItemVipFunctionBindingImpl;
import com.solvenia.tj.databinding.PopupSelectVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override in this class is final, so a subclass cannot change how layouts are resolved.
 * Instances hold no fields of their own. All state lives in the static tables, so any number of
 * instances give identical answers, and creating one costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 82 with no gaps and no repeats, one per layout, in alphabetical order
   * of layout name. They start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as "not a layout of this module". A constant of 0 would make its
   * layout unreachable. A new layout can take the next free number, 83, provided it is also added
   * to the lookup, the switch and the tag map.
   */
  private static final int LAYOUT_ACTIVITYADDEDITSONGMENU = 1;

  private static final int LAYOUT_ACTIVITYADDMUSIC = 2;

  private static final int LAYOUT_ACTIVITYEXTRACTAUDIO = 3;

  private static final int LAYOUT_ACTIVITYEXTRACTFINISH = 4;

  private static final int LAYOUT_ACTIVITYEXTRACTING = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYGUIDE = 7;

  private static final int LAYOUT_ACTIVITYLOCKSCREENPLAY = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMANAGESONG = 11;

  private static final int LAYOUT_ACTIVITYMANAGESONGMENU = 12;

  private static final int LAYOUT_ACTIVITYOAUTH = 13;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 14;

  private static final int LAYOUT_ACTIVITYRECOMMENDVIDEO = 15;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYSELECTVIDEO = 18;

  private static final int LAYOUT_ACTIVITYSONGMENUDETAIL = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 21;

  private static final int LAYOUT_ACTIVITYTIMECLOSE = 22;

  private static final int LAYOUT_ACTIVITYTRANSPARENTLOGIN = 23;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 24;

  private static final int LAYOUT_ACTIVITYVIP = 25;

  private static final int LAYOUT_ACTIVITYWEB = 26;

  /**
   * The dialog layouts take 27 to 47. The numbers only need to be unique and positive. The
   * grouping by prefix is a result of the alphabetical order of the names and is not required by
   * any code below.
   */
  private static final int LAYOUT_DIALOGADDTOSONGMENU = 27;

  private static final int LAYOUT_DIALOGAGREEMENT = 28;

  private static final int LAYOUT_DIALOGCOMMOMEDIT = 29;

  private static final int LAYOUT_DIALOGDOWNLOAD = 30;

  private static final int LAYOUT_DIALOGEDITSONGINFO = 31;

  private static final int LAYOUT_DIALOGLYRICSERROR = 32;

  private static final int LAYOUT_DIALOGLYRICSSYNC = 33;

  private static final int LAYOUT_DIALOGNEWUSER = 34;

  private static final int LAYOUT_DIALOGPERMISSIONREQUEST = 35;

  private static final int LAYOUT_DIALOGPERMISSIONTIPS = 36;

  private static final int LAYOUT_DIALOGPLAYLIST = 37;

  private static final int LAYOUT_DIALOGPLAYMUSIC = 38;

  private static final int LAYOUT_DIALOGREWARDTIP = 39;

  private static final int LAYOUT_DIALOGSEARCHTIPS = 40;

  private static final int LAYOUT_DIALOGSETRINGTONE = 41;

  private static final int LAYOUT_DIALOGSETSONGSORT = 42;

  private static final int LAYOUT_DIALOGSONGCOVER = 43;

  private static final int LAYOUT_DIALOGSONGLIST = 44;

  private static final int LAYOUT_DIALOGSONGMOREACTION = 45;

  private static final int LAYOUT_DIALOGSUBSCRIBE = 46;

  private static final int LAYOUT_DIALOGTIMECLOSE = 47;

  /**
   * The fragment layouts take 48 to 57. As with the other groups, nothing below depends on these
   * values being contiguous; only the switch labels and the lookup entries must agree with them.
   */
  private static final int LAYOUT_FRAGMENTALLVIDEO = 48;

  private static final int LAYOUT_FRAGMENTDRAMA = 49;

  private static final int LAYOUT_FRAGMENTHOME = 50;

  private static final int LAYOUT_FRAGMENTLINKVIDEO = 51;

  private static final int LAYOUT_FRAGMENTLYRIC = 52;

  private static final int LAYOUT_FRAGMENTMINE = 53;

  private static final int LAYOUT_FRAGMENTPLAY = 54;

  private static final int LAYOUT_FRAGMENTSONG = 55;

  private static final int LAYOUT_FRAGMENTSONGMENU = 56;

  private static final int LAYOUT_FRAGMENTWEB = 57;

  /**
   * The item layouts take 58 to 81, the largest group. The item_song family (75 to 78) has names
   * that share a prefix, but each still has its own number and its own exact tag.
   */
  private static final int LAYOUT_ITEMADDTOSONGMENU = 58;

  private static final int LAYOUT_ITEMALLVIDEO = 59;

  private static final int LAYOUT_ITEMAUDIOFORMAT = 60;

  private static final int LAYOUT_ITEMMAINTAB = 61;

  private static final int LAYOUT_ITEMMANAGESONG = 62;

  private static final int LAYOUT_ITEMMANAGESONGMENU = 63;

  private static final int LAYOUT_ITEMMINE = 64;

  private static final int LAYOUT_ITEMPERIMAGE = 65;

  private static final int LAYOUT_ITEMPLAY = 66;

  private static final int LAYOUT_ITEMPLAYLIST = 67;

  private static final int LAYOUT_ITEMPLAYVIDEO = 68;

  private static final int LAYOUT_ITEMPRIVACYSET = 69;

  private static final int LAYOUT_ITEMSCANRESULT = 70;

  private static final int LAYOUT_ITEMSEARCH = 71;

  private static final int LAYOUT_ITEMSELECTVIDEOLIST = 72;

  private static final int LAYOUT_ITEMSELECTVIDEOTAB = 73;

  private static final int LAYOUT_ITEMSETSONGSORT = 74;

  private static final int LAYOUT_ITEMSONG = 75;

  private static final int LAYOUT_ITEMSONGLIST = 76;

  private static final int LAYOUT_ITEMSONGMENU = 77;

  private static final int LAYOUT_ITEMSONGMOREACTION = 78;

  private static final int LAYOUT_ITEMTIMECLOSE = 79;

  private static final int LAYOUT_ITEMVIP = 80;

  private static final int LAYOUT_ITEMVIPFUNCTION = 81;

  /**
   * This is the highest local id, and 82 is also the count of layouts and the initial size given
   * to both lookup tables. Those sizes are only starting capacities, so going past 82 still works;
   * the tables simply grow once when filled.
   */
  private static final int LAYOUT_POPUPSELECTVIDEO = 82;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The field is public, static
   * and mutable. Anything that puts into it changes what getDataBinder recognises, for every
   * instance and every caller. Its initial capacity of 82 matches the number of puts, so the
   * static block fills it without reallocating.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // This block runs once, when the class is initialised, before any method can read the table.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not matter. If two entries ever had the same resource id, the later put would
    // silently replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_song_menu, LAYOUT_ACTIVITYADDEDITSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_music, LAYOUT_ACTIVITYADDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_audio, LAYOUT_ACTIVITYEXTRACTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_finish, LAYOUT_ACTIVITYEXTRACTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extracting, LAYOUT_ACTIVITYEXTRACTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen_play, LAYOUT_ACTIVITYLOCKSCREENPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_song, LAYOUT_ACTIVITYMANAGESONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_song_menu, LAYOUT_ACTIVITYMANAGESONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oauth, LAYOUT_ACTIVITYOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_video, LAYOUT_ACTIVITYRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_video, LAYOUT_ACTIVITYSELECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_song_menu_detail, LAYOUT_ACTIVITYSONGMENUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_close, LAYOUT_ACTIVITYTIMECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_login, LAYOUT_ACTIVITYTRANSPARENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_to_song_menu, LAYOUT_DIALOGADDTOSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commom_edit, LAYOUT_DIALOGCOMMOMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_song_info, LAYOUT_DIALOGEDITSONGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lyrics_error, LAYOUT_DIALOGLYRICSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lyrics_sync, LAYOUT_DIALOGLYRICSSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user, LAYOUT_DIALOGNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_request, LAYOUT_DIALOGPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tips, LAYOUT_DIALOGPERMISSIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_list, LAYOUT_DIALOGPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_play_music, LAYOUT_DIALOGPLAYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_tip, LAYOUT_DIALOGREWARDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_tips, LAYOUT_DIALOGSEARCHTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_ringtone, LAYOUT_DIALOGSETRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_song_sort, LAYOUT_DIALOGSETSONGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_song_cover, LAYOUT_DIALOGSONGCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_song_list, LAYOUT_DIALOGSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_song_more_action, LAYOUT_DIALOGSONGMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe, LAYOUT_DIALOGSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_close, LAYOUT_DIALOGTIMECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_video, LAYOUT_FRAGMENTALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama, LAYOUT_FRAGMENTDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_video, LAYOUT_FRAGMENTLINKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lyric, LAYOUT_FRAGMENTLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song, LAYOUT_FRAGMENTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_menu, LAYOUT_FRAGMENTSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_to_song_menu, LAYOUT_ITEMADDTOSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_video, LAYOUT_ITEMALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_format, LAYOUT_ITEMAUDIOFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_tab, LAYOUT_ITEMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_song, LAYOUT_ITEMMANAGESONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_song_menu, LAYOUT_ITEMMANAGESONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_per_image, LAYOUT_ITEMPERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play, LAYOUT_ITEMPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_video, LAYOUT_ITEMPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_set, LAYOUT_ITEMPRIVACYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_result, LAYOUT_ITEMSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_video_list, LAYOUT_ITEMSELECTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_video_tab, LAYOUT_ITEMSELECTVIDEOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_song_sort, LAYOUT_ITEMSETSONGSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song, LAYOUT_ITEMSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_list, LAYOUT_ITEMSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_menu, LAYOUT_ITEMSONGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_song_more_action, LAYOUT_ITEMSONGMOREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_close, LAYOUT_ITEMTIMECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_function, LAYOUT_ITEMVIPFUNCTION);
    // After this last put the table holds 82 entries, one per constant. Any R.layout id not listed
    // here, for example one from another module, reads back as the default 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_select_video, LAYOUT_POPUPSELECTVIDEO);
  }

  /**
   * This overload builds the binding for a single inflated root view. It maps the resource id to a
   * local id, and an unknown id returns null. For a known id, the view's tag must be non-null and
   * must equal the one tag string expected for that layout. Otherwise the method throws rather
   * than returning null, so a wrong view for a known layout is reported instead of being silently
   * skipped.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // Example: R.layout.item_song gives 75 (LAYOUT_ITEMSONG). A resource id that was never put
    // into the table gives 0, and the method skips to the final return null without reading the
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of layouts handled
      // elsewhere are never required to carry a tag for this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout this mapper owns, a missing tag counts as a failure, not as "not handled".
        // RuntimeException is thrown before the switch, so no case ever sees a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal and then either returns a new binding or
      // throws; no case breaks out. For any local id from 1 to 82, control therefore never reaches
      // the return null after the switch. The lookup stores only those values, so no other id can
      // arrive here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEDITSONGMENU: {
          // equals is called on the literal, not on the tag, so a tag of any type can be compared
          // without a cast. A tag that is not a String, or a String with different text, does not
          // match and goes to the throw below.
          if ("layout/activity_add_edit_song_menu_0".equals(tag)) {
            // The binding is constructed from the root view and the component exactly as passed
            // in. mComponent is handed on unchanged, and this method does not check it.
            return new ActivityAddEditSongMenuBindingImpl(view, mComponent);
          }
          // The exception message is built by MediaHelper.concatObject from the fixed text and the
          // received tag object. The fixed text names the layout, so the message identifies which
          // case rejected the view.
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_add_edit_song_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYADDMUSIC: {
          if ("layout/activity_add_music_0".equals(tag)) {
            return new ActivityAddMusicBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_add_music is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEXTRACTAUDIO: {
          if ("layout/activity_extract_audio_0".equals(tag)) {
            return new ActivityExtractAudioBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_extract_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEXTRACTFINISH: {
          if ("layout/activity_extract_finish_0".equals(tag)) {
            return new ActivityExtractFinishBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_extract_finish is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEXTRACTING: {
          if ("layout/activity_extracting_0".equals(tag)) {
            return new ActivityExtractingBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_extracting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_feedback is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOCKSCREENPLAY: {
          if ("layout/activity_lock_screen_play_0".equals(tag)) {
            return new ActivityLockScreenPlayBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_lock_screen_play is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_login is invalid. Received: ", tag));
        }
        // Worked trace: layoutId R.layout.activity_main gives local id 10. The tag must read
        // exactly layout/activity_main_0, and the result is an ActivityMainBindingImpl. A root
        // tagged with any other suffix, such as _1, reaches the throw below instead.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMANAGESONG: {
          if ("layout/activity_manage_song_0".equals(tag)) {
            return new ActivityManageSongBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_manage_song is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMANAGESONGMENU: {
          if ("layout/activity_manage_song_menu_0".equals(tag)) {
            return new ActivityManageSongMenuBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_manage_song_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYOAUTH: {
          if ("layout/activity_oauth_0".equals(tag)) {
            return new ActivityOauthBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_oauth is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_privacy_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRECOMMENDVIDEO: {
          if ("layout/activity_recommend_video_0".equals(tag)) {
            return new ActivityRecommendVideoBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_recommend_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSCANRESULT: {
          if ("layout/activity_scan_result_0".equals(tag)) {
            return new ActivityScanResultBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_scan_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSELECTVIDEO: {
          if ("layout/activity_select_video_0".equals(tag)) {
            return new ActivitySelectVideoBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_select_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSONGMENUDETAIL: {
          if ("layout/activity_song_menu_detail_0".equals(tag)) {
            return new ActivitySongMenuDetailBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_song_menu_detail is invalid. Received: ", tag));
        }
        // activity_splash (20) and activity_splash_ad (21) share a prefix, but the match is exact.
        // A view tagged layout/activity_splash_ad_0 passed together with R.layout.activity_splash
        // is rejected here; it does not build the splash binding.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASHAD: {
          if ("layout/activity_splash_ad_0".equals(tag)) {
            return new ActivitySplashAdBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_splash_ad is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTIMECLOSE: {
          if ("layout/activity_time_close_0".equals(tag)) {
            return new ActivityTimeCloseBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_time_close is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTRANSPARENTLOGIN: {
          if ("layout/activity_transparent_login_0".equals(tag)) {
            return new ActivityTransparentLoginBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_transparent_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_video_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_web is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGADDTOSONGMENU: {
          if ("layout/dialog_add_to_song_menu_0".equals(tag)) {
            return new DialogAddToSongMenuBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_add_to_song_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_agreement is invalid. Received: ", tag));
        }
        // The resource name, the tag literal and the binding class all use the spelling commom.
        // Renaming any one of them without the others breaks this match, and the tag check would
        // then throw for that dialog.
        case  LAYOUT_DIALOGCOMMOMEDIT: {
          if ("layout/dialog_commom_edit_0".equals(tag)) {
            return new DialogCommomEditBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_commom_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_download is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGEDITSONGINFO: {
          if ("layout/dialog_edit_song_info_0".equals(tag)) {
            return new DialogEditSongInfoBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_edit_song_info is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLYRICSERROR: {
          if ("layout/dialog_lyrics_error_0".equals(tag)) {
            return new DialogLyricsErrorBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_lyrics_error is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLYRICSSYNC: {
          if ("layout/dialog_lyrics_sync_0".equals(tag)) {
            return new DialogLyricsSyncBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_lyrics_sync is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGNEWUSER: {
          if ("layout/dialog_new_user_0".equals(tag)) {
            return new DialogNewUserBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_new_user is invalid. Received: ", tag));
        }
        // dialog_permission_request (35) and dialog_permission_tips (36) are separate layouts with
        // separate binding classes. A tag from one passed with the resource id of the other throws
        // here.
        case  LAYOUT_DIALOGPERMISSIONREQUEST: {
          if ("layout/dialog_permission_request_0".equals(tag)) {
            return new DialogPermissionRequestBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_permission_request is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSIONTIPS: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_permission_tips is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPLAYLIST: {
          if ("layout/dialog_play_list_0".equals(tag)) {
            return new DialogPlayListBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_play_list is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPLAYMUSIC: {
          if ("layout/dialog_play_music_0".equals(tag)) {
            return new DialogPlayMusicBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_play_music is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGREWARDTIP: {
          if ("layout/dialog_reward_tip_0".equals(tag)) {
            return new DialogRewardTipBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_reward_tip is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSEARCHTIPS: {
          if ("layout/dialog_search_tips_0".equals(tag)) {
            return new DialogSearchTipsBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_search_tips is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSETRINGTONE: {
          if ("layout/dialog_set_ringtone_0".equals(tag)) {
            return new DialogSetRingtoneBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_set_ringtone is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSETSONGSORT: {
          if ("layout/dialog_set_song_sort_0".equals(tag)) {
            return new DialogSetSongSortBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_set_song_sort is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSONGCOVER: {
          if ("layout/dialog_song_cover_0".equals(tag)) {
            return new DialogSongCoverBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_song_cover is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSONGLIST: {
          if ("layout/dialog_song_list_0".equals(tag)) {
            return new DialogSongListBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_song_list is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSONGMOREACTION: {
          if ("layout/dialog_song_more_action_0".equals(tag)) {
            return new DialogSongMoreActionBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_song_more_action is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSUBSCRIBE: {
          if ("layout/dialog_subscribe_0".equals(tag)) {
            return new DialogSubscribeBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_subscribe is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTIMECLOSE: {
          if ("layout/dialog_time_close_0".equals(tag)) {
            return new DialogTimeCloseBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_time_close is invalid. Received: ", tag));
        }
        // The fragment cases follow the same pattern as the activity and dialog cases. The
        // resource id chooses the case, and the tag only confirms it; the tag is never used to
        // pick a different layout.
        case  LAYOUT_FRAGMENTALLVIDEO: {
          if ("layout/fragment_all_video_0".equals(tag)) {
            return new FragmentAllVideoBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_all_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDRAMA: {
          if ("layout/fragment_drama_0".equals(tag)) {
            return new FragmentDramaBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_drama is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLINKVIDEO: {
          if ("layout/fragment_link_video_0".equals(tag)) {
            return new FragmentLinkVideoBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_link_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLYRIC: {
          if ("layout/fragment_lyric_0".equals(tag)) {
            return new FragmentLyricBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_lyric is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_mine is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPLAY: {
          if ("layout/fragment_play_0".equals(tag)) {
            return new FragmentPlayBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_play is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSONG: {
          if ("layout/fragment_song_0".equals(tag)) {
            return new FragmentSongBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_song is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSONGMENU: {
          if ("layout/fragment_song_menu_0".equals(tag)) {
            return new FragmentSongMenuBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_song_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_web is invalid. Received: ", tag));
        }
        // From here to the end of the switch are the item layouts. Each call builds a new binding
        // object, so repeated calls for many list rows never share one instance.
        case  LAYOUT_ITEMADDTOSONGMENU: {
          if ("layout/item_add_to_song_menu_0".equals(tag)) {
            return new ItemAddToSongMenuBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_add_to_song_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMALLVIDEO: {
          if ("layout/item_all_video_0".equals(tag)) {
            return new ItemAllVideoBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_all_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMAUDIOFORMAT: {
          if ("layout/item_audio_format_0".equals(tag)) {
            return new ItemAudioFormatBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_audio_format is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMAINTAB: {
          if ("layout/item_main_tab_0".equals(tag)) {
            return new ItemMainTabBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_main_tab is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMANAGESONG: {
          if ("layout/item_manage_song_0".equals(tag)) {
            return new ItemManageSongBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_manage_song is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMANAGESONGMENU: {
          if ("layout/item_manage_song_menu_0".equals(tag)) {
            return new ItemManageSongMenuBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_manage_song_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_mine is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPERIMAGE: {
          if ("layout/item_per_image_0".equals(tag)) {
            return new ItemPerImageBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_per_image is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPLAY: {
          if ("layout/item_play_0".equals(tag)) {
            return new ItemPlayBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_play is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_play_list_0".equals(tag)) {
            return new ItemPlayListBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_play_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPLAYVIDEO: {
          if ("layout/item_play_video_0".equals(tag)) {
            return new ItemPlayVideoBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_play_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPRIVACYSET: {
          if ("layout/item_privacy_set_0".equals(tag)) {
            return new ItemPrivacySetBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_privacy_set is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSCANRESULT: {
          if ("layout/item_scan_result_0".equals(tag)) {
            return new ItemScanResultBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_scan_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSELECTVIDEOLIST: {
          if ("layout/item_select_video_list_0".equals(tag)) {
            return new ItemSelectVideoListBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_select_video_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSELECTVIDEOTAB: {
          if ("layout/item_select_video_tab_0".equals(tag)) {
            return new ItemSelectVideoTabBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_select_video_tab is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSETSONGSORT: {
          if ("layout/item_set_song_sort_0".equals(tag)) {
            return new ItemSetSongSortBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_set_song_sort is invalid. Received: ", tag));
        }
        // Worked trace: R.layout.item_song gives 75 and needs the tag layout/item_song_0. A row
        // view tagged layout/item_song_list_0 but passed with R.layout.item_song throws here, even
        // though item_song_list (76) has its own valid case.
        case  LAYOUT_ITEMSONG: {
          if ("layout/item_song_0".equals(tag)) {
            return new ItemSongBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_song is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSONGLIST: {
          if ("layout/item_song_list_0".equals(tag)) {
            return new ItemSongListBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_song_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSONGMENU: {
          if ("layout/item_song_menu_0".equals(tag)) {
            return new ItemSongMenuBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_song_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSONGMOREACTION: {
          if ("layout/item_song_more_action_0".equals(tag)) {
            return new ItemSongMoreActionBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_song_more_action is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTIMECLOSE: {
          if ("layout/item_time_close_0".equals(tag)) {
            return new ItemTimeCloseBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_time_close is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_vip is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIPFUNCTION: {
          if ("layout/item_vip_function_0".equals(tag)) {
            return new ItemVipFunctionBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_vip_function is invalid. Received: ", tag));
        }
        // This is the last case, matching the highest local id, 82. A new layout needs its own
        // case added with the same shape: an exact tag literal, a constructor call, and a throw.
        case  LAYOUT_POPUPSELECTVIDEO: {
          if ("layout/popup_select_video_0".equals(tag)) {
            return new PopupSelectVideoBindingImpl(view, mComponent);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for popup_select_video is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the resource id is not one of the 82
    // layouts above. A known layout always returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a root made of several views. It returns null for a null or empty array and maps
   * the id the same way as the single-view overload. For a known layout it still requires a
   * non-null tag on the first view. No branch builds a binding, so every call that does not throw
   * returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not inspected, so
      // their tags may be anything, including null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a missing tag on a known layout raises RuntimeException
        // rather than producing a null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/item_vip_0 to its resource id, here
   * R.layout.item_vip. That id is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so the result can be
   * passed straight to getDataBinder. The value 0 stands for "not found", both for a null tag and
   * for an unknown one.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here, and the result would then be 0 anyway. The
    // early return gives the same answer without the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps the unboxing safe. Returning tmpVal directly for an unknown tag would
    // throw NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a bindable-property id in InnerBrLookup. Ids 0 to 5 give a name, and any other id
   * gives null, because SparseArray.get returns null for a missing key. Unlike getLayoutId, there
   * is no default value, so callers must handle null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 is only a starting size. The list ends up holding a single mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Only the frame library has a mapper here: the served adapters and BRVAH ship none.
    result.add(new com.common.frame.DataBinderMapperImpl());
    // A new list and a new frame mapper are created on every call, and nothing is cached here. A
    // caller can keep or modify the returned list without affecting later calls.
    return result;
  }

  /**
   * Names of bindable properties, indexed by their numeric ids. Id 0 maps to _all, and ids 1 to 5
   * map to the property names in alphabetical order. The class exists only to hold this static
   * table and is read by convertBrIdToString.
   */
  public static final class InnerBrLookup {
    /**
     * The initial capacity of 6 matches the six puts below. SparseArray keeps its keys sorted, so
     * lookups by id use binary search.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The ids count up from 0 in the same order as the sorted names: _all, isSelect, item,
      // listener, privacyTitle, viewModel. Inserting a name in the middle would shift every later
      // id by one, so ids here and their users must change together.
      sKeys.put(0, "_all");
      sKeys.put(1, "isSelect");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "privacyTitle");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps tag strings to resource ids, the inverse of the tag checks in getDataBinder. Every key is
   * the exact literal one case in the switch compares against. Every value is a key of
   * INTERNAL_LAYOUT_ID_LOOKUP. So a tag found here always leads, through getDataBinder, to a case
   * that accepts that same tag.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 82 up to 128 buckets. With the default load factor
     * of 0.75 it resizes only past 96 entries, so the 82 puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Keys follow the pattern layout/<resource name>_0. A key with any other suffix would be
      // found by getLayoutId, but getDataBinder's exact match would then throw for a view carrying
      // that tag.
      sKeys.put("layout/activity_add_edit_song_menu_0", R.layout.activity_add_edit_song_menu);
      sKeys.put("layout/activity_add_music_0", R.layout.activity_add_music);
      sKeys.put("layout/activity_extract_audio_0", R.layout.activity_extract_audio);
      sKeys.put("layout/activity_extract_finish_0", R.layout.activity_extract_finish);
      sKeys.put("layout/activity_extracting_0", R.layout.activity_extracting);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_lock_screen_play_0", R.layout.activity_lock_screen_play);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_song_0", R.layout.activity_manage_song);
      sKeys.put("layout/activity_manage_song_menu_0", R.layout.activity_manage_song_menu);
      sKeys.put("layout/activity_oauth_0", R.layout.activity_oauth);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_recommend_video_0", R.layout.activity_recommend_video);
      sKeys.put("layout/activity_scan_result_0", R.layout.activity_scan_result);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_video_0", R.layout.activity_select_video);
      sKeys.put("layout/activity_song_menu_detail_0", R.layout.activity_song_menu_detail);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_ad_0", R.layout.activity_splash_ad);
      sKeys.put("layout/activity_time_close_0", R.layout.activity_time_close);
      sKeys.put("layout/activity_transparent_login_0", R.layout.activity_transparent_login);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_add_to_song_menu_0", R.layout.dialog_add_to_song_menu);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_commom_edit_0", R.layout.dialog_commom_edit);
      sKeys.put("layout/dialog_download_0", R.layout.dialog_download);
      sKeys.put("layout/dialog_edit_song_info_0", R.layout.dialog_edit_song_info);
      sKeys.put("layout/dialog_lyrics_error_0", R.layout.dialog_lyrics_error);
      sKeys.put("layout/dialog_lyrics_sync_0", R.layout.dialog_lyrics_sync);
      sKeys.put("layout/dialog_new_user_0", R.layout.dialog_new_user);
      sKeys.put("layout/dialog_permission_request_0", R.layout.dialog_permission_request);
      sKeys.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_play_list_0", R.layout.dialog_play_list);
      sKeys.put("layout/dialog_play_music_0", R.layout.dialog_play_music);
      sKeys.put("layout/dialog_reward_tip_0", R.layout.dialog_reward_tip);
      sKeys.put("layout/dialog_search_tips_0", R.layout.dialog_search_tips);
      sKeys.put("layout/dialog_set_ringtone_0", R.layout.dialog_set_ringtone);
      sKeys.put("layout/dialog_set_song_sort_0", R.layout.dialog_set_song_sort);
      sKeys.put("layout/dialog_song_cover_0", R.layout.dialog_song_cover);
      sKeys.put("layout/dialog_song_list_0", R.layout.dialog_song_list);
      sKeys.put("layout/dialog_song_more_action_0", R.layout.dialog_song_more_action);
      sKeys.put("layout/dialog_subscribe_0", R.layout.dialog_subscribe);
      sKeys.put("layout/dialog_time_close_0", R.layout.dialog_time_close);
      sKeys.put("layout/fragment_all_video_0", R.layout.fragment_all_video);
      sKeys.put("layout/fragment_drama_0", R.layout.fragment_drama);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_link_video_0", R.layout.fragment_link_video);
      sKeys.put("layout/fragment_lyric_0", R.layout.fragment_lyric);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_play_0", R.layout.fragment_play);
      sKeys.put("layout/fragment_song_0", R.layout.fragment_song);
      sKeys.put("layout/fragment_song_menu_0", R.layout.fragment_song_menu);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/item_add_to_song_menu_0", R.layout.item_add_to_song_menu);
      sKeys.put("layout/item_all_video_0", R.layout.item_all_video);
      sKeys.put("layout/item_audio_format_0", R.layout.item_audio_format);
      sKeys.put("layout/item_main_tab_0", R.layout.item_main_tab);
      sKeys.put("layout/item_manage_song_0", R.layout.item_manage_song);
      sKeys.put("layout/item_manage_song_menu_0", R.layout.item_manage_song_menu);
      sKeys.put("layout/item_mine_0", R.layout.item_mine);
      sKeys.put("layout/item_per_image_0", R.layout.item_per_image);
      sKeys.put("layout/item_play_0", R.layout.item_play);
      sKeys.put("layout/item_play_list_0", R.layout.item_play_list);
      sKeys.put("layout/item_play_video_0", R.layout.item_play_video);
      sKeys.put("layout/item_privacy_set_0", R.layout.item_privacy_set);
      sKeys.put("layout/item_scan_result_0", R.layout.item_scan_result);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_select_video_list_0", R.layout.item_select_video_list);
      sKeys.put("layout/item_select_video_tab_0", R.layout.item_select_video_tab);
      sKeys.put("layout/item_set_song_sort_0", R.layout.item_set_song_sort);
      sKeys.put("layout/item_song_0", R.layout.item_song);
      sKeys.put("layout/item_song_list_0", R.layout.item_song_list);
      sKeys.put("layout/item_song_menu_0", R.layout.item_song_menu);
      sKeys.put("layout/item_song_more_action_0", R.layout.item_song_more_action);
      sKeys.put("layout/item_time_close_0", R.layout.item_time_close);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/item_vip_function_0", R.layout.item_vip_function);
      // This is the last of the 82 entries, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and
      // the last case of the switch. A layout added to those tables needs its tag entry here as
      // well, or getLayoutId returns 0 for it.
      sKeys.put("layout/popup_select_video_0", R.layout.popup_select_video);
    }
  }
}

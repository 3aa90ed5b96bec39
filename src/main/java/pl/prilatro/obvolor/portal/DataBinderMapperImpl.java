/*
 * Resolves Android data binding requests for this module. It maps each layout resource id and the
 * tag on a layout's root view to the concrete ViewDataBinding class to build. A static
 * SparseIntArray turns every R.layout id into a dense internal number from 1 to 55. getDataBinder
 * splits those numbers into blocks of 50 and passes them to one of two switch methods, which
 * choose an implementation by matching the root view's tag, so screens with a layout-sw600dp
 * variant get their own class. getLayoutId runs the reverse path from tag to layout id, and
 * convertBrIdToString maps binding variable ids to their names. All tables are filled once in
 * static initializers and only read afterwards.
 */
package pl.prilatro.obvolor.portal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.prilatro.obvolor.portal.databinding.AccountDetailsFragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ActivityMainBindingImpl;
import pl.prilatro.obvolor.portal.databinding.AdultPinDialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.AdultPinDialogBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.BannerBindingImpl;
import pl.prilatro.obvolor.portal.databinding.BannerRoundItemBindingImpl;
import pl.prilatro.obvolor.portal.databinding.CaptchaDialogFragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.CategoriesTitleOverlayBindingImpl;
import pl.prilatro.obvolor.portal.databinding.CategoryItemBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ChannelCardBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ChannelProgramItemBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ChannelProgramNewBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ChooseLoginMethodFragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.DialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.DrawerNavigationBindingImpl;
import pl.prilatro.obvolor.portal.databinding.EpisodeDetailsDialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ForgetMeDialogFragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ForgetMeDialogFragmentBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentAccountSuspendedBindingImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentChannelProgramBindingImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentEventDetailBindingImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentEventDetailInfoBindingImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentFavouritesBindingImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentMissingConsentsBindingImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentRentConfirmationBindingImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentRentConfirmationBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.FragmentSectionBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ItemLoginPartnerBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ItemViewAllBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ItemViewAllRoundBindingImpl;
import pl.prilatro.obvolor.portal.databinding.LanguageAndRedirectDialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.LanguageAndRedirectDialogBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.LanguagesBindingImpl;
import pl.prilatro.obvolor.portal.databinding.LayoutLoginLinksBindingImpl;
import pl.prilatro.obvolor.portal.databinding.LogInWithPartnersFragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.LogInWithPasswordFragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.LogInWithSocialFragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.LoginV2FragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.LoginV2FragmentBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.MenuHeaderBindingImpl;
import pl.prilatro.obvolor.portal.databinding.MyOrdersBindingImpl;
import pl.prilatro.obvolor.portal.databinding.MyPlanBindingImpl;
import pl.prilatro.obvolor.portal.databinding.OfflineOptionsDialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.OfflineOptionsDialogBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.OfflineOptionsDialogIntBindingImpl;
import pl.prilatro.obvolor.portal.databinding.PrivacyFragmentBindingImpl;
import pl.prilatro.obvolor.portal.databinding.PrivacyFragmentBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.PrivacyFragmentIntBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ProfilesListBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ReadPhoneStatePermissionPurposeDialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ReminderNotificationDialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ReminderNotificationDialogBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.SearchBindingImpl;
import pl.prilatro.obvolor.portal.databinding.SectionsItemBindingImpl;
import pl.prilatro.obvolor.portal.databinding.SendRatingDialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.TileItemClipNewBindingImpl;
import pl.prilatro.obvolor.portal.databinding.TileItemNewBindingImpl;
import pl.prilatro.obvolor.portal.databinding.UnderMaintenanceIntBindingImpl;
import pl.prilatro.obvolor.portal.databinding.UpsellDialogBindingImpl;
import pl.prilatro.obvolor.portal.databinding.UpsellDialogBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.UpsellDialogErrorBindingImpl;
import pl.prilatro.obvolor.portal.databinding.UpsellDialogErrorBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.VhVodRoundItemBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ViewholderEpgLiveChannelBindingImpl;
import pl.prilatro.obvolor.portal.databinding.ViewholderEpgLiveChannelBindingSw600dpImpl;
import pl.prilatro.obvolor.portal.databinding.WarningMobileNetworkDataDialogBindingImpl;

/**
 * Every lookup method works only through the static tables below, so instances hold no state. One
 * mapper can be shared, or several created, without any difference in results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense, start at 1 and follow the alphabetical order of the layout names. Zero
   * is never used as an id, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads that 0 as "no binding here".
   */
  private static final int LAYOUT_ACCOUNTDETAILSFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ADULTPINDIALOG = 3;

  private static final int LAYOUT_BANNER = 4;

  private static final int LAYOUT_BANNERROUNDITEM = 5;

  private static final int LAYOUT_CAPTCHADIALOGFRAGMENT = 6;

  private static final int LAYOUT_CATEGORIESTITLEOVERLAY = 7;

  private static final int LAYOUT_CATEGORYITEM = 8;

  private static final int LAYOUT_CHANNELCARD = 9;

  private static final int LAYOUT_CHANNELPROGRAMITEM = 10;

  private static final int LAYOUT_CHANNELPROGRAMNEW = 11;

  private static final int LAYOUT_CHOOSELOGINMETHODFRAGMENT = 12;

  private static final int LAYOUT_DIALOG = 13;

  private static final int LAYOUT_DRAWERNAVIGATION = 14;

  private static final int LAYOUT_EPISODEDETAILSDIALOG = 15;

  private static final int LAYOUT_FORGETMEDIALOGFRAGMENT = 16;

  private static final int LAYOUT_FRAGMENTACCOUNTSUSPENDED = 17;

  private static final int LAYOUT_FRAGMENTCHANNELPROGRAM = 18;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 19;

  private static final int LAYOUT_FRAGMENTEVENTDETAILINFO = 20;

  private static final int LAYOUT_FRAGMENTFAVOURITES = 21;

  private static final int LAYOUT_FRAGMENTMISSINGCONSENTS = 22;

  private static final int LAYOUT_FRAGMENTRENTCONFIRMATION = 23;

  private static final int LAYOUT_FRAGMENTSECTION = 24;

  private static final int LAYOUT_ITEMLOGINPARTNER = 25;

  private static final int LAYOUT_ITEMVIEWALL = 26;

  private static final int LAYOUT_ITEMVIEWALLROUND = 27;

  private static final int LAYOUT_LANGUAGEANDREDIRECTDIALOG = 28;

  private static final int LAYOUT_LANGUAGES = 29;

  private static final int LAYOUT_LAYOUTLOGINLINKS = 30;

  private static final int LAYOUT_LOGINWITHPARTNERSFRAGMENT = 31;

  private static final int LAYOUT_LOGINWITHPASSWORDFRAGMENT = 32;

  private static final int LAYOUT_LOGINWITHSOCIALFRAGMENT = 33;

  private static final int LAYOUT_LOGINV2FRAGMENT = 34;

  private static final int LAYOUT_MENUHEADER = 35;

  private static final int LAYOUT_MYORDERS = 36;

  private static final int LAYOUT_MYPLAN = 37;

  private static final int LAYOUT_OFFLINEOPTIONSDIALOG = 38;

  private static final int LAYOUT_OFFLINEOPTIONSDIALOGINT = 39;

  private static final int LAYOUT_PRIVACYFRAGMENT = 40;

  private static final int LAYOUT_PRIVACYFRAGMENTINT = 41;

  private static final int LAYOUT_PROFILESLIST = 42;

  private static final int LAYOUT_READPHONESTATEPERMISSIONPURPOSEDIALOG = 43;

  private static final int LAYOUT_REMINDERNOTIFICATIONDIALOG = 44;

  private static final int LAYOUT_SEARCH = 45;

  private static final int LAYOUT_SECTIONSITEM = 46;

  private static final int LAYOUT_SENDRATINGDIALOG = 47;

  private static final int LAYOUT_TILEITEMCLIPNEW = 48;

  private static final int LAYOUT_TILEITEMNEW = 49;

  /**
   * Fifty is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_UNDERMAINTENANCEINT = 50;

  /**
   * Fifty-one is the first id of the second block, since (51 - 1) / 50 is 1, so this and every
   * later constant must have a case in internalGetViewDataBinding1 rather than in the first
   * switch.
   */
  private static final int LAYOUT_UPSELLDIALOG = 51;

  private static final int LAYOUT_UPSELLDIALOGERROR = 52;

  private static final int LAYOUT_VHVODROUNDITEM = 53;

  private static final int LAYOUT_VIEWHOLDEREPGLIVECHANNEL = 54;

  /**
   * Fifty-five is the highest internal id, and it matches both the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and the number of put calls in the static block. Adding a layout
   * means adding a constant 56, a put and a case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_WARNINGMOBILENETWORKDATADIALOG = 55;

  /**
   * Keys are R.layout resource ids, which are large and sparse, and values are the dense internal
   * ids above. The capacity of 55 is exactly the number of entries stored, so the array never has
   * to grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each layout appears once here even when it has a layout-sw600dp variant, because both
    // variants share one R.layout id. The choice between them is made later from the view tag. A
    // second put for the same key would silently replace the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_details_fragment, LAYOUT_ACCOUNTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adult_pin_dialog, LAYOUT_ADULTPINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner, LAYOUT_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_round_item, LAYOUT_BANNERROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.captcha_dialog_fragment, LAYOUT_CAPTCHADIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_title_overlay, LAYOUT_CATEGORIESTITLEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_card, LAYOUT_CHANNELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_program_item, LAYOUT_CHANNELPROGRAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_program_new, LAYOUT_CHANNELPROGRAMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_login_method_fragment, LAYOUT_CHOOSELOGINMETHODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog, LAYOUT_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_navigation, LAYOUT_DRAWERNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_details_dialog, LAYOUT_EPISODEDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_me_dialog_fragment, LAYOUT_FORGETMEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_suspended, LAYOUT_FRAGMENTACCOUNTSUSPENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_program, LAYOUT_FRAGMENTCHANNELPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail_info, LAYOUT_FRAGMENTEVENTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites, LAYOUT_FRAGMENTFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missing_consents, LAYOUT_FRAGMENTMISSINGCONSENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rent_confirmation, LAYOUT_FRAGMENTRENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section, LAYOUT_FRAGMENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_partner, LAYOUT_ITEMLOGINPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all, LAYOUT_ITEMVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_round, LAYOUT_ITEMVIEWALLROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_and_redirect_dialog, LAYOUT_LANGUAGEANDREDIRECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.languages, LAYOUT_LANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_links, LAYOUT_LAYOUTLOGINLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_in_with_partners_fragment, LAYOUT_LOGINWITHPARTNERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_in_with_password_fragment, LAYOUT_LOGINWITHPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_in_with_social_fragment, LAYOUT_LOGINWITHSOCIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_v2_fragment, LAYOUT_LOGINV2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header, LAYOUT_MENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_orders, LAYOUT_MYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_plan, LAYOUT_MYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_options_dialog, LAYOUT_OFFLINEOPTIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_options_dialog_int, LAYOUT_OFFLINEOPTIONSDIALOGINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_fragment, LAYOUT_PRIVACYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_fragment_int, LAYOUT_PRIVACYFRAGMENTINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profiles_list, LAYOUT_PROFILESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_phone_state_permission_purpose_dialog, LAYOUT_READPHONESTATEPERMISSIONPURPOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_notification_dialog, LAYOUT_REMINDERNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search, LAYOUT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sections_item, LAYOUT_SECTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_rating_dialog, LAYOUT_SENDRATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_item_clip_new, LAYOUT_TILEITEMCLIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_item_new, LAYOUT_TILEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.under_maintenance_int, LAYOUT_UNDERMAINTENANCEINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upsell_dialog, LAYOUT_UPSELLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upsell_dialog_error, LAYOUT_UPSELLDIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_vod_round_item, LAYOUT_VHVODROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_epg_live_channel, LAYOUT_VIEWHOLDEREPGLIVECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_mobile_network_data_dialog, LAYOUT_WARNINGMOBILENETWORKDATADIALOG);
  }

  /**
   * The result comes in two lookups: the layout id gives an internal id, and the internal id plus
   * the root view's tag give the binding class. A layout this mapper does not know yields null. A
   * known layout whose view has no tag, or an unexpected tag, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An R.layout id that was never put in the table reads back as 0. For example, a layout from
    // another module gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with a null tag is treated as a broken view tree and fails hard with a
        // RuntimeException, not by returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the internal ids into blocks of 50, which keeps each switch method
      // to a bounded size. Id 1 gives (0) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 =
      // 1 and id 55 gives 54 / 50 = 1. Only blocks 0 and 1 exist; an id of 101 or more would reach
      // neither case and fall through to null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached for a known layout only if its block number had no case, which the ids 1 to 55
    // never produce.
    return null;
  }

  /**
   * Handles internal ids 1 to 50, each with its own case. Every case compares the tag with one or
   * two expected strings and constructs the matching binding class. Any other tag ends in an
   * IllegalArgumentException, so the method either returns a binding or throws for each id in its
   * range.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    // The case labels are the LAYOUT_ constants, which are compile-time constants, so the switch
    // needs them to stay static final ints.
    switch(internalLayoutId) {
      case  LAYOUT_ACCOUNTDETAILSFRAGMENT: {
        // The literal is placed before equals so that a tag that is not a String, or any other
        // object, simply fails the comparison rather than being cast. For example, an Integer tag
        // makes equals return false and leads to the exception below.
        if ("layout/account_details_fragment_0".equals(tag)) {
          return new AccountDetailsFragmentBindingImpl(component, view);
        }
        // The message includes the received tag, so a tag copied from the wrong layout or folder
        // shows in the stack trace.
        throw new IllegalArgumentException("The tag for account_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ADULTPINDIALOG: {
        // Two tags are accepted here, one per resource folder, and each builds a different class.
        // The sw600dp check comes first, but both strings are distinct, so swapping the order
        // would not change which class is built.
        if ("layout-sw600dp/adult_pin_dialog_0".equals(tag)) {
          return new AdultPinDialogBindingSw600dpImpl(component, view);
        }
        if ("layout/adult_pin_dialog_0".equals(tag)) {
          return new AdultPinDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adult_pin_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNER: {
        if ("layout/banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERROUNDITEM: {
        if ("layout/banner_round_item_0".equals(tag)) {
          return new BannerRoundItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_round_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPTCHADIALOGFRAGMENT: {
        if ("layout/captcha_dialog_fragment_0".equals(tag)) {
          return new CaptchaDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for captcha_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORIESTITLEOVERLAY: {
        if ("layout/categories_title_overlay_0".equals(tag)) {
          return new CategoriesTitleOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for categories_title_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYITEM: {
        if ("layout/category_item_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELCARD: {
        if ("layout/channel_card_0".equals(tag)) {
          return new ChannelCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELPROGRAMITEM: {
        if ("layout/channel_program_item_0".equals(tag)) {
          return new ChannelProgramItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_program_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELPROGRAMNEW: {
        if ("layout/channel_program_new_0".equals(tag)) {
          return new ChannelProgramNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_program_new is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSELOGINMETHODFRAGMENT: {
        if ("layout/choose_login_method_fragment_0".equals(tag)) {
          return new ChooseLoginMethodFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_login_method_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOG: {
        if ("layout/dialog_0".equals(tag)) {
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERNAVIGATION: {
        if ("layout/drawer_navigation_0".equals(tag)) {
          return new DrawerNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_EPISODEDETAILSDIALOG: {
        if ("layout/episode_details_dialog_0".equals(tag)) {
          return new EpisodeDetailsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for episode_details_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGETMEDIALOGFRAGMENT: {
        // Same two-folder pattern as adult_pin_dialog: the tag's folder prefix alone decides
        // between the sw600dp class and the default class.
        if ("layout-sw600dp/forget_me_dialog_fragment_0".equals(tag)) {
          return new ForgetMeDialogFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/forget_me_dialog_fragment_0".equals(tag)) {
          return new ForgetMeDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forget_me_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSUSPENDED: {
        if ("layout/fragment_account_suspended_0".equals(tag)) {
          return new FragmentAccountSuspendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_suspended is invalid. Received: " + tag);
      }
      // From here on, each layout name is assigned to its own internal id and is not shared with
      // any other case, so each case needs exactly one matching tag string per folder variant.
      case  LAYOUT_FRAGMENTCHANNELPROGRAM: {
        if ("layout/fragment_channel_program_0".equals(tag)) {
          return new FragmentChannelProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_program is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAIL: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAILINFO: {
        if ("layout/fragment_event_detail_info_0".equals(tag)) {
          return new FragmentEventDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITES: {
        if ("layout/fragment_favourites_0".equals(tag)) {
          return new FragmentFavouritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMISSINGCONSENTS: {
        if ("layout/fragment_missing_consents_0".equals(tag)) {
          return new FragmentMissingConsentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_consents is invalid. Received: " + tag);
      }
      // With a layout-sw600dp/ prefix, the tag selects FragmentRentConfirmationBindingSw600dpImpl;
      // with layout/, it selects the default class. A tag from any other folder throws.
      case  LAYOUT_FRAGMENTRENTCONFIRMATION: {
        if ("layout-sw600dp/fragment_rent_confirmation_0".equals(tag)) {
          return new FragmentRentConfirmationBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_rent_confirmation_0".equals(tag)) {
          return new FragmentRentConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rent_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTION: {
        if ("layout/fragment_section_0".equals(tag)) {
          return new FragmentSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINPARTNER: {
        if ("layout/item_login_partner_0".equals(tag)) {
          return new ItemLoginPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWALL: {
        if ("layout/item_view_all_0".equals(tag)) {
          return new ItemViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWALLROUND: {
        if ("layout/item_view_all_round_0".equals(tag)) {
          return new ItemViewAllRoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_all_round is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEANDREDIRECTDIALOG: {
        // The default folder is tested before the sw600dp folder here, the reverse of some other
        // cases. Because an equals match is exact, the result is the same either way.
        if ("layout/language_and_redirect_dialog_0".equals(tag)) {
          return new LanguageAndRedirectDialogBindingImpl(component, view);
        }
        if ("layout-sw600dp/language_and_redirect_dialog_0".equals(tag)) {
          return new LanguageAndRedirectDialogBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_and_redirect_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGES: {
        if ("layout/languages_0".equals(tag)) {
          return new LanguagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for languages is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINLINKS: {
        if ("layout/layout_login_links_0".equals(tag)) {
          return new LayoutLoginLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_links is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINWITHPARTNERSFRAGMENT: {
        if ("layout/log_in_with_partners_fragment_0".equals(tag)) {
          return new LogInWithPartnersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_in_with_partners_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINWITHPASSWORDFRAGMENT: {
        if ("layout/log_in_with_password_fragment_0".equals(tag)) {
          return new LogInWithPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_in_with_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINWITHSOCIALFRAGMENT: {
        if ("layout/log_in_with_social_fragment_0".equals(tag)) {
          return new LogInWithSocialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_in_with_social_fragment is invalid. Received: " + tag);
      }
      // Internal id 34. The default tag is checked first, then the sw600dp tag, and each gives its
      // own binding class.
      case  LAYOUT_LOGINV2FRAGMENT: {
        if ("layout/login_v2_fragment_0".equals(tag)) {
          return new LoginV2FragmentBindingImpl(component, view);
        }
        if ("layout-sw600dp/login_v2_fragment_0".equals(tag)) {
          return new LoginV2FragmentBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_v2_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUHEADER: {
        if ("layout/menu_header_0".equals(tag)) {
          return new MenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MYORDERS: {
        if ("layout/my_orders_0".equals(tag)) {
          return new MyOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_MYPLAN: {
        if ("layout/my_plan_0".equals(tag)) {
          return new MyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_plan is invalid. Received: " + tag);
      }
      // Internal id 38 accepts the sw600dp and default tags of offline_options_dialog only. The
      // separate offline_options_dialog_int layout has its own id, 39, and its own tag, so its tag
      // would throw here.
      case  LAYOUT_OFFLINEOPTIONSDIALOG: {
        if ("layout-sw600dp/offline_options_dialog_0".equals(tag)) {
          return new OfflineOptionsDialogBindingSw600dpImpl(component, view);
        }
        if ("layout/offline_options_dialog_0".equals(tag)) {
          return new OfflineOptionsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_options_dialog is invalid. Received: " + tag);
      }
      // Only one tag is accepted, because offline_options_dialog_int has no sw600dp entry in
      // InnerLayoutIdLookup either.
      case  LAYOUT_OFFLINEOPTIONSDIALOGINT: {
        if ("layout/offline_options_dialog_int_0".equals(tag)) {
          return new OfflineOptionsDialogIntBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_options_dialog_int is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYFRAGMENT: {
        if ("layout-sw600dp/privacy_fragment_0".equals(tag)) {
          return new PrivacyFragmentBindingSw600dpImpl(component, view);
        }
        if ("layout/privacy_fragment_0".equals(tag)) {
          return new PrivacyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_fragment is invalid. Received: " + tag);
      }
      // privacy_fragment_int is a separate layout with id 41, distinct from privacy_fragment, so
      // the two never share a tag or a binding class.
      case  LAYOUT_PRIVACYFRAGMENTINT: {
        if ("layout/privacy_fragment_int_0".equals(tag)) {
          return new PrivacyFragmentIntBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_fragment_int is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESLIST: {
        if ("layout/profiles_list_0".equals(tag)) {
          return new ProfilesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profiles_list is invalid. Received: " + tag);
      }
      case  LAYOUT_READPHONESTATEPERMISSIONPURPOSEDIALOG: {
        if ("layout/read_phone_state_permission_purpose_dialog_0".equals(tag)) {
          return new ReadPhoneStatePermissionPurposeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for read_phone_state_permission_purpose_dialog is invalid. Received: " + tag);
      }
      // Internal id 44 is also two-variant: layout/ builds ReminderNotificationDialogBindingImpl
      // and layout-sw600dp/ builds ReminderNotificationDialogBindingSw600dpImpl.
      case  LAYOUT_REMINDERNOTIFICATIONDIALOG: {
        if ("layout/reminder_notification_dialog_0".equals(tag)) {
          return new ReminderNotificationDialogBindingImpl(component, view);
        }
        if ("layout-sw600dp/reminder_notification_dialog_0".equals(tag)) {
          return new ReminderNotificationDialogBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_notification_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCH: {
        if ("layout/search_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONSITEM: {
        if ("layout/sections_item_0".equals(tag)) {
          return new SectionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sections_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDRATINGDIALOG: {
        if ("layout/send_rating_dialog_0".equals(tag)) {
          return new SendRatingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for send_rating_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TILEITEMCLIPNEW: {
        if ("layout/tile_item_clip_new_0".equals(tag)) {
          return new TileItemClipNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tile_item_clip_new is invalid. Received: " + tag);
      }
      case  LAYOUT_TILEITEMNEW: {
        if ("layout/tile_item_new_0".equals(tag)) {
          return new TileItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tile_item_new is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this block; id 51 and above must go to
      // internalGetViewDataBinding1, or getDataBinder would route them there and find no case.
      case  LAYOUT_UNDERMAINTENANCEINT: {
        if ("layout/under_maintenance_int_0".equals(tag)) {
          return new UnderMaintenanceIntBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for under_maintenance_int is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 1 to 50. getDataBinder never passes such an id,
    // because it picks this method only when (id - 1) / 50 is 0.
    return null;
  }

  /**
   * Handles internal ids 51 to 55, the second block of 50, with the same tag-matching rule as
   * internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // Id 51, the first id of this block. A tag with the layout-sw600dp/ prefix selects
      // UpsellDialogBindingSw600dpImpl, and a tag with the layout/ prefix selects
      // UpsellDialogBindingImpl.
      case  LAYOUT_UPSELLDIALOG: {
        if ("layout-sw600dp/upsell_dialog_0".equals(tag)) {
          return new UpsellDialogBindingSw600dpImpl(component, view);
        }
        if ("layout/upsell_dialog_0".equals(tag)) {
          return new UpsellDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upsell_dialog is invalid. Received: " + tag);
      }
      // upsell_dialog_error has its own id, 52, so an upsell_dialog tag passed with this layout id
      // throws rather than building an upsell_dialog binding.
      case  LAYOUT_UPSELLDIALOGERROR: {
        if ("layout/upsell_dialog_error_0".equals(tag)) {
          return new UpsellDialogErrorBindingImpl(component, view);
        }
        if ("layout-sw600dp/upsell_dialog_error_0".equals(tag)) {
          return new UpsellDialogErrorBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upsell_dialog_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VHVODROUNDITEM: {
        if ("layout/vh_vod_round_item_0".equals(tag)) {
          return new VhVodRoundItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vh_vod_round_item is invalid. Received: " + tag);
      }
      // Id 54 has two folder variants. The default tag is checked first, but since the strings
      // differ, either order gives the same result.
      case  LAYOUT_VIEWHOLDEREPGLIVECHANNEL: {
        if ("layout/viewholder_epg_live_channel_0".equals(tag)) {
          return new ViewholderEpgLiveChannelBindingImpl(component, view);
        }
        if ("layout-sw600dp/viewholder_epg_live_channel_0".equals(tag)) {
          return new ViewholderEpgLiveChannelBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for viewholder_epg_live_channel is invalid. Received: " + tag);
      }
      // Id 55 is the highest id. (55 - 1) / 50 is 1, so it is still routed here.
      case  LAYOUT_WARNINGMOBILENETWORKDATADIALOG: {
        if ("layout/warning_mobile_network_data_dialog_0".equals(tag)) {
          return new WarningMobileNetworkDataDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for warning_mobile_network_data_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 51 to 55, which getDataBinder does not send to this
    // method.
    return null;
  }

  /**
   * For an array of root views, the method checks that the array is non-empty, that the layout is
   * known and that the first view has a tag. After those checks it still returns null, because no
   * layout in this mapper has a case for multiple root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Check for a valid array of views.
    if (views == null || views.length == 0) {
      // Both a null array and an empty array return null, before any table lookup is made.
      return null;
    }
    // Check the view expects a binding.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      // The test is <= 0, which covers the 0 that SparseIntArray.get returns for an unknown layout
      // id.
      return null;
    }
    // Check that the view has a tag.
    if (views[0].getTag() == null) {
      // Only views[0] is checked for a tag. The other elements of the array are not read.
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  /**
   * Runs in the reverse direction from getDataBinder: it turns a root-view tag into its R.layout
   * id. Zero means the tag is unknown to this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, so no null key is ever looked up in the HashMap.
    if (tag == null) {
      return 0;
    }
    // Both folder variants of a layout map to the same id. For example,
    // "layout-sw600dp/upsell_dialog_0" and "layout/upsell_dialog_0" both give
    // R.layout.upsell_dialog.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check. Unboxing a missing entry would throw a
    // NullPointerException, so the check turns an unknown tag into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using the ten-entry InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry, so any id outside 0 to 9 gives
    // null to the caller, not an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the seven other modules this module builds on, so the data binding
   * library can also resolve layouts and variable ids that those modules define.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven adds below. Each call builds a new list and new mapper
    // instances, so callers may change the returned list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // This base-adapters mapper comes from the androidx data binding library itself; the six that
    // follow belong to other modules of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    result.add(new pl.draribex.foapp.apputils.DataBinderMapperImpl());
    result.add(new pl.draribex.foapp.chromecast.DataBinderMapperImpl());
    result.add(new pl.draribex.foapp.view.mobile.DataBinderMapperImpl());
    result.add(new pl.draribex.lib.redgalaxyplayer.DataBinderMapperImpl());
    result.add(new pl.galverex.amb.common.di.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the name for each binding variable id. As a static nested class, it is initialized only
   * when its table is first used, which is the first call of convertBrIdToString.
   */
  static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten put calls, ids 0 to 9, so the table does not grow during
     * static initialization.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is bound to "_all"; the nine variable names after it take ids 1 to 9 in alphabetical
      // order. A convertBrIdToString call with 8, for example, returns "uiModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "bgImgUri");
      sKeys.put(2, "bookmarkTimeSec");
      sKeys.put(3, "data");
      sKeys.put(4, "dialog");
      sKeys.put(5, "f");
      sKeys.put(6, "item");
      sKeys.put(7, "timeToReactRemaining");
      sKeys.put(8, "uiModel");
      sKeys.put(9, "viewModel");
    }

    /**
     * The private constructor stops this class from being instantiated; only its static table is
     * used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps every accepted root-view tag to its R.layout id for getLayoutId. Like InnerBrLookup, it
   * is initialized on first use, so its 66 entries are built only when a tag is first looked up.
   */
  static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 66 up to 128 buckets. With the default load factor
     * of 0.75, that gives a resize threshold of 96, so the 66 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // There are 66 tags for 55 layouts because 11 layouts have both a layout/ tag and a
      // layout-sw600dp/ tag. Every tag that a switch case accepts appears here too, so getLayoutId
      // and getDataBinder agree on which tags are valid.
      sKeys.put("layout/account_details_fragment_0", R.layout.account_details_fragment);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // The two keys differ only in their folder prefix, and both map to
      // R.layout.adult_pin_dialog, because a folder variant reuses the resource id of the same
      // layout name.
      sKeys.put("layout-sw600dp/adult_pin_dialog_0", R.layout.adult_pin_dialog);
      sKeys.put("layout/adult_pin_dialog_0", R.layout.adult_pin_dialog);
      sKeys.put("layout/banner_0", R.layout.banner);
      sKeys.put("layout/banner_round_item_0", R.layout.banner_round_item);
      sKeys.put("layout/captcha_dialog_fragment_0", R.layout.captcha_dialog_fragment);
      sKeys.put("layout/categories_title_overlay_0", R.layout.categories_title_overlay);
      sKeys.put("layout/category_item_0", R.layout.category_item);
      sKeys.put("layout/channel_card_0", R.layout.channel_card);
      sKeys.put("layout/channel_program_item_0", R.layout.channel_program_item);
      sKeys.put("layout/channel_program_new_0", R.layout.channel_program_new);
      sKeys.put("layout/choose_login_method_fragment_0", R.layout.choose_login_method_fragment);
      sKeys.put("layout/dialog_0", R.layout.dialog);
      sKeys.put("layout/drawer_navigation_0", R.layout.drawer_navigation);
      sKeys.put("layout/episode_details_dialog_0", R.layout.episode_details_dialog);
      sKeys.put("layout-sw600dp/forget_me_dialog_fragment_0", R.layout.forget_me_dialog_fragment);
      sKeys.put("layout/forget_me_dialog_fragment_0", R.layout.forget_me_dialog_fragment);
      sKeys.put("layout/fragment_account_suspended_0", R.layout.fragment_account_suspended);
      sKeys.put("layout/fragment_channel_program_0", R.layout.fragment_channel_program);
      sKeys.put("layout/fragment_event_detail_0", R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_event_detail_info_0", R.layout.fragment_event_detail_info);
      sKeys.put("layout/fragment_favourites_0", R.layout.fragment_favourites);
      sKeys.put("layout/fragment_missing_consents_0", R.layout.fragment_missing_consents);
      sKeys.put("layout-sw600dp/fragment_rent_confirmation_0", R.layout.fragment_rent_confirmation);
      sKeys.put("layout/fragment_rent_confirmation_0", R.layout.fragment_rent_confirmation);
      sKeys.put("layout/fragment_section_0", R.layout.fragment_section);
      sKeys.put("layout/item_login_partner_0", R.layout.item_login_partner);
      sKeys.put("layout/item_view_all_0", R.layout.item_view_all);
      sKeys.put("layout/item_view_all_round_0", R.layout.item_view_all_round);
      sKeys.put("layout/language_and_redirect_dialog_0", R.layout.language_and_redirect_dialog);
      sKeys.put("layout-sw600dp/language_and_redirect_dialog_0", R.layout.language_and_redirect_dialog);
      sKeys.put("layout/languages_0", R.layout.languages);
      sKeys.put("layout/layout_login_links_0", R.layout.layout_login_links);
      sKeys.put("layout/log_in_with_partners_fragment_0", R.layout.log_in_with_partners_fragment);
      sKeys.put("layout/log_in_with_password_fragment_0", R.layout.log_in_with_password_fragment);
      sKeys.put("layout/log_in_with_social_fragment_0", R.layout.log_in_with_social_fragment);
      sKeys.put("layout/login_v2_fragment_0", R.layout.login_v2_fragment);
      sKeys.put("layout-sw600dp/login_v2_fragment_0", R.layout.login_v2_fragment);
      sKeys.put("layout/menu_header_0", R.layout.menu_header);
      sKeys.put("layout/my_orders_0", R.layout.my_orders);
      sKeys.put("layout/my_plan_0", R.layout.my_plan);
      sKeys.put("layout-sw600dp/offline_options_dialog_0", R.layout.offline_options_dialog);
      sKeys.put("layout/offline_options_dialog_0", R.layout.offline_options_dialog);
      // Tags of the _int layouts map to their own resource ids, separate from the similarly named
      // layouts, such as R.layout.offline_options_dialog_int here and
      // R.layout.offline_options_dialog above.
      sKeys.put("layout/offline_options_dialog_int_0", R.layout.offline_options_dialog_int);
      sKeys.put("layout-sw600dp/privacy_fragment_0", R.layout.privacy_fragment);
      sKeys.put("layout/privacy_fragment_0", R.layout.privacy_fragment);
      sKeys.put("layout/privacy_fragment_int_0", R.layout.privacy_fragment_int);
      sKeys.put("layout/profiles_list_0", R.layout.profiles_list);
      sKeys.put("layout/read_phone_state_permission_purpose_dialog_0", R.layout.read_phone_state_permission_purpose_dialog);
      sKeys.put("layout/reminder_notification_dialog_0", R.layout.reminder_notification_dialog);
      sKeys.put("layout-sw600dp/reminder_notification_dialog_0", R.layout.reminder_notification_dialog);
      sKeys.put("layout/search_0", R.layout.search);
      sKeys.put("layout/sections_item_0", R.layout.sections_item);
      sKeys.put("layout/send_rating_dialog_0", R.layout.send_rating_dialog);
      sKeys.put("layout/tile_item_clip_new_0", R.layout.tile_item_clip_new);
      sKeys.put("layout/tile_item_new_0", R.layout.tile_item_new);
      sKeys.put("layout/under_maintenance_int_0", R.layout.under_maintenance_int);
      sKeys.put("layout-sw600dp/upsell_dialog_0", R.layout.upsell_dialog);
      sKeys.put("layout/upsell_dialog_0", R.layout.upsell_dialog);
      sKeys.put("layout/upsell_dialog_error_0", R.layout.upsell_dialog_error);
      sKeys.put("layout-sw600dp/upsell_dialog_error_0", R.layout.upsell_dialog_error);
      sKeys.put("layout/vh_vod_round_item_0", R.layout.vh_vod_round_item);
      sKeys.put("layout/viewholder_epg_live_channel_0", R.layout.viewholder_epg_live_channel);
      // Whether the layout/ key or the layout-sw600dp/ key is put first makes no difference, since
      // each is a separate key with the same value.
      sKeys.put("layout-sw600dp/viewholder_epg_live_channel_0", R.layout.viewholder_epg_live_channel);
      sKeys.put("layout/warning_mobile_network_data_dialog_0", R.layout.warning_mobile_network_data_dialog);
    }

    /**
     * The private constructor keeps this lookup class from being instantiated, just like
     * InnerBrLookup.
     */
    private InnerLayoutIdLookup() {}
  }
}

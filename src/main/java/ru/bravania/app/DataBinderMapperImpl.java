/*
 * Maps this module's layout resource ids to the data-binding classes that wrap an inflated view,
 * and maps tag strings and variable ids back the other way. A layout id first becomes a local
 * number from 1 to 35 through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder switches on
 * that number, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. getLayoutId goes from tag string to layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable index into its name through
 * InnerBrLookup. A layout must appear consistently in the constants, the static block, the switch
 * and the tag map, or one of these lookups misses it.
 */
package ru.bravania.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.databinding.ActivityServiceMessageHelpBindingImpl;
import ru.bravania.app.databinding.AdapterLocaleItemBindingImpl;
import ru.bravania.app.databinding.FragmentAdviceBindingImpl;
import ru.bravania.app.databinding.FragmentDateTimePickerBindingImpl;
import ru.bravania.app.databinding.FragmentDeclineRateDialogBindingImpl;
import ru.bravania.app.databinding.FragmentDialogAccessPatternBindingImpl;
import ru.bravania.app.databinding.FragmentDialogAccessPinBindingImpl;
import ru.bravania.app.databinding.FragmentDialogAlarmBindingImpl;
import ru.bravania.app.databinding.FragmentDialogAppUpdateAvailableBindingImpl;
import ru.bravania.app.databinding.FragmentDialogBleV6BindingImpl;
import ru.bravania.app.databinding.FragmentDialogCmdFailedBindingImpl;
import ru.bravania.app.databinding.FragmentDialogCmdToggleBindingImpl;
import ru.bravania.app.databinding.FragmentDialogConfirmationProgressBindingImpl;
import ru.bravania.app.databinding.FragmentDialogCriticalAppUpdateBindingImpl;
import ru.bravania.app.databinding.FragmentDialogInformingBindingImpl;
import ru.bravania.app.databinding.FragmentDialogLocaleBindingImpl;
import ru.bravania.app.databinding.FragmentDialogOnboardingBindingImpl;
import ru.bravania.app.databinding.FragmentDialogSetBiometricBindingImpl;
import ru.bravania.app.databinding.FragmentDialogWeakPasswordBindingImpl;
import ru.bravania.app.databinding.FragmentPeriodPickerBindingImpl;
import ru.bravania.app.databinding.FragmentRateAppDialogBindingImpl;
import ru.bravania.app.databinding.FragmentServiceMessageBindingImpl;
import ru.bravania.app.databinding.FragmentSpotlightBindingImpl;
import ru.bravania.app.databinding.LayoutBottomSheetSlBindingImpl;
import ru.bravania.app.databinding.LayoutHintBindingImpl;
import ru.bravania.app.databinding.LayoutInformingBalanceOptionExpirationBindingImpl;
import ru.bravania.app.databinding.LayoutInformingExtraLowBalanceBindingImpl;
import ru.bravania.app.databinding.LayoutInformingMPhoneAccessBindingImpl;
import ru.bravania.app.databinding.LayoutInformingMPhoneAccessInfoBindingImpl;
import ru.bravania.app.databinding.LayoutInformingTariffOfferBindingImpl;
import ru.bravania.app.databinding.LayoutInformingVerticalScrollBindingImpl;
import ru.bravania.app.databinding.LayoutPinBindingImpl;
import ru.bravania.app.databinding.LayoutPinKeyboardBindingImpl;
import ru.bravania.app.databinding.LayoutPlayerControlsBindingImpl;
import ru.bravania.app.databinding.LayoutPlayerInfoBindingImpl;

/**
 * Holds no instance state: every table is static and filled during class initialization, so all
 * instances share them and the methods only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants are dense local numbers, 1 through 35, used as switch labels in
   * getDataBinder. Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key,
   * so 0 must stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYSERVICEMESSAGEHELP = 1;

  private static final int LAYOUT_ADAPTERLOCALEITEM = 2;

  private static final int LAYOUT_FRAGMENTADVICE = 3;

  private static final int LAYOUT_FRAGMENTDATETIMEPICKER = 4;

  private static final int LAYOUT_FRAGMENTDECLINERATEDIALOG = 5;

  private static final int LAYOUT_FRAGMENTDIALOGACCESSPATTERN = 6;

  private static final int LAYOUT_FRAGMENTDIALOGACCESSPIN = 7;

  private static final int LAYOUT_FRAGMENTDIALOGALARM = 8;

  private static final int LAYOUT_FRAGMENTDIALOGAPPUPDATEAVAILABLE = 9;

  private static final int LAYOUT_FRAGMENTDIALOGBLEV6 = 10;

  private static final int LAYOUT_FRAGMENTDIALOGCMDFAILED = 11;

  private static final int LAYOUT_FRAGMENTDIALOGCMDTOGGLE = 12;

  private static final int LAYOUT_FRAGMENTDIALOGCONFIRMATIONPROGRESS = 13;

  private static final int LAYOUT_FRAGMENTDIALOGCRITICALAPPUPDATE = 14;

  private static final int LAYOUT_FRAGMENTDIALOGINFORMING = 15;

  private static final int LAYOUT_FRAGMENTDIALOGLOCALE = 16;

  private static final int LAYOUT_FRAGMENTDIALOGONBOARDING = 17;

  private static final int LAYOUT_FRAGMENTDIALOGSETBIOMETRIC = 18;

  private static final int LAYOUT_FRAGMENTDIALOGWEAKPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTPERIODPICKER = 20;

  private static final int LAYOUT_FRAGMENTRATEAPPDIALOG = 21;

  private static final int LAYOUT_FRAGMENTSERVICEMESSAGE = 22;

  /**
   * Constants follow the alphabetical order of the layout names, but only their uniqueness and the
   * range check above 0 matter to the code.
   */
  private static final int LAYOUT_FRAGMENTSPOTLIGHT = 23;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETSL = 24;

  private static final int LAYOUT_LAYOUTHINT = 25;

  private static final int LAYOUT_LAYOUTINFORMINGBALANCEOPTIONEXPIRATION = 26;

  private static final int LAYOUT_LAYOUTINFORMINGEXTRALOWBALANCE = 27;

  private static final int LAYOUT_LAYOUTINFORMINGMPHONEACCESS = 28;

  private static final int LAYOUT_LAYOUTINFORMINGMPHONEACCESSINFO = 29;

  private static final int LAYOUT_LAYOUTINFORMINGTARIFFOFFER = 30;

  private static final int LAYOUT_LAYOUTINFORMINGVERTICALSCROLL = 31;

  private static final int LAYOUT_LAYOUTPIN = 32;

  private static final int LAYOUT_LAYOUTPINKEYBOARD = 33;

  private static final int LAYOUT_LAYOUTPLAYERCONTROLS = 34;

  /**
   * The highest constant, 35, equals the initial capacity given to both lookup tables; a further
   * layout would take 36, and since capacities are only sizing hints the tables would simply grow.
   */
  private static final int LAYOUT_LAYOUTPLAYERINFO = 35;

  /**
   * Keyed by R.layout resource id and valued by LAYOUT_ constant. Resource ids are arbitrary ints,
   * so this sparse map folds them into the compact range the switch below can use.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled in a static initializer, so the table is complete before any method of the class
    // runs. Example: this entry stores R.layout.activity_service_message_help → 1, which sends
    // getDataBinder for that layout id into the LAYOUT_ACTIVITYSERVICEMESSAGEHELP case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_message_help, LAYOUT_ACTIVITYSERVICEMESSAGEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_locale_item, LAYOUT_ADAPTERLOCALEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advice, LAYOUT_FRAGMENTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_time_picker, LAYOUT_FRAGMENTDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decline_rate_dialog, LAYOUT_FRAGMENTDECLINERATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_access_pattern, LAYOUT_FRAGMENTDIALOGACCESSPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_access_pin, LAYOUT_FRAGMENTDIALOGACCESSPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_alarm, LAYOUT_FRAGMENTDIALOGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_app_update_available, LAYOUT_FRAGMENTDIALOGAPPUPDATEAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ble_v6, LAYOUT_FRAGMENTDIALOGBLEV6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_cmd_failed, LAYOUT_FRAGMENTDIALOGCMDFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_cmd_toggle, LAYOUT_FRAGMENTDIALOGCMDTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_confirmation_progress, LAYOUT_FRAGMENTDIALOGCONFIRMATIONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_critical_app_update, LAYOUT_FRAGMENTDIALOGCRITICALAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_informing, LAYOUT_FRAGMENTDIALOGINFORMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_locale, LAYOUT_FRAGMENTDIALOGLOCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_onboarding, LAYOUT_FRAGMENTDIALOGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_biometric, LAYOUT_FRAGMENTDIALOGSETBIOMETRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_weak_password, LAYOUT_FRAGMENTDIALOGWEAKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_period_picker, LAYOUT_FRAGMENTPERIODPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_app_dialog, LAYOUT_FRAGMENTRATEAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_message, LAYOUT_FRAGMENTSERVICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight, LAYOUT_FRAGMENTSPOTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_sl, LAYOUT_LAYOUTBOTTOMSHEETSL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hint, LAYOUT_LAYOUTHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_informing_balance_option_expiration, LAYOUT_LAYOUTINFORMINGBALANCEOPTIONEXPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_informing_extra_low_balance, LAYOUT_LAYOUTINFORMINGEXTRALOWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_informing_m_phone_access, LAYOUT_LAYOUTINFORMINGMPHONEACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_informing_m_phone_access_info, LAYOUT_LAYOUTINFORMINGMPHONEACCESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_informing_tariff_offer, LAYOUT_LAYOUTINFORMINGTARIFFOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_informing_vertical_scroll, LAYOUT_LAYOUTINFORMINGVERTICALSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pin, LAYOUT_LAYOUTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pin_keyboard, LAYOUT_LAYOUTPINKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_controls, LAYOUT_LAYOUTPLAYERCONTROLS);
    // Putting a key a second time overwrites the earlier value in a SparseIntArray rather than
    // adding an entry, so each layout id routes to exactly one case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_info, LAYOUT_LAYOUTPLAYERINFO);
  }

  /**
   * Returns null for any layout id not in the table, including 0. For a known layout the view's
   * tag must be non-null and equal that layout's tag string, otherwise an exception is thrown;
   * there is no fallback to null once the layout is recognised.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown id get yields 0, which fails the > 0 test and drops straight to the final
    // return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unrecognised layouts never
      // need a tag for this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout with a null tag throws RuntimeException before the switch is
        // reached.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with equals against a literal, so a tag that is not a String,
      // or is the tag of another layout, fails and throws IllegalArgumentException naming the
      // layout and the received tag. Trace: R.layout.fragment_advice gives 3, case
      // LAYOUT_FRAGMENTADVICE; tag "layout/fragment_advice_0" builds FragmentAdviceBindingImpl,
      // while "layout/layout_hint_0" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSERVICEMESSAGEHELP: {
          // This literal must equal the key for the same layout in InnerLayoutIdLookup; changing
          // only one of them makes getLayoutId return 0 for the very tag this case accepts.
          if("layout/activity_service_message_help_0".equals(tag)) {
            return new ActivityServiceMessageHelpBindingImpl(component, view);
          }
          // The received tag is joined by string concatenation, so a non-String tag appears
          // through its toString and a mismatch is visible in the message.
          throw new IllegalArgumentException("The tag for activity_service_message_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLOCALEITEM: {
          if("layout/adapter_locale_item_0".equals(tag)) {
            return new AdapterLocaleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_locale_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVICE: {
          if("layout/fragment_advice_0".equals(tag)) {
            return new FragmentAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATETIMEPICKER: {
          if("layout/fragment_date_time_picker_0".equals(tag)) {
            return new FragmentDateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDECLINERATEDIALOG: {
          if("layout/fragment_decline_rate_dialog_0".equals(tag)) {
            return new FragmentDeclineRateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decline_rate_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGACCESSPATTERN: {
          if("layout/fragment_dialog_access_pattern_0".equals(tag)) {
            return new FragmentDialogAccessPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_access_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGACCESSPIN: {
          if("layout/fragment_dialog_access_pin_0".equals(tag)) {
            return new FragmentDialogAccessPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_access_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGALARM: {
          if("layout/fragment_dialog_alarm_0".equals(tag)) {
            return new FragmentDialogAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGAPPUPDATEAVAILABLE: {
          if("layout/fragment_dialog_app_update_available_0".equals(tag)) {
            return new FragmentDialogAppUpdateAvailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_app_update_available is invalid. Received: " + tag);
        }
        // The comparison is over the whole string, so the "_0" ending is required;
        // "layout/fragment_dialog_ble_v6" without it would throw here.
        case  LAYOUT_FRAGMENTDIALOGBLEV6: {
          if("layout/fragment_dialog_ble_v6_0".equals(tag)) {
            return new FragmentDialogBleV6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ble_v6 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCMDFAILED: {
          if("layout/fragment_dialog_cmd_failed_0".equals(tag)) {
            return new FragmentDialogCmdFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_cmd_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCMDTOGGLE: {
          if("layout/fragment_dialog_cmd_toggle_0".equals(tag)) {
            return new FragmentDialogCmdToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_cmd_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCONFIRMATIONPROGRESS: {
          if("layout/fragment_dialog_confirmation_progress_0".equals(tag)) {
            return new FragmentDialogConfirmationProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_confirmation_progress is invalid. Received: " + tag);
        }
        // Each case ends in either return or throw, so no case falls through into the next one
        // despite the absence of break statements.
        case  LAYOUT_FRAGMENTDIALOGCRITICALAPPUPDATE: {
          if("layout/fragment_dialog_critical_app_update_0".equals(tag)) {
            return new FragmentDialogCriticalAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_critical_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGINFORMING: {
          if("layout/fragment_dialog_informing_0".equals(tag)) {
            return new FragmentDialogInformingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_informing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLOCALE: {
          if("layout/fragment_dialog_locale_0".equals(tag)) {
            return new FragmentDialogLocaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_locale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGONBOARDING: {
          if("layout/fragment_dialog_onboarding_0".equals(tag)) {
            return new FragmentDialogOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSETBIOMETRIC: {
          if("layout/fragment_dialog_set_biometric_0".equals(tag)) {
            return new FragmentDialogSetBiometricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_biometric is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGWEAKPASSWORD: {
          if("layout/fragment_dialog_weak_password_0".equals(tag)) {
            return new FragmentDialogWeakPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_weak_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERIODPICKER: {
          if("layout/fragment_period_picker_0".equals(tag)) {
            return new FragmentPeriodPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_period_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATEAPPDIALOG: {
          if("layout/fragment_rate_app_dialog_0".equals(tag)) {
            return new FragmentRateAppDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rate_app_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEMESSAGE: {
          if("layout/fragment_service_message_0".equals(tag)) {
            return new FragmentServiceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPOTLIGHT: {
          if("layout/fragment_spotlight_0".equals(tag)) {
            return new FragmentSpotlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spotlight is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETSL: {
          if("layout/layout_bottom_sheet_sl_0".equals(tag)) {
            return new LayoutBottomSheetSlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_sl is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHINT: {
          if("layout/layout_hint_0".equals(tag)) {
            return new LayoutHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMINGBALANCEOPTIONEXPIRATION: {
          if("layout/layout_informing_balance_option_expiration_0".equals(tag)) {
            return new LayoutInformingBalanceOptionExpirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_informing_balance_option_expiration is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMINGEXTRALOWBALANCE: {
          if("layout/layout_informing_extra_low_balance_0".equals(tag)) {
            return new LayoutInformingExtraLowBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_informing_extra_low_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMINGMPHONEACCESS: {
          if("layout/layout_informing_m_phone_access_0".equals(tag)) {
            return new LayoutInformingMPhoneAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_informing_m_phone_access is invalid. Received: " + tag);
        }
        // The tags of layout_informing_m_phone_access and layout_informing_m_phone_access_info
        // share a prefix, but equals compares full strings, so each tag matches only its own case.
        case  LAYOUT_LAYOUTINFORMINGMPHONEACCESSINFO: {
          if("layout/layout_informing_m_phone_access_info_0".equals(tag)) {
            return new LayoutInformingMPhoneAccessInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_informing_m_phone_access_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMINGTARIFFOFFER: {
          if("layout/layout_informing_tariff_offer_0".equals(tag)) {
            return new LayoutInformingTariffOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_informing_tariff_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMINGVERTICALSCROLL: {
          if("layout/layout_informing_vertical_scroll_0".equals(tag)) {
            return new LayoutInformingVerticalScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_informing_vertical_scroll is invalid. Received: " + tag);
        }
        // Likewise "layout/layout_pin_keyboard_0" never matches this case even though it starts
        // with the same text as "layout/layout_pin_0".
        case  LAYOUT_LAYOUTPIN: {
          if("layout/layout_pin_0".equals(tag)) {
            return new LayoutPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPINKEYBOARD: {
          if("layout/layout_pin_keyboard_0".equals(tag)) {
            return new LayoutPinKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pin_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERCONTROLS: {
          if("layout/layout_player_controls_0".equals(tag)) {
            return new LayoutPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERINFO: {
          if("layout/layout_player_info_0".equals(tag)) {
            return new LayoutPlayerInfoBindingImpl(component, view);
          }
          // With the current tables every value the lookup can yield, 1 through 35, has a case,
          // and every case returns or throws.
          throw new IllegalArgumentException("The tag for layout_player_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids; a number put in the lookup table without a matching case
    // would also end here and yield null instead of a binding.
    return null;
  }

  /**
   * Variant for layouts given as several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for unknown ids, so they skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A recognised layout whose first view has no tag throws, matching the single-view
      // overload's rule.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here, so it returns null for all
    // inputs, including a known layout whose first view carries a tag.
    return null;
  }

  /**
   * Reverse of the tag checks: turns a tag string into its R.layout id. Returns 0 for null or
   * unrecognised tags, the same sentinel that INTERNAL_LAYOUT_ID_LOOKUP yields on a miss. Example:
   * "layout/fragment_spotlight_0" gives R.layout.fragment_spotlight, while
   * "layout/fragment_spotlight_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null here means InnerLayoutIdLookup is not touched, so its static initializer does
    // not run for a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards the unboxing: returning a null Integer as int directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for ids 0 through 4, and null for any other id without throwing.
   * Example: 4 gives "viewModel", 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and the value is passed on unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with fresh mapper instances on every call, so callers may modify the
   * result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, so the list never grows while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Order is fixed: the base adapters mapper first, then the mappers from the feature.widget and
    // wearengine packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.bravania.app.feature.widget.DataBinderMapperImpl());
    result.add(new ru.bravania.app.wearengine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static initializer runs the first time sKeys is accessed, which is the first
   * call to convertBrIdToString, so the name table is built only when needed.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys are put in ascending order 0 to 4 with no gaps, so each lookup is a binary search
      // over five entries and every id in that range has a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "deviceName");
      sKeys.put(2, "item");
      sKeys.put(3, "updateAlreadyDownloaded");
      // Id 4 is the largest; any id above it, or below 0, is absent and reads as null.
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id map, initialized on the first getLayoutId call with a non-null
   * tag, in the same lazy way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(35) rounds its table up to 64 buckets with a resize threshold of 48 at the default
     * load factor, so the 35 entries below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each entry is the inverse of one case in getDataBinder: key is the tag literal that case
      // accepts, value is the same resource id used in INTERNAL_LAYOUT_ID_LOOKUP, written through
      // the fully qualified R class.
      sKeys.put("layout/activity_service_message_help_0", ru.bravania.app.R.layout.activity_service_message_help);
      sKeys.put("layout/adapter_locale_item_0", ru.bravania.app.R.layout.adapter_locale_item);
      sKeys.put("layout/fragment_advice_0", ru.bravania.app.R.layout.fragment_advice);
      sKeys.put("layout/fragment_date_time_picker_0", ru.bravania.app.R.layout.fragment_date_time_picker);
      sKeys.put("layout/fragment_decline_rate_dialog_0", ru.bravania.app.R.layout.fragment_decline_rate_dialog);
      sKeys.put("layout/fragment_dialog_access_pattern_0", ru.bravania.app.R.layout.fragment_dialog_access_pattern);
      sKeys.put("layout/fragment_dialog_access_pin_0", ru.bravania.app.R.layout.fragment_dialog_access_pin);
      sKeys.put("layout/fragment_dialog_alarm_0", ru.bravania.app.R.layout.fragment_dialog_alarm);
      sKeys.put("layout/fragment_dialog_app_update_available_0", ru.bravania.app.R.layout.fragment_dialog_app_update_available);
      // Keys are whole strings including the "_0" ending, so a tag without it is not found and
      // getLayoutId returns 0.
      sKeys.put("layout/fragment_dialog_ble_v6_0", ru.bravania.app.R.layout.fragment_dialog_ble_v6);
      sKeys.put("layout/fragment_dialog_cmd_failed_0", ru.bravania.app.R.layout.fragment_dialog_cmd_failed);
      sKeys.put("layout/fragment_dialog_cmd_toggle_0", ru.bravania.app.R.layout.fragment_dialog_cmd_toggle);
      sKeys.put("layout/fragment_dialog_confirmation_progress_0", ru.bravania.app.R.layout.fragment_dialog_confirmation_progress);
      sKeys.put("layout/fragment_dialog_critical_app_update_0", ru.bravania.app.R.layout.fragment_dialog_critical_app_update);
      sKeys.put("layout/fragment_dialog_informing_0", ru.bravania.app.R.layout.fragment_dialog_informing);
      sKeys.put("layout/fragment_dialog_locale_0", ru.bravania.app.R.layout.fragment_dialog_locale);
      sKeys.put("layout/fragment_dialog_onboarding_0", ru.bravania.app.R.layout.fragment_dialog_onboarding);
      sKeys.put("layout/fragment_dialog_set_biometric_0", ru.bravania.app.R.layout.fragment_dialog_set_biometric);
      // A repeated put with the same key would overwrite the earlier value in the HashMap, so each
      // tag maps to one layout id.
      sKeys.put("layout/fragment_dialog_weak_password_0", ru.bravania.app.R.layout.fragment_dialog_weak_password);
      sKeys.put("layout/fragment_period_picker_0", ru.bravania.app.R.layout.fragment_period_picker);
      sKeys.put("layout/fragment_rate_app_dialog_0", ru.bravania.app.R.layout.fragment_rate_app_dialog);
      sKeys.put("layout/fragment_service_message_0", ru.bravania.app.R.layout.fragment_service_message);
      sKeys.put("layout/fragment_spotlight_0", ru.bravania.app.R.layout.fragment_spotlight);
      sKeys.put("layout/layout_bottom_sheet_sl_0", ru.bravania.app.R.layout.layout_bottom_sheet_sl);
      sKeys.put("layout/layout_hint_0", ru.bravania.app.R.layout.layout_hint);
      sKeys.put("layout/layout_informing_balance_option_expiration_0", ru.bravania.app.R.layout.layout_informing_balance_option_expiration);
      sKeys.put("layout/layout_informing_extra_low_balance_0", ru.bravania.app.R.layout.layout_informing_extra_low_balance);
      sKeys.put("layout/layout_informing_m_phone_access_0", ru.bravania.app.R.layout.layout_informing_m_phone_access);
      sKeys.put("layout/layout_informing_m_phone_access_info_0", ru.bravania.app.R.layout.layout_informing_m_phone_access_info);
      sKeys.put("layout/layout_informing_tariff_offer_0", ru.bravania.app.R.layout.layout_informing_tariff_offer);
      sKeys.put("layout/layout_informing_vertical_scroll_0", ru.bravania.app.R.layout.layout_informing_vertical_scroll);
      // "layout/layout_pin_0" and "layout/layout_pin_keyboard_0" are separate keys; HashMap lookup
      // uses full-string equality, so one never resolves to the other's layout.
      sKeys.put("layout/layout_pin_0", ru.bravania.app.R.layout.layout_pin);
      sKeys.put("layout/layout_pin_keyboard_0", ru.bravania.app.R.layout.layout_pin_keyboard);
      sKeys.put("layout/layout_player_controls_0", ru.bravania.app.R.layout.layout_player_controls);
      // Last of 35 entries, one for each LAYOUT_ constant; a layout added to the switch but not
      // here would still bind, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/layout_player_info_0", ru.bravania.app.R.layout.layout_player_info);
    }
  }
}

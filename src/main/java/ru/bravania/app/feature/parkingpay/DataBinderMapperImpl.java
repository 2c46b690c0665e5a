/*
 * Connects the Android data binding library to this feature's layouts by turning a layout id and a
 * tagged root view into the matching binding object. A static SparseIntArray maps each R.layout id
 * to a local index from 1 to 27, and getDataBinder switches on that index, checks the root view's
 * tag against one expected string, and constructs the binding class for that layout. getLayoutId
 * goes the other way, from tag string to R.layout id, through a separate HashMap.
 * convertBrIdToString turns binding variable ids into property names. All three tables are filled
 * once by static initializers and are only read after that, so the forward table, the switch cases
 * and the reverse map must list the same layouts under the same tag strings.
 */
package ru.bravania.app.feature.parkingpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.parkingpay.databinding.ActivityParkingPayBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.AdapterDebtItemBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.AdapterPaymentHistoryItemBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.AdapterPaymentHistoryLoadingItemBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayActiveSessionDetailsBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayConfirmationBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayHasDebtBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayInfoBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayMapBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentHistoryBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentMethodsBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPayPaymentStatusBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPaySessionInfoBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.FragmentParkingPaySettingsBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutNoAvailableZonesBottomSheetBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutParkingPayAutoStopBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutParkingSessionTimerBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutParkingSessionTotalPriceBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutParkingZoneBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutParkingZonePriceBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutPayButtonsBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutSessionInProgressBottomSheetBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutSessionProlongBottomSheetBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneDetectionFailedBottomSheetBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneNotFoundBottomSheetBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneNotSelectedBottomSheetBindingImpl;
import ru.bravania.app.feature.parkingpay.databinding.LayoutZoneSelectedBottomSheetBindingImpl;

/**
 * Registers no dependent mappers, so a layout id or tag that is missing from these tables gets
 * null or 0 here and is not handed on to another mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats an index of 0 or less as a layout that does not belong here.
   */
  private static final int LAYOUT_ACTIVITYPARKINGPAY = 1;

  private static final int LAYOUT_ADAPTERDEBTITEM = 2;

  private static final int LAYOUT_ADAPTERPAYMENTHISTORYITEM = 3;

  private static final int LAYOUT_ADAPTERPAYMENTHISTORYLOADINGITEM = 4;

  private static final int LAYOUT_FRAGMENTPARKINGPAYACTIVESESSIONDETAILS = 5;

  private static final int LAYOUT_FRAGMENTPARKINGPAYCONFIRMATION = 6;

  private static final int LAYOUT_FRAGMENTPARKINGPAYHASDEBT = 7;

  private static final int LAYOUT_FRAGMENTPARKINGPAYINFO = 8;

  private static final int LAYOUT_FRAGMENTPARKINGPAYMAP = 9;

  private static final int LAYOUT_FRAGMENTPARKINGPAYPAYMENTHISTORY = 10;

  private static final int LAYOUT_FRAGMENTPARKINGPAYPAYMENTMETHODS = 11;

  private static final int LAYOUT_FRAGMENTPARKINGPAYPAYMENTSTATUS = 12;

  private static final int LAYOUT_FRAGMENTPARKINGPAYSESSIONINFO = 13;

  private static final int LAYOUT_FRAGMENTPARKINGPAYSETTINGS = 14;

  private static final int LAYOUT_LAYOUTNOAVAILABLEZONESBOTTOMSHEET = 15;

  private static final int LAYOUT_LAYOUTPARKINGPAYAUTOSTOP = 16;

  private static final int LAYOUT_LAYOUTPARKINGSESSIONTIMER = 17;

  private static final int LAYOUT_LAYOUTPARKINGSESSIONTOTALPRICE = 18;

  private static final int LAYOUT_LAYOUTPARKINGZONE = 19;

  private static final int LAYOUT_LAYOUTPARKINGZONEPRICE = 20;

  private static final int LAYOUT_LAYOUTPAYBUTTONS = 21;

  private static final int LAYOUT_LAYOUTSESSIONINPROGRESSBOTTOMSHEET = 22;

  private static final int LAYOUT_LAYOUTSESSIONPROLONGBOTTOMSHEET = 23;

  private static final int LAYOUT_LAYOUTZONEDETECTIONFAILEDBOTTOMSHEET = 24;

  private static final int LAYOUT_LAYOUTZONENOTFOUNDBOTTOMSHEET = 25;

  private static final int LAYOUT_LAYOUTZONENOTSELECTEDBOTTOMSHEET = 26;

  private static final int LAYOUT_LAYOUTZONESELECTEDBOTTOMSHEET = 27;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants above; the capacity of 27 equals
   * the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each layout needs an entry here as well as a case in getDataBinder; a layout with only a
    // case is never reached, because the lookup returns 0 and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_pay, LAYOUT_ACTIVITYPARKINGPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_debt_item, LAYOUT_ADAPTERDEBTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_payment_history_item, LAYOUT_ADAPTERPAYMENTHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_payment_history_loading_item, LAYOUT_ADAPTERPAYMENTHISTORYLOADINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_active_session_details, LAYOUT_FRAGMENTPARKINGPAYACTIVESESSIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_confirmation, LAYOUT_FRAGMENTPARKINGPAYCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_has_debt, LAYOUT_FRAGMENTPARKINGPAYHASDEBT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_info, LAYOUT_FRAGMENTPARKINGPAYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_map, LAYOUT_FRAGMENTPARKINGPAYMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_payment_history, LAYOUT_FRAGMENTPARKINGPAYPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_payment_methods, LAYOUT_FRAGMENTPARKINGPAYPAYMENTMETHODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_payment_status, LAYOUT_FRAGMENTPARKINGPAYPAYMENTSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_session_info, LAYOUT_FRAGMENTPARKINGPAYSESSIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_pay_settings, LAYOUT_FRAGMENTPARKINGPAYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_available_zones_bottom_sheet, LAYOUT_LAYOUTNOAVAILABLEZONESBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parking_pay_auto_stop, LAYOUT_LAYOUTPARKINGPAYAUTOSTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parking_session_timer, LAYOUT_LAYOUTPARKINGSESSIONTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parking_session_total_price, LAYOUT_LAYOUTPARKINGSESSIONTOTALPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parking_zone, LAYOUT_LAYOUTPARKINGZONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parking_zone_price, LAYOUT_LAYOUTPARKINGZONEPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_buttons, LAYOUT_LAYOUTPAYBUTTONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_session_in_progress_bottom_sheet, LAYOUT_LAYOUTSESSIONINPROGRESSBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_session_prolong_bottom_sheet, LAYOUT_LAYOUTSESSIONPROLONGBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zone_detection_failed_bottom_sheet, LAYOUT_LAYOUTZONEDETECTIONFAILEDBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zone_not_found_bottom_sheet, LAYOUT_LAYOUTZONENOTFOUNDBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zone_not_selected_bottom_sheet, LAYOUT_LAYOUTZONENOTSELECTEDBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zone_selected_bottom_sheet, LAYOUT_LAYOUTZONESELECTEDBOTTOMSHEET);
  }

  /**
   * Builds the binding for a single root view in two steps: the layout id is narrowed to a local
   * index, and then the view's tag must equal "layout/<name>_0" for that layout. Example:
   * R.layout.adapter_debt_item looks up to 2, and a view tagged "layout/adapter_debt_item_0"
   * yields a new AdapterDebtItemBindingImpl, while any other tag on that view throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, so the method skips to the null return without reading the view
    // at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so views of unrelated
      // layouts need no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails hard instead of returning null, because the layout id has already
        // shown that a binding is expected for this view.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no valid index ever reaches the null
      // return below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPARKINGPAY: {
          // Only this exact string is accepted. Calling equals on the literal means a tag of
          // another type, such as a non-String object, fails the match and reaches the throw
          // rather than causing a cast error.
          if ("layout/activity_parking_pay_0".equals(tag)) {
            return new ActivityParkingPayBindingImpl(component, view);
          }
          // The message carries the received tag, which shows what was actually set on the view
          // when a layout is inflated into the wrong binding.
          throw new IllegalArgumentException("The tag for activity_parking_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEBTITEM: {
          if ("layout/adapter_debt_item_0".equals(tag)) {
            return new AdapterDebtItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_debt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAYMENTHISTORYITEM: {
          if ("layout/adapter_payment_history_item_0".equals(tag)) {
            return new AdapterPaymentHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_payment_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAYMENTHISTORYLOADINGITEM: {
          if ("layout/adapter_payment_history_loading_item_0".equals(tag)) {
            return new AdapterPaymentHistoryLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_payment_history_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYACTIVESESSIONDETAILS: {
          if ("layout/fragment_parking_pay_active_session_details_0".equals(tag)) {
            return new FragmentParkingPayActiveSessionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_active_session_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYCONFIRMATION: {
          if ("layout/fragment_parking_pay_confirmation_0".equals(tag)) {
            return new FragmentParkingPayConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYHASDEBT: {
          if ("layout/fragment_parking_pay_has_debt_0".equals(tag)) {
            return new FragmentParkingPayHasDebtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_has_debt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYINFO: {
          if ("layout/fragment_parking_pay_info_0".equals(tag)) {
            return new FragmentParkingPayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYMAP: {
          if ("layout/fragment_parking_pay_map_0".equals(tag)) {
            return new FragmentParkingPayMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYPAYMENTHISTORY: {
          if ("layout/fragment_parking_pay_payment_history_0".equals(tag)) {
            return new FragmentParkingPayPaymentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_payment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYPAYMENTMETHODS: {
          if ("layout/fragment_parking_pay_payment_methods_0".equals(tag)) {
            return new FragmentParkingPayPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYPAYMENTSTATUS: {
          if ("layout/fragment_parking_pay_payment_status_0".equals(tag)) {
            return new FragmentParkingPayPaymentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_payment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYSESSIONINFO: {
          if ("layout/fragment_parking_pay_session_info_0".equals(tag)) {
            return new FragmentParkingPaySessionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_session_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARKINGPAYSETTINGS: {
          if ("layout/fragment_parking_pay_settings_0".equals(tag)) {
            return new FragmentParkingPaySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parking_pay_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOAVAILABLEZONESBOTTOMSHEET: {
          if ("layout/layout_no_available_zones_bottom_sheet_0".equals(tag)) {
            return new LayoutNoAvailableZonesBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_available_zones_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARKINGPAYAUTOSTOP: {
          if ("layout/layout_parking_pay_auto_stop_0".equals(tag)) {
            return new LayoutParkingPayAutoStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_parking_pay_auto_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARKINGSESSIONTIMER: {
          if ("layout/layout_parking_session_timer_0".equals(tag)) {
            return new LayoutParkingSessionTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_parking_session_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARKINGSESSIONTOTALPRICE: {
          if ("layout/layout_parking_session_total_price_0".equals(tag)) {
            return new LayoutParkingSessionTotalPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_parking_session_total_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARKINGZONE: {
          if ("layout/layout_parking_zone_0".equals(tag)) {
            return new LayoutParkingZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_parking_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPARKINGZONEPRICE: {
          if ("layout/layout_parking_zone_price_0".equals(tag)) {
            return new LayoutParkingZonePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_parking_zone_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYBUTTONS: {
          if ("layout/layout_pay_buttons_0".equals(tag)) {
            return new LayoutPayButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pay_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSESSIONINPROGRESSBOTTOMSHEET: {
          if ("layout/layout_session_in_progress_bottom_sheet_0".equals(tag)) {
            return new LayoutSessionInProgressBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_session_in_progress_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSESSIONPROLONGBOTTOMSHEET: {
          if ("layout/layout_session_prolong_bottom_sheet_0".equals(tag)) {
            return new LayoutSessionProlongBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_session_prolong_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZONEDETECTIONFAILEDBOTTOMSHEET: {
          if ("layout/layout_zone_detection_failed_bottom_sheet_0".equals(tag)) {
            return new LayoutZoneDetectionFailedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zone_detection_failed_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZONENOTFOUNDBOTTOMSHEET: {
          if ("layout/layout_zone_not_found_bottom_sheet_0".equals(tag)) {
            return new LayoutZoneNotFoundBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zone_not_found_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZONENOTSELECTEDBOTTOMSHEET: {
          if ("layout/layout_zone_not_selected_bottom_sheet_0".equals(tag)) {
            return new LayoutZoneNotSelectedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zone_not_selected_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZONESELECTEDBOTTOMSHEET: {
          if ("layout/layout_zone_selected_bottom_sheet_0".equals(tag)) {
            return new LayoutZoneSelectedBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zone_selected_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root form: it runs the same null-array, lookup and tag checks as the single-view form,
   * but its switch has no cases, so any call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; an unknown layout id goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout id whose first view has no tag still throws here, even though no case
      // follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout id. A null tag and an unknown string both
   * return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_parking_pay_0" gives R.layout.activity_parking_pay, which
    // INTERNAL_LAYOUT_ID_LOOKUP then turns into local index 1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps unboxing from throwing NullPointerException when the map has no entry
    // for the tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id to its property name. SparseArray.get is called without a
   * default, so an unknown id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Binding variable ids used by this module's layouts. Id 0 is the "_all" entry that the data
   * binding library uses for "every property", and the other three ids are consecutive.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 equals the four puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7274496, "featureViewModel");
      sKeys.put(7274497, "item");
      sKeys.put(7274498, "viewModel");
    }
  }

  /**
   * Keys are the same tag literals that getDataBinder compares against. An entry that differs from
   * its case string would make getLayoutId and getDataBinder disagree about that view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized to 27 to hold the same set of layouts as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/activity_parking_pay_0", R.layout.activity_parking_pay);
      sKeys.put("layout/adapter_debt_item_0", R.layout.adapter_debt_item);
      sKeys.put("layout/adapter_payment_history_item_0", R.layout.adapter_payment_history_item);
      sKeys.put("layout/adapter_payment_history_loading_item_0", R.layout.adapter_payment_history_loading_item);
      sKeys.put("layout/fragment_parking_pay_active_session_details_0", R.layout.fragment_parking_pay_active_session_details);
      sKeys.put("layout/fragment_parking_pay_confirmation_0", R.layout.fragment_parking_pay_confirmation);
      sKeys.put("layout/fragment_parking_pay_has_debt_0", R.layout.fragment_parking_pay_has_debt);
      sKeys.put("layout/fragment_parking_pay_info_0", R.layout.fragment_parking_pay_info);
      sKeys.put("layout/fragment_parking_pay_map_0", R.layout.fragment_parking_pay_map);
      sKeys.put("layout/fragment_parking_pay_payment_history_0", R.layout.fragment_parking_pay_payment_history);
      sKeys.put("layout/fragment_parking_pay_payment_methods_0", R.layout.fragment_parking_pay_payment_methods);
      sKeys.put("layout/fragment_parking_pay_payment_status_0", R.layout.fragment_parking_pay_payment_status);
      sKeys.put("layout/fragment_parking_pay_session_info_0", R.layout.fragment_parking_pay_session_info);
      sKeys.put("layout/fragment_parking_pay_settings_0", R.layout.fragment_parking_pay_settings);
      sKeys.put("layout/layout_no_available_zones_bottom_sheet_0", R.layout.layout_no_available_zones_bottom_sheet);
      sKeys.put("layout/layout_parking_pay_auto_stop_0", R.layout.layout_parking_pay_auto_stop);
      sKeys.put("layout/layout_parking_session_timer_0", R.layout.layout_parking_session_timer);
      sKeys.put("layout/layout_parking_session_total_price_0", R.layout.layout_parking_session_total_price);
      sKeys.put("layout/layout_parking_zone_0", R.layout.layout_parking_zone);
      sKeys.put("layout/layout_parking_zone_price_0", R.layout.layout_parking_zone_price);
      sKeys.put("layout/layout_pay_buttons_0", R.layout.layout_pay_buttons);
      sKeys.put("layout/layout_session_in_progress_bottom_sheet_0", R.layout.layout_session_in_progress_bottom_sheet);
      sKeys.put("layout/layout_session_prolong_bottom_sheet_0", R.layout.layout_session_prolong_bottom_sheet);
      sKeys.put("layout/layout_zone_detection_failed_bottom_sheet_0", R.layout.layout_zone_detection_failed_bottom_sheet);
      sKeys.put("layout/layout_zone_not_found_bottom_sheet_0", R.layout.layout_zone_not_found_bottom_sheet);
      sKeys.put("layout/layout_zone_not_selected_bottom_sheet_0", R.layout.layout_zone_not_selected_bottom_sheet);
      sKeys.put("layout/layout_zone_selected_bottom_sheet_0", R.layout.layout_zone_selected_bottom_sheet);
    }
  }
}

/*
 * Turns an inflated layout into its typed binding object for the wizard module's data-bound
 * screens and list items, and answers the reverse lookups the data binding library asks a mapper
 * for. A layout resource id is first reduced to a small private index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks that the root view's tag
 * names the same layout before building the matching BindingImpl. getLayoutId goes from a tag
 * string back to the resource id, and convertBrIdToString maps a binding variable id to its name.
 * All tables are filled once in static initializers and only read afterwards.
 */
package ru.bravania.app.feature.wizard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.wizard.databinding.ActivityScannerBindingImpl;
import ru.bravania.app.feature.wizard.databinding.ActivityWizardBindingImpl;
import ru.bravania.app.feature.wizard.databinding.AdapterWizBleDeviceItemBindingImpl;
import ru.bravania.app.feature.wizard.databinding.AdapterWizDeviceSelectItemBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentBleTermsBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentDialogSelectDeviceBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizActivationCodeInputBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconInfoBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconInputBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM13InputBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM13PhoneBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM13RequestImeiBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM13TermsBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM25InputBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM25RequestPinBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconMonitoringBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconPassBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconPhoneBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconRequestImeiBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconTermsBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconTypeBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizBleDevicesBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereDoneBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereInputBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereTermsBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizIntroBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmAddTypeBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmInputBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmRequestPinBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizTransferInputBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizTypeBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionDeviceLinkBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionDeviceLinkInputBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionLinkTypeBindingImpl;
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionStandaloneInputBindingImpl;

/**
 * Answers every query from fixed tables: anything outside them yields null or 0 rather than an
 * exception. The exception is a known layout whose root view has a missing or wrong tag, which
 * throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes run from 1 to 35 with no gaps and no zero. Zero stays free because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads that as "layout not
   * handled here". A new layout needs the next free number, a put in the static block below, a
   * case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYSCANNER = 1;

  private static final int LAYOUT_ACTIVITYWIZARD = 2;

  private static final int LAYOUT_ADAPTERWIZBLEDEVICEITEM = 3;

  private static final int LAYOUT_ADAPTERWIZDEVICESELECTITEM = 4;

  private static final int LAYOUT_FRAGMENTBLETERMS = 5;

  private static final int LAYOUT_FRAGMENTDIALOGSELECTDEVICE = 6;

  private static final int LAYOUT_FRAGMENTWIZACTIVATIONCODEINPUT = 7;

  private static final int LAYOUT_FRAGMENTWIZBEACONINFO = 8;

  private static final int LAYOUT_FRAGMENTWIZBEACONINPUT = 9;

  private static final int LAYOUT_FRAGMENTWIZBEACONM13INPUT = 10;

  private static final int LAYOUT_FRAGMENTWIZBEACONM13PHONE = 11;

  private static final int LAYOUT_FRAGMENTWIZBEACONM13REQUESTIMEI = 12;

  private static final int LAYOUT_FRAGMENTWIZBEACONM13TERMS = 13;

  private static final int LAYOUT_FRAGMENTWIZBEACONM25INPUT = 14;

  private static final int LAYOUT_FRAGMENTWIZBEACONM25REQUESTPIN = 15;

  private static final int LAYOUT_FRAGMENTWIZBEACONMONITORING = 16;

  private static final int LAYOUT_FRAGMENTWIZBEACONPASS = 17;

  private static final int LAYOUT_FRAGMENTWIZBEACONPHONE = 18;

  private static final int LAYOUT_FRAGMENTWIZBEACONREQUESTIMEI = 19;

  private static final int LAYOUT_FRAGMENTWIZBEACONTERMS = 20;

  private static final int LAYOUT_FRAGMENTWIZBEACONTYPE = 21;

  private static final int LAYOUT_FRAGMENTWIZBLEDEVICES = 22;

  private static final int LAYOUT_FRAGMENTWIZHEREDONE = 23;

  private static final int LAYOUT_FRAGMENTWIZHEREINPUT = 24;

  private static final int LAYOUT_FRAGMENTWIZHERETERMS = 25;

  private static final int LAYOUT_FRAGMENTWIZINTRO = 26;

  private static final int LAYOUT_FRAGMENTWIZSMADDTYPE = 27;

  private static final int LAYOUT_FRAGMENTWIZSMINPUT = 28;

  private static final int LAYOUT_FRAGMENTWIZSMREQUESTPIN = 29;

  private static final int LAYOUT_FRAGMENTWIZTRANSFERINPUT = 30;

  private static final int LAYOUT_FRAGMENTWIZTYPE = 31;

  private static final int LAYOUT_FRAGMENTWIZVISIONDEVICELINK = 32;

  private static final int LAYOUT_FRAGMENTWIZVISIONDEVICELINKINPUT = 33;

  private static final int LAYOUT_FRAGMENTWIZVISIONLINKTYPE = 34;

  /**
   * The highest index equals the number of layouts, which is why both layout tables are sized 35.
   */
  private static final int LAYOUT_FRAGMENTWIZVISIONSTANDALONEINPUT = 35;

  /**
   * Keyed by the R.layout resource id and valued by the private index above. This gives the switch
   * in getDataBinder compile-time constant case labels, however the resource ids themselves are
   * declared.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Filled once when the class loads. A layout left out here makes both getDataBinder overloads
    // return null for it, even if its case and tag string exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.activity_wizard, LAYOUT_ACTIVITYWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.adapter_wiz_ble_device_item, LAYOUT_ADAPTERWIZBLEDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.adapter_wiz_device_select_item, LAYOUT_ADAPTERWIZDEVICESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_ble_terms, LAYOUT_FRAGMENTBLETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_dialog_select_device, LAYOUT_FRAGMENTDIALOGSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_activation_code_input, LAYOUT_FRAGMENTWIZACTIVATIONCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_info, LAYOUT_FRAGMENTWIZBEACONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_input, LAYOUT_FRAGMENTWIZBEACONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m13_input, LAYOUT_FRAGMENTWIZBEACONM13INPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m13_phone, LAYOUT_FRAGMENTWIZBEACONM13PHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m13_request_imei, LAYOUT_FRAGMENTWIZBEACONM13REQUESTIMEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m13_terms, LAYOUT_FRAGMENTWIZBEACONM13TERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m25_input, LAYOUT_FRAGMENTWIZBEACONM25INPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m25_request_pin, LAYOUT_FRAGMENTWIZBEACONM25REQUESTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_monitoring, LAYOUT_FRAGMENTWIZBEACONMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_pass, LAYOUT_FRAGMENTWIZBEACONPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_phone, LAYOUT_FRAGMENTWIZBEACONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_request_imei, LAYOUT_FRAGMENTWIZBEACONREQUESTIMEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_terms, LAYOUT_FRAGMENTWIZBEACONTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_type, LAYOUT_FRAGMENTWIZBEACONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_ble_devices, LAYOUT_FRAGMENTWIZBLEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_here_done, LAYOUT_FRAGMENTWIZHEREDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_here_input, LAYOUT_FRAGMENTWIZHEREINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_here_terms, LAYOUT_FRAGMENTWIZHERETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_intro, LAYOUT_FRAGMENTWIZINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_sm_add_type, LAYOUT_FRAGMENTWIZSMADDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_sm_input, LAYOUT_FRAGMENTWIZSMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_sm_request_pin, LAYOUT_FRAGMENTWIZSMREQUESTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_transfer_input, LAYOUT_FRAGMENTWIZTRANSFERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_type, LAYOUT_FRAGMENTWIZTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_device_link, LAYOUT_FRAGMENTWIZVISIONDEVICELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_device_link_input, LAYOUT_FRAGMENTWIZVISIONDEVICELINKINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_link_type, LAYOUT_FRAGMENTWIZVISIONLINKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_standalone_input, LAYOUT_FRAGMENTWIZVISIONSTANDALONEINPUT);
  }

  /**
   * Builds the binding for a single root view. Example: for layoutId R.layout.fragment_wiz_intro
   * the lookup yields 26, the view's tag must equal "layout/fragment_wiz_intro_0", and a new
   * FragmentWizIntroBindingImpl wrapping component and view is returned. The same id with any
   * other tag throws IllegalArgumentException. An id absent from the table returns null without
   * touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id reads back as 0, so the test below is the membership check. No negative index
    // is ever stored, so "> 0" and "!= 0" behave alike here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this table, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout with an untagged root view fails here with a RuntimeException before
      // reaching the switch, so the caller gets an exception rather than null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its own "layout/<name>_0" literal with the tag, calling equals on the
      // literal, so a non-String tag simply fails the match and reaches that case's throw. Every
      // index from 1 to 35 has a case that either returns or throws. With the current table, the
      // switch is therefore always left by a return or a throw.
      switch(localizedLayoutId) {
        // Example of the pattern: a root view tagged "layout/activity_scanner_0" yields an
        // ActivityScannerBindingImpl. A view tagged "layout/activity_wizard_0" under this same
        // layout id does not move on to the next case; it throws, and the message quotes the tag
        // that was received.
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(component, view);
          }
          // The throw sits inside the case braces, so a mismatched tag never falls through into
          // the following case.
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIZARD: {
          if ("layout/activity_wizard_0".equals(tag)) {
            return new ActivityWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWIZBLEDEVICEITEM: {
          if ("layout/adapter_wiz_ble_device_item_0".equals(tag)) {
            return new AdapterWizBleDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wiz_ble_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWIZDEVICESELECTITEM: {
          if ("layout/adapter_wiz_device_select_item_0".equals(tag)) {
            return new AdapterWizDeviceSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wiz_device_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLETERMS: {
          if ("layout/fragment_ble_terms_0".equals(tag)) {
            return new FragmentBleTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSELECTDEVICE: {
          if ("layout/fragment_dialog_select_device_0".equals(tag)) {
            return new FragmentDialogSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZACTIVATIONCODEINPUT: {
          if ("layout/fragment_wiz_activation_code_input_0".equals(tag)) {
            return new FragmentWizActivationCodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_activation_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONINFO: {
          if ("layout/fragment_wiz_beacon_info_0".equals(tag)) {
            return new FragmentWizBeaconInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONINPUT: {
          if ("layout/fragment_wiz_beacon_input_0".equals(tag)) {
            return new FragmentWizBeaconInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_input is invalid. Received: " + tag);
        }
        // The m13 and m25 beacon layouts are separate entries with separate tags. A view inflated
        // from one of them cannot be bound as another, even where the names differ only in that
        // part.
        case  LAYOUT_FRAGMENTWIZBEACONM13INPUT: {
          if ("layout/fragment_wiz_beacon_m13_input_0".equals(tag)) {
            return new FragmentWizBeaconM13InputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_m13_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONM13PHONE: {
          if ("layout/fragment_wiz_beacon_m13_phone_0".equals(tag)) {
            return new FragmentWizBeaconM13PhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_m13_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONM13REQUESTIMEI: {
          if ("layout/fragment_wiz_beacon_m13_request_imei_0".equals(tag)) {
            return new FragmentWizBeaconM13RequestImeiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_m13_request_imei is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONM13TERMS: {
          if ("layout/fragment_wiz_beacon_m13_terms_0".equals(tag)) {
            return new FragmentWizBeaconM13TermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_m13_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONM25INPUT: {
          if ("layout/fragment_wiz_beacon_m25_input_0".equals(tag)) {
            return new FragmentWizBeaconM25InputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_m25_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONM25REQUESTPIN: {
          if ("layout/fragment_wiz_beacon_m25_request_pin_0".equals(tag)) {
            return new FragmentWizBeaconM25RequestPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_m25_request_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONMONITORING: {
          if ("layout/fragment_wiz_beacon_monitoring_0".equals(tag)) {
            return new FragmentWizBeaconMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONPASS: {
          if ("layout/fragment_wiz_beacon_pass_0".equals(tag)) {
            return new FragmentWizBeaconPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONPHONE: {
          if ("layout/fragment_wiz_beacon_phone_0".equals(tag)) {
            return new FragmentWizBeaconPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONREQUESTIMEI: {
          if ("layout/fragment_wiz_beacon_request_imei_0".equals(tag)) {
            return new FragmentWizBeaconRequestImeiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_request_imei is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONTERMS: {
          if ("layout/fragment_wiz_beacon_terms_0".equals(tag)) {
            return new FragmentWizBeaconTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBEACONTYPE: {
          if ("layout/fragment_wiz_beacon_type_0".equals(tag)) {
            return new FragmentWizBeaconTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_beacon_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZBLEDEVICES: {
          if ("layout/fragment_wiz_ble_devices_0".equals(tag)) {
            return new FragmentWizBleDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_ble_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZHEREDONE: {
          if ("layout/fragment_wiz_here_done_0".equals(tag)) {
            return new FragmentWizHereDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_here_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZHEREINPUT: {
          if ("layout/fragment_wiz_here_input_0".equals(tag)) {
            return new FragmentWizHereInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_here_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZHERETERMS: {
          if ("layout/fragment_wiz_here_terms_0".equals(tag)) {
            return new FragmentWizHereTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_here_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZINTRO: {
          if ("layout/fragment_wiz_intro_0".equals(tag)) {
            return new FragmentWizIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZSMADDTYPE: {
          if ("layout/fragment_wiz_sm_add_type_0".equals(tag)) {
            return new FragmentWizSmAddTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_sm_add_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZSMINPUT: {
          if ("layout/fragment_wiz_sm_input_0".equals(tag)) {
            return new FragmentWizSmInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_sm_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZSMREQUESTPIN: {
          if ("layout/fragment_wiz_sm_request_pin_0".equals(tag)) {
            return new FragmentWizSmRequestPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_sm_request_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZTRANSFERINPUT: {
          if ("layout/fragment_wiz_transfer_input_0".equals(tag)) {
            return new FragmentWizTransferInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_transfer_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZTYPE: {
          if ("layout/fragment_wiz_type_0".equals(tag)) {
            return new FragmentWizTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZVISIONDEVICELINK: {
          if ("layout/fragment_wiz_vision_device_link_0".equals(tag)) {
            return new FragmentWizVisionDeviceLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_vision_device_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZVISIONDEVICELINKINPUT: {
          if ("layout/fragment_wiz_vision_device_link_input_0".equals(tag)) {
            return new FragmentWizVisionDeviceLinkInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_vision_device_link_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIZVISIONLINKTYPE: {
          if ("layout/fragment_wiz_vision_link_type_0".equals(tag)) {
            return new FragmentWizVisionLinkTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_vision_link_type is invalid. Received: " + tag);
        }
        // Last case. Index 35 is also the largest value stored in INTERNAL_LAYOUT_ID_LOOKUP, so
        // every stored index has a matching case.
        case  LAYOUT_FRAGMENTWIZVISIONSTANDALONEINPUT: {
          if ("layout/fragment_wiz_vision_standalone_input_0".equals(tag)) {
            return new FragmentWizVisionStandaloneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wiz_vision_standalone_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller this mapper
    // has no binding for that layout, and the view's tag is never read.
    return null;
  }

  /**
   * Overload for an inflation that yields several root views. It returns null for a null or empty
   * array and for an id not in the table. No branch here constructs a binding, so the result is
   * null whenever nothing is thrown. A known id whose first view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before the lookup so that views[0] below cannot go out of bounds; a null array and a
    // zero-length one are treated alike.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same membership test as the single-view overload: 0 means the id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag such as "layout/fragment_wiz_type_0" to
   * R.layout.fragment_wiz_type. That id can be passed back as the layoutId of getDataBinder, whose
   * case for the layout accepts the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this guard a null tag would simply miss and still end
    // as 0. Returning early gives that same answer without the lookup.
    if (tag == null) {
      return 0;
    }
    // Matches only the exact, case-sensitive whole string. "layout/fragment_wiz_type_1", or a tag
    // without the "layout/" prefix, misses and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missed tag returns the not-found value 0
    // instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id, or null for any id not in
   * InnerBrLookup, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 0 gives "_all". Any id other than the four registered ones gives null, and callers
    // must be ready for that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports no further mappers to consult, so every lookup ends with the tables held in this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new empty list is built on each call, so anything a caller adds to it does not show up in
    // later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holds the names for binding variable ids. As a separate nested class, its table is filled the
   * first time convertBrIdToString reads it, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four puts below, so filling the table needs no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are inserted in ascending order, so SparseArray appends each one at the end of its
      // sorted key array instead of shifting entries. Lookups would work with any insertion order.
      sKeys.put(0, "_all");
      sKeys.put(7798784, "item");
      sKeys.put(7798785, "text");
      sKeys.put(7798786, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId. Like InnerBrLookup, it is initialized on
   * first use, so a mapper that only builds bindings never fills it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 35 up to 64 buckets. With the default 0.75 load
     * factor, the resize threshold is 48, so the 35 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key must match, character for character, the literal compared in the matching
      // getDataBinder case. Each value must be the same R.layout id registered in
      // INTERNAL_LAYOUT_ID_LOOKUP. Otherwise a tag accepted by one method is not recognized by the
      // other.
      sKeys.put("layout/activity_scanner_0", ru.bravania.app.feature.wizard.R.layout.activity_scanner);
      sKeys.put("layout/activity_wizard_0", ru.bravania.app.feature.wizard.R.layout.activity_wizard);
      sKeys.put("layout/adapter_wiz_ble_device_item_0", ru.bravania.app.feature.wizard.R.layout.adapter_wiz_ble_device_item);
      sKeys.put("layout/adapter_wiz_device_select_item_0", ru.bravania.app.feature.wizard.R.layout.adapter_wiz_device_select_item);
      sKeys.put("layout/fragment_ble_terms_0", ru.bravania.app.feature.wizard.R.layout.fragment_ble_terms);
      sKeys.put("layout/fragment_dialog_select_device_0", ru.bravania.app.feature.wizard.R.layout.fragment_dialog_select_device);
      sKeys.put("layout/fragment_wiz_activation_code_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_activation_code_input);
      sKeys.put("layout/fragment_wiz_beacon_info_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_info);
      sKeys.put("layout/fragment_wiz_beacon_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_input);
      sKeys.put("layout/fragment_wiz_beacon_m13_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m13_input);
      sKeys.put("layout/fragment_wiz_beacon_m13_phone_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m13_phone);
      sKeys.put("layout/fragment_wiz_beacon_m13_request_imei_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m13_request_imei);
      sKeys.put("layout/fragment_wiz_beacon_m13_terms_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m13_terms);
      sKeys.put("layout/fragment_wiz_beacon_m25_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m25_input);
      sKeys.put("layout/fragment_wiz_beacon_m25_request_pin_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_m25_request_pin);
      sKeys.put("layout/fragment_wiz_beacon_monitoring_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_monitoring);
      sKeys.put("layout/fragment_wiz_beacon_pass_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_pass);
      sKeys.put("layout/fragment_wiz_beacon_phone_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_phone);
      sKeys.put("layout/fragment_wiz_beacon_request_imei_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_request_imei);
      sKeys.put("layout/fragment_wiz_beacon_terms_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_terms);
      sKeys.put("layout/fragment_wiz_beacon_type_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_beacon_type);
      sKeys.put("layout/fragment_wiz_ble_devices_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_ble_devices);
      sKeys.put("layout/fragment_wiz_here_done_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_here_done);
      sKeys.put("layout/fragment_wiz_here_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_here_input);
      sKeys.put("layout/fragment_wiz_here_terms_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_here_terms);
      sKeys.put("layout/fragment_wiz_intro_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_intro);
      sKeys.put("layout/fragment_wiz_sm_add_type_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_sm_add_type);
      sKeys.put("layout/fragment_wiz_sm_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_sm_input);
      sKeys.put("layout/fragment_wiz_sm_request_pin_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_sm_request_pin);
      sKeys.put("layout/fragment_wiz_transfer_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_transfer_input);
      sKeys.put("layout/fragment_wiz_type_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_type);
      sKeys.put("layout/fragment_wiz_vision_device_link_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_device_link);
      sKeys.put("layout/fragment_wiz_vision_device_link_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_device_link_input);
      sKeys.put("layout/fragment_wiz_vision_link_type_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_link_type);
      // Last entry. All keys are distinct, so no put overwrites another, and the map ends with 35
      // entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_wiz_vision_standalone_input_0", ru.bravania.app.feature.wizard.R.layout.fragment_wiz_vision_standalone_input);
    }
  }
}

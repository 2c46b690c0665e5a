/*
 * Connects inflated views to binding classes for ten layouts. A static table turns each R.layout
 * value into a local index from 1 to 10. getDataBinder looks up that index, checks the root view's
 * tag against the expected "layout/<name>_0" string and builds the matching BindingImpl.
 * getLayoutId goes from tag to layout value, and convertBrIdToString turns the BR ids back into
 * property names. All lookup tables are filled once in static initializers and only read after
 * that.
 */
package ru.bravania.app.feature.deviceinfo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.deviceinfo.databinding.ActivityDeviceInfoBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentChangeOwnerBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentChangeOwnerOptionsBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceCodesBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceInfoBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceTransferBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDialogVinInfoBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentPasswordDialogBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentStarlineDeviceInfoBindingImpl;
import ru.bravania.app.feature.deviceinfo.databinding.FragmentVinDialogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. That leaves 0
   * to mean a layout id the table does not contain.
   */
  private static final int LAYOUT_ACTIVITYDEVICEINFO = 1;

  private static final int LAYOUT_FRAGMENTCHANGEOWNER = 2;

  private static final int LAYOUT_FRAGMENTCHANGEOWNEROPTIONS = 3;

  private static final int LAYOUT_FRAGMENTDEVICECODES = 4;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 5;

  private static final int LAYOUT_FRAGMENTDEVICETRANSFER = 6;

  private static final int LAYOUT_FRAGMENTDIALOGVININFO = 7;

  private static final int LAYOUT_FRAGMENTPASSWORDDIALOG = 8;

  private static final int LAYOUT_FRAGMENTSTARLINEDEVICEINFO = 9;

  private static final int LAYOUT_FRAGMENTVINDIALOG = 10;

  /**
   * Keyed by the layoutId argument of getDataBinder. The capacity of 10 matches the ten entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_owner, LAYOUT_FRAGMENTCHANGEOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_owner_options, LAYOUT_FRAGMENTCHANGEOWNEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_codes, LAYOUT_FRAGMENTDEVICECODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_transfer, LAYOUT_FRAGMENTDEVICETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_vin_info, LAYOUT_FRAGMENTDIALOGVININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_dialog, LAYOUT_FRAGMENTPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_starline_device_info, LAYOUT_FRAGMENTSTARLINEDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vin_dialog, LAYOUT_FRAGMENTVINDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout the table knows but whose view has no tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          // Only the "_0" tag is accepted. For example, layout index 1 with a view tagged
          // "layout/activity_device_info_1" throws IllegalArgumentException instead of returning
          // null.
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEOWNER: {
          if ("layout/fragment_change_owner_0".equals(tag)) {
            return new FragmentChangeOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEOWNEROPTIONS: {
          if ("layout/fragment_change_owner_options_0".equals(tag)) {
            return new FragmentChangeOwnerOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_owner_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECODES: {
          if ("layout/fragment_device_codes_0".equals(tag)) {
            return new FragmentDeviceCodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICETRANSFER: {
          if ("layout/fragment_device_transfer_0".equals(tag)) {
            return new FragmentDeviceTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGVININFO: {
          if ("layout/fragment_dialog_vin_info_0".equals(tag)) {
            return new FragmentDialogVinInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_vin_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDDIALOG: {
          if ("layout/fragment_password_dialog_0".equals(tag)) {
            return new FragmentPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARLINEDEVICEINFO: {
          if ("layout/fragment_starline_device_info_0".equals(tag)) {
            return new FragmentStarlineDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_starline_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVINDIALOG: {
          if ("layout/fragment_vin_dialog_0".equals(tag)) {
            return new FragmentVinDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vin_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layoutId with a tagged first view therefore falls through
      // to return null, while one with an untagged first view throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_vin_dialog_0" returns the fragment_vin_dialog layout value,
    // while "layout/fragment_vin_dialog_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null on a miss, so any id other than the three entries yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Reports no other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Kept in a nested class, so Java fills the table only when sKeys is first accessed.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the same ints as the BR constants, each paired with that constant's field name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7208960, "starlineDeviceInfo");
      sKeys.put(7208961, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag check in getDataBinder. Each key is a tag accepted there, and each
     * value is one of the layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_device_info_0", ru.bravania.app.feature.deviceinfo.R.layout.activity_device_info);
      sKeys.put("layout/fragment_change_owner_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_change_owner);
      sKeys.put("layout/fragment_change_owner_options_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_change_owner_options);
      sKeys.put("layout/fragment_device_codes_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_device_codes);
      sKeys.put("layout/fragment_device_info_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_device_info);
      sKeys.put("layout/fragment_device_transfer_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_device_transfer);
      sKeys.put("layout/fragment_dialog_vin_info_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_dialog_vin_info);
      sKeys.put("layout/fragment_password_dialog_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_password_dialog);
      sKeys.put("layout/fragment_starline_device_info_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_starline_device_info);
      sKeys.put("layout/fragment_vin_dialog_0", ru.bravania.app.feature.deviceinfo.R.layout.fragment_vin_dialog);
    }
  }
}

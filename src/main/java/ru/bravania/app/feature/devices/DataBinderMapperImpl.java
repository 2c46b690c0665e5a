/*
 * Turns an inflated root view into its binding object for the five layouts of this module. A
 * layout id is first translated to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the
 * root view's tag must equal the expected "layout/..._0" string before the matching binding class
 * is created. getLayoutId performs the reverse step from tag string to layout id, and
 * convertBrIdToString maps the ids in BR back to their names. No dependent mappers are listed.
 */
package ru.bravania.app.feature.devices;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.devices.databinding.ActivityDevicesBindingImpl;
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBindingImpl;
import ru.bravania.app.feature.devices.databinding.FragmentDialogUserAgreementBindingImpl;
import ru.bravania.app.feature.devices.databinding.ItemAdapterDeviceBindingImpl;
import ru.bravania.app.feature.devices.databinding.ItemShopLinkButtonBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDEVICES = 1;

  private static final int LAYOUT_FRAGMENTDEVICESELECT = 2;

  private static final int LAYOUT_FRAGMENTDIALOGUSERAGREEMENT = 3;

  private static final int LAYOUT_ITEMADAPTERDEVICE = 4;

  private static final int LAYOUT_ITEMSHOPLINKBUTTON = 5;

  /**
   * Keys are layout ids, values the local constants 1 to 5; SparseIntArray.get returns 0 for a
   * missing key, so 0 can mean the layout is not one of these five.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices, LAYOUT_ACTIVITYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_select, LAYOUT_FRAGMENTDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_user_agreement, LAYOUT_FRAGMENTDIALOGUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_device, LAYOUT_ITEMADAPTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_link_button, LAYOUT_ITEMSHOPLINKBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from other modules map to 0 and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched and is rejected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: the activity_devices layout id gives constant 1 here, and a root tagged
        // "layout/activity_devices_0" yields an ActivityDevicesBindingImpl; any other tag throws
        // IllegalArgumentException naming the received tag.
        case  LAYOUT_ACTIVITYDEVICES: {
          if ("layout/activity_devices_0".equals(tag)) {
            return new ActivityDevicesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESELECT: {
          if ("layout/fragment_device_select_0".equals(tag)) {
            return new FragmentDeviceSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGUSERAGREEMENT: {
          if ("layout/fragment_dialog_user_agreement_0".equals(tag)) {
            return new FragmentDialogUserAgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERDEVICE: {
          if ("layout/item_adapter_device_0".equals(tag)) {
            return new ItemAdapterDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPLINKBUTTON: {
          if ("layout/item_shop_link_button_0".equals(tag)) {
            return new ItemShopLinkButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_link_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for every input; for a known layout it still throws RuntimeException when the
    // first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same value returned for an unknown tag.
      return 0;
    }
    // Example: "layout/item_shop_link_button_0" returns the item_shop_link_button layout id, which
    // INTERNAL_LAYOUT_ID_LOOKUP then turns into 5.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than the three registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new empty list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * The static block fills the table when the class is first used, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to layout id; the inverse of the tag checks in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_devices_0", R.layout.activity_devices);
      sKeys.put("layout/fragment_device_select_0", R.layout.fragment_device_select);
      sKeys.put("layout/fragment_dialog_user_agreement_0", R.layout.fragment_dialog_user_agreement);
      sKeys.put("layout/item_adapter_device_0", R.layout.item_adapter_device);
      sKeys.put("layout/item_shop_link_button_0", R.layout.item_shop_link_button);
    }
  }
}

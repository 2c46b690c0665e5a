/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views.
 * getDataBinder turns an R.layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag string against the one expected for that layout, and builds the
 * matching BindingImpl over the view. getLayoutId works the other way, from a tag string back to
 * the R.layout id. Two nested holder classes keep the tag table and the binding-variable name
 * table. Each table is filled by its static initializer the first time it is read.
 */
package ru.bravania.app.feature.sharing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.sharing.databinding.ActivitySharingBindingImpl;
import ru.bravania.app.feature.sharing.databinding.AdapterAccessSharedItemBindingImpl;
import ru.bravania.app.feature.sharing.databinding.AdapterAccessTimeItemBindingImpl;
import ru.bravania.app.feature.sharing.databinding.AdapterInstallerItemBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentAccessControlBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentAccessRightsBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentDialogAccessTimeFspBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentDialogAccessTimeInstallerBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentDialogAccessTimeUserBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentDialogTrunkTimePickerBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentFspAccessSharedBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentFspAccessSharingBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentInstallerAccessSharingBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentOpenAccessConfirmationBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkAccessConfirmationBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkAlreadySharedBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkInstructionBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentTrunkSharingBindingImpl;
import ru.bravania.app.feature.sharing.databinding.FragmentUserAccessSharingBindingImpl;

/**
 * All lookup tables here are static, so every instance of this mapper answers the same way, and
 * the state is shared across instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run densely from 1 to 19. Zero is kept free because SparseIntArray.get
   * returns 0 for a key it does not hold, so 0 means "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYSHARING = 1;

  private static final int LAYOUT_ADAPTERACCESSSHAREDITEM = 2;

  private static final int LAYOUT_ADAPTERACCESSTIMEITEM = 3;

  private static final int LAYOUT_ADAPTERINSTALLERITEM = 4;

  private static final int LAYOUT_FRAGMENTACCESSCONTROL = 5;

  private static final int LAYOUT_FRAGMENTACCESSRIGHTS = 6;

  private static final int LAYOUT_FRAGMENTDIALOGACCESSTIMEFSP = 7;

  private static final int LAYOUT_FRAGMENTDIALOGACCESSTIMEINSTALLER = 8;

  private static final int LAYOUT_FRAGMENTDIALOGACCESSTIMEUSER = 9;

  private static final int LAYOUT_FRAGMENTDIALOGTRUNKTIMEPICKER = 10;

  private static final int LAYOUT_FRAGMENTFSPACCESSSHARED = 11;

  private static final int LAYOUT_FRAGMENTFSPACCESSSHARING = 12;

  private static final int LAYOUT_FRAGMENTINSTALLERACCESSSHARING = 13;

  private static final int LAYOUT_FRAGMENTOPENACCESSCONFIRMATION = 14;

  private static final int LAYOUT_FRAGMENTTRUNKACCESSCONFIRMATION = 15;

  private static final int LAYOUT_FRAGMENTTRUNKALREADYSHARED = 16;

  private static final int LAYOUT_FRAGMENTTRUNKINSTRUCTION = 17;

  private static final int LAYOUT_FRAGMENTTRUNKSHARING = 18;

  private static final int LAYOUT_FRAGMENTUSERACCESSSHARING = 19;

  /**
   * The capacity of 19 matches the number of entries put in the static block below. Adding a
   * layout means adding a code, a put here, a switch case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are resource ids from R.layout and values are the local codes above. This lets the
    // switch in getDataBinder use small constant cases instead of resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sharing, LAYOUT_ACTIVITYSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_access_shared_item, LAYOUT_ADAPTERACCESSSHAREDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_access_time_item, LAYOUT_ADAPTERACCESSTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_installer_item, LAYOUT_ADAPTERINSTALLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_control, LAYOUT_FRAGMENTACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_rights, LAYOUT_FRAGMENTACCESSRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_access_time_fsp, LAYOUT_FRAGMENTDIALOGACCESSTIMEFSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_access_time_installer, LAYOUT_FRAGMENTDIALOGACCESSTIMEINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_access_time_user, LAYOUT_FRAGMENTDIALOGACCESSTIMEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_trunk_time_picker, LAYOUT_FRAGMENTDIALOGTRUNKTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fsp_access_shared, LAYOUT_FRAGMENTFSPACCESSSHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fsp_access_sharing, LAYOUT_FRAGMENTFSPACCESSSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_installer_access_sharing, LAYOUT_FRAGMENTINSTALLERACCESSSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_access_confirmation, LAYOUT_FRAGMENTOPENACCESSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trunk_access_confirmation, LAYOUT_FRAGMENTTRUNKACCESSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trunk_already_shared, LAYOUT_FRAGMENTTRUNKALREADYSHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trunk_instruction, LAYOUT_FRAGMENTTRUNKINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trunk_sharing, LAYOUT_FRAGMENTTRUNKSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_access_sharing, LAYOUT_FRAGMENTUSERACCESSSHARING);
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId is not one of this
   * module's layouts. A null result lets the caller try other mappers. A known layout whose view
   * has no tag, or the wrong tag, throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which the check below treats as "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout with an untagged root view fails
      // with a RuntimeException before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: R.layout.activity_sharing looks up to code 1 and lands here. The view's tag
        // must equal "layout/activity_sharing_0" for an ActivitySharingBindingImpl to be returned.
        case  LAYOUT_ACTIVITYSHARING: {
          // The constant string is the receiver of equals, so a non-String tag simply fails the
          // comparison and falls through to the throw.
          if ("layout/activity_sharing_0".equals(tag)) {
            return new ActivitySharingBindingImpl(component, view);
          }
          // A tag that is present but differs, for example one naming another layout, is reported
          // with the received value instead of building a binding over the wrong view.
          throw new IllegalArgumentException("The tag for activity_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACCESSSHAREDITEM: {
          if ("layout/adapter_access_shared_item_0".equals(tag)) {
            return new AdapterAccessSharedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_access_shared_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACCESSTIMEITEM: {
          if ("layout/adapter_access_time_item_0".equals(tag)) {
            return new AdapterAccessTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_access_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINSTALLERITEM: {
          if ("layout/adapter_installer_item_0".equals(tag)) {
            return new AdapterInstallerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_installer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSCONTROL: {
          if ("layout/fragment_access_control_0".equals(tag)) {
            return new FragmentAccessControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSRIGHTS: {
          if ("layout/fragment_access_rights_0".equals(tag)) {
            return new FragmentAccessRightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_rights is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGACCESSTIMEFSP: {
          if ("layout/fragment_dialog_access_time_fsp_0".equals(tag)) {
            return new FragmentDialogAccessTimeFspBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_access_time_fsp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGACCESSTIMEINSTALLER: {
          if ("layout/fragment_dialog_access_time_installer_0".equals(tag)) {
            return new FragmentDialogAccessTimeInstallerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_access_time_installer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGACCESSTIMEUSER: {
          if ("layout/fragment_dialog_access_time_user_0".equals(tag)) {
            return new FragmentDialogAccessTimeUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_access_time_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTRUNKTIMEPICKER: {
          if ("layout/fragment_dialog_trunk_time_picker_0".equals(tag)) {
            return new FragmentDialogTrunkTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_trunk_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFSPACCESSSHARED: {
          if ("layout/fragment_fsp_access_shared_0".equals(tag)) {
            return new FragmentFspAccessSharedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fsp_access_shared is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFSPACCESSSHARING: {
          if ("layout/fragment_fsp_access_sharing_0".equals(tag)) {
            return new FragmentFspAccessSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fsp_access_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTALLERACCESSSHARING: {
          if ("layout/fragment_installer_access_sharing_0".equals(tag)) {
            return new FragmentInstallerAccessSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_installer_access_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENACCESSCONFIRMATION: {
          if ("layout/fragment_open_access_confirmation_0".equals(tag)) {
            return new FragmentOpenAccessConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_access_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUNKACCESSCONFIRMATION: {
          if ("layout/fragment_trunk_access_confirmation_0".equals(tag)) {
            return new FragmentTrunkAccessConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trunk_access_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUNKALREADYSHARED: {
          if ("layout/fragment_trunk_already_shared_0".equals(tag)) {
            return new FragmentTrunkAlreadySharedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trunk_already_shared is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUNKINSTRUCTION: {
          if ("layout/fragment_trunk_instruction_0".equals(tag)) {
            return new FragmentTrunkInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trunk_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUNKSHARING: {
          if ("layout/fragment_trunk_sharing_0".equals(tag)) {
            return new FragmentTrunkSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trunk_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERACCESSSHARING: {
          if ("layout/fragment_user_access_sharing_0".equals(tag)) {
            return new FragmentUserAccessSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_access_sharing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every switch
    // case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It follows the same lookup and tag rules,
   * using the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and an untagged first view throws for any known
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout in the table this overload returns null once
      // the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check. It maps a tag such as "layout/fragment_trunk_sharing_0"
   * to R.layout.fragment_trunk_sharing.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 instead of reaching the HashMap, so callers get the same "unknown"
    // answer as for an unmatched tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is what first loads it and runs its static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a binding id, or null for an id not in InnerBrLookup,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns no other mappers, so lookups through this mapper cover only the layouts listed here. A
   * fresh empty list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holds the table of binding-variable ids to names in a nested class, so it is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Three entries: id 0 maps to "_all", and two other ids map to "item" and "viewModel". A
     * lookup must use exactly these keys, or it gets null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7667712, "item");
      sKeys.put(7667713, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table in a nested class, so the HashMap is built only on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its 19 entries mirror INTERNAL_LAYOUT_ID_LOOKUP one for one. Each key is the same tag string
     * that getDataBinder expects for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each tag has the form "layout/" plus the layout name plus "_0". A layout missing here
      // makes getLayoutId return 0 for its tag, even if getDataBinder can still bind it.
      sKeys.put("layout/activity_sharing_0", R.layout.activity_sharing);
      sKeys.put("layout/adapter_access_shared_item_0", R.layout.adapter_access_shared_item);
      sKeys.put("layout/adapter_access_time_item_0", R.layout.adapter_access_time_item);
      sKeys.put("layout/adapter_installer_item_0", R.layout.adapter_installer_item);
      sKeys.put("layout/fragment_access_control_0", R.layout.fragment_access_control);
      sKeys.put("layout/fragment_access_rights_0", R.layout.fragment_access_rights);
      sKeys.put("layout/fragment_dialog_access_time_fsp_0", R.layout.fragment_dialog_access_time_fsp);
      sKeys.put("layout/fragment_dialog_access_time_installer_0", R.layout.fragment_dialog_access_time_installer);
      sKeys.put("layout/fragment_dialog_access_time_user_0", R.layout.fragment_dialog_access_time_user);
      sKeys.put("layout/fragment_dialog_trunk_time_picker_0", R.layout.fragment_dialog_trunk_time_picker);
      sKeys.put("layout/fragment_fsp_access_shared_0", R.layout.fragment_fsp_access_shared);
      sKeys.put("layout/fragment_fsp_access_sharing_0", R.layout.fragment_fsp_access_sharing);
      sKeys.put("layout/fragment_installer_access_sharing_0", R.layout.fragment_installer_access_sharing);
      sKeys.put("layout/fragment_open_access_confirmation_0", R.layout.fragment_open_access_confirmation);
      sKeys.put("layout/fragment_trunk_access_confirmation_0", R.layout.fragment_trunk_access_confirmation);
      sKeys.put("layout/fragment_trunk_already_shared_0", R.layout.fragment_trunk_already_shared);
      sKeys.put("layout/fragment_trunk_instruction_0", R.layout.fragment_trunk_instruction);
      sKeys.put("layout/fragment_trunk_sharing_0", R.layout.fragment_trunk_sharing);
      sKeys.put("layout/fragment_user_access_sharing_0", R.layout.fragment_user_access_sharing);
    }
  }
}

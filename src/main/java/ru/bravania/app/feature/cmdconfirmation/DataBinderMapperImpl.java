/*
 * Maps the module's two dialog layouts to their binding classes for Android data binding. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant.
 * An id that is not in that table gives 0, and the method returns null. For a known layout, the
 * root view's tag must equal that layout's expected tag string before the binding is built.
 * getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString turns BR
 * ids back into property names.
 */
package ru.bravania.app.feature.cmdconfirmation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.cmdconfirmation.databinding.DialogCmdConfirmationFragmentBindingImpl;
import ru.bravania.app.feature.cmdconfirmation.databinding.DialogNotificationControlsDeniedFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * code reads 0 as an unknown layout.
   */
  private static final int LAYOUT_DIALOGCMDCONFIRMATIONFRAGMENT = 1;

  private static final int LAYOUT_DIALOGNOTIFICATIONCONTROLSDENIEDFRAGMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cmd_confirmation_fragment, LAYOUT_DIALOGCMDCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification_controls_denied_fragment, LAYOUT_DIALOGNOTIFICATIONCONTROLSDENIEDFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_cmd_confirmation_fragment maps to 1 and passes the > 0 test;
    // any other layout id yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root cannot be matched, so it throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCMDCONFIRMATIONFRAGMENT: {
          // Only the exact tag string is accepted; any other tag throws and shows the received
          // value rather than binding the view with the wrong class.
          if ("layout/dialog_cmd_confirmation_fragment_0".equals(tag)) {
            return new DialogCmdConfirmationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cmd_confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONCONTROLSDENIEDFRAGMENT: {
          if ("layout/dialog_notification_controls_denied_fragment_0".equals(tag)) {
            return new DialogNotificationControlsDeniedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_controls_denied_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null. For a known layout, this overload checks only the first
    // view's tag and then also returns null.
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
    // Null tags and unknown tags both return 0, the same value used for an unknown layout above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry, that is, any id other than 0 and BR.viewModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper pulls in no other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Kept in a nested class so that, under Java class initialisation, the map is built only when
   * getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_cmd_confirmation_fragment_0", R.layout.dialog_cmd_confirmation_fragment);
      sKeys.put("layout/dialog_notification_controls_denied_fragment_0", R.layout.dialog_notification_controls_denied_fragment);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}

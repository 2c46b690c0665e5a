/*
 * Maps the lock settings module's layout resource ids and view tags to their data binding classes
 * for the androidx data binding runtime. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local code. Ids missing from that table read back as 0,
 * and the lookup then returns null. For a known id, the root view's tag must equal the expected
 * tag string, or an exception is thrown. The inner lookup classes handle the reverse directions:
 * tag to layout id, and binding variable id to its name.
 */
package ru.bravania.app.feature.locksettings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.locksettings.databinding.ActivityLocksettingsBindingImpl;
import ru.bravania.app.feature.locksettings.databinding.FragmentSetPatternLockBindingImpl;
import ru.bravania.app.feature.locksettings.databinding.FragmentSetPinLockBindingImpl;

/**
 * The databinding tag-based mapper for all included layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A code of 0
   * therefore means the layout is unknown.
   */
  private static final int LAYOUT_ACTIVITYLOCKSETTINGS = 1;

  private static final int LAYOUT_FRAGMENTSETPATTERNLOCK = 2;

  private static final int LAYOUT_FRAGMENTSETPINLOCK = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_locksettings, LAYOUT_ACTIVITYLOCKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_pattern_lock, LAYOUT_FRAGMENTSETPATTERNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_pin_lock, LAYOUT_FRAGMENTSETPINLOCK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout that is not in the table gives 0 here, skips the tag check and falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view cannot be matched to a binding class, so it is treated as an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOCKSETTINGS: {
          // Only the exact tag string is accepted. A view carrying any other tag on a known layout
          // triggers IllegalArgumentException.
          if ("layout/activity_locksettings_0".equals(tag)) {
            return new ActivityLocksettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_locksettings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPATTERNLOCK: {
          if ("layout/fragment_set_pattern_lock_0".equals(tag)) {
            return new FragmentSetPatternLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_pattern_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPINLOCK: {
          if ("layout/fragment_set_pin_lock_0".equals(tag)) {
            return new FragmentSetPinLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_pin_lock is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root overload. A null or empty array yields null. Otherwise only the first
    // view's tag is checked, and because the switch has no cases, a known layout still returns
    // null after that check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0, the same not-found value the layout table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that is not in InnerBrLookup, such as an id belonging to another
    // module.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained, so the list is always empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * As a nested holder class, this table is filled only when first touched by convertBrIdToString.
   * InnerLayoutIdLookup likewise fills on the first getLayoutId call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.featureViewModel, "featureViewModel");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_locksettings_0", R.layout.activity_locksettings);
      sKeys.put("layout/fragment_set_pattern_lock_0", R.layout.fragment_set_pattern_lock);
      sKeys.put("layout/fragment_set_pin_lock_0", R.layout.fragment_set_pin_lock);
    }
  }
}

/*
 * Lets Android data binding turn this module's five layouts into their binding classes and back. A
 * layout resource id is first narrowed to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected 'layout/<name>_0' string before the
 * matching *BindingImpl is constructed, and layouts from elsewhere yield null. getLayoutId and
 * convertBrIdToString answer the reverse questions, tag to layout id and variable id to name, from
 * two lazily loaded tables.
 */
package ru.bravania.alarmwidget.configuration;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.alarmwidget.configuration.databinding.ActivityAlarmWidgetBindingImpl;
import ru.bravania.alarmwidget.configuration.databinding.FragmentEditAlarmBindingImpl;
import ru.bravania.alarmwidget.configuration.databinding.FragmentToggleAlarmBindingImpl;
import ru.bravania.alarmwidget.configuration.databinding.ItemAlarmBindingImpl;
import ru.bravania.alarmwidget.configuration.databinding.ItemDayBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYALARMWIDGET = 1;

  private static final int LAYOUT_FRAGMENTEDITALARM = 2;

  private static final int LAYOUT_FRAGMENTTOGGLEALARM = 3;

  private static final int LAYOUT_ITEMALARM = 4;

  private static final int LAYOUT_ITEMDAY = 5;

  /**
   * Maps R.layout ids to the constants 1 to 5; SparseIntArray.get returns 0 for an absent key, so
   * 0 is never used as a constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_widget, LAYOUT_ACTIVITYALARMWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_alarm, LAYOUT_FRAGMENTEDITALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_toggle_alarm, LAYOUT_FRAGMENTTOGGLEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm, LAYOUT_ITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day, LAYOUT_ITEMDAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout does not belong to this module, so the method falls through
    // to return null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this module knows, an untagged root view is an error rather than a sign of a
      // non-binding layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARMWIDGET: {
          // Only the '_0' tag is accepted. For example, a view tagged 'layout/item_day_0' with
          // R.layout.item_day gives an ItemDayBindingImpl, while any other tag throws.
          if ("layout/activity_alarm_widget_0".equals(tag)) {
            return new ActivityAlarmWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITALARM: {
          if ("layout/fragment_edit_alarm_0".equals(tag)) {
            return new FragmentEditAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOGGLEALARM: {
          if ("layout/fragment_toggle_alarm_0".equals(tag)) {
            return new FragmentToggleAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toggle_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALARM: {
          if ("layout/item_alarm_0".equals(tag)) {
            return new ItemAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAY: {
          if ("layout/item_day_0".equals(tag)) {
            return new ItemDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null in every case; for a known layout it still throws when the first view has no
    // tag.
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
    // Null and unknown tags both map to 0, the value used here for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table; 7340033, for instance, gives 'item'.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Empty, so this mapper pulls in no other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holder classes leave each table unbuilt until its first lookup, since Java initializes a
   * nested class only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7340032, "deviceName");
      sKeys.put(7340033, "item");
      sKeys.put(7340034, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_alarm_widget_0", R.layout.activity_alarm_widget);
      sKeys.put("layout/fragment_edit_alarm_0", R.layout.fragment_edit_alarm);
      sKeys.put("layout/fragment_toggle_alarm_0", R.layout.fragment_toggle_alarm);
      sKeys.put("layout/item_alarm_0", R.layout.item_alarm);
      sKeys.put("layout/item_day_0", R.layout.item_day);
    }
  }
}

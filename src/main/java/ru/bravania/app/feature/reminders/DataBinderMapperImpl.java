/*
 * Turns inflated reminder-feature layouts into their typed binding objects. A static
 * SparseIntArray maps each R.layout id to a local constant from 1 to 20. getDataBinder switches on
 * that constant, checks that the root view's tag is the exact "layout/<name>_0" string for that
 * layout, and constructs the matching BindingImpl. getLayoutId goes the other way, from a tag
 * string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a variable
 * id into its name through InnerBrLookup. All tables are filled once in static initializers and
 * only read afterwards.
 */
package ru.bravania.app.feature.reminders;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.reminders.databinding.ActivityRemindersBindingImpl;
import ru.bravania.app.feature.reminders.databinding.AdapterEarlyReminderItemBindingImpl;
import ru.bravania.app.feature.reminders.databinding.AdapterReminderActiveItemBindingImpl;
import ru.bravania.app.feature.reminders.databinding.AdapterReminderArchiveItemBindingImpl;
import ru.bravania.app.feature.reminders.databinding.AdapterReminderArchivedLoadingItemBindingImpl;
import ru.bravania.app.feature.reminders.databinding.AdapterReminderCompletedItemBindingImpl;
import ru.bravania.app.feature.reminders.databinding.AdapterReminderHideItemBindingImpl;
import ru.bravania.app.feature.reminders.databinding.AdapterReminderShowAllItemBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentCreateReminderBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentDialogCustomEarlyReminderByDateBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentDialogEarlyNotificationByDateBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentDialogEarlyNotificationByMileageBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentDialogEarlyNotificationByMotorHoursBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByDateBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByMileageBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByMotorHoursBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentDialogReminderTypeNotSelectedBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentReminderInfoBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersArchiveBindingImpl;
import ru.bravania.app.feature.reminders.databinding.FragmentRemindersBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key,
   * which leaves 0 to mean a layout this mapper does not know. Each value must stay unique and
   * have its own case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYREMINDERS = 1;

  private static final int LAYOUT_ADAPTEREARLYREMINDERITEM = 2;

  private static final int LAYOUT_ADAPTERREMINDERACTIVEITEM = 3;

  private static final int LAYOUT_ADAPTERREMINDERARCHIVEITEM = 4;

  private static final int LAYOUT_ADAPTERREMINDERARCHIVEDLOADINGITEM = 5;

  private static final int LAYOUT_ADAPTERREMINDERCOMPLETEDITEM = 6;

  private static final int LAYOUT_ADAPTERREMINDERHIDEITEM = 7;

  private static final int LAYOUT_ADAPTERREMINDERSHOWALLITEM = 8;

  private static final int LAYOUT_FRAGMENTCREATEREMINDER = 9;

  private static final int LAYOUT_FRAGMENTDIALOGCUSTOMEARLYREMINDERBYDATE = 10;

  private static final int LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYDATE = 11;

  private static final int LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYMILEAGE = 12;

  private static final int LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYMOTORHOURS = 13;

  private static final int LAYOUT_FRAGMENTDIALOGREMINDBYDATE = 14;

  private static final int LAYOUT_FRAGMENTDIALOGREMINDBYMILEAGE = 15;

  private static final int LAYOUT_FRAGMENTDIALOGREMINDBYMOTORHOURS = 16;

  private static final int LAYOUT_FRAGMENTDIALOGREMINDERTYPENOTSELECTED = 17;

  private static final int LAYOUT_FRAGMENTREMINDERINFO = 18;

  private static final int LAYOUT_FRAGMENTREMINDERS = 19;

  private static final int LAYOUT_FRAGMENTREMINDERSARCHIVE = 20;

  /**
   * Keyed by R.layout id, with the local constant as the value; capacity 20 matches the twenty
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // A new layout needs four matching edits: a constant, an entry here, a case in getDataBinder
    // and its tag in InnerLayoutIdLookup. Without the entry here, getDataBinder returns null for
    // that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminders, LAYOUT_ACTIVITYREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_early_reminder_item, LAYOUT_ADAPTEREARLYREMINDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reminder_active_item, LAYOUT_ADAPTERREMINDERACTIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reminder_archive_item, LAYOUT_ADAPTERREMINDERARCHIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reminder_archived_loading_item, LAYOUT_ADAPTERREMINDERARCHIVEDLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reminder_completed_item, LAYOUT_ADAPTERREMINDERCOMPLETEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reminder_hide_item, LAYOUT_ADAPTERREMINDERHIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reminder_show_all_item, LAYOUT_ADAPTERREMINDERSHOWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_reminder, LAYOUT_FRAGMENTCREATEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_custom_early_reminder_by_date, LAYOUT_FRAGMENTDIALOGCUSTOMEARLYREMINDERBYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_early_notification_by_date, LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_early_notification_by_mileage, LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYMILEAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_early_notification_by_motor_hours, LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYMOTORHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_remind_by_date, LAYOUT_FRAGMENTDIALOGREMINDBYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_remind_by_mileage, LAYOUT_FRAGMENTDIALOGREMINDBYMILEAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_remind_by_motor_hours, LAYOUT_FRAGMENTDIALOGREMINDBYMOTORHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_reminder_type_not_selected, LAYOUT_FRAGMENTDIALOGREMINDERTYPENOTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder_info, LAYOUT_FRAGMENTREMINDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders, LAYOUT_FRAGMENTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders_archive, LAYOUT_FRAGMENTREMINDERSARCHIVE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0, which skips the switch and ends in the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag is an error, not a null result, so the layout's root view
      // must carry its data-binding tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_reminders maps to 19, the tag must equal
      // "layout/fragment_reminders_0", and a FragmentRemindersBindingImpl is returned. Any other
      // tag throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREMINDERS: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/activity_reminders_0".equals(tag)) {
            return new ActivityRemindersBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout
          // under this id shows up in the exception.
          throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREARLYREMINDERITEM: {
          if ("layout/adapter_early_reminder_item_0".equals(tag)) {
            return new AdapterEarlyReminderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_early_reminder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREMINDERACTIVEITEM: {
          if ("layout/adapter_reminder_active_item_0".equals(tag)) {
            return new AdapterReminderActiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reminder_active_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREMINDERARCHIVEITEM: {
          if ("layout/adapter_reminder_archive_item_0".equals(tag)) {
            return new AdapterReminderArchiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reminder_archive_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREMINDERARCHIVEDLOADINGITEM: {
          if ("layout/adapter_reminder_archived_loading_item_0".equals(tag)) {
            return new AdapterReminderArchivedLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reminder_archived_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREMINDERCOMPLETEDITEM: {
          if ("layout/adapter_reminder_completed_item_0".equals(tag)) {
            return new AdapterReminderCompletedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reminder_completed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREMINDERHIDEITEM: {
          if ("layout/adapter_reminder_hide_item_0".equals(tag)) {
            return new AdapterReminderHideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reminder_hide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREMINDERSHOWALLITEM: {
          if ("layout/adapter_reminder_show_all_item_0".equals(tag)) {
            return new AdapterReminderShowAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reminder_show_all_item is invalid. Received: " + tag);
        }
        // Each case follows the same pattern: an exact tag match returns a new binding over the
        // given component and view, and anything else throws.
        case  LAYOUT_FRAGMENTCREATEREMINDER: {
          if ("layout/fragment_create_reminder_0".equals(tag)) {
            return new FragmentCreateReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCUSTOMEARLYREMINDERBYDATE: {
          if ("layout/fragment_dialog_custom_early_reminder_by_date_0".equals(tag)) {
            return new FragmentDialogCustomEarlyReminderByDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_custom_early_reminder_by_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYDATE: {
          if ("layout/fragment_dialog_early_notification_by_date_0".equals(tag)) {
            return new FragmentDialogEarlyNotificationByDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_early_notification_by_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYMILEAGE: {
          if ("layout/fragment_dialog_early_notification_by_mileage_0".equals(tag)) {
            return new FragmentDialogEarlyNotificationByMileageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_early_notification_by_mileage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEARLYNOTIFICATIONBYMOTORHOURS: {
          if ("layout/fragment_dialog_early_notification_by_motor_hours_0".equals(tag)) {
            return new FragmentDialogEarlyNotificationByMotorHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_early_notification_by_motor_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREMINDBYDATE: {
          if ("layout/fragment_dialog_remind_by_date_0".equals(tag)) {
            return new FragmentDialogRemindByDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_remind_by_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREMINDBYMILEAGE: {
          if ("layout/fragment_dialog_remind_by_mileage_0".equals(tag)) {
            return new FragmentDialogRemindByMileageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_remind_by_mileage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREMINDBYMOTORHOURS: {
          if ("layout/fragment_dialog_remind_by_motor_hours_0".equals(tag)) {
            return new FragmentDialogRemindByMotorHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_remind_by_motor_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGREMINDERTYPENOTSELECTED: {
          if ("layout/fragment_dialog_reminder_type_not_selected_0".equals(tag)) {
            return new FragmentDialogReminderTypeNotSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_reminder_type_not_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERINFO: {
          if ("layout/fragment_reminder_info_0".equals(tag)) {
            return new FragmentReminderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERS: {
          if ("layout/fragment_reminders_0".equals(tag)) {
            return new FragmentRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
        }
        // Last of the twenty constants; a table entry without a case here would fall out of the
        // switch and return null.
        case  LAYOUT_FRAGMENTREMINDERSARCHIVE: {
          if ("layout/fragment_reminders_archive_0".equals(tag)) {
            return new FragmentRemindersArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders_archive is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the lookup table, so the caller gets null instead of an
    // exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked for null; every path through this
    // overload that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Same null-tag rule as the single-view overload, applied to views[0] only.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found result for both a null tag and an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The ternary stops a missing key from being unboxed to int, which would throw
    // NullPointerException. For example, "layout/fragment_reminders_0" returns
    // R.layout.fragment_reminders and any other string returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, so unknown ids give null
    // rather than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns an empty list with capacity 0, since this mapper names no other mappers to consult.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * As a nested holder class, this table is built by Java on first access, which is the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These ids and names must match the constants in BR; an id missing here makes
      // convertBrIdToString return null.
      sKeys.put(0, "_all");
      sKeys.put(7077888, "item");
      sKeys.put(7077889, "viewModel");
    }
  }

  /**
   * Same holder pattern as InnerBrLookup; the table is built on the first getLayoutId call with a
   * non-null tag, since a null tag returns before reaching it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor, capacity 20 rounds up to a 32-slot table with threshold 24, so
     * the twenty entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // The keys are the same tag strings that getDataBinder compares against, so this table is
      // the reverse of its switch. A tag changed in one place must be changed in the other.
      sKeys.put("layout/activity_reminders_0", R.layout.activity_reminders);
      sKeys.put("layout/adapter_early_reminder_item_0", R.layout.adapter_early_reminder_item);
      sKeys.put("layout/adapter_reminder_active_item_0", R.layout.adapter_reminder_active_item);
      sKeys.put("layout/adapter_reminder_archive_item_0", R.layout.adapter_reminder_archive_item);
      sKeys.put("layout/adapter_reminder_archived_loading_item_0", R.layout.adapter_reminder_archived_loading_item);
      sKeys.put("layout/adapter_reminder_completed_item_0", R.layout.adapter_reminder_completed_item);
      sKeys.put("layout/adapter_reminder_hide_item_0", R.layout.adapter_reminder_hide_item);
      sKeys.put("layout/adapter_reminder_show_all_item_0", R.layout.adapter_reminder_show_all_item);
      sKeys.put("layout/fragment_create_reminder_0", R.layout.fragment_create_reminder);
      sKeys.put("layout/fragment_dialog_custom_early_reminder_by_date_0", R.layout.fragment_dialog_custom_early_reminder_by_date);
      sKeys.put("layout/fragment_dialog_early_notification_by_date_0", R.layout.fragment_dialog_early_notification_by_date);
      sKeys.put("layout/fragment_dialog_early_notification_by_mileage_0", R.layout.fragment_dialog_early_notification_by_mileage);
      sKeys.put("layout/fragment_dialog_early_notification_by_motor_hours_0", R.layout.fragment_dialog_early_notification_by_motor_hours);
      sKeys.put("layout/fragment_dialog_remind_by_date_0", R.layout.fragment_dialog_remind_by_date);
      sKeys.put("layout/fragment_dialog_remind_by_mileage_0", R.layout.fragment_dialog_remind_by_mileage);
      sKeys.put("layout/fragment_dialog_remind_by_motor_hours_0", R.layout.fragment_dialog_remind_by_motor_hours);
      sKeys.put("layout/fragment_dialog_reminder_type_not_selected_0", R.layout.fragment_dialog_reminder_type_not_selected);
      sKeys.put("layout/fragment_reminder_info_0", R.layout.fragment_reminder_info);
      sKeys.put("layout/fragment_reminders_0", R.layout.fragment_reminders);
      sKeys.put("layout/fragment_reminders_archive_0", R.layout.fragment_reminders_archive);
    }
  }
}

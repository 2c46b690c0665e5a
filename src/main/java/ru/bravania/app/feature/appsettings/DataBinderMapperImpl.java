/*
 * Turns an inflated view and its layout resource id into the matching binding object for this
 * module's layouts, and answers the reverse lookups the data binding runtime asks for. A resource
 * id is first narrowed to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and then the
 * root view's tag string picks the exact binding class, so a view from a different layout folder
 * variant can get its own class. getLayoutId goes from a tag string back to a resource id, and
 * convertBrIdToString goes from a numeric property id to its name, each through a table held in a
 * nested class. All tables are filled once in static initializers, and the methods here only read
 * them.
 */
package ru.bravania.app.feature.appsettings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.appsettings.databinding.ActivityOtpBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.ActivitySettingsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.ActivitySettingsSecurityBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.AdapterUpdateReasonItemBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.AddWidgetButtonBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.AddWidgetButtonBindingV26Impl;
import ru.bravania.app.feature.appsettings.databinding.DialogClearCacheFragmentBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.DialogClearDatabaseFragmentBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentAboutBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentAllAppsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentAppAccessBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSettingsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSoundsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentCacheDataBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentCmdSoundsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentDiagnosticsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentDialogThemeBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentDialogUpdateReasonBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentHelpPhonesBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentLockTypeBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentNotificationSettingsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentNotificationSoundsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentOtpBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentSoundBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.FragmentWidgetSettingsBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.LayoutAppUpdateReadyToInstallBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.LogoLayoutBindingImpl;
import ru.bravania.app.feature.appsettings.databinding.WidgetPreviewBindingImpl;

/**
 * Has no instance fields, and every lookup goes through static tables, so any two instances give
 * the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 27 and must stay non-zero, because a SparseIntArray returns
   * 0 for a missing key and getDataBinder treats 0 as "not one of ours". Adding a layout needs a
   * new number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYOTP = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYSETTINGSSECURITY = 3;

  private static final int LAYOUT_ADAPTERUPDATEREASONITEM = 4;

  /**
   * add_widget_button is the only layout here with two binding classes; this one number covers
   * both, and the root tag decides which class is built.
   */
  private static final int LAYOUT_ADDWIDGETBUTTON = 5;

  private static final int LAYOUT_DIALOGCLEARCACHEFRAGMENT = 6;

  private static final int LAYOUT_DIALOGCLEARDATABASEFRAGMENT = 7;

  private static final int LAYOUT_FRAGMENTABOUT = 8;

  private static final int LAYOUT_FRAGMENTALLAPPS = 9;

  private static final int LAYOUT_FRAGMENTAPPACCESS = 10;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 11;

  private static final int LAYOUT_FRAGMENTAPPSOUNDS = 12;

  private static final int LAYOUT_FRAGMENTCACHEDATA = 13;

  private static final int LAYOUT_FRAGMENTCMDSOUNDS = 14;

  private static final int LAYOUT_FRAGMENTDIAGNOSTICS = 15;

  private static final int LAYOUT_FRAGMENTDIALOGTHEME = 16;

  private static final int LAYOUT_FRAGMENTDIALOGUPDATEREASON = 17;

  private static final int LAYOUT_FRAGMENTHELPPHONES = 18;

  private static final int LAYOUT_FRAGMENTLOCKTYPE = 19;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSOUNDS = 21;

  private static final int LAYOUT_FRAGMENTOTP = 22;

  private static final int LAYOUT_FRAGMENTSOUND = 23;

  private static final int LAYOUT_FRAGMENTWIDGETSETTINGS = 24;

  private static final int LAYOUT_LAYOUTAPPUPDATEREADYTOINSTALL = 25;

  private static final int LAYOUT_LOGOLAYOUT = 26;

  /**
   * Highest local number, equal to the count of layouts and to the lookup capacity below.
   */
  private static final int LAYOUT_WIDGETPREVIEW = 27;

  /**
   * Maps each R.layout id of this module to its local number; ids from anywhere else are absent
   * and read back as 0. The initial capacity of 27 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Filled once during class initialization, which finishes before any method of this class can
    // run, so getDataBinder never sees a partly built table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_security, LAYOUT_ACTIVITYSETTINGSSECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_update_reason_item, LAYOUT_ADAPTERUPDATEREASONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_widget_button, LAYOUT_ADDWIDGETBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_cache_fragment, LAYOUT_DIALOGCLEARCACHEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_database_fragment, LAYOUT_DIALOGCLEARDATABASEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_apps, LAYOUT_FRAGMENTALLAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_access, LAYOUT_FRAGMENTAPPACCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_sounds, LAYOUT_FRAGMENTAPPSOUNDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cache_data, LAYOUT_FRAGMENTCACHEDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cmd_sounds, LAYOUT_FRAGMENTCMDSOUNDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diagnostics, LAYOUT_FRAGMENTDIAGNOSTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_theme, LAYOUT_FRAGMENTDIALOGTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_update_reason, LAYOUT_FRAGMENTDIALOGUPDATEREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_phones, LAYOUT_FRAGMENTHELPPHONES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_type, LAYOUT_FRAGMENTLOCKTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_sounds, LAYOUT_FRAGMENTNOTIFICATIONSOUNDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound, LAYOUT_FRAGMENTSOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_settings, LAYOUT_FRAGMENTWIDGETSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_update_ready_to_install, LAYOUT_LAYOUTAPPUPDATEREADYTOINSTALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logo_layout, LAYOUT_LOGOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_preview, LAYOUT_WIDGETPREVIEW);
      }

  /**
   * Builds the binding for a single-root layout. Returns null when layoutId is not one of this
   * module's layouts, so the caller can look elsewhere. Throws when the layout is ours but the
   * root view's tag is missing or names no known variant of it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId = R.layout.fragment_otp gives 22 and reaches the LAYOUT_FRAGMENTOTP case,
    // while an id not in the table gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout folder and file the view came from, in the same form as the
      // keys of InnerLayoutIdLookup. It is the only thing that tells folder variants of one layout
      // apart.
      final Object tag = view.getTag();
      // A known layout with no tag cannot be matched to a class, so this fails loudly instead of
      // returning null, which would read as "not our layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 27 cases either returns a binding or throws, and every non-zero value from the
      // table has a case, so control never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOTP: {
          // The literal is on the left of equals, so a tag that is not a String simply fails the
          // comparison and leads to the exception below.
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          // Reached when the id says activity_otp but the tag names another file or folder, for
          // example when a view inflated from a different layout is passed with this id.
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSSECURITY: {
          if ("layout/activity_settings_security_0".equals(tag)) {
            return new ActivitySettingsSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUPDATEREASONITEM: {
          if ("layout/adapter_update_reason_item_0".equals(tag)) {
            return new AdapterUpdateReasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_update_reason_item is invalid. Received: " + tag);
        }
        // add_widget_button exists in two folders, the plain one and layout-v26, which Android
        // selects on API level 26 and higher. Both map to the same R.layout id, so only the tag
        // shows which binding class fits the inflated views.
        case  LAYOUT_ADDWIDGETBUTTON: {
          if ("layout/add_widget_button_0".equals(tag)) {
            return new AddWidgetButtonBindingImpl(component, view);
          }
          // Example: on an API 26 device the root tag reads "layout-v26/add_widget_button_0", the
          // first test fails, and AddWidgetButtonBindingV26Impl is built.
          if ("layout-v26/add_widget_button_0".equals(tag)) {
            return new AddWidgetButtonBindingV26Impl(component, view);
          }
          // Neither folder matched. The message includes the tag actually received, which shows
          // which layout was really inflated.
          throw new IllegalArgumentException("The tag for add_widget_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARCACHEFRAGMENT: {
          if ("layout/dialog_clear_cache_fragment_0".equals(tag)) {
            return new DialogClearCacheFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_cache_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARDATABASEFRAGMENT: {
          if ("layout/dialog_clear_database_fragment_0".equals(tag)) {
            return new DialogClearDatabaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_database_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLAPPS: {
          if ("layout/fragment_all_apps_0".equals(tag)) {
            return new FragmentAllAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPACCESS: {
          if ("layout/fragment_app_access_0".equals(tag)) {
            return new FragmentAppAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_access is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if ("layout/fragment_app_settings_0".equals(tag)) {
            return new FragmentAppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSOUNDS: {
          if ("layout/fragment_app_sounds_0".equals(tag)) {
            return new FragmentAppSoundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_sounds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCACHEDATA: {
          if ("layout/fragment_cache_data_0".equals(tag)) {
            return new FragmentCacheDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cache_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCMDSOUNDS: {
          if ("layout/fragment_cmd_sounds_0".equals(tag)) {
            return new FragmentCmdSoundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cmd_sounds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAGNOSTICS: {
          if ("layout/fragment_diagnostics_0".equals(tag)) {
            return new FragmentDiagnosticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnostics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTHEME: {
          if ("layout/fragment_dialog_theme_0".equals(tag)) {
            return new FragmentDialogThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGUPDATEREASON: {
          if ("layout/fragment_dialog_update_reason_0".equals(tag)) {
            return new FragmentDialogUpdateReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_update_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPPHONES: {
          if ("layout/fragment_help_phones_0".equals(tag)) {
            return new FragmentHelpPhonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_phones is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKTYPE: {
          if ("layout/fragment_lock_type_0".equals(tag)) {
            return new FragmentLockTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSOUNDS: {
          if ("layout/fragment_notification_sounds_0".equals(tag)) {
            return new FragmentNotificationSoundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_sounds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUND: {
          if ("layout/fragment_sound_0".equals(tag)) {
            return new FragmentSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETSETTINGS: {
          if ("layout/fragment_widget_settings_0".equals(tag)) {
            return new FragmentWidgetSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPUPDATEREADYTOINSTALL: {
          if ("layout/layout_app_update_ready_to_install_0".equals(tag)) {
            return new LayoutAppUpdateReadyToInstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_update_ready_to_install is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOLAYOUT: {
          if ("layout/logo_layout_0".equals(tag)) {
            return new LogoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logo_layout is invalid. Received: " + tag);
        }
        // Last case. Any layout added after this needs its tag string to match exactly here and in
        // InnerLayoutIdLookup, or inflating it throws.
        case  LAYOUT_WIDGETPREVIEW: {
          if ("layout/widget_preview_0".equals(tag)) {
            return new WidgetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table.
    return null;
  }

  /**
   * Overload for bindings that span several root views, with views[0] supplying the tag. A null or
   * empty array gives null at once, before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload; unknown ids skip the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, and only to reject a missing tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This mapper builds no multi-root bindings, so after the tag check a known layout still
    // yields null, just as an unknown one does.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag string into its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers test for 0 rather than for
    // null.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup, so its table is built on the first
    // call rather than when this class loads. Example: both "layout-v26/add_widget_button_0" and
    // "layout/add_widget_button_0" give R.layout.add_widget_button.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss maps to 0 here, which avoids unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric property id into its name; for example, 0 gives "_all". An id missing from the
   * table gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access here triggers the build of InnerBrLookup's table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. There are none, so the result is always empty.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is created on each call, so a caller that adds to it does not affect what later
    // calls return.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Keeps the property-id-to-name table in its own class, so it is built only when
   * convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 17 equals the entries below: "_all" at 0 plus sixteen names on consecutive
     * ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Apart from 0, the ids rise by one per name and follow the names' alphabetical order, so a
      // new name inserted in the middle shifts every id after it.
      sKeys.put(0, "_all");
      sKeys.put(7929856, "alarmOverlayVisible");
      sKeys.put(7929857, "allStarlineAppsVisible");
      sKeys.put(7929858, "cacheDataViewModel");
      sKeys.put(7929859, "clientInfo");
      sKeys.put(7929860, "diagnosticsViewModel");
      sKeys.put(7929861, "feedbackVisible");
      sKeys.put(7929862, "helpVisible");
      sKeys.put(7929863, "item");
      sKeys.put(7929864, "languageForced");
      sKeys.put(7929865, "newsVisible");
      sKeys.put(7929866, "otpVisible");
      sKeys.put(7929867, "soundType");
      sKeys.put(7929868, "themeViewModel");
      sKeys.put(7929869, "unreadMessagesViewModel");
      sKeys.put(7929870, "updateReadyToInstallViewModel");
      sKeys.put(7929871, "viewModel");
    }
  }

  /**
   * Holds the tag-string-to-layout-id table used by getLayoutId. Like InnerBrLookup, it is built
   * on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 28 equals the entries below: one tag per layout, plus a second tag for
     * add_widget_button.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_settings_security_0", R.layout.activity_settings_security);
      sKeys.put("layout/adapter_update_reason_item_0", R.layout.adapter_update_reason_item);
      sKeys.put("layout/add_widget_button_0", R.layout.add_widget_button);
      // Second key for the same id. The v26 folder's tag must also resolve, or getLayoutId would
      // return 0 for views inflated from that folder.
      sKeys.put("layout-v26/add_widget_button_0", R.layout.add_widget_button);
      sKeys.put("layout/dialog_clear_cache_fragment_0", R.layout.dialog_clear_cache_fragment);
      sKeys.put("layout/dialog_clear_database_fragment_0", R.layout.dialog_clear_database_fragment);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_all_apps_0", R.layout.fragment_all_apps);
      sKeys.put("layout/fragment_app_access_0", R.layout.fragment_app_access);
      sKeys.put("layout/fragment_app_settings_0", R.layout.fragment_app_settings);
      sKeys.put("layout/fragment_app_sounds_0", R.layout.fragment_app_sounds);
      sKeys.put("layout/fragment_cache_data_0", R.layout.fragment_cache_data);
      sKeys.put("layout/fragment_cmd_sounds_0", R.layout.fragment_cmd_sounds);
      sKeys.put("layout/fragment_diagnostics_0", R.layout.fragment_diagnostics);
      sKeys.put("layout/fragment_dialog_theme_0", R.layout.fragment_dialog_theme);
      sKeys.put("layout/fragment_dialog_update_reason_0", R.layout.fragment_dialog_update_reason);
      sKeys.put("layout/fragment_help_phones_0", R.layout.fragment_help_phones);
      sKeys.put("layout/fragment_lock_type_0", R.layout.fragment_lock_type);
      sKeys.put("layout/fragment_notification_settings_0", R.layout.fragment_notification_settings);
      sKeys.put("layout/fragment_notification_sounds_0", R.layout.fragment_notification_sounds);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_sound_0", R.layout.fragment_sound);
      sKeys.put("layout/fragment_widget_settings_0", R.layout.fragment_widget_settings);
      sKeys.put("layout/layout_app_update_ready_to_install_0", R.layout.layout_app_update_ready_to_install);
      sKeys.put("layout/logo_layout_0", R.layout.logo_layout);
      sKeys.put("layout/widget_preview_0", R.layout.widget_preview);
    }
  }
}

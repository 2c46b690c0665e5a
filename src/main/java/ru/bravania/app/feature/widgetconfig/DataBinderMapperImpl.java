/*
 * Resolves this module's layouts to their binding classes and converts between layout ids,
 * root-view tag strings and binding variable names. getDataBinder turns an R.layout id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching binding. getLayoutId goes the
 * other way, from a tag string to an R.layout id, and convertBrIdToString maps a BR id back to its
 * name. All three tables are static and filled once when their class is first initialized.
 * collectDependencies returns an empty list, so this mapper names no other mappers.
 */
package ru.bravania.app.feature.widgetconfig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.widgetconfig.databinding.ActivityWidgetConfigBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetCommandSelectItemBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetConfigCommandSelectItemBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetDeviceSelectItemBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetTelemetryItemBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.DialogWidgetConfigSelectCommandBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigCommandSettingsBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigSettingsBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigTelemetryListBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigTelemetrySettingsBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetDialogSelectCommandBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetDialogSelectDeviceBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.LayoutBigWidgetOptionsBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.LayoutSingleCommandWidgetOptionsBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.LayoutWidgetConfigOptionsBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.LayoutWidgetConfigPreviewsBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.SingleCommandWidgetConfigWidgetPreviewBindingImpl;
import ru.bravania.app.feature.widgetconfig.databinding.WidgetConfigWidgetPreviewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. That makes 0 mean
   * "not one of these layouts", which getDataBinder relies on.
   */
  private static final int LAYOUT_ACTIVITYWIDGETCONFIG = 1;

  private static final int LAYOUT_ADAPTERWIDGETCOMMANDSELECTITEM = 2;

  private static final int LAYOUT_ADAPTERWIDGETCONFIGCOMMANDSELECTITEM = 3;

  private static final int LAYOUT_ADAPTERWIDGETDEVICESELECTITEM = 4;

  private static final int LAYOUT_ADAPTERWIDGETTELEMETRYITEM = 5;

  private static final int LAYOUT_DIALOGWIDGETCONFIGSELECTCOMMAND = 6;

  private static final int LAYOUT_FRAGMENTWIDGETCONFIGCOMMANDSETTINGS = 7;

  private static final int LAYOUT_FRAGMENTWIDGETCONFIGSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTWIDGETCONFIGTELEMETRYLIST = 9;

  private static final int LAYOUT_FRAGMENTWIDGETCONFIGTELEMETRYSETTINGS = 10;

  private static final int LAYOUT_FRAGMENTWIDGETDIALOGSELECTCOMMAND = 11;

  private static final int LAYOUT_FRAGMENTWIDGETDIALOGSELECTDEVICE = 12;

  private static final int LAYOUT_LAYOUTBIGWIDGETOPTIONS = 13;

  private static final int LAYOUT_LAYOUTSINGLECOMMANDWIDGETOPTIONS = 14;

  private static final int LAYOUT_LAYOUTWIDGETCONFIGOPTIONS = 15;

  private static final int LAYOUT_LAYOUTWIDGETCONFIGPREVIEWS = 16;

  private static final int LAYOUT_SINGLECOMMANDWIDGETCONFIGWIDGETPREVIEW = 17;

  private static final int LAYOUT_WIDGETCONFIGWIDGETPREVIEW = 18;

  /**
   * Keyed by R.layout id, with the local constant as the value. The capacity of 18 equals the
   * number of layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout appears once. Adding a layout needs four matching edits: a constant, an entry
    // here, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_config, LAYOUT_ACTIVITYWIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_widget_command_select_item, LAYOUT_ADAPTERWIDGETCOMMANDSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_widget_config_command_select_item, LAYOUT_ADAPTERWIDGETCONFIGCOMMANDSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_widget_device_select_item, LAYOUT_ADAPTERWIDGETDEVICESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_widget_telemetry_item, LAYOUT_ADAPTERWIDGETTELEMETRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_widget_config_select_command, LAYOUT_DIALOGWIDGETCONFIGSELECTCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_config_command_settings, LAYOUT_FRAGMENTWIDGETCONFIGCOMMANDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_config_settings, LAYOUT_FRAGMENTWIDGETCONFIGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_config_telemetry_list, LAYOUT_FRAGMENTWIDGETCONFIGTELEMETRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_config_telemetry_settings, LAYOUT_FRAGMENTWIDGETCONFIGTELEMETRYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_dialog_select_command, LAYOUT_FRAGMENTWIDGETDIALOGSELECTCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_widget_dialog_select_device, LAYOUT_FRAGMENTWIDGETDIALOGSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_big_widget_options, LAYOUT_LAYOUTBIGWIDGETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_command_widget_options, LAYOUT_LAYOUTSINGLECOMMANDWIDGETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_config_options, LAYOUT_LAYOUTWIDGETCONFIGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_config_previews, LAYOUT_LAYOUTWIDGETCONFIGPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_command_widget_config_widget_preview, LAYOUT_SINGLECOMMANDWIDGETCONFIGWIDGETPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_config_widget_preview, LAYOUT_WIDGETCONFIGWIDGETPREVIEW);
  }

  /**
   * Returns null for layout ids this module does not register. For a registered layout it throws
   * if the root view's tag is missing or differs from the expected string. For example,
   * R.layout.adapter_widget_telemetry_item maps to 5, the tag must be
   * "layout/adapter_widget_telemetry_item_0", and the result is a new
   * AdapterWidgetTelemetryItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 here rather than an exception, so unknown layouts fall through to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, so that view must be the inflated layout's
      // root carrying its layout tag.
      final Object tag = view.getTag();
      // A registered layout without a tag is treated as an error rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local constant from 1 to 18 has a case, and each case either returns a binding or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWIDGETCONFIG: {
          // Calling equals on the literal means a non-String tag, such as an Integer, simply fails
          // the match and reaches the IllegalArgumentException instead of causing a
          // ClassCastException.
          if ("layout/activity_widget_config_0".equals(tag)) {
            return new ActivityWidgetConfigBindingImpl(component, view);
          }
          // The received tag is put into the message, which helps find a layout whose tag does not
          // match the layout id it was inflated under.
          throw new IllegalArgumentException("The tag for activity_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWIDGETCOMMANDSELECTITEM: {
          if ("layout/adapter_widget_command_select_item_0".equals(tag)) {
            return new AdapterWidgetCommandSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_widget_command_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWIDGETCONFIGCOMMANDSELECTITEM: {
          if ("layout/adapter_widget_config_command_select_item_0".equals(tag)) {
            return new AdapterWidgetConfigCommandSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_widget_config_command_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWIDGETDEVICESELECTITEM: {
          if ("layout/adapter_widget_device_select_item_0".equals(tag)) {
            return new AdapterWidgetDeviceSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_widget_device_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWIDGETTELEMETRYITEM: {
          if ("layout/adapter_widget_telemetry_item_0".equals(tag)) {
            return new AdapterWidgetTelemetryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_widget_telemetry_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIDGETCONFIGSELECTCOMMAND: {
          if ("layout/dialog_widget_config_select_command_0".equals(tag)) {
            return new DialogWidgetConfigSelectCommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_widget_config_select_command is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETCONFIGCOMMANDSETTINGS: {
          if ("layout/fragment_widget_config_command_settings_0".equals(tag)) {
            return new FragmentWidgetConfigCommandSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_config_command_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETCONFIGSETTINGS: {
          if ("layout/fragment_widget_config_settings_0".equals(tag)) {
            return new FragmentWidgetConfigSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_config_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETCONFIGTELEMETRYLIST: {
          if ("layout/fragment_widget_config_telemetry_list_0".equals(tag)) {
            return new FragmentWidgetConfigTelemetryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_config_telemetry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETCONFIGTELEMETRYSETTINGS: {
          if ("layout/fragment_widget_config_telemetry_settings_0".equals(tag)) {
            return new FragmentWidgetConfigTelemetrySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_config_telemetry_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETDIALOGSELECTCOMMAND: {
          if ("layout/fragment_widget_dialog_select_command_0".equals(tag)) {
            return new FragmentWidgetDialogSelectCommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_dialog_select_command is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIDGETDIALOGSELECTDEVICE: {
          if ("layout/fragment_widget_dialog_select_device_0".equals(tag)) {
            return new FragmentWidgetDialogSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_widget_dialog_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBIGWIDGETOPTIONS: {
          if ("layout/layout_big_widget_options_0".equals(tag)) {
            return new LayoutBigWidgetOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_big_widget_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLECOMMANDWIDGETOPTIONS: {
          if ("layout/layout_single_command_widget_options_0".equals(tag)) {
            return new LayoutSingleCommandWidgetOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_command_widget_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIDGETCONFIGOPTIONS: {
          if ("layout/layout_widget_config_options_0".equals(tag)) {
            return new LayoutWidgetConfigOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_widget_config_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIDGETCONFIGPREVIEWS: {
          if ("layout/layout_widget_config_previews_0".equals(tag)) {
            return new LayoutWidgetConfigPreviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_widget_config_previews is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLECOMMANDWIDGETCONFIGWIDGETPREVIEW: {
          if ("layout/single_command_widget_config_widget_preview_0".equals(tag)) {
            return new SingleCommandWidgetConfigWidgetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_command_widget_config_widget_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCONFIGWIDGETPREVIEW: {
          if ("layout/widget_config_widget_preview_0".equals(tag)) {
            return new WidgetConfigWidgetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_config_widget_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every registered
    // case returns or throws.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. It returns null for a null or empty array
   * and reads the tag only from the first view. The switch has no cases, so any call that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layout lookup as the single-view overload, so a layout id that is not
    // registered still returns null without checking any tag.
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

  /**
   * Maps a root-view tag back to its R.layout id, returning 0 for a null or unregistered tag. For
   * example, "layout/widget_config_widget_preview_0" gives R.layout.widget_config_widget_preview.
   * The tag table lives in a nested class, so it is built only on first use.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; without it an unknown tag would throw a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, for example BR.item gives "item". SparseArray.get
   * returns null for an id that is not in the table, so callers receive null for unknown ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list is created with capacity 0 and left empty.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Its keys are the same numbers as the constants in BR, so any change to BR has to be repeated
   * here or convertBrIdToString returns null for that id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all", matching BR._all.
      sKeys.put(0, "_all");
      sKeys.put(7143424, "cmd");
      sKeys.put(7143425, "item");
      sKeys.put(7143426, "settingsViewModel");
      sKeys.put(7143427, "viewModel");
    }
  }

  /**
   * Holds the exact tag strings that getDataBinder compares against, each mapped to its R.layout
   * id, so the two places must be kept identical.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_widget_config_0", R.layout.activity_widget_config);
      sKeys.put("layout/adapter_widget_command_select_item_0", R.layout.adapter_widget_command_select_item);
      sKeys.put("layout/adapter_widget_config_command_select_item_0", R.layout.adapter_widget_config_command_select_item);
      sKeys.put("layout/adapter_widget_device_select_item_0", R.layout.adapter_widget_device_select_item);
      sKeys.put("layout/adapter_widget_telemetry_item_0", R.layout.adapter_widget_telemetry_item);
      sKeys.put("layout/dialog_widget_config_select_command_0", R.layout.dialog_widget_config_select_command);
      sKeys.put("layout/fragment_widget_config_command_settings_0", R.layout.fragment_widget_config_command_settings);
      sKeys.put("layout/fragment_widget_config_settings_0", R.layout.fragment_widget_config_settings);
      sKeys.put("layout/fragment_widget_config_telemetry_list_0", R.layout.fragment_widget_config_telemetry_list);
      sKeys.put("layout/fragment_widget_config_telemetry_settings_0", R.layout.fragment_widget_config_telemetry_settings);
      sKeys.put("layout/fragment_widget_dialog_select_command_0", R.layout.fragment_widget_dialog_select_command);
      sKeys.put("layout/fragment_widget_dialog_select_device_0", R.layout.fragment_widget_dialog_select_device);
      sKeys.put("layout/layout_big_widget_options_0", R.layout.layout_big_widget_options);
      sKeys.put("layout/layout_single_command_widget_options_0", R.layout.layout_single_command_widget_options);
      sKeys.put("layout/layout_widget_config_options_0", R.layout.layout_widget_config_options);
      sKeys.put("layout/layout_widget_config_previews_0", R.layout.layout_widget_config_previews);
      sKeys.put("layout/single_command_widget_config_widget_preview_0", R.layout.single_command_widget_config_widget_preview);
      sKeys.put("layout/widget_config_widget_preview_0", R.layout.widget_config_widget_preview);
    }
  }
}

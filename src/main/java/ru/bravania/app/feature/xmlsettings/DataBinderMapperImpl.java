/*
 * Resolves this module's data binding lookups. A layout resource id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then name exactly that
 * layout before the matching binding class is built: a layout id from outside the module gives
 * null, and a missing or wrong tag throws. getLayoutId goes the other way, from tag to resource
 * id, InnerBrLookup gives names for variable ids, and no other mappers are pulled in.
 */
package ru.bravania.app.feature.xmlsettings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.xmlsettings.databinding.ActivityXmlSettingsBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogComboBoxBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogEditLineBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogSmartSliderBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogTimePickerBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.FragmentMultiSelectBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlFormBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlFormsBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlGroupsBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceCategoryBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceCategoryItemBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCheckboxBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemComboboxBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCompoundBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemSwitchBindingImpl;
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemTooltipBindingImpl;

/**
 * Maps this module's layout resource ids and root-view tags to their binding classes, and
 * binding-variable ids to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads anything not above 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYXMLSETTINGS = 1;

  private static final int LAYOUT_FRAGMENTDIALOGCOMBOBOX = 2;

  private static final int LAYOUT_FRAGMENTDIALOGEDITLINE = 3;

  private static final int LAYOUT_FRAGMENTDIALOGSMARTSLIDER = 4;

  private static final int LAYOUT_FRAGMENTDIALOGTIMEPICKER = 5;

  private static final int LAYOUT_FRAGMENTMULTISELECT = 6;

  private static final int LAYOUT_FRAGMENTXMLFORM = 7;

  private static final int LAYOUT_FRAGMENTXMLFORMS = 8;

  private static final int LAYOUT_FRAGMENTXMLGROUPS = 9;

  private static final int LAYOUT_PREFERENCECATEGORY = 10;

  private static final int LAYOUT_PREFERENCECATEGORYITEM = 11;

  private static final int LAYOUT_PREFERENCEITEM = 12;

  private static final int LAYOUT_PREFERENCEITEMCHECKBOX = 13;

  private static final int LAYOUT_PREFERENCEITEMCOMBOBOX = 14;

  private static final int LAYOUT_PREFERENCEITEMCOMPOUND = 15;

  private static final int LAYOUT_PREFERENCEITEMSWITCH = 16;

  /**
   * 17 is the highest local number, and it equals the capacity and the entry count of both lookup
   * tables.
   */
  private static final int LAYOUT_PREFERENCEITEMTOOLTIP = 17;

  /**
   * The capacity of 17 fits the seventeen puts below, so filling the array needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Resource ids are large, scattered ints, so they are turned here into the compact numbers 1
    // to 17 that the switch in getDataBinder branches on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xml_settings, LAYOUT_ACTIVITYXMLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_combo_box, LAYOUT_FRAGMENTDIALOGCOMBOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_edit_line, LAYOUT_FRAGMENTDIALOGEDITLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_smart_slider, LAYOUT_FRAGMENTDIALOGSMARTSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_time_picker, LAYOUT_FRAGMENTDIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_select, LAYOUT_FRAGMENTMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xml_form, LAYOUT_FRAGMENTXMLFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xml_forms, LAYOUT_FRAGMENTXMLFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xml_groups, LAYOUT_FRAGMENTXMLGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_category, LAYOUT_PREFERENCECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_category_item, LAYOUT_PREFERENCECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_item, LAYOUT_PREFERENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_item_checkbox, LAYOUT_PREFERENCEITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_item_combobox, LAYOUT_PREFERENCEITEMCOMBOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_item_compound, LAYOUT_PREFERENCEITEMCOMPOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_item_switch, LAYOUT_PREFERENCEITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_item_tooltip, LAYOUT_PREFERENCEITEMTOOLTIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_xml_form maps to 7 and reaches the fragment_xml_form case,
    // while a layout from another module maps to the default 0 and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of each binding layout carries a tag such as layout/fragment_xml_form_0, and a
      // view without a tag cannot be checked against the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its binding only when the tag names exactly that layout, so a view from
      // another layout passed with this id throws, with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYXMLSETTINGS: {
          // equals is called on the constant and the tag is already known to be non-null, so a tag
          // that is not a string simply fails the check.
          if ("layout/activity_xml_settings_0".equals(tag)) {
            // A new binding is built on every call, and the mapper keeps no reference to it.
            return new ActivityXmlSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xml_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCOMBOBOX: {
          if ("layout/fragment_dialog_combo_box_0".equals(tag)) {
            return new FragmentDialogComboBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_combo_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEDITLINE: {
          if ("layout/fragment_dialog_edit_line_0".equals(tag)) {
            return new FragmentDialogEditLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_edit_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSMARTSLIDER: {
          if ("layout/fragment_dialog_smart_slider_0".equals(tag)) {
            return new FragmentDialogSmartSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_smart_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTIMEPICKER: {
          if ("layout/fragment_dialog_time_picker_0".equals(tag)) {
            return new FragmentDialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTISELECT: {
          if ("layout/fragment_multi_select_0".equals(tag)) {
            return new FragmentMultiSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_select is invalid. Received: " + tag);
        }
        // fragment_xml_form and fragment_xml_forms are separate cases whose tags differ only by
        // the s before _0, so the exact equals keeps them apart.
        case  LAYOUT_FRAGMENTXMLFORM: {
          if ("layout/fragment_xml_form_0".equals(tag)) {
            return new FragmentXmlFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xml_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXMLFORMS: {
          if ("layout/fragment_xml_forms_0".equals(tag)) {
            return new FragmentXmlFormsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xml_forms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXMLGROUPS: {
          if ("layout/fragment_xml_groups_0".equals(tag)) {
            return new FragmentXmlGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xml_groups is invalid. Received: " + tag);
        }
        // preference_category and preference_category_item are distinct layouts, and the exact tag
        // match keeps a view of one from being bound as the other.
        case  LAYOUT_PREFERENCECATEGORY: {
          if ("layout/preference_category_0".equals(tag)) {
            return new PreferenceCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_category is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCECATEGORYITEM: {
          if ("layout/preference_category_item_0".equals(tag)) {
            return new PreferenceCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_category_item is invalid. Received: " + tag);
        }
        // A view inflated from one of the longer preference_item_ layouts carries a tag that does
        // not equal layout/preference_item_0, so it throws here if it is passed with this id.
        case  LAYOUT_PREFERENCEITEM: {
          if ("layout/preference_item_0".equals(tag)) {
            return new PreferenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCEITEMCHECKBOX: {
          if ("layout/preference_item_checkbox_0".equals(tag)) {
            return new PreferenceItemCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_item_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCEITEMCOMBOBOX: {
          if ("layout/preference_item_combobox_0".equals(tag)) {
            return new PreferenceItemComboboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_item_combobox is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCEITEMCOMPOUND: {
          if ("layout/preference_item_compound_0".equals(tag)) {
            return new PreferenceItemCompoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_item_compound is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCEITEMSWITCH: {
          if ("layout/preference_item_switch_0".equals(tag)) {
            return new PreferenceItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCEITEMTOOLTIP: {
          if ("layout/preference_item_tooltip_0".equals(tag)) {
            return new PreferenceItemTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_item_tooltip is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id the module does not own, and null means this mapper has no binding
    // for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to inspect, so the lookup returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws as it does in the
      // single-view lookup. No binding is built here for any of the module's layouts, so the call
      // returns null whenever it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the resource id; 0 means the tag belongs to no layout of this module, for example
    // layout/main_0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id outside the four entries of InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Empty, because this module's mapper brings in no other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the entries below, where id 0 names _all and the three module ids follow
     * one after another.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7602176, "form");
      sKeys.put(7602177, "group");
      sKeys.put(7602178, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the inverse of the tags getDataBinder accepts: each tag maps back to its resource id.
     * Its 17 entries must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the switch cases
     * whenever a layout is added or removed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_xml_settings_0", R.layout.activity_xml_settings);
      sKeys.put("layout/fragment_dialog_combo_box_0", R.layout.fragment_dialog_combo_box);
      sKeys.put("layout/fragment_dialog_edit_line_0", R.layout.fragment_dialog_edit_line);
      sKeys.put("layout/fragment_dialog_smart_slider_0", R.layout.fragment_dialog_smart_slider);
      sKeys.put("layout/fragment_dialog_time_picker_0", R.layout.fragment_dialog_time_picker);
      sKeys.put("layout/fragment_multi_select_0", R.layout.fragment_multi_select);
      sKeys.put("layout/fragment_xml_form_0", R.layout.fragment_xml_form);
      sKeys.put("layout/fragment_xml_forms_0", R.layout.fragment_xml_forms);
      sKeys.put("layout/fragment_xml_groups_0", R.layout.fragment_xml_groups);
      sKeys.put("layout/preference_category_0", R.layout.preference_category);
      sKeys.put("layout/preference_category_item_0", R.layout.preference_category_item);
      sKeys.put("layout/preference_item_0", R.layout.preference_item);
      sKeys.put("layout/preference_item_checkbox_0", R.layout.preference_item_checkbox);
      sKeys.put("layout/preference_item_combobox_0", R.layout.preference_item_combobox);
      sKeys.put("layout/preference_item_compound_0", R.layout.preference_item_compound);
      sKeys.put("layout/preference_item_switch_0", R.layout.preference_item_switch);
      sKeys.put("layout/preference_item_tooltip_0", R.layout.preference_item_tooltip);
    }
  }
}

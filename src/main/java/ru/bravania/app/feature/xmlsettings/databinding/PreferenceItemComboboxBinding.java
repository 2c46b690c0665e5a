/*
 * Typed handle for the preference_item_combobox layout, exposing the selected-mark pane and the
 * title text. Its inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.preference_item_combobox, and the bind overloads reach ViewDataBinding.bind with that
 * id. The runtime picks the concrete subclass from that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.xmlsettings.R;

/**
 * Binding for preference_item_combobox: one value of a combo box with its selected mark. The view holder sets every view; there are no variables.
 */
public abstract class PreferenceItemComboboxBinding extends ViewDataBinding {
  @NonNull
  public final View selectedPane;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only subclasses construct this, passing views already located in the inflated tree, so both
   * fields stay fixed afterwards.
   */
  protected PreferenceItemComboboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View selectedPane,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedPane = selectedPane;
    this.title = title;
  }

  @NonNull
  public static PreferenceItemComboboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only lends layout parameters and adding the view is left to
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemComboboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceItemComboboxBinding>inflateInternal(inflater, R.layout.preference_item_combobox, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceItemComboboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemComboboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<PreferenceItemComboboxBinding>inflateInternal(inflater, R.layout.preference_item_combobox, null, false, component);
  }

  public static PreferenceItemComboboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceItemComboboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here selects the binding class, so the view must be the root of a
    // preference_item_combobox layout.
    return (PreferenceItemComboboxBinding)bind(component, view, R.layout.preference_item_combobox);
  }
}

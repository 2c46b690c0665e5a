/*
 * Typed handle for the preference_item_checkbox layout: five public view fields plus static
 * factories that either inflate the layout or wrap a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.preference_item_checkbox, and
 * both bind overloads go through ViewDataBinding.bind with the same layout id. The data binding
 * runtime then creates the concrete subclass. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.xmlsettings.R;

/**
 * Binding for preference_item_checkbox: a checkbox field with its title, summary, users and modified mark. The view holder sets every view; there are no variables.
 */
public abstract class PreferenceItemCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final View selectedPane;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView user;

  /**
   * Only subclasses call this, passing views already found in the inflated tree, so each field
   * keeps the same view for the life of the binding.
   */
  protected PreferenceItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox,
      View selectedPane,
      AppCompatTextView summary,
      AppCompatTextView title,
      AppCompatTextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.selectedPane = selectedPane;
    this.summary = summary;
    this.title = title;
    this.user = user;
  }

  @NonNull
  public static PreferenceItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself; with true it is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceItemCheckboxBinding>inflateInternal(inflater, R.layout.preference_item_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view comes back detached and
    // without layout parameters from any parent.
    return ViewDataBinding.<PreferenceItemCheckboxBinding>inflateInternal(inflater, R.layout.preference_item_checkbox, null, false, component);
  }

  public static PreferenceItemCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceItemCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class is created, so the view must be the
    // root of a preference_item_checkbox layout.
    return (PreferenceItemCheckboxBinding)bind(component, view, R.layout.preference_item_checkbox);
  }
}

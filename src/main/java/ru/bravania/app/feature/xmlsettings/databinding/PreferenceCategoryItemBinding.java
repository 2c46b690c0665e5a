/*
 * Holds one form row's modified-mark view, its title and the FormItem being shown, and gives the
 * static ways to obtain a binding for preference_category_item. Overloads without a component pass
 * the default component to deprecated twins that inflate the layout, and bind wraps an already
 * inflated view. The subclass's setForm stores the item and schedules a rebind, and getForm
 * returns the last item set.
 */
package ru.bravania.app.feature.xmlsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.app.feature.xmlsettings.forms.FormItem;

/**
 * Binding for preference_category_item: one form row with its title and modified mark. The form is the only variable.
 */
public abstract class PreferenceCategoryItemBinding extends ViewDataBinding {
  /**
   * Made visible while the bound form reports modified and gone otherwise, by the subclass's
   * executeBindings.
   */
  @NonNull
  public final View selectedPane;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until setForm is called. A null form binds as a null title with the mark hidden.
   */
  @Bindable
  protected FormItem mForm;

  protected PreferenceCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View selectedPane,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedPane = selectedPane;
    this.title = title;
  }

  public abstract void setForm(@Nullable FormItem form);

  @Nullable
  public FormItem getForm() {
    return mForm;
  }

  @NonNull
  public static PreferenceCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<PreferenceCategoryItemBinding>inflateInternal(inflater, R.layout.preference_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root view.
    return ViewDataBinding.<PreferenceCategoryItemBinding>inflateInternal(inflater, R.layout.preference_category_item, null, false, component);
  }

  public static PreferenceCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from preference_category_item and casts the result to this type.
    return (PreferenceCategoryItemBinding)bind(component, view, R.layout.preference_category_item);
  }
}

/*
 * Holds one group row's modified-mark view, title, user text and the GroupItem shown, and gives
 * the static ways to obtain a binding for preference_item. Overloads without a component pass the
 * default component to deprecated twins that inflate the layout, and bind wraps an already
 * inflated view. The subclass's setGroup stores the item and schedules a rebind, and getGroup
 * returns the last one set.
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
import ru.bravania.app.feature.xmlsettings.forms.GroupItem;

/**
 * Binding for preference_item: one group row with its title, users and modified mark. The group is the only variable.
 */
public abstract class PreferenceItemBinding extends ViewDataBinding {
  /**
   * Made visible or gone from the group's modified flag by the subclass's executeBindings.
   */
  @NonNull
  public final View selectedPane;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Its text is handled by setUsersString, which receives the group's user list.
   */
  @NonNull
  public final AppCompatTextView user;

  /**
   * Null until setGroup is called, and getGroup returns it as is.
   */
  @Bindable
  protected GroupItem mGroup;

  protected PreferenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View selectedPane,
      AppCompatTextView title,
      AppCompatTextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedPane = selectedPane;
    this.title = title;
    this.user = user;
  }

  public abstract void setGroup(@Nullable GroupItem group);

  @Nullable
  public GroupItem getGroup() {
    return mGroup;
  }

  @NonNull
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<PreferenceItemBinding>inflateInternal(inflater, R.layout.preference_item, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root view.
    return ViewDataBinding.<PreferenceItemBinding>inflateInternal(inflater, R.layout.preference_item, null, false, component);
  }

  public static PreferenceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from preference_item and casts the result to this type.
    return (PreferenceItemBinding)bind(component, view, R.layout.preference_item);
  }
}

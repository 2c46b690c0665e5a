/*
 * Declares the typed binding for the activity_locksettings layout. Every inflate overload ends in
 * inflateInternal with that layout id, and both bind overloads attach to a view that is already
 * inflated. The subclass supplies the binding state, while this class fixes the layout and the
 * return type.
 */
package ru.bravania.app.feature.locksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.locksettings.R;

public abstract class ActivityLocksettingsBinding extends ViewDataBinding {
  protected ActivityLocksettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component from DataBindingUtil; root and attachToRoot behave as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLocksettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocksettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocksettingsBinding>inflateInternal(inflater, R.layout.activity_locksettings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityLocksettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocksettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocksettingsBinding>inflateInternal(inflater, R.layout.activity_locksettings, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_locksettings, since the result is cast to this
   * type.
   */
  public static ActivityLocksettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocksettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocksettingsBinding)bind(component, view, R.layout.activity_locksettings);
  }
}

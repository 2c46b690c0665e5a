/*
 * Declares the binding type for the activity_sharing layout and the ways to get one: inflating the
 * layout, or binding a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those call ViewDataBinding's
 * inflateInternal or bind with the activity_sharing layout id.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public abstract class ActivitySharingBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0 because this
   * layout observes none.
   */
  protected ActivitySharingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, filling in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySharingBinding>inflateInternal(inflater, R.layout.activity_sharing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated view has no parent and attaching it is
    // left to the caller.
    return ViewDataBinding.<ActivitySharingBinding>inflateInternal(inflater, R.layout.activity_sharing, null, false, bindingComponent);
  }

  public static ActivitySharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_sharing, which is the layout id passed
    // here.
    return (ActivitySharingBinding)bind(bindingComponent, view, R.layout.activity_sharing);
  }
}

/*
 * Abstract data-binding class for the beacon info layout; it declares no view fields and no
 * variables, only the factory methods that inflate or bind that layout. Each overload without a
 * component delegates to the deprecated overload with DataBindingUtil's default component. Those
 * overloads end in ViewDataBinding's inflateInternal or bind with the layout id, which select the
 * concrete implementation.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public abstract class FragmentWizBeaconInfoBinding extends ViewDataBinding {
  protected FragmentWizBeaconInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWizBeaconInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizBeaconInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes parent and attachToParent through to inflation, so the layout params come from parent
    // when one is given.
    return ViewDataBinding.<FragmentWizBeaconInfoBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_info, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentWizBeaconInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizBeaconInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentWizBeaconInfoBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_info, null, false, component);
  }

  public static FragmentWizBeaconInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizBeaconInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the view is that layout's
    // root.
    return (FragmentWizBeaconInfoBinding)bind(component, view, R.layout.fragment_wiz_beacon_info);
  }
}

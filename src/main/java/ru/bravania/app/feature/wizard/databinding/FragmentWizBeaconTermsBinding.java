/*
 * Base type for a terms screen binding that has no variables and no named views. It only offers
 * static factories that inflate its layout or attach to an existing view, and all of them target
 * the same layout resource.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public abstract class FragmentWizBeaconTermsBinding extends ViewDataBinding {

  /**
   * With no view fields, the subclass passes only the component, the root and a local field count.
   */
  protected FragmentWizBeaconTermsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWizBeaconTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component, so the non-deprecated overloads differ
    // only in whether a parent is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizBeaconTermsBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizBeaconTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentWizBeaconTermsBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_terms, null, false, component);
  }

  public static FragmentWizBeaconTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizBeaconTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the view passed in is expected to be the root of
    // the terms layout.
    return (FragmentWizBeaconTermsBinding)bind(component, view, R.layout.fragment_wiz_beacon_terms);
  }
}

/*
 * Exposes the security settings navigation host as a typed field and creates bindings for the
 * activity_settings_security layout. The no-component inflate and bind methods pass
 * DataBindingUtil's default component to their deprecated overloads. Those call inflateInternal,
 * or bind, with this layout's id. ActivitySettingsSecurityBindingImpl implements setViewModel and
 * passes the found host view to the constructor.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel;

/**
 * Binding for activity_settings_security: the security settings navigation host. The security settings feature view model is the only variable.
 */
public abstract class ActivitySettingsSecurityBinding extends ViewDataBinding {
  /**
   * Passed in from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final FragmentContainerView navHostSecuritysettings;

  /**
   * Written by the subclass's setViewModel. It reads as null through getViewModel until a value is
   * set.
   */
  @Bindable
  protected SecuritySettingsFeatureViewModel mViewModel;

  protected ActivitySettingsSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostSecuritysettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostSecuritysettings = navHostSecuritysettings;
  }

  /**
   * ActivitySettingsSecurityBindingImpl stores the value, marks dirty bit 0x1, notifies listeners
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SecuritySettingsFeatureViewModel viewModel);

  @Nullable
  public SecuritySettingsFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsSecurityBinding>inflateInternal(inflater, R.layout.activity_settings_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<ActivitySettingsSecurityBinding>inflateInternal(inflater, R.layout.activity_settings_security, null, false, component);
  }

  public static ActivitySettingsSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that was already inflated from
    // activity_settings_security, cast to this type.
    return (ActivitySettingsSecurityBinding)bind(component, view, R.layout.activity_settings_security);
  }
}

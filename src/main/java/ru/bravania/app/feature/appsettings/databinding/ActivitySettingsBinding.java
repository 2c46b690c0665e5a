/*
 * Exposes the settings activity's views as typed fields and creates bindings for the
 * activity_settings layout. The inflate overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Those call inflateInternal with this layout's
 * id. bind wraps a view that was already inflated. ActivitySettingsBindingImpl supplies
 * setViewModel and hands the found views to the constructor.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import ru.bravania.app.feature.appsettings.AppSettingsFeatureViewModel;
import ru.bravania.app.feature.appsettings.R;

/**
 * Binding for activity_settings: the container that hosts in-app popups and the settings navigation host. The feature view model is the only variable.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * The layout's root view. ActivitySettingsBindingImpl passes slot 0 of its bindings array here.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FragmentContainerView navHostAppsettings;

  /**
   * Set by setViewModel in ActivitySettingsBindingImpl. getViewModel returns it as is, so it is
   * null until a value is set.
   */
  @Bindable
  protected AppSettingsFeatureViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * ActivitySettingsBindingImpl passes 0.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      FragmentContainerView navHostAppsettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navHostAppsettings = navHostAppsettings;
  }

  public abstract void setViewModel(@Nullable AppSettingsFeatureViewModel viewModel);

  @Nullable
  public AppSettingsFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_settings, then
    // narrows it to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}

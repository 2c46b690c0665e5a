/*
 * Declares the views and the view-model variable of the alarm settings screen layout, plus static
 * helpers that inflate that layout or bind an existing view into this type. A concrete subclass
 * supplies setViewModel and the logic that pushes values into the views.
 */
package ru.bravania.app.feature.alarmsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.bravania.app.feature.alarmsettings.R;
import ru.bravania.app.feature.alarmsettings.settings.AlarmSettingsViewModel;

public abstract class FragmentSettingsAlarmBinding extends ViewDataBinding {
  /**
   * Receives the views already resolved by the subclass and keeps them in public final fields. The
   * component, root and local field count go on to ViewDataBinding.
   */
  protected FragmentSettingsAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout emptyView, FloatingActionButton fab,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Bindable
  protected AlarmSettingsViewModel mViewModel;

  public abstract void setViewModel(@Nullable AlarmSettingsViewModel viewModel);

  @Nullable
  public AlarmSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentSettingsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsAlarmBinding>inflateInternal(inflater, R.layout.fragment_settings_alarm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params to the root
   * view.
   */
  @NonNull
  public static FragmentSettingsAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsAlarmBinding>inflateInternal(inflater, R.layout.fragment_settings_alarm, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FragmentSettingsAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsAlarmBinding)bind(component, view, R.layout.fragment_settings_alarm);
  }

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;
}

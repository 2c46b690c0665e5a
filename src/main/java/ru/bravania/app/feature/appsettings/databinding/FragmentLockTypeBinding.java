/*
 * Holds typed references to the views of the fragment_lock_type layout and a bindable
 * SecuritySettingsFeatureViewModel. Its static factories build an instance in one of two ways: by
 * inflating that layout, or by binding a view that is already inflated. The view fields are fixed
 * once the constructor runs. Only the view model changes later, through the abstract setViewModel,
 * which the subclass implements to flag the change and schedule a rebind. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so the data binding library
 * decides which concrete class is returned.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel;

public abstract class FragmentLockTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView biometrics;

  @NonNull
  public final TextView biometricsDescription;

  @NonNull
  public final ConstraintLayout biometricsLayout;

  /**
   * Switch for the biometric option; the subclass drives it from both the lock state and whether
   * authentication is available.
   */
  @NonNull
  public final SwitchCompat biometricsSwitch;

  @NonNull
  public final AppCompatTextView patternLock;

  @NonNull
  public final ConstraintLayout patternLockLayout;

  /**
   * Radio buttons and their row layouts show which lock type is selected; clicks are handled on
   * the rows, not on the buttons.
   */
  @NonNull
  public final AppCompatRadioButton patternLockRadioButton;

  @NonNull
  public final AppCompatTextView pin;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final AppCompatRadioButton pinRadioButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read through getViewModel; writes should go through setViewModel so the change is flagged and
   * the views are rebound.
   */
  @Bindable
  protected SecuritySettingsFeatureViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments must already be resolved from the inflated root, since the fields are final.
   */
  protected FragmentLockTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView biometrics, TextView biometricsDescription,
      ConstraintLayout biometricsLayout, SwitchCompat biometricsSwitch,
      AppCompatTextView patternLock, ConstraintLayout patternLockLayout,
      AppCompatRadioButton patternLockRadioButton, AppCompatTextView pin,
      ConstraintLayout pinLayout, AppCompatRadioButton pinRadioButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biometrics = biometrics;
    this.biometricsDescription = biometricsDescription;
    this.biometricsLayout = biometricsLayout;
    this.biometricsSwitch = biometricsSwitch;
    this.patternLock = patternLock;
    this.patternLockLayout = patternLockLayout;
    this.patternLockRadioButton = patternLockRadioButton;
    this.pin = pin;
    this.pinLayout = pinLayout;
    this.pinRadioButton = pinRadioButton;
    this.toolbar = toolbar;
  }

  /**
   * The subclass accepts null here; clicks then have no effect because each handler checks for a
   * model first.
   */
  public abstract void setViewModel(@Nullable SecuritySettingsFeatureViewModel viewModel);

  @Nullable
  public SecuritySettingsFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLockTypeBinding>inflateInternal(inflater, R.layout.fragment_lock_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentLockTypeBinding>inflateInternal(inflater, R.layout.fragment_lock_type, null, false, component);
  }

  @NonNull
  public static FragmentLockTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_lock_type layout; the cast relies on the
    // library returning the binding class registered for that layout id.
    return (FragmentLockTypeBinding)bind(component, view, R.layout.fragment_lock_type);
  }
}

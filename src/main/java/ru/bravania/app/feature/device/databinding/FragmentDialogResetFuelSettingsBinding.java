/*
 * Typed access to the reset-fuel-settings dialog layout. It holds eleven views: a title, a
 * message, an arrow, cancel and reset buttons, and "from" and "to" indicators that each have a
 * layout, an image and a value text. It also holds a nullable ResetFuelSettingsViewModel. The
 * static inflate and bind overloads create or attach the binding for
 * fragment_dialog_reset_fuel_settings, with an explicit component or the default one. The concrete
 * subclass supplies setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewModel;

public abstract class FragmentDialogResetFuelSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatTextView dialogMessage;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final ConstraintLayout indicatorFrom;

  @NonNull
  public final AppCompatImageView indicatorFromImage;

  @NonNull
  public final AppCompatTextView indicatorFromValue;

  @NonNull
  public final ConstraintLayout indicatorTo;

  @NonNull
  public final AppCompatImageView indicatorToImage;

  @NonNull
  public final AppCompatTextView indicatorToValue;

  @NonNull
  public final AppCompatButton reset;

  /**
   * Set through the subclass's setViewModel. getViewModel returns whatever was last stored, null
   * included.
   */
  @Bindable
  protected ResetFuelSettingsViewModel mViewModel;

  /**
   * Views arrive already cast and are only assigned here, so all eleven fields stay fixed for the
   * binding's life.
   */
  protected FragmentDialogResetFuelSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrow, AppCompatButton cancel,
      AppCompatTextView dialogMessage, AppCompatTextView dialogTitle,
      ConstraintLayout indicatorFrom, AppCompatImageView indicatorFromImage,
      AppCompatTextView indicatorFromValue, ConstraintLayout indicatorTo,
      AppCompatImageView indicatorToImage, AppCompatTextView indicatorToValue,
      AppCompatButton reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.cancel = cancel;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.indicatorFrom = indicatorFrom;
    this.indicatorFromImage = indicatorFromImage;
    this.indicatorFromValue = indicatorFromValue;
    this.indicatorTo = indicatorTo;
    this.indicatorToImage = indicatorToImage;
    this.indicatorToValue = indicatorToValue;
    this.reset = reset;
  }

  /**
   * Abstract, so the subclass decides whether storing the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ResetFuelSettingsViewModel viewModel);

  @Nullable
  public ResetFuelSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogResetFuelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogResetFuelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Deprecated Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentDialogResetFuelSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_reset_fuel_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogResetFuelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogResetFuelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated Object component) {
    // A null parent forces attach to false, leaving the returned root detached for the caller to
    // place.
    return ViewDataBinding.<FragmentDialogResetFuelSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_reset_fuel_settings, null, false, component);
  }

  public static FragmentDialogResetFuelSettingsBinding bind(@NonNull View view) {
    // Wraps an existing view and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogResetFuelSettingsBinding bind(@NonNull View view,
      @Deprecated Object component) {
    // The layout id passed here selects the binding class built for the view, so the view must
    // come from this layout.
    return (FragmentDialogResetFuelSettingsBinding)bind(component, view, R.layout.fragment_dialog_reset_fuel_settings);
  }
}

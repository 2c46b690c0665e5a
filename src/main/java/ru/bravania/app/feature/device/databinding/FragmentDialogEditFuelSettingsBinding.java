/*
 * Declares the typed view fields and the bindable EditFuelSettingsViewModel for the
 * edit-fuel-settings dialog layout, plus static factories that create a binding from it. The
 * thirteen views cover the buttons, the fuel-volume input and its layout, two indicator groups
 * each with an image and a value, and the texts. Every inflate overload ends in inflateInternal,
 * and every bind overload ends in the base class bind, each with
 * R.layout.fragment_dialog_edit_fuel_settings. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views and implements
 * setViewModel.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.model.EditFuelSettingsViewModel;

public abstract class FragmentDialogEditFuelSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatButton cancel;

  /**
   * The outer text-input container. The editable field inside it is held separately in
   * fuelVolumeEdit.
   */
  @NonNull
  public final TextInputLayout fuelVolume;

  @NonNull
  public final TextInputEditText fuelVolumeEdit;

  /**
   * The container of the "from" indicator. Its image and value views are held in their own fields
   * below, and the "to" indicator follows the same pattern.
   */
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
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel, which may return
   * null.
   */
  @Bindable
  protected EditFuelSettingsViewModel mViewModel;

  /**
   * Assigns each view exactly as given, without casts or checks. The caller must pass the views in
   * this parameter order, which lists fields alphabetically rather than in layout order.
   */
  protected FragmentDialogEditFuelSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton accept, AppCompatImageView arrow,
      AppCompatButton cancel, TextInputLayout fuelVolume, TextInputEditText fuelVolumeEdit,
      ConstraintLayout indicatorFrom, AppCompatImageView indicatorFromImage,
      AppCompatTextView indicatorFromValue, ConstraintLayout indicatorTo,
      AppCompatImageView indicatorToImage, AppCompatTextView indicatorToValue,
      AppCompatTextView message, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.arrow = arrow;
    this.cancel = cancel;
    this.fuelVolume = fuelVolume;
    this.fuelVolumeEdit = fuelVolumeEdit;
    this.indicatorFrom = indicatorFrom;
    this.indicatorFromImage = indicatorFromImage;
    this.indicatorFromValue = indicatorFromValue;
    this.indicatorTo = indicatorTo;
    this.indicatorToImage = indicatorToImage;
    this.indicatorToValue = indicatorToValue;
    this.message = message;
    this.title = title;
  }

  /**
   * Each implementation decides whether setting the model marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable EditFuelSettingsViewModel viewModel);

  @Nullable
  public EditFuelSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogEditFuelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form inflates with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEditFuelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is passed through unchanged and may be null.
    return ViewDataBinding.<FragmentDialogEditFuelSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_edit_fuel_settings, null, false, component);
  }

  @NonNull
  public static FragmentDialogEditFuelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether the inflated view is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEditFuelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the attachToRoot value has no parent to attach to.
    return ViewDataBinding.<FragmentDialogEditFuelSettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_edit_fuel_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogEditFuelSettingsBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogEditFuelSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class returns a general binding, and this cast narrows it to this type.
    return (FragmentDialogEditFuelSettingsBinding)bind(component, view, R.layout.fragment_dialog_edit_fuel_settings);
  }
}

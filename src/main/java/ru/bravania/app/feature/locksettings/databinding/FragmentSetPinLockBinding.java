/*
 * Declares the typed binding for fragment_set_pin_lock. It exposes the description text, the pin
 * display, the pin keyboard and the toolbar as final fields, plus two bindable slots: one for the
 * pin screen's view model and one for the feature view model. Every static inflate and bind
 * overload resolves to that layout id. The subclass implements both setters, and the getters read
 * the slots back.
 */
package ru.bravania.app.feature.locksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.locksettings.LockSettingsFeatureViewModel;
import ru.bravania.app.feature.locksettings.R;
import ru.bravania.app.feature.locksettings.pin.SetPinLockViewModel;
import ru.bravania.app.ui.PinKeyboardView;
import ru.bravania.app.ui.PinView;

public abstract class FragmentSetPinLockBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from a view the subclass located, and it
   * stays the same object while the binding lives.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final PinView pin;

  @NonNull
  public final PinKeyboardView pinKeyboard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value passed to setViewModel and is null before any call; the subclass setter
   * does the storing.
   */
  @Bindable
  protected SetPinLockViewModel mViewModel;

  @Bindable
  protected LockSettingsFeatureViewModel mFeatureViewModel;

  /**
   * The four views arrive in declaration order: description, pin, pinKeyboard, toolbar.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentSetPinLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, PinView pin, PinKeyboardView pinKeyboard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.pin = pin;
    this.pinKeyboard = pinKeyboard;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SetPinLockViewModel viewModel);

  @Nullable
  public SetPinLockViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFeatureViewModel(@Nullable LockSettingsFeatureViewModel featureViewModel);

  @Nullable
  public LockSettingsFeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  @NonNull
  public static FragmentSetPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPinLockBinding>inflateInternal(inflater, R.layout.fragment_set_pin_lock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so adding the root to a container is left to
   * the caller.
   */
  @NonNull
  public static FragmentSetPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPinLockBinding>inflateInternal(inflater, R.layout.fragment_set_pin_lock, null, false, component);
  }

  /**
   * Casts the result, so the view must have been inflated from fragment_set_pin_lock.
   */
  public static FragmentSetPinLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPinLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSetPinLockBinding)bind(component, view, R.layout.fragment_set_pin_lock);
  }
}

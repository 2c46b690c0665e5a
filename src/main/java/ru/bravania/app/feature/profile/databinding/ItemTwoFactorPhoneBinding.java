/*
 * Exposes the phone number text view and the radio button of one row, plus the item slot that the
 * layout reads from. Every inflate and bind overload ends in ViewDataBinding with the
 * item_two_factor_phone layout id, and the instance they return implements setItem. getItem
 * returns null until setItem has been called.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;

/**
 * Binding for R.layout.item_two_factor_phone: one confirmed phone and whether it is chosen.
 */
public abstract class ItemTwoFactorPhoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView phoneNumber;

  @NonNull
  public final android.widget.RadioButton radioButton;

  /**
   * Null until setItem is called on the concrete subclass; getItem returns this field as it is.
   */
  @Bindable
  protected ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone mItem;

  /**
   * Stores the phone text view and the radio button that the concrete subclass located;
   * _localFieldCount is handed to the base class.
   */
  protected ItemTwoFactorPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView phoneNumber,
      android.widget.RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneNumber = phoneNumber;
    this.radioButton = radioButton;
  }

  public abstract void setItem(@Nullable ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone item);

  @Nullable
  public ru.bravania.app.feature.profile.twofactor.ItemTwoFactorPhone getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. The root supplies layout params, and it becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemTwoFactorPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoFactorPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTwoFactorPhoneBinding>inflateInternal(inflater, R.layout.item_two_factor_phone, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ItemTwoFactorPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoFactorPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTwoFactorPhoneBinding>inflateInternal(inflater, R.layout.item_two_factor_phone, null, false, component);
  }

  public static ItemTwoFactorPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwoFactorPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_two_factor_phone.
    return (ItemTwoFactorPhoneBinding)bind(component, view, R.layout.item_two_factor_phone);
  }
}

/*
 * Typed holder for one support-contact row: flag image, title and phone text views, plus a
 * bindable ItemTechnicalSupport item. The inflate and bind overloads all resolve
 * R.layout.adapter_support_phone_item through ViewDataBinding, filling in DataBindingUtil's
 * default component when none is given. setItem is left to the subclass, which pushes the item
 * into the three views.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.auth.R;

/**
 * Binding for R.layout.adapter_support_phone_item: one technical support contact (flag,
 * country and phone) given as the item variable.
 */
public abstract class AdapterSupportPhoneItemBinding extends ViewDataBinding {
  /**
   * Like title and phoneNumber, final and assigned once in the constructor, in the order the
   * subclass passes them.
   */
  @NonNull
  public final android.widget.ImageView flagIcon;

  @NonNull
  public final android.widget.TextView phoneNumber;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Changed only through setItem; getItem returns null until setItem runs.
   */
  @Bindable
  protected ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport mItem;

  protected AdapterSupportPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView flagIcon,
      android.widget.TextView phoneNumber,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagIcon = flagIcon;
    this.phoneNumber = phoneNumber;
    this.title = title;
  }

  public abstract void setItem(@Nullable ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport item);

  @Nullable
  public ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterSupportPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // To take a list parent's layout params without adding the view, pass that parent as root with
    // attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSupportPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSupportPhoneItemBinding>inflateInternal(inflater, R.layout.adapter_support_phone_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSupportPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSupportPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<AdapterSupportPhoneItemBinding>inflateInternal(inflater, R.layout.adapter_support_phone_item, null, false, component);
  }

  public static AdapterSupportPhoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSupportPhoneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to the row binding type.
    return (AdapterSupportPhoneItemBinding)bind(component, view, R.layout.adapter_support_phone_item);
  }
}

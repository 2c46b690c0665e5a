/*
 * Abstract data binding for the fragment_update_balance layout. It holds the layout's seven views
 * as public final fields and the bound UpdateBalanceViewModel. Its static inflate and bind methods
 * create an instance through ViewDataBinding, using the default binding component unless one is
 * passed. Setting the view model and rebinding is left to the subclass.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.UpdateBalanceViewModel;

public abstract class FragmentUpdateBalanceBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and is never null after that.
   */
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatImageButton copyToClipboard;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView makePayment;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written by the subclass's setViewModel. getViewModel returns null until one is set.
   */
  @Bindable
  protected UpdateBalanceViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored in the fields of the same name.
   */
  protected FragmentUpdateBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatImageButton copyToClipboard, AppCompatTextView description,
      AppCompatTextView makePayment, AppCompatTextView ok, TextView phoneNumber,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.copyToClipboard = copyToClipboard;
    this.description = description;
    this.makePayment = makePayment;
    this.ok = ok;
    this.phoneNumber = phoneNumber;
    this.title = title;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable UpdateBalanceViewModel viewModel);

  @Nullable
  public UpdateBalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component; the deprecated overload below takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments behave as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentUpdateBalanceBinding>inflateInternal(inflater, R.layout.fragment_update_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<FragmentUpdateBalanceBinding>inflateInternal(inflater, R.layout.fragment_update_balance, null, false, component);
  }

  @NonNull
  public static FragmentUpdateBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree that was inflated from fragment_update_balance, and casts the
    // result to this type.
    return (FragmentUpdateBalanceBinding)bind(component, view, R.layout.fragment_update_balance);
  }
}

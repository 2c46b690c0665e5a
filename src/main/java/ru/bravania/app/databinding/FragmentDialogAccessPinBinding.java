/*
 * Gives typed access to the fragment_dialog_access_pin layout: a toolbar, a description text, a
 * PinView, a PinKeyboardView and a logout MaterialButton, together with the EnterPinViewModel
 * bound to them. A subclass implements setViewModel and stores the model in mViewModel, and
 * getViewModel returns that field. The static inflate overloads build the views from this layout's
 * fixed id, and the bind overloads attach to an existing view hierarchy. Every path goes through
 * ViewDataBinding, with either the default binding component or one that is passed in.
 */
package ru.bravania.app.databinding;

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

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;
import ru.bravania.app.access.pin.EnterPinViewModel;
import ru.bravania.app.ui.PinKeyboardView;
import ru.bravania.app.ui.PinView;

public abstract class FragmentDialogAccessPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final PinView pin;

  @NonNull
  public final PinKeyboardView pinKeyboard;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected EnterPinViewModel mViewModel;

  /**
   * Receives the five views already located by the subclass, in this parameter order;
   * _localFieldCount is the number of observable fields the subclass registers.
   */
  protected FragmentDialogAccessPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, MaterialButton logoutBtn, PinView pin,
      PinKeyboardView pinKeyboard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.logoutBtn = logoutBtn;
    this.pin = pin;
    this.pinKeyboard = pinKeyboard;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EnterPinViewModel viewModel);

  @Nullable
  public EnterPinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogAccessPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; when attachToRoot is false, root only supplies
    // layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccessPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, so the result always matches fragment_dialog_access_pin
    // whatever root is passed.
    return ViewDataBinding.<FragmentDialogAccessPinBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAccessPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccessPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<FragmentDialogAccessPinBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_pin, null, false, component);
  }

  public static FragmentDialogAccessPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAccessPinBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_dialog_access_pin hierarchy, since the layout id selects
    // which binding comes back.
    return (FragmentDialogAccessPinBinding) bind(component, view, R.layout.fragment_dialog_access_pin);
  }
}

/*
 * Exposes the views of the fragment_dialog_sms_code layout, which are the accept and close text
 * views, the codeInput TextInputLayout and the title. It also holds the ContactsViewModel that the
 * layout binds to. All of the static inflate and bind overloads resolve to inflateInternal or the
 * library bind call with R.layout.fragment_dialog_sms_code. The binding instance returned there
 * sets the view fields through the protected constructor. The model is supplied through the
 * abstract setViewModel, and getViewModel only reads it back.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.contacts.ContactsViewModel;

public abstract class FragmentDialogSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final TextInputLayout codeInput;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Set by the subclass's setViewModel and null before any model is given; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected ContactsViewModel mViewModel;

  /**
   * The views arrive already found by the subclass, and _localFieldCount is the number of
   * observable slots the base class tracks.
   */
  protected FragmentDialogSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accept, AppCompatTextView close, TextInputLayout codeInput,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.close = close;
    this.codeInput = codeInput;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

  @Nullable
  public ContactsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the library's default binding component and defers to the four-argument overload.
   */
  @NonNull
  public static FragmentDialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_sms_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentDialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_sms_code, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_dialog_sms_code, using the default component.
   */
  @NonNull
  public static FragmentDialogSmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogSmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogSmsCodeBinding)bind(component, view, R.layout.fragment_dialog_sms_code);
  }
}

/*
 * Gives typed access to the ok button and pinCodeEdit field of fragment_disable_hijack and carries
 * a bindable CommandsViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads wrap a root that was inflated elsewhere. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The subclass builds the views
 * and implements setViewModel, whose stored value getViewModel returns.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.commands.CommandsViewModel;

/**
 * Binding for fragment_disable_hijack: the PIN field and the confirm button of the hijack-off dialog.
 */
public abstract class FragmentDisableHijackBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextInputEditText pinCodeEdit;

  /**
   * Set by the subclass's setViewModel, and null until that call.
   */
  @Bindable
  protected CommandsViewModel mViewModel;

  /**
   * The subclass passes 0 local fields and the views from slots 1 and 2.
   */
  protected FragmentDisableHijackBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton ok, TextInputEditText pinCodeEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
    this.pinCodeEdit = pinCodeEdit;
  }

  /**
   * Null is accepted; the implementation marks the variable dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable CommandsViewModel viewModel);

  @Nullable
  public CommandsViewModel getViewModel() {
    // A plain read with no lock, returning the last value written by setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentDisableHijackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDisableHijackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot true also adds the view to it.
    return ViewDataBinding.<FragmentDisableHijackBinding>inflateInternal(inflater, R.layout.fragment_disable_hijack, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDisableHijackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDisableHijackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentDisableHijackBinding>inflateInternal(inflater, R.layout.fragment_disable_hijack, null, false, component);
  }

  public static FragmentDisableHijackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDisableHijackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an inflated fragment_disable_hijack root; the library's result is cast to
    // this type.
    return (FragmentDisableHijackBinding)bind(component, view, R.layout.fragment_disable_hijack);
  }
}

/*
 * Gives typed access to the confirmation dialog's views and the static entry points that create or
 * attach a binding for its layout. Each inflate overload without a component passes
 * DataBindingUtil's default component to a deprecated overload. That overload hands the layout id
 * to ViewDataBinding.inflateInternal, and bind works the same way through ViewDataBinding.bind.
 * The constructor fills the view fields once, and the concrete subclass implements setViewModel to
 * store the model and schedule a rebind.
 */
package ru.bravania.app.feature.cmdconfirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.cmdconfirmation.CmdConfirmationViewModel;
import ru.bravania.app.feature.cmdconfirmation.R;

/**
 * Binding for dialog_cmd_confirmation_fragment: title, device name, command text, cancel and done. The command confirmation view model is the only variable.
 */
public abstract class DialogCmdConfirmationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView cmdConfirmationDeviceName;

  @NonNull
  public final AppCompatTextView cmdConfirmationText;

  @NonNull
  public final AppCompatTextView cmdConfirmationTitle;

  @NonNull
  public final AppCompatTextView done;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; null until a model is set.
   */
  @Bindable
  protected CmdConfirmationViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the view arguments arrive already
   * resolved from the inflated layout.
   */
  protected DialogCmdConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel,
      AppCompatTextView cmdConfirmationDeviceName,
      AppCompatTextView cmdConfirmationText,
      AppCompatTextView cmdConfirmationTitle,
      AppCompatTextView done) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cmdConfirmationDeviceName = cmdConfirmationDeviceName;
    this.cmdConfirmationText = cmdConfirmationText;
    this.cmdConfirmationTitle = cmdConfirmationTitle;
    this.done = done;
  }

  public abstract void setViewModel(@Nullable CmdConfirmationViewModel viewModel);

  @Nullable
  public CmdConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCmdConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCmdConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCmdConfirmationFragmentBinding>inflateInternal(inflater, R.layout.dialog_cmd_confirmation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCmdConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCmdConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<DialogCmdConfirmationFragmentBinding>inflateInternal(inflater, R.layout.dialog_cmd_confirmation_fragment, null, false, component);
  }

  public static DialogCmdConfirmationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCmdConfirmationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the returned binding is created for it, and casts the result to
    // this type.
    return (DialogCmdConfirmationFragmentBinding)bind(component, view, R.layout.dialog_cmd_confirmation_fragment);
  }
}

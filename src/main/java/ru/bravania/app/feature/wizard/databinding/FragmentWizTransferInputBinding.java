/*
 * Holds the views of the transfer-input layout (an edit field, the input layout around it and a
 * phone hint text) together with the bound TransferInputViewModel. It also offers static entry
 * points that either inflate the layout or attach to a view that is already inflated. Every entry
 * point ends in the library's inflateInternal or bind call with the fragment_wiz_transfer_input
 * layout id. The shorter overloads fill in the default binding component, and the concrete
 * subclass supplies setViewModel and the rebinding logic.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.transfer.TransferInputViewModel;

public abstract class FragmentWizTransferInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeEdit;

  @NonNull
  public final TextInputLayout codeInput;

  @NonNull
  public final AppCompatTextView phoneHint;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, which also marks the binding
   * dirty and requests a rebind.
   */
  @Bindable
  protected TransferInputViewModel mViewModel;

  protected FragmentWizTransferInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codeEdit, TextInputLayout codeInput, AppCompatTextView phoneHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeInput = codeInput;
    this.phoneHint = phoneHint;
  }

  /**
   * Implemented in FragmentWizTransferInputBindingImpl, which stores the view model, marks bit 0x2
   * and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TransferInputViewModel viewModel);

  @Nullable
  public TransferInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizTransferInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizTransferInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentWizTransferInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_transfer_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizTransferInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizTransferInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentWizTransferInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_transfer_input, null, false, component);
  }

  public static FragmentWizTransferInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizTransferInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_wiz_transfer_input layout for the cast to hold.
    return (FragmentWizTransferInputBinding)bind(component, view, R.layout.fragment_wiz_transfer_input);
  }
}

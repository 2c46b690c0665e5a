/*
 * Holds typed references to the update-available dialog's two buttons and description, plus its
 * UpdateAvailableViewModel, and offers static factories for fragment_dialog_app_update_available.
 * Each factory ends in the library's inflateInternal or bind with that layout id. The subclass
 * supplies setViewModel and wires the buttons to the view model.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;
import ru.bravania.app.inapppopup.appupdate.UpdateAvailableViewModel;

public abstract class FragmentDialogAppUpdateAvailableBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatTextView dialogDesc;

  @NonNull
  public final MaterialButton yesBtn;

  /**
   * Replaced through setViewModel, and read again at each button click by the subclass, so the
   * current value is the one clicks reach.
   */
  @Bindable
  protected UpdateAvailableViewModel mViewModel;

  /**
   * cancel, dialogDesc and yesBtn come already found in the inflated layout.
   */
  protected FragmentDialogAppUpdateAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancel, AppCompatTextView dialogDesc,
      MaterialButton yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.dialogDesc = dialogDesc;
    this.yesBtn = yesBtn;
  }

  public abstract void setViewModel(@Nullable UpdateAvailableViewModel viewModel);

  @Nullable
  public UpdateAvailableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogAppUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAppUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the view is added
    // to it.
    return ViewDataBinding.<FragmentDialogAppUpdateAvailableBinding>inflateInternal(inflater, R.layout.fragment_dialog_app_update_available, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAppUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAppUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<FragmentDialogAppUpdateAvailableBinding>inflateInternal(inflater, R.layout.fragment_dialog_app_update_available, null, false, component);
  }

  @NonNull
  public static FragmentDialogAppUpdateAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAppUpdateAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must come from fragment_dialog_app_update_available.
    return (FragmentDialogAppUpdateAvailableBinding)bind(component, view, R.layout.fragment_dialog_app_update_available);
  }
}

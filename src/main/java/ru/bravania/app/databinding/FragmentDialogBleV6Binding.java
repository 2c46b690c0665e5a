/*
 * Holds typed references to the four text views of fragment_dialog_ble_v6 and offers static
 * factories that inflate that layout or wrap a view already inflated from it. There are no bound
 * variables, so the binding only gives callers direct access to cancel, continueBtn, the
 * description and the title.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public abstract class FragmentDialogBleV6Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView continueBtn;

  @NonNull
  public final AppCompatTextView deviceOccupiedDesc;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * The four views arrive already found in the inflated layout.
   */
  protected FragmentDialogBleV6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView continueBtn, AppCompatTextView deviceOccupiedDesc,
      AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.continueBtn = continueBtn;
    this.deviceOccupiedDesc = deviceOccupiedDesc;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static FragmentDialogBleV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBleV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentDialogBleV6Binding>inflateInternal(inflater, R.layout.fragment_dialog_ble_v6, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBleV6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBleV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent or attachment.
    return ViewDataBinding.<FragmentDialogBleV6Binding>inflateInternal(inflater, R.layout.fragment_dialog_ble_v6, null, false, component);
  }

  @NonNull
  public static FragmentDialogBleV6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBleV6Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_dialog_ble_v6, since the result is cast to this type.
    return (FragmentDialogBleV6Binding)bind(component, view, R.layout.fragment_dialog_ble_v6);
  }
}

/*
 * Holds typed references to the four text views of the device occupied dialog layout: a title, a
 * description, a cancel label and a yes label. Static inflate and bind methods create the binding
 * for fragment_dialog_occupied through ViewDataBinding. The class exposes no model variable, so
 * callers only read the view fields.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class FragmentDialogOccupiedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView deviceOccupiedDesc;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView yesBtn;

  /**
   * The four views come in already resolved; _localFieldCount is passed on to the base class
   * unchanged.
   */
  protected FragmentDialogOccupiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView deviceOccupiedDesc, AppCompatTextView dialogTitle,
      AppCompatTextView yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deviceOccupiedDesc = deviceOccupiedDesc;
    this.dialogTitle = dialogTitle;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public static FragmentDialogOccupiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the view is only given root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogOccupiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogOccupiedBinding>inflateInternal(inflater, R.layout.fragment_dialog_occupied, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogOccupiedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogOccupiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogOccupiedBinding>inflateInternal(inflater, R.layout.fragment_dialog_occupied, null, false, component);
  }

  public static FragmentDialogOccupiedBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogOccupiedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this layout's type.
    return (FragmentDialogOccupiedBinding) bind(component, view, R.layout.fragment_dialog_occupied);
  }
}

/*
 * Holds the three views of the VIN info dialog layout and provides static factories that inflate
 * that layout or bind an existing view to it. The layout has no variables, so there are no getters
 * or setters beyond the view fields. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_dialog_vin_info.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;

/**
 * Binding for R.layout.fragment_dialog_vin_info: a title, the VIN explanation and a close
 * button.
 */
public abstract class FragmentDialogVinInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button close;

  @NonNull
  public final android.widget.TextView vinInfoText;

  @NonNull
  public final android.widget.TextView vinInfoTitle;

  protected FragmentDialogVinInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button close,
      android.widget.TextView vinInfoText,
      android.widget.TextView vinInfoTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.vinInfoText = vinInfoText;
    this.vinInfoTitle = vinInfoTitle;
  }

  @NonNull
  public static FragmentDialogVinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root is used only
    // to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogVinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogVinInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_vin_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogVinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogVinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<FragmentDialogVinInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_vin_info, null, false, component);
  }

  public static FragmentDialogVinInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogVinInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for an existing view with this layout id and casts the result to this
    // type.
    return (FragmentDialogVinInfoBinding)bind(component, view, R.layout.fragment_dialog_vin_info);
  }
}

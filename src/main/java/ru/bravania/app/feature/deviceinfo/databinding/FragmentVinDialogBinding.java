/*
 * Holds the two views of the VIN explanation dialog, its description text and close button, and
 * offers the ways to create it: inflate builds a new view tree from fragment_vin_dialog, while
 * bind wraps a view that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin.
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
 * Binding for R.layout.fragment_vin_dialog: the explanation of where the VIN is found and the
 * button that closes it.
 */
public abstract class FragmentVinDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.TextView vinInfoDescription;

  /**
   * Subclasses pass in views they have already found; the fields are final, so these references
   * are fixed for the binding's life.
   */
  protected FragmentVinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button closeButton,
      android.widget.TextView vinInfoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.vinInfoDescription = vinInfoDescription;
  }

  @NonNull
  public static FragmentVinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVinDialogBinding>inflateInternal(inflater, R.layout.fragment_vin_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentVinDialogBinding>inflateInternal(inflater, R.layout.fragment_vin_dialog, null, false, component);
  }

  public static FragmentVinDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVinDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the layout id fragment_vin_dialog and casts the result to this
    // type.
    return (FragmentVinDialogBinding)bind(component, view, R.layout.fragment_vin_dialog);
  }
}

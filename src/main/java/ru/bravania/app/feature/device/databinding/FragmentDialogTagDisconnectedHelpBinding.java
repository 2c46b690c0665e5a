package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ru.bravania.app.feature.device.R;

/**
 * Content of the fragment_dialog_tag_disconnected_help bottom sheet: help text about a disconnected tag and a close button.
 */
public abstract class FragmentDialogTagDisconnectedHelpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  protected FragmentDialogTagDisconnectedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static FragmentDialogTagDisconnectedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTagDisconnectedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTagDisconnectedHelpBinding>inflateInternal(inflater, R.layout.fragment_dialog_tag_disconnected_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogTagDisconnectedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTagDisconnectedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTagDisconnectedHelpBinding>inflateInternal(inflater, R.layout.fragment_dialog_tag_disconnected_help, null, false, component);
  }

  public static FragmentDialogTagDisconnectedHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogTagDisconnectedHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogTagDisconnectedHelpBinding)bind(component, view, R.layout.fragment_dialog_tag_disconnected_help);
  }
}

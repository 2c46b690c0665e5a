/*
 * Gives typed access to the four text views of the controls-denied dialog layout, and provides the
 * ways to obtain a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's id. Each bind overload ends in ViewDataBinding.bind with the same id. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * fills the four final view fields once, through the protected constructor.
 */
package ru.bravania.app.feature.cmdconfirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.cmdconfirmation.R;

/**
 * Binding for dialog_notification_controls_denied_fragment: title, description, cancel and go-to-settings. It has no variables.
 */
public abstract class DialogNotificationControlsDeniedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView controlsDeniedDescription;

  @NonNull
  public final AppCompatTextView controlsDeniedTitle;

  @NonNull
  public final AppCompatTextView goToSettings;

  /**
   * The views arrive in the order the subclass reads them from its bindings array, slots 1 to 4.
   * They are stored once and stay fixed for the life of the binding.
   */
  protected DialogNotificationControlsDeniedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel,
      AppCompatTextView controlsDeniedDescription,
      AppCompatTextView controlsDeniedTitle,
      AppCompatTextView goToSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.controlsDeniedDescription = controlsDeniedDescription;
    this.controlsDeniedTitle = controlsDeniedTitle;
    this.goToSettings = goToSettings;
  }

  @NonNull
  public static DialogNotificationControlsDeniedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the root. With attachToRoot false, the inflated root
    // is not added to the parent, and the caller must attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationControlsDeniedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationControlsDeniedFragmentBinding>inflateInternal(inflater, R.layout.dialog_notification_controls_denied_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationControlsDeniedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationControlsDeniedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<DialogNotificationControlsDeniedFragmentBinding>inflateInternal(inflater, R.layout.dialog_notification_controls_denied_fragment, null, false, component);
  }

  public static DialogNotificationControlsDeniedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationControlsDeniedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that is found or created for a view inflated from this layout id, cast
    // to this type.
    return (DialogNotificationControlsDeniedFragmentBinding)bind(component, view, R.layout.dialog_notification_controls_denied_fragment);
  }
}

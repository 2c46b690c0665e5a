/*
 * Holds typed references to the alarm dialog's six views and its deviceName variable, and offers
 * static factories that either inflate fragment_dialog_alarm or wrap a view already inflated from
 * it. Every factory ends in the library's inflateInternal or bind with that layout id. The
 * subclass supplies setDeviceName and the bind pass that writes the name into the title.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.R;

public abstract class FragmentDialogAlarmBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView carView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatButton doNotShow;

  @NonNull
  public final AppCompatImageView domeView;

  @NonNull
  public final AppCompatImageButton openApp;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Changed through setDeviceName, which also schedules the update. Writing the field directly
   * would not refresh the title.
   */
  @Bindable
  protected String mDeviceName;

  /**
   * The views arrive already found by the subclass. _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected FragmentDialogAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView carView, AppCompatTextView description, AppCompatButton doNotShow,
      AppCompatImageView domeView, AppCompatImageButton openApp, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carView = carView;
    this.description = description;
    this.doNotShow = doNotShow;
    this.domeView = domeView;
    this.openApp = openApp;
    this.title = title;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  @NonNull
  public static FragmentDialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set for the app through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and null root is allowed.
    return ViewDataBinding.<FragmentDialogAlarmBinding>inflateInternal(inflater, R.layout.fragment_dialog_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentDialogAlarmBinding>inflateInternal(inflater, R.layout.fragment_dialog_alarm, null, false, component);
  }

  @NonNull
  public static FragmentDialogAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAlarmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_dialog_alarm, since the result is cast to this binding
    // type.
    return (FragmentDialogAlarmBinding)bind(component, view, R.layout.fragment_dialog_alarm);
  }
}

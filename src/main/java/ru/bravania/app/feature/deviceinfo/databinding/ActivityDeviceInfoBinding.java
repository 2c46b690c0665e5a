/*
 * Gives typed access to the activity_device_info layout, whose only exposed view is a FrameLayout
 * called container, and offers static entry points that either inflate that layout or attach to a
 * view that is already inflated. Every overload ends in the data binding library's inflateInternal
 * or bind with the same layout id, so the library decides which concrete subclass comes back.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Subclasses pass in the view they located in the inflated tree. _localFieldCount is the number
   * of observable slots that the subclass tracks.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false means the hierarchy is created without parent layout
    // params.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_device_info hierarchy, because the cast assumes
    // that the library returns this binding type for that layout id.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}

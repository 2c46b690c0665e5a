/*
 * Declares the typed view holder for the activity_device layout: three view fields for the bottom
 * navigation, the constraint layout and the progress frame, plus a bindable DeviceFeatureViewModel
 * slot. Every static inflate and bind overload ends in the data binding library's inflateInternal
 * or bind with R.layout.activity_device, and that call produces the concrete subclass. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.bravania.app.feature.device.DeviceFeatureViewModel;
import ru.bravania.app.feature.device.R;

public abstract class ActivityDeviceBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout progress;

  /**
   * Read by getDeviceFeatureViewModel and by the subclass when it rebinds. Null is allowed; in
   * ActivityDeviceBindingImpl a null model leaves the progress view GONE.
   */
  @Bindable
  @Nullable
  protected DeviceFeatureViewModel mDeviceFeatureViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The view arguments
   * come from the subclass's view array and are stored once.
   */
  protected ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ConstraintLayout constraintLayout,
      FrameLayout progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.constraintLayout = constraintLayout;
    this.progress = progress;
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and schedule a rebind whenever the view
   * model is replaced.
   */
  public abstract void setDeviceFeatureViewModel(
      @Nullable DeviceFeatureViewModel deviceFeatureViewModel);

  @Nullable
  public DeviceFeatureViewModel getDeviceFeatureViewModel() {
    return mDeviceFeatureViewModel;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; in either case root supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDeviceBinding>inflateInternal(inflater, R.layout.activity_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<ActivityDeviceBinding>inflateInternal(inflater, R.layout.activity_device, null, false, component);
  }

  public static ActivityDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_device instead of inflating a new hierarchy.
    return (ActivityDeviceBinding)bind(component, view, R.layout.activity_device);
  }
}

/*
 * Defines the typed binding for the vertical control layout. It holds final references to the
 * scroll, refresh, content and button views and three fragment containers, keeps the device view
 * model variable, and offers static factories. Factories that take no component forward to the
 * overloads using the default binding component, and every path ends in inflateInternal or bind on
 * fragment_control_vertical. The view model reaches the views only through the abstract setter,
 * which the implementation uses to mark state dirty and request a rebind.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.device.DeviceFeatureViewModel;
import ru.bravania.app.feature.device.R;

public abstract class FragmentControlVerticalBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView carIndicationFragment;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final FragmentContainerView controlButtonsFragment;

  /**
   * The implementation binds this button's click listener and its visibility to the view model.
   */
  @NonNull
  public final MaterialButton customize;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final FragmentContainerView verticalControlBannersLayout;

  @NonNull
  public final LinearLayout widgetsContainer;

  /**
   * Written only through setDeviceFeatureViewModel; it stays null until that setter runs.
   */
  @Bindable
  protected DeviceFeatureViewModel mDeviceFeatureViewModel;

  /**
   * The implementation passes 1 local field and supplies the views in this parameter order, taken
   * from fixed slots of its mapped array.
   */
  protected FragmentControlVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView carIndicationFragment, ConstraintLayout contentWrapper,
      FragmentContainerView controlButtonsFragment, MaterialButton customize,
      NestedScrollView scrollView, SwipeRefreshLayout swipeToRefresh,
      FragmentContainerView verticalControlBannersLayout, LinearLayout widgetsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carIndicationFragment = carIndicationFragment;
    this.contentWrapper = contentWrapper;
    this.controlButtonsFragment = controlButtonsFragment;
    this.customize = customize;
    this.scrollView = scrollView;
    this.swipeToRefresh = swipeToRefresh;
    this.verticalControlBannersLayout = verticalControlBannersLayout;
    this.widgetsContainer = widgetsContainer;
  }

  /**
   * Null is accepted. The implementation then hides the customize button and ignores clicks on it.
   */
  public abstract void setDeviceFeatureViewModel(@Nullable DeviceFeatureViewModel deviceFeatureViewModel);

  @Nullable
  public DeviceFeatureViewModel getDeviceFeatureViewModel() {
    return mDeviceFeatureViewModel;
  }

  @NonNull
  public static FragmentControlVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Supplies the default binding component, so this matches the four-argument form with no
    // custom component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentControlVerticalBinding>inflateInternal(inflater, R.layout.fragment_control_vertical, root, attachToParent, component);
  }

  @NonNull
  public static FragmentControlVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentControlVerticalBinding>inflateInternal(inflater, R.layout.fragment_control_vertical, null, false, component);
  }

  @NonNull
  public static FragmentControlVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type from the base helper. The view must be the root of
    // fragment_control_vertical.
    return (FragmentControlVerticalBinding)bind(component, view, R.layout.fragment_control_vertical);
  }
}

/*
 * Defines the typed binding for the horizontal control layout. It holds final references to the
 * layout's child views and its included binding, keeps the two view-model variables, and offers
 * static entry points that either inflate the layout or bind a view that already exists. Each
 * factory without a component argument forwards to its sibling with the default binding component,
 * so every path ends in inflateInternal or bind on the same layout resource. View models are set
 * only through the abstract setters, whose implementation records the change and schedules a
 * rebind; the getters just read the stored fields.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ru.bravania.app.feature.device.DeviceFeatureViewModel;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;

public abstract class FragmentControlHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView carIndicationFragment;

  @NonNull
  public final FragmentContainerView controlButtonsFragment;

  @NonNull
  public final FragmentContainerView horizontalControlBannersLayout;

  /**
   * This is an included-layout binding, not a view. The implementation registers it as contained,
   * so its bindings run, and its pending state is checked, together with this binding.
   */
  @NonNull
  public final MapsDisabledMessageBinding mapsDisabledMessage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView viewPagerIndicator;

  /**
   * Written only through setDeviceFeatureViewModel. It is read by the getter and by the binding
   * pass that decides whether the page indicator is shown.
   */
  @Bindable
  protected DeviceFeatureViewModel mDeviceFeatureViewModel;

  @Bindable
  protected MapSettingsViewModel mMapSettingsViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate; the
   * implementation passes 2. The views arrive already cast from fixed slots of the mapped array,
   * so the parameter order must match the slot order used there.
   */
  protected FragmentControlHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView carIndicationFragment, FragmentContainerView controlButtonsFragment,
      FragmentContainerView horizontalControlBannersLayout, MapsDisabledMessageBinding mapsDisabledMessage,
      ViewPager2 viewPager, RecyclerView viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carIndicationFragment = carIndicationFragment;
    this.controlButtonsFragment = controlButtonsFragment;
    this.horizontalControlBannersLayout = horizontalControlBannersLayout;
    this.mapsDisabledMessage = mapsDisabledMessage;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. Null is accepted
   * and leaves the page indicator hidden.
   */
  public abstract void setDeviceFeatureViewModel(@Nullable DeviceFeatureViewModel deviceFeatureViewModel);

  @Nullable
  public DeviceFeatureViewModel getDeviceFeatureViewModel() {
    return mDeviceFeatureViewModel;
  }

  public abstract void setMapSettingsViewModel(@Nullable MapSettingsViewModel mapSettingsViewModel);

  @Nullable
  public MapSettingsViewModel getMapSettingsViewModel() {
    return mMapSettingsViewModel;
  }

  @NonNull
  public static FragmentControlHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Supplies the default binding component, so this behaves like the four-argument form with no
    // custom component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentControlHorizontalBinding>inflateInternal(inflater, R.layout.fragment_control_horizontal, root, attachToParent, component);
  }

  @NonNull
  public static FragmentControlHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentControlHorizontalBinding>inflateInternal(inflater, R.layout.fragment_control_horizontal, null, false, component);
  }

  @NonNull
  public static FragmentControlHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding type returned by the base helper. The view must be the
    // root of fragment_control_horizontal.
    return (FragmentControlHorizontalBinding)bind(component, view, R.layout.fragment_control_horizontal);
  }
}

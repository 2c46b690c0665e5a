/*
 * Declares the views and the MapSettingsViewModel variable for the maps_disabled_message layout:
 * an attention text and an icon inside a ConstraintLayout container. It also provides static
 * inflate and bind entry points. Inflation runs through ViewDataBinding.inflateInternal with
 * R.layout.maps_disabled_message, and bind wraps a view already inflated from that layout.
 * Overloads without a component forward to the Object-component versions with DataBindingUtil's
 * default component. The concrete subclass maps the views and implements setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;

public abstract class MapsDisabledMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mapsDisabledAttention;

  @NonNull
  public final ConstraintLayout mapsDisabledContainer;

  @NonNull
  public final AppCompatImageView mapsDisabledIcon;

  /**
   * Written only by the subclass's setViewModel and returned as is by getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * The subclass passes views it has already mapped and cast; the final fields hold them for the
   * life of the binding.
   */
  protected MapsDisabledMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView mapsDisabledAttention, ConstraintLayout mapsDisabledContainer,
      AppCompatImageView mapsDisabledIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapsDisabledAttention = mapsDisabledAttention;
    this.mapsDisabledContainer = mapsDisabledContainer;
    this.mapsDisabledIcon = mapsDisabledIcon;
  }

  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MapsDisabledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static MapsDisabledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root is used only
    // for layout parameters.
    return (MapsDisabledMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.maps_disabled_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view to a
   * hierarchy.
   */
  @NonNull
  public static MapsDisabledMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static MapsDisabledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapsDisabledMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.maps_disabled_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from maps_disabled_message, using the default component.
   */
  public static MapsDisabledMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static MapsDisabledMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapsDisabledMessageBinding)bind(component, view, R.layout.maps_disabled_message);
  }
}

/*
 * Typed binding base for dialog_map_layer_fragment. The layout has a title, a cancel text view and
 * two options, scheme and satellite, and each option has a LinearLayout, a RadioButton and a
 * title. It also holds a MapSettingsViewModel that subclasses set and getViewModel returns. All
 * inflate and bind overloads call ViewDataBinding helpers with that layout id, filling in
 * DataBindingUtil's default component where none is given.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.MapSettingsViewModel;

public abstract class DialogMapLayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView mapTitle;

  @NonNull
  public final RadioButton satelliteBtn;

  @NonNull
  public final LinearLayout satelliteLayout;

  @NonNull
  public final AppCompatTextView satelliteTitle;

  @NonNull
  public final RadioButton schemeBtn;

  @NonNull
  public final LinearLayout schemeLayout;

  @NonNull
  public final AppCompatTextView schemeTitle;

  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not layout order. Four text views, two radio
   * buttons and two layouts share types, so the subclass must keep this exact order because a swap
   * would still compile.
   */
  protected DialogMapLayerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, AppCompatTextView mapTitle,
      RadioButton satelliteBtn, LinearLayout satelliteLayout, AppCompatTextView satelliteTitle,
      RadioButton schemeBtn, LinearLayout schemeLayout, AppCompatTextView schemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.mapTitle = mapTitle;
    this.satelliteBtn = satelliteBtn;
    this.satelliteLayout = satelliteLayout;
    this.satelliteTitle = satelliteTitle;
    this.schemeBtn = schemeBtn;
    this.schemeLayout = schemeLayout;
    this.schemeTitle = schemeTitle;
  }

  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogMapLayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so root and attachToRoot alone decide where the tree ends up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapLayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller attaches the view.
    return ViewDataBinding.<DialogMapLayerFragmentBinding>inflateInternal(inflater, R.layout.dialog_map_layer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMapLayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMapLayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates parentless, so the caller is responsible for adding getRoot() to a container.
    return ViewDataBinding.<DialogMapLayerFragmentBinding>inflateInternal(inflater, R.layout.dialog_map_layer_fragment, null, false, component);
  }

  public static DialogMapLayerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapLayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view was made from dialog_map_layer_fragment.
    return (DialogMapLayerFragmentBinding)bind(component, view, R.layout.dialog_map_layer_fragment);
  }
}

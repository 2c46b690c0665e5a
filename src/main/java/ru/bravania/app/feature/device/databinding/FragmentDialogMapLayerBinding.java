/*
 * Holds typed references to the eleven views of the map layer dialog layout: a cancel label, a
 * title, and a radio button, row and title for each of scheme, satellite and hybrid. It also
 * carries a MapSettingsViewModel variable. Static inflate and bind methods create an instance for
 * fragment_dialog_map_layer through ViewDataBinding, which picks the concrete subclass. That
 * subclass decides what setViewModel does with the model. Callers inflate or bind first, then set
 * the view model, and read the views straight from the public fields.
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
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel;

public abstract class FragmentDialogMapLayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RadioButton hybridBtn;

  @NonNull
  public final LinearLayout hybridLayout;

  @NonNull
  public final AppCompatTextView hybridTitle;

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

  /**
   * Written only by the subclass's setViewModel; it stays null until then.
   */
  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * Each view arrives already found in the layout. _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected FragmentDialogMapLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, RadioButton hybridBtn, LinearLayout hybridLayout,
      AppCompatTextView hybridTitle, AppCompatTextView mapTitle, RadioButton satelliteBtn,
      LinearLayout satelliteLayout, AppCompatTextView satelliteTitle, RadioButton schemeBtn,
      LinearLayout schemeLayout, AppCompatTextView schemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.hybridBtn = hybridBtn;
    this.hybridLayout = hybridLayout;
    this.hybridTitle = hybridTitle;
    this.mapTitle = mapTitle;
    this.satelliteBtn = satelliteBtn;
    this.satelliteLayout = satelliteLayout;
    this.satelliteTitle = satelliteTitle;
    this.schemeBtn = schemeBtn;
    this.schemeLayout = schemeLayout;
    this.schemeTitle = schemeTitle;
  }

  /**
   * The concrete binding implements this; this class only exposes the field for reading.
   */
  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogMapLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, root only supplies
    // layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogMapLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogMapLayerBinding>inflateInternal(inflater, R.layout.fragment_dialog_map_layer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogMapLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogMapLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogMapLayerBinding>inflateInternal(inflater, R.layout.fragment_dialog_map_layer, null, false, component);
  }

  public static FragmentDialogMapLayerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogMapLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns the general binding type.
    return (FragmentDialogMapLayerBinding) bind(component, view, R.layout.fragment_dialog_map_layer);
  }
}

/*
 * Holds typed references to the eleven views of the map type dialog: a title, a cancel label, and
 * a radio button, row and title for each of the google, mapbox and yandex choices. It also carries
 * a MapSettingsViewModel variable. Static inflate and bind methods build the binding for
 * fragment_dialog_map_type through ViewDataBinding. The concrete subclass's setViewModel drives
 * which rows show and which button is checked. Inflate or bind first, then set the view model; the
 * views are read from the public fields.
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

public abstract class FragmentDialogMapTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RadioButton googleBtn;

  @NonNull
  public final LinearLayout googleLayout;

  @NonNull
  public final AppCompatTextView googleTitle;

  @NonNull
  public final AppCompatTextView mapTitle;

  @NonNull
  public final RadioButton mapboxBtn;

  @NonNull
  public final LinearLayout mapboxLayout;

  @NonNull
  public final AppCompatTextView mapboxTitle;

  @NonNull
  public final RadioButton yandexBtn;

  @NonNull
  public final LinearLayout yandexLayout;

  @NonNull
  public final AppCompatTextView yandexTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until it is set.
   */
  @Bindable
  protected MapSettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The views arrive
   * already resolved from the layout.
   */
  protected FragmentDialogMapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, RadioButton googleBtn, LinearLayout googleLayout,
      AppCompatTextView googleTitle, AppCompatTextView mapTitle, RadioButton mapboxBtn,
      LinearLayout mapboxLayout, AppCompatTextView mapboxTitle, RadioButton yandexBtn,
      LinearLayout yandexLayout, AppCompatTextView yandexTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.googleBtn = googleBtn;
    this.googleLayout = googleLayout;
    this.googleTitle = googleTitle;
    this.mapTitle = mapTitle;
    this.mapboxBtn = mapboxBtn;
    this.mapboxLayout = mapboxLayout;
    this.mapboxTitle = mapboxTitle;
    this.yandexBtn = yandexBtn;
    this.yandexLayout = yandexLayout;
    this.yandexTitle = yandexTitle;
  }

  public abstract void setViewModel(@Nullable MapSettingsViewModel viewModel);

  @Nullable
  public MapSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. attachToRoot decides whether the new view is
    // added to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogMapTypeBinding>inflateInternal(inflater, R.layout.fragment_dialog_map_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogMapTypeBinding>inflateInternal(inflater, R.layout.fragment_dialog_map_type, null, false, component);
  }

  public static FragmentDialogMapTypeBinding bind(@NonNull View view) {
    // Binds an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogMapTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the base class to this layout's type.
    return (FragmentDialogMapTypeBinding) bind(component, view, R.layout.fragment_dialog_map_type);
  }
}

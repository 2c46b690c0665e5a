/*
 * Holds typed references to the views of the fragment_personalization layout and a bindable
 * PersonalizationViewModel, and offers static inflate and bind entry points. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_personalization, and every bind overload
 * ends in ViewDataBinding.bind for that layout id. The returned object is the concrete subclass,
 * on which callers then call setViewModel. The view fields are final and are set once by the
 * constructor.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.model.PersonalizationViewModel;

/**
 * Abstract because the subclass supplies setViewModel and the binding logic; this class only
 * stores views and the model.
 */
public abstract class FragmentPersonalizationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carConfigIcon;

  @NonNull
  public final ConstraintLayout carConfigLayout;

  @NonNull
  public final AppCompatTextView carConfigTitle;

  @NonNull
  public final AppCompatTextView configuration;

  @NonNull
  public final ImageView configurationIcon;

  @NonNull
  public final ConstraintLayout configurationLayout;

  @NonNull
  public final ImageView editTelemetryIcon;

  @NonNull
  public final ConstraintLayout editTelemetryLayout;

  @NonNull
  public final AppCompatTextView editTelemetryTitle;

  @NonNull
  public final AppCompatTextView mainScreen;

  @NonNull
  public final ImageView mainScreenIcon;

  @NonNull
  public final ConstraintLayout mainScreenLayout;

  @NonNull
  public final ImageView measureUnitIcon;

  @NonNull
  public final ConstraintLayout measureUnitLayout;

  @NonNull
  public final AppCompatTextView measureUnitTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected PersonalizationViewModel mViewModel;

  /**
   * Parameters follow the field names in alphabetical order. Because several share a type
   * (ImageView, ConstraintLayout, AppCompatTextView), passing two of them in swapped order would
   * still compile and would bind the wrong views.
   */
  protected FragmentPersonalizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carConfigIcon, ConstraintLayout carConfigLayout, AppCompatTextView carConfigTitle,
      AppCompatTextView configuration, ImageView configurationIcon,
      ConstraintLayout configurationLayout, ImageView editTelemetryIcon,
      ConstraintLayout editTelemetryLayout, AppCompatTextView editTelemetryTitle,
      AppCompatTextView mainScreen, ImageView mainScreenIcon, ConstraintLayout mainScreenLayout,
      ImageView measureUnitIcon, ConstraintLayout measureUnitLayout,
      AppCompatTextView measureUnitTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carConfigIcon = carConfigIcon;
    this.carConfigLayout = carConfigLayout;
    this.carConfigTitle = carConfigTitle;
    this.configuration = configuration;
    this.configurationIcon = configurationIcon;
    this.configurationLayout = configurationLayout;
    this.editTelemetryIcon = editTelemetryIcon;
    this.editTelemetryLayout = editTelemetryLayout;
    this.editTelemetryTitle = editTelemetryTitle;
    this.mainScreen = mainScreen;
    this.mainScreenIcon = mainScreenIcon;
    this.mainScreenLayout = mainScreenLayout;
    this.measureUnitIcon = measureUnitIcon;
    this.measureUnitLayout = measureUnitLayout;
    this.measureUnitTitle = measureUnitTitle;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PersonalizationViewModel viewModel);

  @Nullable
  public PersonalizationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, inflateInternal adds the inflated root to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and is handed on to inflateInternal unchanged.
    return ViewDataBinding.<FragmentPersonalizationBinding>inflateInternal(inflater, R.layout.fragment_personalization, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return ViewDataBinding.<FragmentPersonalizationBinding>inflateInternal(inflater, R.layout.fragment_personalization, null, false, component);
  }

  public static FragmentPersonalizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_personalization layout for the cast to this type to
    // hold.
    return (FragmentPersonalizationBinding)bind(component, view, R.layout.fragment_personalization);
  }
}

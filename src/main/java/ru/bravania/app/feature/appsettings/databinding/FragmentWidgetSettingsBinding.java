/*
 * Typed holder for the widget settings screen layout. It exposes each named view of
 * R.layout.fragment_widget_settings as a final field, keeps the bound WidgetSettingsViewModel in
 * mViewModel, and offers static inflate and bind entry points. Each entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id, and the object
 * returned is the concrete subclass, which fills the fields through the protected constructor.
 * setViewModel is abstract so the subclass can record that work is pending and rebind whenever the
 * view model changes.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModel;

public abstract class FragmentWidgetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controlWithoutAuthLayout;

  @NonNull
  public final AppCompatTextView controlWithoutAuthTitle;

  /**
   * This field holds the binding of the included preview layout, not a plain view, so that
   * layout's own bindings and lifecycle can be driven through this object.
   */
  @NonNull
  public final WidgetPreviewBinding previewLayout;

  @NonNull
  public final AppCompatTextView speechConfirmation;

  @NonNull
  public final AppCompatTextView speechConfirmationDescription;

  @NonNull
  public final ConstraintLayout speechConfirmationLayout;

  @NonNull
  public final SwitchCompat speechConfirmationSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout transparencyLayout;

  @NonNull
  public final AppCompatSeekBar transparencySeekBar;

  @NonNull
  public final AppCompatTextView transparencyTitle;

  @NonNull
  public final AppCompatTextView updateDescription;

  @NonNull
  public final AppCompatTextView updateReason;

  @NonNull
  public final ConstraintLayout updateReasonLayout;

  @NonNull
  public final AppCompatTextView updateReasonTitle;

  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  /**
   * The view arguments are positional and must arrive in exactly this order. _localFieldCount
   * tells ViewDataBinding how many observed values the subclass will track.
   */
  protected FragmentWidgetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout controlWithoutAuthLayout, AppCompatTextView controlWithoutAuthTitle,
      WidgetPreviewBinding previewLayout, AppCompatTextView speechConfirmation,
      AppCompatTextView speechConfirmationDescription, ConstraintLayout speechConfirmationLayout,
      SwitchCompat speechConfirmationSwitch, Toolbar toolbar, ConstraintLayout transparencyLayout,
      AppCompatSeekBar transparencySeekBar, AppCompatTextView transparencyTitle,
      AppCompatTextView updateDescription, AppCompatTextView updateReason,
      ConstraintLayout updateReasonLayout, AppCompatTextView updateReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlWithoutAuthLayout = controlWithoutAuthLayout;
    this.controlWithoutAuthTitle = controlWithoutAuthTitle;
    this.previewLayout = previewLayout;
    this.speechConfirmation = speechConfirmation;
    this.speechConfirmationDescription = speechConfirmationDescription;
    this.speechConfirmationLayout = speechConfirmationLayout;
    this.speechConfirmationSwitch = speechConfirmationSwitch;
    this.toolbar = toolbar;
    this.transparencyLayout = transparencyLayout;
    this.transparencySeekBar = transparencySeekBar;
    this.transparencyTitle = transparencyTitle;
    this.updateDescription = updateDescription;
    this.updateReason = updateReason;
    this.updateReasonLayout = updateReasonLayout;
    this.updateReasonTitle = updateReasonTitle;
  }

  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with root supplying layout parameters, attaches it to root only when
   * attachToRoot is true, and uses the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWidgetSettingsBinding>inflateInternal(inflater, R.layout.fragment_widget_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWidgetSettingsBinding>inflateInternal(inflater, R.layout.fragment_widget_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_widget_settings instead of inflating a new one.
   */
  public static FragmentWidgetSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWidgetSettingsBinding)bind(component, view, R.layout.fragment_widget_settings);
  }
}

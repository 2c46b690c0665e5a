/*
 * Declares the binding for the widget_preview layout. It holds one public final reference per view
 * the layout exposes: ImageView, LinearLayout and text trios for battery, engine temperature and
 * sim1 balance, single icon and text views, image buttons, status images, and two guidelines, plus
 * a WidgetSettingsViewModel slot. The constructor stores whatever views a subclass passes in. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component to
 * the ones that do, and those hand R.layout.widget_preview to ViewDataBinding. How the view model
 * reaches the views is left to the subclass through setViewModel.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModel;

public abstract class WidgetPreviewBinding extends ViewDataBinding {
  /**
   * batteryIcon, batteryLayout and batteryValue form one icon, LinearLayout and text trio; the
   * engineTemp and sim1Balance fields below follow the same shape.
   */
  @NonNull
  public final AppCompatImageView batteryIcon;

  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final AppCompatTextView batteryValue;

  @NonNull
  public final AppCompatImageView bleOnline;

  /**
   * cmdFirstControl, cmdSecondControl, cmdSettingsControl, configButton, openAppButton and
   * updateButton are AppCompatImageButtons. This class attaches no listeners to any of them.
   */
  @NonNull
  public final AppCompatImageButton cmdFirstControl;

  @NonNull
  public final AppCompatImageButton cmdSecondControl;

  @NonNull
  public final AppCompatImageButton cmdSettingsControl;

  @NonNull
  public final AppCompatImageButton configButton;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatImageView engineTempIcon;

  @NonNull
  public final LinearLayout engineTempLayout;

  @NonNull
  public final AppCompatTextView engineTempValue;

  /**
   * footerGuideline and headerGuideline are ConstraintLayout Guidelines, exposed like the other
   * views.
   */
  @NonNull
  public final Guideline footerGuideline;

  @NonNull
  public final AppCompatImageView guard;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final AppCompatImageView onlineStatus;

  @NonNull
  public final AppCompatImageButton openAppButton;

  @NonNull
  public final AppCompatImageView rStartIcon;

  @NonNull
  public final AppCompatTextView rStartValue;

  @NonNull
  public final AppCompatImageView sim1BalanceIcon;

  @NonNull
  public final LinearLayout sim1BalanceLayout;

  @NonNull
  public final AppCompatTextView sim1BalanceValue;

  @NonNull
  public final AppCompatImageView statusHandsFree;

  @NonNull
  public final AppCompatImageView statusKey;

  /**
   * statusLayout is a GridLayout. statusHandsFree, statusKey, statusNeutral and statusParking are
   * held as separate fields, so code can reach them without going through the grid.
   */
  @NonNull
  public final GridLayout statusLayout;

  @NonNull
  public final AppCompatImageView statusNeutral;

  @NonNull
  public final AppCompatImageView statusParking;

  @NonNull
  public final LinearLayout telemetryLayout;

  @NonNull
  public final AppCompatImageButton updateButton;

  @NonNull
  public final AppCompatTextView updateTime;

  @NonNull
  public final AppCompatImageView vehicle;

  @NonNull
  public final RelativeLayout vehicleLayout;

  @NonNull
  public final AppCompatImageView webastoIcon;

  @NonNull
  public final AppCompatTextView webastoValue;

  @NonNull
  public final AppCompatImageView widgetBackground;

  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  /**
   * Takes 35 views in the same alphabetical order as the fields. Many share a type, so swapping
   * two arguments still compiles but wires the wrong view to the field; a subclass must keep this
   * order.
   */
  protected WidgetPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView batteryIcon, LinearLayout batteryLayout, AppCompatTextView batteryValue,
      AppCompatImageView bleOnline, AppCompatImageButton cmdFirstControl,
      AppCompatImageButton cmdSecondControl, AppCompatImageButton cmdSettingsControl,
      AppCompatImageButton configButton, AppCompatTextView deviceName,
      AppCompatImageView engineTempIcon, LinearLayout engineTempLayout,
      AppCompatTextView engineTempValue, Guideline footerGuideline, AppCompatImageView guard,
      Guideline headerGuideline, AppCompatImageView onlineStatus, AppCompatImageButton openAppButton,
      AppCompatImageView rStartIcon, AppCompatTextView rStartValue, AppCompatImageView sim1BalanceIcon,
      LinearLayout sim1BalanceLayout, AppCompatTextView sim1BalanceValue,
      AppCompatImageView statusHandsFree, AppCompatImageView statusKey, GridLayout statusLayout,
      AppCompatImageView statusNeutral, AppCompatImageView statusParking,
      LinearLayout telemetryLayout, AppCompatImageButton updateButton, AppCompatTextView updateTime,
      AppCompatImageView vehicle, RelativeLayout vehicleLayout, AppCompatImageView webastoIcon,
      AppCompatTextView webastoValue, AppCompatImageView widgetBackground) {
    // The base class receives the observable count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIcon = batteryIcon;
    this.batteryLayout = batteryLayout;
    this.batteryValue = batteryValue;
    this.bleOnline = bleOnline;
    this.cmdFirstControl = cmdFirstControl;
    this.cmdSecondControl = cmdSecondControl;
    this.cmdSettingsControl = cmdSettingsControl;
    this.configButton = configButton;
    this.deviceName = deviceName;
    this.engineTempIcon = engineTempIcon;
    this.engineTempLayout = engineTempLayout;
    this.engineTempValue = engineTempValue;
    this.footerGuideline = footerGuideline;
    this.guard = guard;
    this.headerGuideline = headerGuideline;
    this.onlineStatus = onlineStatus;
    this.openAppButton = openAppButton;
    this.rStartIcon = rStartIcon;
    this.rStartValue = rStartValue;
    this.sim1BalanceIcon = sim1BalanceIcon;
    this.sim1BalanceLayout = sim1BalanceLayout;
    this.sim1BalanceValue = sim1BalanceValue;
    this.statusHandsFree = statusHandsFree;
    this.statusKey = statusKey;
    this.statusLayout = statusLayout;
    this.statusNeutral = statusNeutral;
    this.statusParking = statusParking;
    this.telemetryLayout = telemetryLayout;
    this.updateButton = updateButton;
    this.updateTime = updateTime;
    this.vehicle = vehicle;
    this.vehicleLayout = vehicleLayout;
    this.webastoIcon = webastoIcon;
    this.webastoValue = webastoValue;
    this.widgetBackground = widgetBackground;
  }

  /**
   * The concrete subclass stores the model and decides which views to update from it; getViewModel
   * only returns the stored value.
   */
  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so widget_preview is the only layout this binding type is
    // built for.
    return ViewDataBinding.<WidgetPreviewBinding>inflateInternal(inflater, R.layout.widget_preview, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<WidgetPreviewBinding>inflateInternal(inflater, R.layout.widget_preview, null, false, component);
  }

  public static WidgetPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from widget_preview; the cast assumes the view really came
    // from that layout.
    return (WidgetPreviewBinding)bind(component, view, R.layout.widget_preview);
  }
}

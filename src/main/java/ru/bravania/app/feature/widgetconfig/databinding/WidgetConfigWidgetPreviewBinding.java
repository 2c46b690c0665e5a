/*
 * Declares the binding base type for the widget_config_widget_preview layout. It holds one
 * non-null final reference for each view the binding exposes, plus the bindable view model. The
 * protected constructor takes those views from a subclass that maps them from the inflated layout,
 * and stores them unchanged. The static inflate and bind methods are the entry points, and each
 * resolves to ViewDataBinding's inflateInternal or bind with this layout's resource id. When no
 * component is given, they use DataBindingUtil's default component, and setting the view model is
 * left abstract for the subclass.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.widgetconfig.R;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel;

public abstract class WidgetConfigWidgetPreviewBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is assigned once in the constructor, so callers reach
   * views directly without a lookup.
   */
  @NonNull
  public final SimpleDraweeView allCommandsControl;

  @NonNull
  public final AppCompatImageView bleOnline;

  @NonNull
  public final SimpleDraweeView cmdFirstControl;

  @NonNull
  public final SimpleDraweeView cmdSecondControl;

  @NonNull
  public final AppCompatImageButton cmdSettingsControl;

  @NonNull
  public final SimpleDraweeView cmdThirdControl;

  @NonNull
  public final LinearLayout commandsLayout;

  @NonNull
  public final AppCompatImageButton configButton;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatImageButton firstTelemetryIcon;

  @NonNull
  public final LinearLayout firstTelemetryLayout;

  @NonNull
  public final AppCompatTextView firstTelemetryValue;

  @NonNull
  public final AppCompatImageView guard;

  @NonNull
  public final AppCompatImageView onlineStatus;

  @NonNull
  public final AppCompatImageButton openAppButton;

  @NonNull
  public final AppCompatImageView rStartIcon;

  @NonNull
  public final AppCompatTextView rStartValue;

  @NonNull
  public final AppCompatImageButton secondTelemetryIcon;

  @NonNull
  public final LinearLayout secondTelemetryLayout;

  @NonNull
  public final AppCompatTextView secondTelemetryValue;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final AppCompatImageView statusHandsFree;

  @NonNull
  public final AppCompatImageView statusKey;

  @NonNull
  public final AppCompatImageView statusNeutral;

  @NonNull
  public final AppCompatImageView statusParking;

  @NonNull
  public final LinearLayout telemetryLayout;

  @NonNull
  public final AppCompatImageButton thirdTelemetryIcon;

  @NonNull
  public final LinearLayout thirdTelemetryLayout;

  @NonNull
  public final AppCompatTextView thirdTelemetryValue;

  @NonNull
  public final AppCompatImageButton updateButton;

  @NonNull
  public final LinearLayout updateButtonLayout;

  @NonNull
  public final AppCompatTextView updateTime;

  @NonNull
  public final SimpleDraweeView vehicle;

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
   * Parameter order must match the order in which the subclass passes its mapped views; swapping
   * two views of the same type, such as two AppCompatImageButton parameters, would still compile
   * but wire the wrong view.
   */
  protected WidgetConfigWidgetPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView allCommandsControl, AppCompatImageView bleOnline,
      SimpleDraweeView cmdFirstControl, SimpleDraweeView cmdSecondControl,
      AppCompatImageButton cmdSettingsControl, SimpleDraweeView cmdThirdControl,
      LinearLayout commandsLayout, AppCompatImageButton configButton,
      AppCompatTextView deviceName, AppCompatImageButton firstTelemetryIcon,
      LinearLayout firstTelemetryLayout, AppCompatTextView firstTelemetryValue,
      AppCompatImageView guard, AppCompatImageView onlineStatus, AppCompatImageButton openAppButton,
      AppCompatImageView rStartIcon, AppCompatTextView rStartValue,
      AppCompatImageButton secondTelemetryIcon, LinearLayout secondTelemetryLayout,
      AppCompatTextView secondTelemetryValue, LinearLayout stateLayout,
      AppCompatImageView statusHandsFree, AppCompatImageView statusKey,
      AppCompatImageView statusNeutral, AppCompatImageView statusParking,
      LinearLayout telemetryLayout, AppCompatImageButton thirdTelemetryIcon,
      LinearLayout thirdTelemetryLayout, AppCompatTextView thirdTelemetryValue,
      AppCompatImageButton updateButton, LinearLayout updateButtonLayout,
      AppCompatTextView updateTime, SimpleDraweeView vehicle, RelativeLayout vehicleLayout,
      AppCompatImageView webastoIcon, AppCompatTextView webastoValue,
      AppCompatImageView widgetBackground) {
    // _localFieldCount tells the base class how many observable local fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.allCommandsControl = allCommandsControl;
    this.bleOnline = bleOnline;
    this.cmdFirstControl = cmdFirstControl;
    this.cmdSecondControl = cmdSecondControl;
    this.cmdSettingsControl = cmdSettingsControl;
    this.cmdThirdControl = cmdThirdControl;
    this.commandsLayout = commandsLayout;
    this.configButton = configButton;
    this.deviceName = deviceName;
    this.firstTelemetryIcon = firstTelemetryIcon;
    this.firstTelemetryLayout = firstTelemetryLayout;
    this.firstTelemetryValue = firstTelemetryValue;
    this.guard = guard;
    this.onlineStatus = onlineStatus;
    this.openAppButton = openAppButton;
    this.rStartIcon = rStartIcon;
    this.rStartValue = rStartValue;
    this.secondTelemetryIcon = secondTelemetryIcon;
    this.secondTelemetryLayout = secondTelemetryLayout;
    this.secondTelemetryValue = secondTelemetryValue;
    this.stateLayout = stateLayout;
    this.statusHandsFree = statusHandsFree;
    this.statusKey = statusKey;
    this.statusNeutral = statusNeutral;
    this.statusParking = statusParking;
    this.telemetryLayout = telemetryLayout;
    this.thirdTelemetryIcon = thirdTelemetryIcon;
    this.thirdTelemetryLayout = thirdTelemetryLayout;
    this.thirdTelemetryValue = thirdTelemetryValue;
    this.updateButton = updateButton;
    this.updateButtonLayout = updateButtonLayout;
    this.updateTime = updateTime;
    this.vehicle = vehicle;
    this.vehicleLayout = vehicleLayout;
    this.webastoIcon = webastoIcon;
    this.webastoValue = webastoValue;
    this.widgetBackground = widgetBackground;
  }

  /**
   * Left to the subclass, which owns the dirty flags that decide what a new model rebinds.
   */
  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetConfigWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetConfigWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WidgetConfigWidgetPreviewBinding>inflateInternal(inflater, R.layout.widget_config_widget_preview, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetConfigWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetConfigWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and attached nowhere.
    return ViewDataBinding.<WidgetConfigWidgetPreviewBinding>inflateInternal(inflater, R.layout.widget_config_widget_preview, null, false, component);
  }

  public static WidgetConfigWidgetPreviewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetConfigWidgetPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding the view belongs to, and the result is
    // cast to this type.
    return (WidgetConfigWidgetPreviewBinding)bind(component, view, R.layout.widget_config_widget_preview);
  }
}

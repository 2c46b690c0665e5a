/*
 * Holds the nine views of the fragment_starline_device_info layout and its single bindable
 * variable, an ItemStarlineDeviceInfo. The value is stored through the abstract
 * setStarlineDeviceInfo, whose implementation is expected to request a rebind, and it is read back
 * through getStarlineDeviceInfo, which returns null until it is set. The static inflate and bind
 * overloads follow the usual pattern: those without a component pass
 * DataBindingUtil.getDefaultComponent, and the rest call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_starline_device_info. Callers get the views through the public final
 * fields filled in by the constructor.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;

/**
 * Binding for R.layout.fragment_starline_device_info: firmware version, serial number and IMEI
 * of the unit, given as the starlineDeviceInfo variable.
 */
public abstract class FragmentStarlineDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button copyButton;

  @NonNull
  public final android.widget.TextView firmwareVersionLabel;

  @NonNull
  public final android.widget.TextView firmwareVersionText;

  @NonNull
  public final android.widget.TextView imeiLabel;

  @NonNull
  public final android.widget.LinearLayout imeiLayout;

  @NonNull
  public final android.widget.TextView imeiText;

  @NonNull
  public final android.widget.TextView serialNumberLabel;

  @NonNull
  public final android.widget.TextView serialNumberText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Written only through the subclass's setStarlineDeviceInfo; it stays null until then.
   */
  @Bindable
  protected ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo mStarlineDeviceInfo;

  protected FragmentStarlineDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button copyButton,
      android.widget.TextView firmwareVersionLabel,
      android.widget.TextView firmwareVersionText,
      android.widget.TextView imeiLabel,
      android.widget.LinearLayout imeiLayout,
      android.widget.TextView imeiText,
      android.widget.TextView serialNumberLabel,
      android.widget.TextView serialNumberText,
      androidx.appcompat.widget.Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed on to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.firmwareVersionLabel = firmwareVersionLabel;
    this.firmwareVersionText = firmwareVersionText;
    this.imeiLabel = imeiLabel;
    this.imeiLayout = imeiLayout;
    this.imeiText = imeiText;
    this.serialNumberLabel = serialNumberLabel;
    this.serialNumberText = serialNumberText;
    this.toolbar = toolbar;
  }

  /**
   * Callers must go through this setter rather than the field, so the binding learns of the change
   * and can schedule a rebind.
   */
  public abstract void setStarlineDeviceInfo(@Nullable ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo starlineDeviceInfo);

  @Nullable
  public ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo getStarlineDeviceInfo() {
    // May return null before the first setStarlineDeviceInfo call.
    return mStarlineDeviceInfo;
  }

  @NonNull
  public static FragmentStarlineDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarlineDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot is ignored and the view is not attached.
    return ViewDataBinding.<FragmentStarlineDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_starline_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStarlineDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarlineDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentStarlineDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_starline_device_info, null, false, component);
  }

  public static FragmentStarlineDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarlineDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view with this layout id and casts the result to this type.
    return (FragmentStarlineDeviceInfoBinding)bind(component, view, R.layout.fragment_starline_device_info);
  }
}

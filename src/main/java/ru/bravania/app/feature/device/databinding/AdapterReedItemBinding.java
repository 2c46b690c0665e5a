/*
 * Base binding for the reed row layout: it exposes ten views and a bindable Reed item. The views
 * cover the name and its edit icon, temperature and voltage chips, a connection status icon, open
 * and move icons with their alarm counterparts, and a status layout. Static inflate and bind
 * factories pass adapter_reed_item to ViewDataBinding, using the default binding component when
 * none is given, and a subclass implements setItem to render the item.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.reed.Reed;

public abstract class AdapterReedItemBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipTemperature;

  @NonNull
  public final Chip chipVoltage;

  @NonNull
  public final ImageView connectionStatusIcon;

  @NonNull
  public final AppCompatImageView editName;

  @NonNull
  public final ImageView iconAlarmMove;

  @NonNull
  public final ImageView iconAlarmOpen;

  @NonNull
  public final ImageView iconMove;

  @NonNull
  public final ImageView iconOpen;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Reed shown by this row, null until setItem runs; getItem returns this same reference.
   */
  @Bindable
  protected Reed mItem;

  /**
   * All ten views arrive already resolved and are stored as is. A subclass must pass them in
   * exactly this parameter order, since several share the ImageView type and a swap would still
   * compile.
   */
  protected AdapterReedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipTemperature, Chip chipVoltage, ImageView connectionStatusIcon,
      AppCompatImageView editName, ImageView iconAlarmMove, ImageView iconAlarmOpen,
      ImageView iconMove, ImageView iconOpen, AppCompatTextView name, LinearLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipTemperature = chipTemperature;
    this.chipVoltage = chipVoltage;
    this.connectionStatusIcon = connectionStatusIcon;
    this.editName = editName;
    this.iconAlarmMove = iconAlarmMove;
    this.iconAlarmOpen = iconAlarmOpen;
    this.iconMove = iconMove;
    this.iconOpen = iconOpen;
    this.name = name;
    this.statusLayout = statusLayout;
  }

  public abstract void setItem(@Nullable Reed item);

  @Nullable
  public Reed getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterReedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; this three-argument form is the non-deprecated
    // entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_reed_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<AdapterReedItemBinding>inflateInternal(inflater, R.layout.adapter_reed_item, null, false, component);
  }

  public static AdapterReedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout, and the result is cast to this type.
    return (AdapterReedItemBinding)bind(component, view, R.layout.adapter_reed_item);
  }
}

/*
 * Base binding for the reed alarm row: it holds the row's number TextView and a bindable
 * ReedAlarmIndicator that the concrete subclass turns into text. Static inflate and bind factories
 * pass adapter_reed_alarm_item to ViewDataBinding, defaulting the binding component when none is
 * given.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator;

public abstract class AdapterReedAlarmItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView reedNum;

  /**
   * Row item set by setItem and returned unchanged by getItem; null until set.
   */
  @Bindable
  protected ReedAlarmIndicator mItem;

  /**
   * Stores the number view found by the subclass; the field count is forwarded to ViewDataBinding
   * unchanged.
   */
  protected AdapterReedAlarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reedNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reedNum = reedNum;
  }

  public abstract void setItem(@Nullable ReedAlarmIndicator item);

  @Nullable
  public ReedAlarmIndicator getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterReedAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReedAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout params; with true the row is added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_reed_alarm_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReedAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReedAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<AdapterReedAlarmItemBinding>inflateInternal(inflater, R.layout.adapter_reed_alarm_item, null, false, component);
  }

  public static AdapterReedAlarmItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReedAlarmItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout.
    return (AdapterReedAlarmItemBinding)bind(component, view, R.layout.adapter_reed_alarm_item);
  }
}

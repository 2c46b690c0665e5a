/*
 * Abstract binding for the speed tooltip layout, exposing its two text views, speed and time, as
 * final fields set once by the constructor. Static inflate overloads build the view from
 * R.layout.speed_tooltip_layout, and bind overloads wrap a view already built from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The binding holds no variables,
 * so callers set the contents of the text views directly.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class SpeedTooltipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView speed;

  @NonNull
  public final AppCompatTextView time;

  /**
   * The subclass pulls speed and time out of its mapped views array and passes them here; the
   * fields are never reassigned.
   */
  protected SpeedTooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView speed, AppCompatTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speed = speed;
    this.time = time;
  }

  @NonNull
  public static SpeedTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root, because the inflated view is added to it.
    return ViewDataBinding.<SpeedTooltipLayoutBinding>inflateInternal(inflater, R.layout.speed_tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SpeedTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created without a parent, so it has no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<SpeedTooltipLayoutBinding>inflateInternal(inflater, R.layout.speed_tooltip_layout, null, false, component);
  }

  public static SpeedTooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedTooltipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the right binding for this view; the cast assumes the
    // view came from speed_tooltip_layout.
    return (SpeedTooltipLayoutBinding)bind(component, view, R.layout.speed_tooltip_layout);
  }
}

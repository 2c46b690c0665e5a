/*
 * Typed entry points for the data-binding form of the end_point_with_events_tooltip_layout layout.
 * Every overload funnels into the library with this layout id, an optional parent and a binding
 * component; the ones without a component pass DataBindingUtil's default, while the
 * explicit-component ones are deprecated. No view fields or variables are declared, so the binding
 * offers only its root and the library's rebind cycle.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class EndPointWithEventsTooltipLayoutBinding extends ViewDataBinding {
  protected EndPointWithEventsTooltipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EndPointWithEventsTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndPointWithEventsTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and creates the concrete binding for it; attaching only
    // happens when root is non-null.
    return ViewDataBinding.<EndPointWithEventsTooltipLayoutBinding>inflateInternal(inflater, R.layout.end_point_with_events_tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EndPointWithEventsTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndPointWithEventsTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<EndPointWithEventsTooltipLayoutBinding>inflateInternal(inflater, R.layout.end_point_with_events_tooltip_layout, null, false, component);
  }

  @NonNull
  public static EndPointWithEventsTooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndPointWithEventsTooltipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the generic binding the library returns for this layout id.
    return (EndPointWithEventsTooltipLayoutBinding)bind(component, view, R.layout.end_point_with_events_tooltip_layout);
  }
}

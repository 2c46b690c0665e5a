/*
 * Abstract binding type for the start-point-with-events tooltip layout, with no view fields or
 * variables of its own. Static inflate overloads create the view from
 * R.layout.start_point_with_events_tooltip_layout, and bind overloads wrap a view already inflated
 * from it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the ones that take it. All calls end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that one layout id.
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

public abstract class StartPointWithEventsTooltipLayoutBinding extends ViewDataBinding {
  protected StartPointWithEventsTooltipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StartPointWithEventsTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers do not need the deprecated component
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartPointWithEventsTooltipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, root must not be null, because the new view is added to it.
    return ViewDataBinding.<StartPointWithEventsTooltipLayoutBinding>inflateInternal(inflater, R.layout.start_point_with_events_tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StartPointWithEventsTooltipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartPointWithEventsTooltipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the view with no parent; the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<StartPointWithEventsTooltipLayoutBinding>inflateInternal(inflater, R.layout.start_point_with_events_tooltip_layout, null, false, component);
  }

  public static StartPointWithEventsTooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartPointWithEventsTooltipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the cast assumes
    // the view came from this layout.
    return (StartPointWithEventsTooltipLayoutBinding)bind(component, view, R.layout.start_point_with_events_tooltip_layout);
  }
}

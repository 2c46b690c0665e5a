/*
 * Typed entry points for the data-binding form of event_tooltip_layout. Each inflate and bind
 * overload passes this layout id and a binding component to the library. It uses DataBindingUtil's
 * default component unless one is given explicitly, which is the deprecated path. The class adds
 * no views or variables beyond what ViewDataBinding provides.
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

public abstract class EventTooltipLayoutBinding extends ViewDataBinding {
  protected EventTooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EventTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and creates the concrete binding; attachToRoot has effect
    // only when root is non-null.
    return ViewDataBinding.<EventTooltipLayoutBinding>inflateInternal(inflater, R.layout.event_tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EventTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the result is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<EventTooltipLayoutBinding>inflateInternal(inflater, R.layout.event_tooltip_layout, null, false, component);
  }

  @NonNull
  public static EventTooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventTooltipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view instead of inflating, and the cast narrows the library's
    // generic result.
    return (EventTooltipLayoutBinding)bind(component, view, R.layout.event_tooltip_layout);
  }
}

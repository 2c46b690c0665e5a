/*
 * Abstract data-binding class for the activity_widget_config layout, exposing its one
 * FragmentContainerView for the widget-config navigation host. The inflate overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those pass this layout id to ViewDataBinding, which creates the concrete binding. The
 * bind overloads do the same for a view that is already inflated. The constructor only stores the
 * container view, which a subclass supplies after mapping the inflated views.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ru.bravania.app.feature.widgetconfig.R;

public abstract class ActivityWidgetConfigBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostWidgetConfig;

  protected ActivityWidgetConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostWidgetConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostWidgetConfig = navHostWidgetConfig;
  }

  @NonNull
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which concrete binding gets created; with attachToRoot true the inflated
    // view is also added to root.
    return ViewDataBinding.<ActivityWidgetConfigBinding>inflateInternal(inflater, R.layout.activity_widget_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<ActivityWidgetConfigBinding>inflateInternal(inflater, R.layout.activity_widget_config, null, false, component);
  }

  public static ActivityWidgetConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_widget_config; bind maps existing views
    // instead of inflating new ones.
    return (ActivityWidgetConfigBinding)bind(component, view, R.layout.activity_widget_config);
  }
}

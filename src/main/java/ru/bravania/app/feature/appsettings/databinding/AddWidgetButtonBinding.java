/*
 * Exposes the add widget text view as a typed field and creates bindings for the add_widget_button
 * layout. The inflate and bind overloads without a component use DataBindingUtil's default
 * component. The explicit-component overloads call inflateInternal or bind with this layout's id.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.appsettings.R;

/**
 * Binding for add_widget_button, included in the widget settings screen, which sets the click listener and visibility on its root. It has no variables.
 */
public abstract class AddWidgetButtonBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass's bindings array, where it was found by its id.
   */
  @NonNull
  public final AppCompatTextView addWidget;

  /**
   * Both AddWidgetButtonBindingImpl and AddWidgetButtonBindingV26Impl pass 0 observable fields and
   * the text view here.
   */
  protected AddWidgetButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWidget = addWidget;
  }

  @NonNull
  public static AddWidgetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddWidgetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddWidgetButtonBinding>inflateInternal(inflater, R.layout.add_widget_button, root, attachToRoot, component);
  }

  @NonNull
  public static AddWidgetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddWidgetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddWidgetButtonBinding>inflateInternal(inflater, R.layout.add_widget_button, null, false, component);
  }

  public static AddWidgetButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddWidgetButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from add_widget_button and casts the result to this type.
    return (AddWidgetButtonBinding)bind(component, view, R.layout.add_widget_button);
  }
}

/*
 * Gives typed access to the four views of widget_init_layout and creates the binding either by
 * inflating that layout or by attaching to a view that was already inflated from it. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.widget_init_layout. When the caller passes no component, DataBindingUtil's default
 * component is used. The view fields are final and are set once, in the constructor.
 */
package ru.bravania.app.speechwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.speechwidget.R;

public abstract class WidgetInitLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar updateButton;

  protected WidgetInitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, TextView description, TextView title, ProgressBar updateButton) {
    // The superclass keeps the binding component, the root view and the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.description = description;
    this.title = title;
    this.updateButton = updateButton;
  }

  @NonNull
  public static WidgetInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the deprecated overload, called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetInitLayoutBinding>inflateInternal(inflater, R.layout.widget_init_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout is inflated unattached and its root's XML layout
    // params are not resolved against a parent.
    return ViewDataBinding.<WidgetInitLayoutBinding>inflateInternal(inflater, R.layout.widget_init_layout, null, false, component);
  }

  public static WidgetInitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetInitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated widget_init_layout, because the binding is looked
    // up by this layout id before the cast.
    return (WidgetInitLayoutBinding)bind(component, view, R.layout.widget_init_layout);
  }
}

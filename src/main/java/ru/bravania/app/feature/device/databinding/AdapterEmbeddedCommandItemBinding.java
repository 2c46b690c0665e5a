/*
 * Holds the views of the commands widget row and its item variable, and its static inflate and
 * bind methods create the concrete binding for adapter_embedded_command_item. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, which
 * hands the layout id to ViewDataBinding; that is where the concrete subclass is created.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.device.R;

/**
 * Base binding for adapter_embedded_command_item, the row of the commands widget, with the single
 * variable item. The subclass implements
 * setItem and the rebind.
 */
public abstract class AdapterEmbeddedCommandItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor from the views the subclass maps, so
   * callers never look the views up by id.
   */
  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final AppCompatImageView sms;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Last value given to setItem; getItem returns it, and it stays null until the first set.
   */
  @Bindable
  protected ru.bravania.app.feature.device.commands.ItemCmd mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected AdapterEmbeddedCommandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout iconContainer, SimpleDraweeView iconView,
      AppCompatImageView sms, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconContainer = iconContainer;
    this.iconView = iconView;
    this.sms = sms;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable ru.bravania.app.feature.device.commands.ItemCmd item);

  @Nullable
  public ru.bravania.app.feature.device.commands.ItemCmd getItem() {
    return mItem;
  }

  /**
   * attachToRoot works as in LayoutInflater: when true, the row is added to root.
   */
  @NonNull
  public static AdapterEmbeddedCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEmbeddedCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterEmbeddedCommandItemBinding>inflateInternal(inflater, R.layout.adapter_embedded_command_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the row's layout params are not taken from a
   * container.
   */
  @NonNull
  public static AdapterEmbeddedCommandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEmbeddedCommandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterEmbeddedCommandItemBinding>inflateInternal(inflater, R.layout.adapter_embedded_command_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static AdapterEmbeddedCommandItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEmbeddedCommandItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from adapter_embedded_command_item.
    return (AdapterEmbeddedCommandItemBinding)bind(component, view, R.layout.adapter_embedded_command_item);
  }
}

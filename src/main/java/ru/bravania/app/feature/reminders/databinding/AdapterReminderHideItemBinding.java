/*
 * Holds the hide row's single text view and builds the binding either by inflating
 * adapter_reminder_hide_item or by binding a view that already holds it. The overloads without a
 * component fill in DataBindingUtil's default component. Every path ends in ViewDataBinding with
 * this layout id, so the layout id alone decides which concrete binding is built.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.reminders.R;

/**
 * Binding for adapter_reminder_hide_item: the button row whose click the view holder handles. It has no variables.
 */
public abstract class AdapterReminderHideItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hide;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches, and the Impl
   * passes 0.
   */
  protected AdapterReminderHideItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView hide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hide = hide;
  }

  @NonNull
  public static AdapterReminderHideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderHideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AdapterReminderHideItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_hide_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReminderHideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderHideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row gets no layout parameters from a container and is not attached.
    return ViewDataBinding.<AdapterReminderHideItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_hide_item, null, false, component);
  }

  public static AdapterReminderHideItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReminderHideItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_reminder_hide_item, otherwise the lookup by layout id does
    // not produce this type and the cast fails.
    return (AdapterReminderHideItemBinding)bind(component, view, R.layout.adapter_reminder_hide_item);
  }
}

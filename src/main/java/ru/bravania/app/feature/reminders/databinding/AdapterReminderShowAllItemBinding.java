/*
 * Holds the show-all row's text view and builds the binding either by inflating
 * adapter_reminder_show_all_item or by binding a view that already holds it. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated ones. Every path hands
 * this layout id to ViewDataBinding, so the layout id is what picks the concrete binding.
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
 * Binding for adapter_reminder_show_all_item: the button row whose click the view holder handles. It has no variables.
 */
public abstract class AdapterReminderShowAllItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView showAll;

  /**
   * The concrete binding passes the text view it found in the layout, and _localFieldCount is the
   * number of observable fields it watches, 0 in the Impl.
   */
  protected AdapterReminderShowAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView showAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showAll = showAll;
  }

  @NonNull
  public static AdapterReminderShowAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderShowAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapterReminderShowAllItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_show_all_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReminderShowAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderShowAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row is neither given a container's layout parameters nor attached.
    return ViewDataBinding.<AdapterReminderShowAllItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_show_all_item, null, false, component);
  }

  public static AdapterReminderShowAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReminderShowAllItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adapter_reminder_show_all_item for the cast to
    // succeed.
    return (AdapterReminderShowAllItemBinding)bind(component, view, R.layout.adapter_reminder_show_all_item);
  }
}

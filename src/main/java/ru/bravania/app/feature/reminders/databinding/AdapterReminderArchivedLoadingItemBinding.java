/*
 * Holds the progress bar of the loading row and offers the usual inflate and bind entry points.
 * All of them resolve through ViewDataBinding with the adapter_reminder_archived_loading_item
 * layout id. There is no bindable variable, so there is no setter, and callers only inflate or
 * bind and then use the view.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.reminders.R;

/**
 * Binding for adapter_reminder_archived_loading_item: the progress row shown while the next archive page loads. It has no variables.
 */
public abstract class AdapterReminderArchivedLoadingItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  /**
   * Stores the progress bar that the concrete subclass located; with no variables, there is
   * nothing else to keep.
   */
  protected AdapterReminderArchivedLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  /**
   * Uses the default binding component. The root supplies layout params, and it becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static AdapterReminderArchivedLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderArchivedLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReminderArchivedLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_archived_loading_item, root, attachToRoot, component);
  }

  /**
   * Uses a null root and attachToRoot false, with the default binding component.
   */
  @NonNull
  public static AdapterReminderArchivedLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderArchivedLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterReminderArchivedLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_archived_loading_item, null, false, component);
  }

  /**
   * The cast in the other overload assumes the view came from
   * adapter_reminder_archived_loading_item.
   */
  public static AdapterReminderArchivedLoadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReminderArchivedLoadingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterReminderArchivedLoadingItemBinding)bind(component, view, R.layout.adapter_reminder_archived_loading_item);
  }
}

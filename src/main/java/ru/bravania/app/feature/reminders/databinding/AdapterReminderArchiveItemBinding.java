/*
 * Typed binding for the adapter_reminder_archive_item layout, giving access to its condition,
 * description and title text views and the bound ItemArchivedReminderImpl. Rows are created
 * through the inflate overloads or attached to an existing view with bind, then filled by calling
 * setItem, which a subclass must implement. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl;

public abstract class AdapterReminderArchiveItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView condition;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as ItemArchivedReminderImpl, so setItem accepts only that class or its subclasses;
   * getItem returns it as stored, null included.
   */
  @Bindable
  protected ItemArchivedReminderImpl mItem;

  /**
   * The three text views are kept as given; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected AdapterReminderArchiveItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView condition, AppCompatTextView description,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.condition = condition;
    this.description = description;
    this.title = title;
  }

  /**
   * getItem reads mItem, so implementations must store the item there for getItem to return it.
   */
  public abstract void setItem(@Nullable ItemArchivedReminderImpl item);

  @Nullable
  public ItemArchivedReminderImpl getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterReminderArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReminderArchiveItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_archive_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReminderArchiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<AdapterReminderArchiveItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_archive_item, null, false, component);
  }

  public static AdapterReminderArchiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReminderArchiveItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_reminder_archive_item.
    return (AdapterReminderArchiveItemBinding)bind(component, view, R.layout.adapter_reminder_archive_item);
  }
}

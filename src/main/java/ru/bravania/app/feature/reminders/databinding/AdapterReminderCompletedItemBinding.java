/*
 * Holds the views of a completed reminder card and the item they show, and offers the ways to
 * create it: inflate with or without a parent, or bind a view that already holds this layout. The
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * ones, and those call ViewDataBinding with this layout id. setItem is left to the concrete class,
 * which stores the item in mItem for getItem to read.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompleted;

/**
 * Binding for adapter_reminder_completed_item: a completed reminder card with its unread badge, title, type and how long ago it finished. The item is the only variable.
 */
public abstract class AdapterReminderCompletedItemBinding extends ViewDataBinding {
  @NonNull
  public final View badge;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView condition;

  @NonNull
  public final AppCompatTextView pastTime;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written only through the subclass's setItem, so getItem returns null until an item has been
   * set.
   */
  @Bindable
  protected ItemReminderCompleted mItem;

  /**
   * The concrete binding passes in the views it found in the inflated layout, and _localFieldCount
   * is the number of observable fields it watches.
   */
  protected AdapterReminderCompletedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badge,
      CardView cardView,
      AppCompatTextView condition,
      AppCompatTextView pastTime,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.cardView = cardView;
    this.condition = condition;
    this.pastTime = pastTime;
    this.title = title;
  }

  public abstract void setItem(@Nullable ItemReminderCompleted item);

  @Nullable
  public ItemReminderCompleted getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterReminderCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new card is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReminderCompletedItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_completed_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReminderCompletedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the card gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<AdapterReminderCompletedItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_completed_item, null, false, component);
  }

  public static AdapterReminderCompletedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReminderCompletedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from adapter_reminder_completed_item, because
    // the base bind chooses the binding by this layout id.
    return (AdapterReminderCompletedItemBinding)bind(component, view, R.layout.adapter_reminder_completed_item);
  }
}

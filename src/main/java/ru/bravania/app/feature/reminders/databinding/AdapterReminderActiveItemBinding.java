/*
 * Typed binding for the adapter_reminder_active_item layout. It exposes the row's title, condition
 * and leftCondition texts, a ProgressBar, the ConstraintLayout container and a Flow helper, plus
 * the bound ItemReminderActive. Callers inflate or bind through the static methods and then call
 * setItem, which the subclass implements to refresh these views. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive;

public abstract class AdapterReminderActiveItemBinding extends ViewDataBinding {
  /**
   * Its text is set by RemindersBindingKt.setCompletedReminderType, which receives the whole item
   * rather than a single property.
   */
  @NonNull
  public final AppCompatTextView condition;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by id only; no value is bound to it.
   */
  @NonNull
  public final Flow flow;

  /**
   * Filled by RemindersBindingKt.setLeft from the whole item.
   */
  @NonNull
  public final AppCompatTextView leftCondition;

  /**
   * Its progress comes from item.progress, or 0 when no item is bound.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The current row item; null clears the title and resets progress to 0, while the two condition
   * helpers receive null.
   */
  @Bindable
  protected ItemReminderActive mItem;

  protected AdapterReminderActiveItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView condition, ConstraintLayout container, Flow flow,
      AppCompatTextView leftCondition, ProgressBar progress, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.condition = condition;
    this.container = container;
    this.flow = flow;
    this.leftCondition = leftCondition;
    this.progress = progress;
    this.title = title;
  }

  /**
   * Implementations store the item and request a rebind; the views change only when bindings
   * execute.
   */
  public abstract void setItem(@Nullable ItemReminderActive item);

  @Nullable
  public ItemReminderActive getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterReminderActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the view
    // is returned detached.
    return ViewDataBinding.<AdapterReminderActiveItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_active_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReminderActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReminderActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterReminderActiveItemBinding>inflateInternal(inflater, R.layout.adapter_reminder_active_item, null, false, component);
  }

  public static AdapterReminderActiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReminderActiveItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_reminder_active_item.
    return (AdapterReminderActiveItemBinding)bind(component, view, R.layout.adapter_reminder_active_item);
  }
}

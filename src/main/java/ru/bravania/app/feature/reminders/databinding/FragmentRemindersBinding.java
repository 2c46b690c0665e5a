/*
 * Declares the binding for the main reminders layout. It holds the add button, the no-reminders
 * layout, the list and the toolbar from that layout, plus the bindable view model, and leaves
 * setViewModel to a subclass. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on. The component overloads hand R.layout.fragment_reminders
 * to ViewDataBinding, which inflates the layout or binds an existing view to it.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.main.RemindersViewModel;

public abstract class FragmentRemindersBinding extends ViewDataBinding {
  /**
   * The subclass sets its click listener, which forwards clicks to the view model's
   * onAddReminderClick.
   */
  @NonNull
  public final FloatingActionButton addReminderFab;

  /**
   * The subclass makes this visible only while the reminders list is present and empty.
   */
  @NonNull
  public final LinearLayout noReminders;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned only through the subclass's setViewModel, so it and the getter return null until a
   * model is supplied.
   */
  @Bindable
  protected RemindersViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register;
   * the four views arrive already located in the inflated tree.
   */
  protected FragmentRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addReminderFab, LinearLayout noReminders, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addReminderFab = addReminderFab;
    this.noReminders = noReminders;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RemindersViewModel viewModel);

  @Nullable
  public RemindersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindersBinding>inflateInternal(inflater, R.layout.fragment_reminders, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindersBinding>inflateInternal(inflater, R.layout.fragment_reminders, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the component overload relies on
   * that.
   */
  @NonNull
  public static FragmentRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemindersBinding)bind(component, view, R.layout.fragment_reminders);
  }
}

/*
 * Declares the binding for the reminders archive layout. It holds the list and toolbar views found
 * in that layout and the bindable view model, and leaves setViewModel to a subclass. The static
 * inflate and bind methods are the entry points. Each short overload passes DataBindingUtil's
 * default component to the overload that takes a component. That overload hands
 * R.layout.fragment_reminders_archive to ViewDataBinding to inflate or bind.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.reminders.R;
import ru.bravania.app.feature.reminders.archive.RemindersArchiveViewModel;

public abstract class FragmentRemindersArchiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigned only through the subclass's setViewModel, so it and the getter return null until a
   * model is supplied.
   */
  @Bindable
  protected RemindersArchiveViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register;
   * both view references arrive already located in the inflated tree.
   */
  protected FragmentRemindersArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RemindersArchiveViewModel viewModel);

  @Nullable
  public RemindersArchiveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root, as with LayoutInflater; with false,
   * root only supplies layout params.
   */
  @NonNull
  public static FragmentRemindersArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindersArchiveBinding>inflateInternal(inflater, R.layout.fragment_reminders_archive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and must
   * be added by the caller.
   */
  @NonNull
  public static FragmentRemindersArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindersArchiveBinding>inflateInternal(inflater, R.layout.fragment_reminders_archive, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the component overload relies on the
   * view really coming from R.layout.fragment_reminders_archive.
   */
  @NonNull
  public static FragmentRemindersArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRemindersArchiveBinding)bind(component, view, R.layout.fragment_reminders_archive);
  }
}

/*
 * Declares the typed view holder for the active-sessions screen: references to the toolbar, the
 * two section titles, the list RecyclerView and currentSession, the nested binding of the included
 * session item, plus the bindable view model slot. Every static inflate and bind factory resolves
 * to fragment_active_sessions and defers to ViewDataBinding, casting the result to this type. The
 * overloads without a component use DataBindingUtil's default. After inflating, callers set the
 * view model so the sections are filled on the next pass.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.sessions.ActiveSessionsViewModel;

public abstract class FragmentActiveSessionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView activeSessionsTitle;

  /**
   * A binding rather than a View: its views are reached through getRoot() and its own fields.
   */
  @NonNull
  public final ItemAdapterSessionBinding currentSession;

  @NonNull
  public final AppCompatTextView currentSessionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ActiveSessionsViewModel mViewModel;

  /**
   * _localFieldCount sizes how many observables the subclass may register; this class only stores
   * the references it is given.
   */
  protected FragmentActiveSessionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView activeSessionsTitle,
      ItemAdapterSessionBinding currentSession, AppCompatTextView currentSessionTitle,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeSessionsTitle = activeSessionsTitle;
    this.currentSession = currentSession;
    this.currentSessionTitle = currentSessionTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which also marks the change dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ActiveSessionsViewModel viewModel);

  @Nullable
  public ActiveSessionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentActiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveSessionsBinding>inflateInternal(inflater, R.layout.fragment_active_sessions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and without parent-generated layout
    // params.
    return ViewDataBinding.<FragmentActiveSessionsBinding>inflateInternal(inflater, R.layout.fragment_active_sessions, null, false, component);
  }

  @NonNull
  public static FragmentActiveSessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveSessionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_active_sessions; the cast assumes that
    // layout.
    return (FragmentActiveSessionsBinding)bind(component, view, R.layout.fragment_active_sessions);
  }
}

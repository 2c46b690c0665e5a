/*
 * Binds the fragment_dialog_access_time_user layout to typed fields for its title, cancel and
 * accept text views and its RecyclerView, plus a bindable UserAccessSharingViewModel whose setter
 * a subclass provides. The static inflate and bind overloads all pass this layout's resource id to
 * ViewDataBinding. Those that take no component use DataBindingUtil.getDefaultComponent(), and the
 * variants with an explicit component are deprecated.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.users.UserAccessSharingViewModel;

public abstract class FragmentDialogAccessTimeUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * getViewModel returns this. Set it through setViewModel so the binding is marked dirty and
   * refreshed.
   */
  @Bindable
  protected UserAccessSharingViewModel mViewModel;

  /**
   * The view arguments are resolved before this runs, and _localFieldCount sets how many
   * observable slots the subclass may register.
   */
  protected FragmentDialogAccessTimeUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accept, AppCompatTextView cancel,
      RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * The implementation accepts null, in which case the RecyclerView is bound to a null list.
   */
  public abstract void setViewModel(@Nullable UserAccessSharingViewModel viewModel);

  @Nullable
  public UserAccessSharingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogAccessTimeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAccessTimeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root proper LayoutParams without adding
    // it to that parent.
    return ViewDataBinding.<FragmentDialogAccessTimeUserBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_time_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAccessTimeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAccessTimeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root's layout params are left unresolved until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentDialogAccessTimeUserBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_time_user, null, false, component);
  }

  public static FragmentDialogAccessTimeUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAccessTimeUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout, since the layout id decides the binding class being
    // cast to.
    return (FragmentDialogAccessTimeUserBinding)bind(component, view, R.layout.fragment_dialog_access_time_user);
  }
}

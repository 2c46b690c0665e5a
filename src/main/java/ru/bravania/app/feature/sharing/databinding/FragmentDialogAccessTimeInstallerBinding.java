/*
 * Wraps the fragment_dialog_access_time_installer layout in a typed binding. The accept, cancel,
 * title and recyclerView views are held in final fields, and a bindable
 * InstallerAccessSharingViewModel is left for a subclass to set. All inflate and bind factories
 * route to ViewDataBinding with this layout id. The ones without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are marked deprecated.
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
import ru.bravania.app.feature.sharing.installers.InstallerAccessSharingViewModel;

public abstract class FragmentDialogAccessTimeInstallerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Exposed through getViewModel. Writes should go through setViewModel, because only that path
   * flags the binding dirty and requests a rebind.
   */
  @Bindable
  protected InstallerAccessSharingViewModel mViewModel;

  /**
   * Subclasses pass how many observable slots they track, together with the already-resolved
   * views, in the order accept, cancel, recyclerView, title.
   */
  protected FragmentDialogAccessTimeInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accept, AppCompatTextView cancel,
      RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Null is a valid argument. The subclass then binds a null list to the RecyclerView on its next
   * pass.
   */
  public abstract void setViewModel(@Nullable InstallerAccessSharingViewModel viewModel);

  @Nullable
  public InstallerAccessSharingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogAccessTimeInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so both paths end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAccessTimeInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used to compute LayoutParams for the inflated root,
    // and the caller still attaches the view.
    return ViewDataBinding.<FragmentDialogAccessTimeInstallerBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_time_installer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAccessTimeInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAccessTimeInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which suits content that is added to a
    // container later.
    return ViewDataBinding.<FragmentDialogAccessTimeInstallerBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_time_installer, null, false, component);
  }

  public static FragmentDialogAccessTimeInstallerBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAccessTimeInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so view must be this layout's root or the cast will
    // not hold.
    return (FragmentDialogAccessTimeInstallerBinding)bind(component, view, R.layout.fragment_dialog_access_time_installer);
  }
}

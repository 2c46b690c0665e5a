/*
 * Typed handle for fragment_change_owner. It exposes the action button, the description and
 * reminder texts, a wrapper FrameLayout and the toolbar, plus a ChangeOwnerViewModel slot. The
 * view model field is written only through the abstract setViewModel, which the subclass
 * implements so that storing a model also marks bindings dirty and schedules a rebind.
 * getViewModel just reads the field back. The static inflate and bind overloads all resolve to the
 * library with the fragment_change_owner layout id.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerViewModel;

public abstract class FragmentChangeOwnerBinding extends ViewDataBinding {
  @NonNull
  public final Button changeOwnerButton;

  @NonNull
  public final TextView changeOwnerDescription;

  @NonNull
  public final TextView changeOwnerReminder;

  @NonNull
  public final FrameLayout changeOwnerWrapper;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel runs. The subclass reads this field both when it binds the
   * description and on each button click.
   */
  @Bindable
  protected ChangeOwnerViewModel mViewModel;

  /**
   * Each view is stored in the final field of the same name. Two parameters are TextViews, so
   * swapping them would compile but bind the wrong view.
   */
  protected FragmentChangeOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeOwnerButton, TextView changeOwnerDescription, TextView changeOwnerReminder,
      FrameLayout changeOwnerWrapper, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeOwnerButton = changeOwnerButton;
    this.changeOwnerDescription = changeOwnerDescription;
    this.changeOwnerReminder = changeOwnerReminder;
    this.changeOwnerWrapper = changeOwnerWrapper;
    this.toolbar = toolbar;
  }

  /**
   * The subclass's version stores the model and requests a rebind. Null is accepted: the
   * description then gets a null phone and clicks are ignored.
   */
  public abstract void setViewModel(@Nullable ChangeOwnerViewModel viewModel);

  @Nullable
  public ChangeOwnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The deprecated overload below takes an explicit one but
    // otherwise behaves the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the new hierarchy is added to root before the
    // binding is returned.
    return ViewDataBinding.<FragmentChangeOwnerBinding>inflateInternal(inflater, R.layout.fragment_change_owner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeOwnerBinding>inflateInternal(inflater, R.layout.fragment_change_owner, null, false, component);
  }

  @NonNull
  public static FragmentChangeOwnerBinding bind(@NonNull View view) {
    // Use this overload when the layout was inflated elsewhere. The view must be the root of a
    // fragment_change_owner hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeOwnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this binding type for the fragment_change_owner
    // layout id.
    return (FragmentChangeOwnerBinding)bind(component, view, R.layout.fragment_change_owner);
  }
}

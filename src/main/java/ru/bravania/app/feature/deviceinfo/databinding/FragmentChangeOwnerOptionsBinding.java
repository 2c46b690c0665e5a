/*
 * Typed handle for fragment_change_owner_options, which offers two choices for the new owner,
 * unknown and known. Each choice is a ConstraintLayout with an icon, a title and a description,
 * and the screen also has a header and a toolbar. The ChangeOwnerOptionsViewModel sits in a
 * bindable field that only the subclass's setViewModel writes, and getViewModel returns it,
 * possibly null. All static inflate and bind overloads end in the library call with the
 * fragment_change_owner_options layout id. They differ only in the component, parent and attach
 * flag they pass.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.deviceinfo.R;
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsViewModel;

public abstract class FragmentChangeOwnerOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView newOwnerHeader;

  @NonNull
  public final TextView newOwnerKnownDescription;

  @NonNull
  public final AppCompatImageView newOwnerKnownIcon;

  /**
   * The subclass attaches the known-owner click listener to this layout, so the whole row, not
   * just its title, reacts to taps.
   */
  @NonNull
  public final ConstraintLayout newOwnerKnownLayout;

  @NonNull
  public final AppCompatTextView newOwnerKnownTitle;

  @NonNull
  public final TextView newOwnerUnknownDescription;

  @NonNull
  public final AppCompatImageView newOwnerUnknownIcon;

  /**
   * Receives the unknown-owner click listener in the same way as newOwnerKnownLayout.
   */
  @NonNull
  public final ConstraintLayout newOwnerUnknownLayout;

  @NonNull
  public final AppCompatTextView newOwnerUnknownTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel runs. The subclass reads it only when a click arrives, not while
   * binding views.
   */
  @Bindable
  protected ChangeOwnerOptionsViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their names, and each goes into the final field of
   * the same name. Several parameters share a type, so a subclass that swaps two of them would
   * still compile but wire the wrong view.
   */
  protected FragmentChangeOwnerOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView newOwnerHeader, TextView newOwnerKnownDescription,
      AppCompatImageView newOwnerKnownIcon, ConstraintLayout newOwnerKnownLayout,
      AppCompatTextView newOwnerKnownTitle, TextView newOwnerUnknownDescription,
      AppCompatImageView newOwnerUnknownIcon, ConstraintLayout newOwnerUnknownLayout,
      AppCompatTextView newOwnerUnknownTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newOwnerHeader = newOwnerHeader;
    this.newOwnerKnownDescription = newOwnerKnownDescription;
    this.newOwnerKnownIcon = newOwnerKnownIcon;
    this.newOwnerKnownLayout = newOwnerKnownLayout;
    this.newOwnerKnownTitle = newOwnerKnownTitle;
    this.newOwnerUnknownDescription = newOwnerUnknownDescription;
    this.newOwnerUnknownIcon = newOwnerUnknownIcon;
    this.newOwnerUnknownLayout = newOwnerUnknownLayout;
    this.newOwnerUnknownTitle = newOwnerUnknownTitle;
    this.toolbar = toolbar;
  }

  /**
   * The subclass's version stores the model and requests a rebind. With null, both choices stay
   * clickable but do nothing.
   */
  public abstract void setViewModel(@Nullable ChangeOwnerOptionsViewModel viewModel);

  @Nullable
  public ChangeOwnerOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeOwnerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The deprecated four-argument overload takes an explicit one but
    // otherwise behaves the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeOwnerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true, the inflated hierarchy is added to root before
    // returning.
    return ViewDataBinding.<FragmentChangeOwnerOptionsBinding>inflateInternal(inflater, R.layout.fragment_change_owner_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeOwnerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeOwnerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates without parent layout params.
    return ViewDataBinding.<FragmentChangeOwnerOptionsBinding>inflateInternal(inflater, R.layout.fragment_change_owner_options, null, false, component);
  }

  @NonNull
  public static FragmentChangeOwnerOptionsBinding bind(@NonNull View view) {
    // For a hierarchy that is already inflated. The view must be the root of a
    // fragment_change_owner_options layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeOwnerOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this binding type for the
    // fragment_change_owner_options layout id.
    return (FragmentChangeOwnerOptionsBinding)bind(component, view, R.layout.fragment_change_owner_options);
  }
}

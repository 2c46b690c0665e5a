/*
 * Declares the binding type for the fragment_trunk_sharing layout. It holds the layout's views as
 * final fields, keeps the bound TrunkSharingViewModel, and offers static factories that either
 * inflate the layout or bind an already inflated view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_trunk_sharing. How views and view
 * model are connected is left to a subclass through the abstract setViewModel.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.sharing.R;
import ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingViewModel;

public abstract class FragmentTrunkSharingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accessTime;

  @NonNull
  public final AppCompatTextView accessTimeTitle;

  @NonNull
  public final AppCompatTextView accessTimeValue;

  @NonNull
  public final MaterialButton allowAccess;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView trunkAccessTitle;

  @NonNull
  public final ConstraintLayout trunkContainer;

  @Bindable
  protected TrunkSharingViewModel mViewModel;

  /**
   * Called by a subclass with the views it located, in exactly this parameter order;
   * _localFieldCount is how many observable values that subclass watches.
   */
  protected FragmentTrunkSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accessTime, AppCompatTextView accessTimeTitle,
      AppCompatTextView accessTimeValue, MaterialButton allowAccess, FrameLayout buttonContainer,
      TextInputLayout name, TextInputEditText nameEdit, Toolbar toolbar,
      AppCompatTextView trunkAccessTitle, ConstraintLayout trunkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessTime = accessTime;
    this.accessTimeTitle = accessTimeTitle;
    this.accessTimeValue = accessTimeValue;
    this.allowAccess = allowAccess;
    this.buttonContainer = buttonContainer;
    this.name = name;
    this.nameEdit = nameEdit;
    this.toolbar = toolbar;
    this.trunkAccessTitle = trunkAccessTitle;
    this.trunkContainer = trunkContainer;
  }

  public abstract void setViewModel(@Nullable TrunkSharingViewModel viewModel);

  @Nullable
  public TrunkSharingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTrunkSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrunkSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // inflated view itself.
    return ViewDataBinding.<FragmentTrunkSharingBinding>inflateInternal(inflater, R.layout.fragment_trunk_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrunkSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrunkSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated layout is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<FragmentTrunkSharingBinding>inflateInternal(inflater, R.layout.fragment_trunk_sharing, null, false, component);
  }

  @NonNull
  public static FragmentTrunkSharingBinding bind(@NonNull View view) {
    // For a view that is already the root of an inflated fragment_trunk_sharing layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrunkSharingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up or creates the binding for this view against the layout id; the cast relies on
    // it matching this layout.
    return (FragmentTrunkSharingBinding)bind(component, view, R.layout.fragment_trunk_sharing);
  }
}

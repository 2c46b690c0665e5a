/*
 * Typed handle to the phone picker dialog layout: four view fields, the bindable
 * TwoFactorViewModel variable, and static inflate and bind entry points that go to ViewDataBinding
 * with this layout's id. setViewModel is abstract, so the implementing class decides how a new
 * model triggers a rebind. getViewModel returns the last value stored in mViewModel.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;

/**
 * Binding for R.layout.fragment_dialog_phone_picker: the confirmed phones to choose the
 * two-factor phone from.
 */
public abstract class FragmentDialogPhonePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView accept;

  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView dialogTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Written by the implementing class's setViewModel and read on each binding pass; it is null
   * until a model is set.
   */
  @Bindable
  protected ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel mViewModel;

  /**
   * Called by the implementing class with the views found in this layout; the fields are assigned
   * once and never change.
   */
  protected FragmentDialogPhonePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accept,
      android.widget.TextView cancel,
      android.widget.TextView dialogTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementing class stores the model in mViewModel and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel viewModel);

  @Nullable
  public ru.bravania.app.feature.profile.twofactor.TwoFactorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogPhonePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPhonePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPhonePickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_phone_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPhonePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPhonePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPhonePickerBinding>inflateInternal(inflater, R.layout.fragment_dialog_phone_picker, null, false, component);
  }

  public static FragmentDialogPhonePickerBinding bind(@NonNull View view) {
    // The view must be the root of fragment_dialog_phone_picker, because bind looks up the binding
    // for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPhonePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogPhonePickerBinding)bind(component, view, R.layout.fragment_dialog_phone_picker);
  }
}

/*
 * Declares the binding type for the reed-edit layout, holding the name input layout, its edit
 * text, the toolbar and a ReedEditViewModel reference. Every static inflate and bind overload
 * resolves to R.layout.fragment_reed_edit. The short forms pass DataBindingUtil's default
 * component to the deprecated forms, and a subclass implements setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.reed.ReedEditViewModel;

public abstract class FragmentReedEditBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText reedNameEdit;

  @NonNull
  public final TextInputLayout reedNameInput;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ReedEditViewModel mViewModel;

  protected FragmentReedEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText reedNameEdit, TextInputLayout reedNameInput, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observed fields the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.reedNameEdit = reedNameEdit;
    this.reedNameInput = reedNameInput;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ReedEditViewModel viewModel);

  @Nullable
  public ReedEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReedEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReedEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentReedEditBinding>inflateInternal(inflater, R.layout.fragment_reed_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReedEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReedEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached.
    return ViewDataBinding.<FragmentReedEditBinding>inflateInternal(inflater, R.layout.fragment_reed_edit, null, false, component);
  }

  public static FragmentReedEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReedEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the fragment_reed_edit layout.
    return (FragmentReedEditBinding)bind(component, view, R.layout.fragment_reed_edit);
  }
}

/*
 * Declares the typed binding for the access-password dialog layout: it holds six views of that
 * layout as final fields and the EnterPassViewModel that the layout reads. Each static inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_dialog_access_pass. The concrete subclass that comes back fills the view
 * fields through the protected constructor. Callers hand over the model through setViewModel,
 * which the subclass implements, and read it back through getViewModel.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.R;
import ru.bravania.app.access.password.EnterPassViewModel;

public abstract class FragmentDialogAccessPassBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final AppCompatImageButton fingerprintBtn;

  @NonNull
  public final AppCompatButton logoutBtn;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView toolbar;

  /**
   * Protected so the subclass's setViewModel can store it and its binding pass can read it; it
   * stays null until a model is set.
   */
  @Bindable
  protected EnterPassViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount goes straight to
   * ViewDataBinding, and the Impl passes 1 for the observed password LiveData.
   */
  protected FragmentDialogAccessPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton doneBtn, AppCompatImageButton fingerprintBtn, AppCompatButton logoutBtn,
      TextInputEditText passwordEditText, TextInputLayout passwordLayout,
      AppCompatTextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.fingerprintBtn = fingerprintBtn;
    this.logoutBtn = logoutBtn;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
  }

  /**
   * In FragmentDialogAccessPassBindingImpl this stores the model, marks it dirty and requests a
   * rebind; with null, the next pass clears the field's text and removes its text listener.
   */
  public abstract void setViewModel(@Nullable EnterPassViewModel viewModel);

  @Nullable
  public EnterPassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogAccessPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccessPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_dialog_access_pass and casts the binding it builds to this
    // type.
    return ViewDataBinding.<FragmentDialogAccessPassBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogAccessPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAccessPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentDialogAccessPassBinding>inflateInternal(inflater, R.layout.fragment_dialog_access_pass, null, false, component);
  }

  public static FragmentDialogAccessPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAccessPassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view that is already inflated; the cast assumes the view came from
    // fragment_dialog_access_pass.
    return (FragmentDialogAccessPassBinding)bind(component, view, R.layout.fragment_dialog_access_pass);
  }
}

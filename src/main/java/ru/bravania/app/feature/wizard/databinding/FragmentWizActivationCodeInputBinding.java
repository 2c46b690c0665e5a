/*
 * Binds the activation-code input screen of the fragment_wiz_activation_code_input layout to an
 * ActivationCodeInputViewModel. It exposes four views that code can reach directly: the code text
 * field and its TextInputLayout wrapper, a phone hint text, and an image used as the QR-scan
 * button. The constructor stores each view in a final field. setViewModel is left to a concrete
 * subclass, which must write mViewModel so that getViewModel returns it. The inflate and bind
 * overloads work like the others here: the variants without a component fetch DataBindingUtil's
 * default component, and the rest pass this layout id to ViewDataBinding.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.activationcode.ActivationCodeInputViewModel;

public abstract class FragmentWizActivationCodeInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeEdit;

  @NonNull
  public final TextInputLayout codeInput;

  @NonNull
  public final AppCompatTextView phoneHint;

  @NonNull
  public final ImageView scanQrCodeButton;

  @Bindable
  protected ActivationCodeInputViewModel mViewModel;

  /**
   * _localFieldCount comes from the subclass and sizes the set of observables it may watch. The
   * four views follow in the order the subclass passes them.
   */
  protected FragmentWizActivationCodeInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText codeEdit, TextInputLayout codeInput,
      AppCompatTextView phoneHint, ImageView scanQrCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeInput = codeInput;
    this.phoneHint = phoneHint;
    // All four references are final, so they stay fixed for the binding's lifetime.
    this.scanQrCodeButton = scanQrCodeButton;
  }

  /**
   * An implementation is expected to store the model and schedule a rebind, as the other concrete
   * bindings in this package do.
   */
  public abstract void setViewModel(@Nullable ActivationCodeInputViewModel viewModel);

  @Nullable
  public ActivationCodeInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. When attachToRoot is true, the inflated view is also
    // added to root.
    return ViewDataBinding.<FragmentWizActivationCodeInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_activation_code_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizActivationCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null root and attachToRoot false.
    return ViewDataBinding.<FragmentWizActivationCodeInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_activation_code_input, null, false, component);
  }

  public static FragmentWizActivationCodeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizActivationCodeInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_wiz_activation_code_input, because
    // the base bind resolves the concrete binding from that layout id.
    return (FragmentWizActivationCodeInputBinding)bind(component, view, R.layout.fragment_wiz_activation_code_input);
  }
}

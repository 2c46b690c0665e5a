/*
 * Exposes the views of the fragment_wiz_sm_input layout, three text fields each inside a
 * TextInputLayout, together with the SigmodInputViewModel the layout is bound to. Every static
 * inflate and bind method ends in ViewDataBinding, which builds the concrete subclass for this
 * layout id. That subclass fills the final view fields through the constructor and implements
 * setViewModel. Callers first obtain the binding, then set the view model so the fields show its
 * values and report edits to it.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModel;

public abstract class FragmentWizSmInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputEditText pinEdit;

  @NonNull
  public final TextInputLayout wizInputName;

  @NonNull
  public final TextInputLayout wizInputPhone;

  @NonNull
  public final TextInputLayout wizInputPin;

  /**
   * Only the subclass setter writes this, so getViewModel returns null until setViewModel has been
   * called.
   */
  @Bindable
  protected SigmodInputViewModel mViewModel;

  protected FragmentWizSmInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText nameEdit, TextInputEditText phoneEdit, TextInputEditText pinEdit,
      TextInputLayout wizInputName, TextInputLayout wizInputPhone, TextInputLayout wizInputPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.pinEdit = pinEdit;
    this.wizInputName = wizInputName;
    this.wizInputPhone = wizInputPhone;
    this.wizInputPin = wizInputPin;
  }

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind rather
   * than updating the views at once.
   */
  public abstract void setViewModel(@Nullable SigmodInputViewModel viewModel);

  @Nullable
  public SigmodInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizSmInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attachToRoot keep their
    // LayoutInflater meaning, so a null root with false gives a detached view tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizSmInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizSmInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_sm_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizSmInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizSmInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentWizSmInputBinding>inflateInternal(inflater, R.layout.fragment_wiz_sm_input, null, false, component);
  }

  public static FragmentWizSmInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizSmInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id on an already inflated view; the cast
    // assumes the view came from fragment_wiz_sm_input.
    return (FragmentWizSmInputBinding)bind(component, view, R.layout.fragment_wiz_sm_input);
  }
}

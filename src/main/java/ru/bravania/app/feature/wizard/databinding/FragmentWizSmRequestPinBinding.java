/*
 * Exposes the views of the fragment_wiz_sm_request_pin layout, a phone field with its
 * TextInputLayout, an icon and two text views, together with the SigmodRequestPinViewModel the
 * layout is bound to. Every inflate and bind overload ends in ViewDataBinding, which creates the
 * concrete subclass for this layout id. That subclass supplies the view fields through the
 * constructor and implements setViewModel. A caller obtains the binding first, then sets the view
 * model so the phone field and the second text view follow it.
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
import ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewModel;

public abstract class FragmentWizSmRequestPinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView importContactsIcon;

  @NonNull
  public final AppCompatTextView infoView1;

  @NonNull
  public final AppCompatTextView infoView2;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputLayout phoneInput;

  /**
   * Only the subclass setter writes this, so getViewModel returns null until setViewModel runs.
   */
  @Bindable
  protected SigmodRequestPinViewModel mViewModel;

  protected FragmentWizSmRequestPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView importContactsIcon, AppCompatTextView infoView1,
      AppCompatTextView infoView2, TextInputEditText phoneEdit, TextInputLayout phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importContactsIcon = importContactsIcon;
    this.infoView1 = infoView1;
    this.infoView2 = infoView2;
    this.phoneEdit = phoneEdit;
    this.phoneInput = phoneInput;
  }

  /**
   * The implementation stores the model, marks every value dirty and schedules a rebind instead of
   * touching the views directly.
   */
  public abstract void setViewModel(@Nullable SigmodRequestPinViewModel viewModel);

  @Nullable
  public SigmodRequestPinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizSmRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attachToRoot keep their
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizSmRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizSmRequestPinBinding>inflateInternal(inflater, R.layout.fragment_wiz_sm_request_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizSmRequestPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizSmRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentWizSmRequestPinBinding>inflateInternal(inflater, R.layout.fragment_wiz_sm_request_pin, null, false, component);
  }

  public static FragmentWizSmRequestPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizSmRequestPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view; the cast assumes the
    // view came from fragment_wiz_sm_request_pin.
    return (FragmentWizSmRequestPinBinding)bind(component, view, R.layout.fragment_wiz_sm_request_pin);
  }
}

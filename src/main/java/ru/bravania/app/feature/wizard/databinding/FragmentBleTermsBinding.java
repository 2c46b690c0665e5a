/*
 * Exposes two views of the fragment_ble_terms layout, infoLayout and its infoIcon, together with
 * the same inflate and bind factories that the other bindings here provide. It declares no binding
 * variables, so it only inflates the layout and hands out view references. A concrete subclass
 * finds the two views and passes them to the constructor, which stores them in final fields. The
 * overloads without a component fetch DataBindingUtil's default component and delegate.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;

public abstract class FragmentBleTermsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final ConstraintLayout infoLayout;

  protected FragmentBleTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView infoIcon, ConstraintLayout infoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final and set only here, so callers can keep the references for the
    // binding's lifetime.
    this.infoIcon = infoIcon;
    this.infoLayout = infoLayout;
  }

  @NonNull
  public static FragmentBleTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the base inflate step create the concrete binding that matches this
    // layout.
    return ViewDataBinding.<FragmentBleTermsBinding>inflateInternal(inflater, R.layout.fragment_ble_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBleTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with no parent layout parameters.
    return ViewDataBinding.<FragmentBleTermsBinding>inflateInternal(inflater, R.layout.fragment_ble_terms, null, false, component);
  }

  public static FragmentBleTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_ble_terms.
    return (FragmentBleTermsBinding)bind(component, view, R.layout.fragment_ble_terms);
  }
}

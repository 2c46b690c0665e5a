/*
 * Holds typed references to the views of the open access confirmation layout and supplies static
 * factories that build it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those hand the layout
 * resource to ViewDataBinding. No view model variable is declared here, so callers wire the
 * buttons themselves through the public fields.
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.sharing.R;

/**
 * Abstract so that a concrete subclass performs the binding. The six view fields are final and set
 * once in the constructor.
 */
public abstract class FragmentOpenAccessConfirmationBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final AppCompatTextView agreementText;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable field slots. The views
   * are stored in the order given, so a subclass must pass them in exactly this order.
   */
  protected FragmentOpenAccessConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton accept, AppCompatTextView agreementText,
      ConstraintLayout buttonContainer, MaterialButton cancel, Flow flow, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.agreementText = agreementText;
    this.buttonContainer = buttonContainer;
    this.cancel = cancel;
    this.flow = flow;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentOpenAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed confirmation layout resource and returns its binding, with attachToRoot
    // having its usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentOpenAccessConfirmationBinding>inflateInternal(inflater, R.layout.fragment_open_access_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot returns the root unattached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentOpenAccessConfirmationBinding>inflateInternal(inflater, R.layout.fragment_open_access_confirmation, null, false, component);
  }

  public static FragmentOpenAccessConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenAccessConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view is the root of fragment_open_access_confirmation, because
    // the inherited bind builds the binding registered for that layout id.
    return (FragmentOpenAccessConfirmationBinding)bind(component, view, R.layout.fragment_open_access_confirmation);
  }
}

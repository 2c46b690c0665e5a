/*
 * Binding for layout_informing_balance_option_expiration that keeps only a description text view
 * and an ok button, stored once in the constructor and never reassigned. Callers obtain an
 * instance either by inflating the resource through one of the four inflate overloads or by
 * wrapping an existing view with bind; the overloads lacking a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

public abstract class LayoutInformingBalanceOptionExpirationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton ok;

  /**
   * Subclasses pass the views in parameter order; the superclass keeps the component, root and
   * local field count.
   */
  protected LayoutInformingBalanceOptionExpirationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, MaterialButton ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.ok = ok;
  }

  @NonNull
  public static LayoutInformingBalanceOptionExpirationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingBalanceOptionExpirationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflation with a parent ends here: root provides layout parameters and the new view
    // joins it only when attachToRoot is true.
    return ViewDataBinding.<LayoutInformingBalanceOptionExpirationBinding>inflateInternal(inflater, R.layout.layout_informing_balance_option_expiration, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInformingBalanceOptionExpirationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingBalanceOptionExpirationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutInformingBalanceOptionExpirationBinding>inflateInternal(inflater, R.layout.layout_informing_balance_option_expiration, null, false, component);
  }

  public static LayoutInformingBalanceOptionExpirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInformingBalanceOptionExpirationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the view coming from the same layout resource that inflate uses, so that the cast
    // to this type holds.
    return (LayoutInformingBalanceOptionExpirationBinding)bind(component, view, R.layout.layout_informing_balance_option_expiration);
  }
}

/*
 * Gives typed access to the phone and description text, a copy image button, and the skip and
 * topUp buttons of layout_informing_extra_low_balance. The static inflate and bind methods are the
 * public ways to get an instance: shorter overloads add the default binding component and forward
 * to the longer ones, which pass the layout resource to ViewDataBinding. The class holds no state
 * beyond the five view references, and LayoutInformingExtraLowBalanceBindingImpl supplies the
 * concrete behaviour.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;

public abstract class LayoutInformingExtraLowBalanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton copy;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final MaterialButton skip;

  @NonNull
  public final MaterialButton topUp;

  /**
   * The Impl subclass calls this with views pulled from its mapped bindings array, so the argument
   * order here must match its casts.
   */
  protected LayoutInformingExtraLowBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton copy, AppCompatTextView description,
      AppCompatTextView phone, MaterialButton skip, MaterialButton topUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copy = copy;
    this.description = description;
    this.phone = phone;
    this.skip = skip;
    this.topUp = topUp;
  }

  @NonNull
  public static LayoutInformingExtraLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingExtraLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInformingExtraLowBalanceBinding>inflateInternal(inflater, R.layout.layout_informing_extra_low_balance, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInformingExtraLowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the returned binding's
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInformingExtraLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInformingExtraLowBalanceBinding>inflateInternal(inflater, R.layout.layout_informing_extra_low_balance, null, false, component);
  }

  public static LayoutInformingExtraLowBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInformingExtraLowBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which holds only for views inflated from this same
    // layout.
    return (LayoutInformingExtraLowBalanceBinding)bind(component, view, R.layout.layout_informing_extra_low_balance);
  }
}

/*
 * Typed view holder for fragment_otp, plus a bindable OTPFeatureViewModel. The views are a copy
 * icon, a generate button, the code text, the timer text, two labels, a container and a toolbar.
 * Every static inflate and bind factory hands that layout id to ViewDataBinding. The concrete
 * class locates the views and passes them to the constructor, which stores each once in a final
 * field.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.otp.OTPFeatureViewModel;

public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copyCode;

  @NonNull
  public final Button generateOtp;

  @NonNull
  public final AppCompatTextView otp;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final AppCompatTextView otpTimer;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass writes this in setViewModel and reads it both for the timer text and when a click
   * arrives. getViewModel returns it, and it is null until a model is set.
   */
  @Bindable
  protected OTPFeatureViewModel mViewModel;

  /**
   * The parameters follow alphabetical field order, not layout order, so the subclass must cast
   * each binding slot to the matching parameter.
   */
  protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyCode, Button generateOtp, AppCompatTextView otp, ConstraintLayout otpLayout,
      AppCompatTextView otpTimer, AppCompatTextView textView2, AppCompatTextView textView3,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyCode = copyCode;
    this.generateOtp = generateOtp;
    this.otp = otp;
    this.otpLayout = otpLayout;
    this.otpTimer = otpTimer;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  /**
   * The implementation marks the binding dirty and schedules a rebind, so the timer text follows
   * the new model.
   */
  public abstract void setViewModel(@Nullable OTPFeatureViewModel viewModel);

  @Nullable
  public OTPFeatureViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. root supplies layout params and is the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent. The three-argument overloads are the ones to use when layout params
   * matter.
   */
  @NonNull
  @Deprecated
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_otp, because the cast in the component
   * overload assumes that layout.
   */
  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}

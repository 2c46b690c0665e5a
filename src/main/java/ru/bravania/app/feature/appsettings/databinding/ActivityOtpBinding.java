/*
 * Data binding for the activity_otp layout. It holds the layout's fragment container and the bound
 * OTP view model. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.activity_otp. setViewModel is implemented by a concrete subclass, and getViewModel
 * returns whatever was last set, or null before that.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.otp.OTPFeatureViewModel;

/**
 * Binding for activity_otp: the one-time password navigation host. The OTP feature view model is the only variable.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it stays the same view for the binding's lifetime.
   */
  @NonNull
  public final FragmentContainerView navHostOtp;

  @Bindable
  protected OTPFeatureViewModel mViewModel;

  /**
   * The superclass keeps the root view and the number of observed local fields. The subclass
   * passes the container view it found in the layout.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostOtp = navHostOtp;
  }

  public abstract void setViewModel(@Nullable OTPFeatureViewModel viewModel);

  @Nullable
  public OTPFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_otp under the given parent, attaching to it only when asked, and returns
    // the binding created for the root view.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container. This
    // suits passing binding.getRoot() to setContentView.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    // For a view already inflated from activity_otp, for example through setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to create for the view's tag.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}

/*
 * Exposes the views of the captcha screen layout as typed final fields and holds the
 * CaptchaViewModel they are bound to. Every static inflate and bind method resolves to
 * R.layout.fragment_captcha through ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil's default component. A concrete subclass fills the fields through the protected
 * constructor and implements setViewModel. Callers obtain a binding, hand it a view model, and the
 * subclass pushes the view model's state into these views on its next rebind.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.auth.R;
import ru.bravania.app.feature.auth.captcha.CaptchaViewModel;

public abstract class FragmentCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText captchaCode;

  @NonNull
  public final TextInputLayout captchaInput;

  @NonNull
  public final AppCompatTextView captchaTitle;

  @NonNull
  public final SimpleDraweeView codeImageView;

  @NonNull
  public final MaterialButton confirmCaptcha;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton updateBtn;

  /**
   * Read by the bound expressions and click handlers; it stays null until setViewModel is called,
   * so getViewModel returns null before that.
   */
  @Bindable
  protected CaptchaViewModel mViewModel;

  /**
   * The third argument tells ViewDataBinding how many observable fields the subclass tracks; the
   * views are stored exactly as passed, in this parameter order.
   */
  protected FragmentCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText captchaCode, TextInputLayout captchaInput, AppCompatTextView captchaTitle,
      SimpleDraweeView codeImageView, MaterialButton confirmCaptcha, Toolbar toolbar,
      ImageButton updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaCode = captchaCode;
    this.captchaInput = captchaInput;
    this.captchaTitle = captchaTitle;
    this.codeImageView = codeImageView;
    this.confirmCaptcha = confirmCaptcha;
    this.toolbar = toolbar;
    this.updateBtn = updateBtn;
  }

  /**
   * The subclass stores the view model, marks it as changed and schedules a rebind, so the views
   * catch up on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable CaptchaViewModel viewModel);

  @Nullable
  public CaptchaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent false the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptchaBinding>inflateInternal(inflater, R.layout.fragment_captcha, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptchaBinding>inflateInternal(inflater, R.layout.fragment_captcha, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaptchaBinding)bind(component, view, R.layout.fragment_captcha);
  }
}

/*
 * Declares the restore screen's binding, holding the ten views the layout exposes and the
 * RestoreViewModel field while leaving setViewModel to a subclass that does the actual binding.
 * Every static inflate and bind method ends in ViewDataBinding with layout fragment_restore, using
 * DataBindingUtil's default component unless one is passed in.
 */
package ru.bravania.app.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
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
import ru.bravania.app.feature.auth.restore.RestoreViewModel;

public abstract class FragmentRestoreBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText captchaCode;

  @NonNull
  public final SimpleDraweeView captchaImageView;

  @NonNull
  public final TextInputLayout captchaInput;

  @NonNull
  public final AppCompatImageButton captchaUpdateBtn;

  @NonNull
  public final TextInputEditText contactView;

  @NonNull
  public final AppCompatTextView enterContactTitle;

  @NonNull
  public final MaterialButton restore;

  @NonNull
  public final AppCompatTextView restoreDescription;

  @NonNull
  public final TextInputLayout restoreInput;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RestoreViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass tracks;
   * the views arrive already looked up, and the constructor only stores them.
   */
  protected FragmentRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText captchaCode, SimpleDraweeView captchaImageView,
      TextInputLayout captchaInput, AppCompatImageButton captchaUpdateBtn,
      TextInputEditText contactView, AppCompatTextView enterContactTitle, MaterialButton restore,
      AppCompatTextView restoreDescription, TextInputLayout restoreInput, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaCode = captchaCode;
    this.captchaImageView = captchaImageView;
    this.captchaInput = captchaInput;
    this.captchaUpdateBtn = captchaUpdateBtn;
    this.contactView = contactView;
    this.enterContactTitle = enterContactTitle;
    this.restore = restore;
    this.restoreDescription = restoreDescription;
    this.restoreInput = restoreInput;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RestoreViewModel viewModel);

  @Nullable
  public RestoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: when true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_restore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentRestoreBinding>inflateInternal(inflater, R.layout.fragment_restore, null, false, component);
  }

  public static FragmentRestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_restore rather than inflating a new one; the
    // result is cast to this binding type.
    return (FragmentRestoreBinding)bind(component, view, R.layout.fragment_restore);
  }
}

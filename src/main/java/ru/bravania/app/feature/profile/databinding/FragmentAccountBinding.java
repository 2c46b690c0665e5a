/*
 * Declares the typed binding for the account fragment layout. It gives public non-null handles to
 * the toolbar and the profile header. It also covers the contacts, security, active-sessions,
 * password and remove-account rows with their icons, and the logout block. Two bindable variables
 * are added: a deleteAccountVisible flag and an AccountViewModel. The abstract setters are left to
 * a subclass, which decides how each value reaches the views, while the getters just return the
 * stored fields. The static inflate and bind methods create an instance for
 * R.layout.fragment_account, and overloads lacking a component use DataBindingUtil's default.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.account.AccountViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activeSessionsImage;

  @NonNull
  public final ConstraintLayout activeSessionsLayout;

  @NonNull
  public final ConstraintLayout changePasswordLayout;

  @NonNull
  public final ImageView contactsImage;

  @NonNull
  public final ConstraintLayout contactsLayout;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final AppCompatTextView logoutDescription;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final ImageView passwordImage;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ImageView removeAccountImage;

  @NonNull
  public final ConstraintLayout removeAccountLayout;

  @NonNull
  public final ImageView securityImage;

  @NonNull
  public final ConstraintLayout securityLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView userLogin;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Boxed so it can stay null until set; getDeleteAccountVisible returns that null unchanged
   * rather than false.
   */
  @Bindable
  protected Boolean mDeleteAccountVisible;

  /**
   * Null until setViewModel is called, and read back as is by getViewModel.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * arrive in the same order as the public fields and are stored one to one.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activeSessionsImage, ConstraintLayout activeSessionsLayout,
      ConstraintLayout changePasswordLayout, ImageView contactsImage,
      ConstraintLayout contactsLayout, MaterialButton logout, AppCompatTextView logoutDescription,
      LinearLayout logoutLayout, ImageView passwordImage, SimpleDraweeView profileImage,
      ConstraintLayout profileLayout, ImageView removeAccountImage,
      ConstraintLayout removeAccountLayout, ImageView securityImage,
      ConstraintLayout securityLayout, Toolbar toolbar, AppCompatTextView userLogin,
      AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeSessionsImage = activeSessionsImage;
    this.activeSessionsLayout = activeSessionsLayout;
    this.changePasswordLayout = changePasswordLayout;
    this.contactsImage = contactsImage;
    this.contactsLayout = contactsLayout;
    this.logout = logout;
    this.logoutDescription = logoutDescription;
    this.logoutLayout = logoutLayout;
    this.passwordImage = passwordImage;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.removeAccountImage = removeAccountImage;
    this.removeAccountLayout = removeAccountLayout;
    this.securityImage = securityImage;
    this.securityLayout = securityLayout;
    this.toolbar = toolbar;
    this.userLogin = userLogin;
    this.userName = userName;
  }

  public abstract void setDeleteAccountVisible(@Nullable Boolean deleteAccountVisible);

  @Nullable
  public Boolean getDeleteAccountVisible() {
    return mDeleteAccountVisible;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent the inflated
   * tree is added to.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * The view must come from a fragment_account layout, because the result of bind is cast to this
   * type.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}

/*
 * Exposes the views of the add-email layout and the view model bound to them, and offers static
 * ways to create the binding. The inflate overloads inflate fragment_add_email, and bind attaches
 * to a view that is already inflated. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated counterpart, which does the work through ViewDataBinding. A
 * concrete subclass implements setViewModel and fills the view fields through the protected
 * constructor.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.contacts.AddEmailViewModel;

public abstract class FragmentAddEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button addEmail;

  @NonNull
  public final AppCompatTextView addEmailTitle;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatTextView newEmailDescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view model last passed to setViewModel. getViewModel returns it as is, so it stays
   * null until one is set.
   */
  @Bindable
  protected AddEmailViewModel mViewModel;

  /**
   * The local field count goes to ViewDataBinding and tells it how many observables the subclass
   * may track. The six views are stored once and never reassigned.
   */
  protected FragmentAddEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addEmail, AppCompatTextView addEmailTitle, TextInputEditText emailEdit,
      TextInputLayout emailLayout, AppCompatTextView newEmailDescription, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEmail = addEmail;
    this.addEmailTitle = addEmailTitle;
    this.emailEdit = emailEdit;
    this.emailLayout = emailLayout;
    this.newEmailDescription = newEmailDescription;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AddEmailViewModel viewModel);

  @Nullable
  public AddEmailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Builds the binding with the default component. Whether the root view is added to root depends
   * on attachToRoot, as with LayoutInflater.
   */
  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below, both with the layout
    // id fixed to fragment_add_email. The cast narrows the generic result to this type.
    return (FragmentAddEmailBinding)ViewDataBinding.<FragmentAddEmailBinding>inflateInternal(inflater, R.layout.fragment_add_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAddEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_email, null, false, component);
  }

  @NonNull
  public static FragmentAddEmailBinding bind(@NonNull View view) {
    // Attaches to a view that already exists instead of inflating a new one, again with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAddEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the given view as the root of fragment_add_email and casts the
    // result to this binding type.
    return (FragmentAddEmailBinding)bind(component, view, R.layout.fragment_add_email);
  }
}

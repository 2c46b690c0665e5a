/*
 * Exposes the views of the add-phone layout, including the import-contacts icon, and the
 * AddPhoneViewModel bound to them. The static inflate and bind methods create the binding for
 * fragment_add_phone. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated variants, and those call ViewDataBinding to inflate or bind the layout. A
 * concrete subclass implements setViewModel and passes the six views to the protected constructor.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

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
import ru.bravania.app.feature.profile.contacts.AddPhoneViewModel;

public abstract class FragmentAddPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button addPhone;

  @NonNull
  public final ImageView importContactsIcon;

  @NonNull
  public final AppCompatTextView newPhoneDescription;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Last value given to setViewModel. getViewModel returns it directly and is null until a view
   * model is bound.
   */
  @Bindable
  protected AddPhoneViewModel mViewModel;

  /**
   * The local field count is handed to ViewDataBinding as the number of observables the subclass
   * tracks. The views are stored once as final fields.
   */
  protected FragmentAddPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addPhone, ImageView importContactsIcon, AppCompatTextView newPhoneDescription,
      TextInputEditText phoneEdit, TextInputLayout phoneLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhone = addPhone;
    this.importContactsIcon = importContactsIcon;
    this.newPhoneDescription = newPhoneDescription;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AddPhoneViewModel viewModel);

  @Nullable
  public AddPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. Whether the inflated root joins root depends on attachToRoot.
   */
  @NonNull
  public static FragmentAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_add_phone through ViewDataBinding. The cast narrows the generic result to
    // this binding type.
    return (FragmentAddPhoneBinding)ViewDataBinding.<FragmentAddPhoneBinding>inflateInternal(inflater, R.layout.fragment_add_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller adds the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAddPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_phone, null, false, component);
  }

  @NonNull
  public static FragmentAddPhoneBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentAddPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view as the root of fragment_add_phone and casts the result to this binding
    // type.
    return (FragmentAddPhoneBinding)bind(component, view, R.layout.fragment_add_phone);
  }
}

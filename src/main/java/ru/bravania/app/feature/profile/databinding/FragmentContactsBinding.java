/*
 * Abstract binding for the contacts screen layout. It holds the seven views captured from
 * R.layout.fragment_contacts and the bindable ContactsViewModel, and leaves setViewModel to a
 * subclass. Its static inflate and bind methods go through the data binding runtime using that
 * layout id.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.contacts.ContactsViewModel;

public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyContacts;
  @NonNull
  public final FloatingActionButton floatingActionAdd;
  @NonNull
  public final FloatingActionButton floatingActionAddEmail;
  @NonNull
  public final FloatingActionButton floatingActionAddPhone;
  @NonNull
  public final View floatingBg;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  @Bindable
  protected ContactsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots passed to the base class. The views are
   * stored exactly as given, in parameter order.
   */
  protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyContacts, FloatingActionButton floatingActionAdd,
      FloatingActionButton floatingActionAddEmail, FloatingActionButton floatingActionAddPhone,
      View floatingBg, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContacts = emptyContacts;
    this.floatingActionAdd = floatingActionAdd;
    this.floatingActionAddEmail = floatingActionAddEmail;
    this.floatingActionAddPhone = floatingActionAddPhone;
    this.floatingBg = floatingBg;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

  @Nullable
  public ContactsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload uses the default binding component. attachToRoot has the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
  }

  /**
   * The layout is inflated with no parent and is not attached.
   */
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
  }

  /**
   * The view is expected to be the root of the fragment_contacts layout. The cast assumes that the
   * runtime returns a binding for that layout.
   */
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
  }
}

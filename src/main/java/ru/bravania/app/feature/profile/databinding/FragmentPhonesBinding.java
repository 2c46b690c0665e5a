/*
 * Declares the typed view binding for the phones screen layout. It exposes the layout's floating
 * add button, list, text view and toolbar as final fields, and holds a PhonesViewModel that a
 * concrete subclass supplies through setViewModel. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_phones layout. Those calls use the
 * default binding component unless one is passed in.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.bravania.app.feature.profile.R;
import ru.bravania.app.feature.profile.twofactor.PhonesViewModel;

public abstract class FragmentPhonesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addNewPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through the abstract setViewModel, so a subclass can mark its bindings dirty
   * whenever the model changes; null until first set.
   */
  @Bindable
  protected PhonesViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated layout; _localFieldCount is
   * how many observable slots the subclass tracks.
   */
  protected FragmentPhonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addNewPhone, RecyclerView recyclerView, AppCompatTextView textView4,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewPhone = addNewPhone;
    this.recyclerView = recyclerView;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PhonesViewModel viewModel);

  @Nullable
  public PhonesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhonesBinding>inflateInternal(inflater, R.layout.fragment_phones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentPhonesBinding>inflateInternal(inflater, R.layout.fragment_phones, null, false, component);
  }

  public static FragmentPhonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhonesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_phones layout.
    return (FragmentPhonesBinding)bind(component, view, R.layout.fragment_phones);
  }
}

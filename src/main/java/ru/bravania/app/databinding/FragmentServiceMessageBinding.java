/*
 * Abstract binding for the service-message layout. It holds typed references to ten views and the
 * bindable ServiceMessageViewModel. The constructor takes the views in the order the fields are
 * declared and stores each one; the subclass passes them from its mapped array in that order. The
 * static inflate and bind overloads resolve the fragment_service_message layout through
 * ViewDataBinding. They use DataBindingUtil's default component when none is given.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.servicemessage.ServiceMessageViewModel;

public abstract class FragmentServiceMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView doNotShowButton;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final AppCompatTextView helpButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ConstraintLayout messageSpan;

  @NonNull
  public final Space spacer;

  /**
   * Typed only as View; the subclass toggles whether it is clickable from the model's expanded
   * value.
   */
  @NonNull
  public final View tintBackground;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until setViewModel runs; the subclass also reads it fresh on each click.
   */
  @Bindable
  protected ServiceMessageViewModel mViewModel;

  protected FragmentServiceMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView doNotShowButton, ImageView expandButton,
      ConstraintLayout expandLayout, AppCompatTextView helpButton, ImageView icon,
      AppCompatTextView message, ConstraintLayout messageSpan, Space spacer, View tintBackground,
      AppCompatTextView title) {
    // _localFieldCount sizes the observer slots; the subclass passes 3, one for each LiveData it
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.doNotShowButton = doNotShowButton;
    this.expandButton = expandButton;
    this.expandLayout = expandLayout;
    this.helpButton = helpButton;
    this.icon = icon;
    this.message = message;
    this.messageSpan = messageSpan;
    this.spacer = spacer;
    this.tintBackground = tintBackground;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ServiceMessageViewModel viewModel);

  @Nullable
  public ServiceMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceMessageBinding>inflateInternal(inflater, R.layout.fragment_service_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceMessageBinding>inflateInternal(inflater, R.layout.fragment_service_message, null, false, component);
  }

  public static FragmentServiceMessageBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_service_message; returns that view's binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id, so the cast holds only for views of this
    // layout.
    return (FragmentServiceMessageBinding)bind(component, view, R.layout.fragment_service_message);
  }
}

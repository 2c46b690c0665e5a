/*
 * Binding for the spotlight layout: it exposes its single SpotlightLayout view and declares no
 * bindable variable. The static inflate overloads go through ViewDataBinding.inflateInternal with
 * the fragment_spotlight layout id. The bind overloads attach to a view already inflated from that
 * layout. The overloads without a component use DataBindingUtil's default component.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.inapppopup.spotlight.view.SpotlightLayout;

public abstract class FragmentSpotlightBinding extends ViewDataBinding {
  @NonNull
  public final SpotlightLayout spotlightView;

  /**
   * Called by the concrete binding with the view it mapped; the field is final, so the reference
   * is fixed for the binding's life.
   */
  protected FragmentSpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpotlightLayout spotlightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spotlightView = spotlightView;
  }

  @NonNull
  public static FragmentSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through. With a non-null root and false, the view still gets layout
    // params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpotlightBinding>inflateInternal(inflater, R.layout.fragment_spotlight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout params until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpotlightBinding>inflateInternal(inflater, R.layout.fragment_spotlight, null, false, component);
  }

  public static FragmentSpotlightBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from fragment_spotlight, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id, so this cast holds only for views of this
    // layout.
    return (FragmentSpotlightBinding)bind(component, view, R.layout.fragment_spotlight);
  }
}

/*
 * Holds final references to the toolbar and the ratingPlaceDescr text view of the
 * fragment_rank_info layout. It supplies static factories that inflate that layout or bind a view
 * already inflated from it, all through ViewDataBinding with R.layout.fragment_rank_info. The
 * class declares no bindable variables, and FragmentRankInfoBindingImpl fills both fields from its
 * mapped views.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class FragmentRankInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ratingPlaceDescr;

  @NonNull
  public final Toolbar toolbar;

  /**
   * With no observed fields, the subclass passes 0 for _localFieldCount. The two views are stored
   * in the same order the subclass casts them from its bindings array.
   */
  protected FragmentRankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ratingPlaceDescr, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingPlaceDescr = ratingPlaceDescr;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root, if given, provides layout parameters, and attachToRoot
    // decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankInfoBinding>inflateInternal(inflater, R.layout.fragment_rank_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankInfoBinding>inflateInternal(inflater, R.layout.fragment_rank_info, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_rank_info, because the overload below binds against that
   * layout id.
   */
  public static FragmentRankInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRankInfoBinding)bind(component, view, R.layout.fragment_rank_info);
  }
}

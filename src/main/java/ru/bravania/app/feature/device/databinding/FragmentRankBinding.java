/*
 * Holds typed references to the views of the fragment_rank layout, which has no bindable variable,
 * and provides static inflate and bind entry points. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_rank, and every bind overload ends in
 * ViewDataBinding.bind for that layout id, returning the concrete subclass. The fields are final
 * and are set once by the constructor.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import ru.bravania.app.feature.device.R;

/**
 * There is no setViewModel or bindable field; callers use only the view references.
 */
public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final LinearLayout indicatorsLayout;

  @NonNull
  public final FragmentContainerView rankBannersLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field names in alphabetical order. indicator1 and indicator2 share a type,
   * so swapping them would compile but would bind the wrong view.
   */
  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView indicator1, ImageView indicator2,
      LinearLayout indicatorsLayout, FragmentContainerView rankBannersLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicatorsLayout = indicatorsLayout;
    this.rankBannersLayout = rankBannersLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentRankBinding>inflateInternal(inflater, R.layout.fragment_rank, null, false, component);
  }

  public static FragmentRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_rank layout for this cast to hold.
    return (FragmentRankBinding)bind(component, view, R.layout.fragment_rank);
  }
}

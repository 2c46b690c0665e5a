/*
 * Declares the typed view handles of fragment_dialog_tooltip and the static ways to obtain them.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload wraps a view that was already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads, so one path
 * handles both. The concrete subclass supplies the views through the protected constructor, which
 * sets the five final fields once.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ru.bravania.app.feature.device.R;

/**
 * Content of the tooltip bottom sheet: description, optional extra info and a close button.
 */
public abstract class FragmentDialogTooltipBinding extends ViewDataBinding {
  /**
   * Non-null because the subclass casts it from a mapped id slot, so the layout must contain a
   * view with this id.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final AppCompatImageView infoImageView;

  @NonNull
  public final AppCompatTextView tooltipDescription;

  @NonNull
  public final AppCompatTextView tooltipInfo;

  protected FragmentDialogTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton closeButton, LinearLayout extraInfoLayout, AppCompatImageView infoImageView, AppCompatTextView tooltipDescription, AppCompatTextView tooltipInfo) {
    // _localFieldCount is the number of observed slots; the tooltip subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.extraInfoLayout = extraInfoLayout;
    this.infoImageView = infoImageView;
    this.tooltipDescription = tooltipDescription;
    this.tooltipInfo = tooltipInfo;
  }

  @NonNull
  public static FragmentDialogTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // attachToRoot true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogTooltipBinding>inflateInternal(inflater, R.layout.fragment_dialog_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout parameters the root declares for a parent are not applied
    // until the caller attaches it.
    return ViewDataBinding.<FragmentDialogTooltipBinding>inflateInternal(inflater, R.layout.fragment_dialog_tooltip, null, false, component);
  }

  public static FragmentDialogTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dialog_tooltip layout; the library's result is cast
    // to this type.
    return (FragmentDialogTooltipBinding)bind(component, view, R.layout.fragment_dialog_tooltip);
  }
}

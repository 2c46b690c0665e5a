/*
 * Exposes the fragment_dialog_distance_to_empty layout as typed view fields plus two bindable
 * strings, liters and distance. Both strings are set through abstract setters that the concrete
 * subclass implements, and are read back through plain getters. Instances come from the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding and cast the result. The
 * overloads lacking a component use DataBindingUtil.getDefaultComponent(). No view model is
 * involved, so the caller supplies both values as ready-made text.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Диалог для отображения количества километров, доступных для вождения, а также оставшегося объема
 * топлива.
 */
public abstract class FragmentDialogDistanceToEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final ImageView distanceImage;

  @NonNull
  public final ConstraintLayout distanceLayout;

  @NonNull
  public final AppCompatTextView distanceValue;

  @NonNull
  public final ConstraintLayout indicatorsLayout;

  @NonNull
  public final ImageView litersImage;

  @NonNull
  public final ConstraintLayout litersLayout;

  @NonNull
  public final AppCompatTextView litersValue;

  @NonNull
  public final AppCompatTextView ok;

  /**
   * Last value passed to setLiters and returned by getLiters. It is null until set.
   */
  @Bindable
  protected String mLiters;

  /**
   * Last value passed to setDistance and returned by getDistance. It is null until set.
   */
  @Bindable
  protected String mDistance;

  /**
   * The local field count passed to ViewDataBinding sizes its table of observed fields. Each view
   * argument is kept in its matching final field.
   */
  protected FragmentDialogDistanceToEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrow, AppCompatTextView desc,
      AppCompatTextView dialogTitle, ImageView distanceImage, ConstraintLayout distanceLayout,
      AppCompatTextView distanceValue, ConstraintLayout indicatorsLayout, ImageView litersImage,
      ConstraintLayout litersLayout, AppCompatTextView litersValue, AppCompatTextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.desc = desc;
    this.dialogTitle = dialogTitle;
    this.distanceImage = distanceImage;
    this.distanceLayout = distanceLayout;
    this.distanceValue = distanceValue;
    this.indicatorsLayout = indicatorsLayout;
    this.litersImage = litersImage;
    this.litersLayout = litersLayout;
    this.litersValue = litersValue;
    this.ok = ok;
  }

  /**
   * The concrete binding implements this setter and setDistance, storing the value and requesting
   * a rebind.
   */
  public abstract void setLiters(@Nullable String liters);

  @Nullable
  public String getLiters() {
    return mLiters;
  }

  public abstract void setDistance(@Nullable String distance);

  @Nullable
  public String getDistance() {
    return mDistance;
  }

  @NonNull
  public static FragmentDialogDistanceToEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDistanceToEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view tree is added to root. Otherwise root, if given, only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentDialogDistanceToEmptyBinding>inflateInternal(inflater, R.layout.fragment_dialog_distance_to_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDistanceToEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDistanceToEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<FragmentDialogDistanceToEmptyBinding>inflateInternal(inflater, R.layout.fragment_dialog_distance_to_empty, null, false, component);
  }

  public static FragmentDialogDistanceToEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDistanceToEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding to build for view. The cast narrows the ViewDataBinding
    // result to this type.
    return (FragmentDialogDistanceToEmptyBinding)bind(component, view, R.layout.fragment_dialog_distance_to_empty);
  }
}

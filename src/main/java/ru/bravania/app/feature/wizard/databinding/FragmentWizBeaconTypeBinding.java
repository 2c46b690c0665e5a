/*
 * Base type for a device-type selection screen binding. It exposes a title and three groups of
 * views named m13, m15 and m25, each made of a container with an icon and a checkbox image, along
 * with the bound view model. The subclass implements setViewModel to store the model and schedule
 * a rebind, and getViewModel reads mViewModel back. Static factories inflate the layout or attach
 * to an existing view, all with the same layout resource.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewModel;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public abstract class FragmentWizBeaconTypeBinding extends ViewDataBinding {

  public final AppCompatTextView deviceTypeTitle;

  /**
   * Checkbox image, icon and container for the m13 group; the m15 and m25 fields below repeat the
   * same three-view pattern.
   */
  public final ImageView m13BeaconCheckbox;

  public final ImageView m13BeaconIcon;

  public final ConstraintLayout m13BeaconView;

  public final ImageView m15BeaconCheckbox;

  public final ImageView m15BeaconIcon;

  public final ConstraintLayout m15BeaconView;

  public final ImageView m25BeaconCheckbox;

  public final ImageView m25BeaconIcon;

  public final ConstraintLayout m25BeaconView;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until a model is supplied.
   */
  @Bindable
  protected BeaconTypeViewModel mViewModel;

  /**
   * The subclass passes in all ten views already located, in the order the fields are declared, so
   * each argument must line up with its matching field.
   */
  protected FragmentWizBeaconTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deviceTypeTitle, ImageView m13BeaconCheckbox,
      ImageView m13BeaconIcon, ConstraintLayout m13BeaconView, ImageView m15BeaconCheckbox,
      ImageView m15BeaconIcon, ConstraintLayout m15BeaconView, ImageView m25BeaconCheckbox,
      ImageView m25BeaconIcon, ConstraintLayout m25BeaconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceTypeTitle = deviceTypeTitle;
    this.m13BeaconCheckbox = m13BeaconCheckbox;
    this.m13BeaconIcon = m13BeaconIcon;
    this.m13BeaconView = m13BeaconView;
    this.m15BeaconCheckbox = m15BeaconCheckbox;
    this.m15BeaconIcon = m15BeaconIcon;
    this.m15BeaconView = m15BeaconView;
    this.m25BeaconCheckbox = m25BeaconCheckbox;
    this.m25BeaconIcon = m25BeaconIcon;
    this.m25BeaconView = m25BeaconView;
  }

  public abstract void setViewModel(@Nullable BeaconTypeViewModel viewModel);

  @Nullable
  public BeaconTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizBeaconTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component, so the non-deprecated overloads differ
    // only in whether a parent is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizBeaconTypeBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizBeaconTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizBeaconTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentWizBeaconTypeBinding>inflateInternal(inflater, R.layout.fragment_wiz_beacon_type, null, false, component);
  }

  public static FragmentWizBeaconTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizBeaconTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the view passed in is expected to be the root of
    // the device-type layout.
    return (FragmentWizBeaconTypeBinding)bind(component, view, R.layout.fragment_wiz_beacon_type);
  }
}

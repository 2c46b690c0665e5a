/*
 * Holds the views of the device-type chooser layout: four clickable ConstraintLayout rows (beacon,
 * sigmod, regBle, vision), each with an icon and a checkbox image, plus a title. It also holds the
 * bound TypeViewModel. Static inflate and bind methods create or attach the binding for the
 * fragment_wiz_type layout, with the shorter forms supplying the default binding component. The
 * concrete subclass provides setViewModel and keeps the checkbox visibility in step with the
 * selected type.
 */
package ru.bravania.app.feature.wizard.databinding;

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
import ru.bravania.app.feature.wizard.steps.type.TypeViewModel;

/**
 * The fields are public and final, so a fragment reaches each view directly without an id lookup;
 * each one is assigned once in the constructor.
 */
public abstract class FragmentWizTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView beaconCheckbox;

  @NonNull
  public final ImageView beaconIcon;

  @NonNull
  public final ConstraintLayout beaconView;

  @NonNull
  public final AppCompatTextView deviceTypeTitle;

  @NonNull
  public final ImageView regBleCheckbox;

  @NonNull
  public final ImageView regBleIcon;

  @NonNull
  public final ConstraintLayout regBleView;

  @NonNull
  public final ImageView sigmodCheckbox;

  @NonNull
  public final ImageView sigmodIcon;

  @NonNull
  public final ConstraintLayout sigmodView;

  @NonNull
  public final ImageView visionCheckbox;

  @NonNull
  public final ImageView visionIcon;

  @NonNull
  public final ConstraintLayout visionView;

  /**
   * Changed through the subclass's setViewModel, which marks the binding dirty; reading it through
   * getViewModel has no side effect.
   */
  @Bindable
  protected TypeViewModel mViewModel;

  /**
   * The subclass passes the views by slot index in exactly this parameter order, so reordering the
   * parameters would hand the wrong views to the fields.
   */
  protected FragmentWizTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView beaconCheckbox, ImageView beaconIcon, ConstraintLayout beaconView,
      AppCompatTextView deviceTypeTitle, ImageView regBleCheckbox, ImageView regBleIcon,
      ConstraintLayout regBleView, ImageView sigmodCheckbox, ImageView sigmodIcon,
      ConstraintLayout sigmodView, ImageView visionCheckbox, ImageView visionIcon,
      ConstraintLayout visionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beaconCheckbox = beaconCheckbox;
    this.beaconIcon = beaconIcon;
    this.beaconView = beaconView;
    this.deviceTypeTitle = deviceTypeTitle;
    this.regBleCheckbox = regBleCheckbox;
    this.regBleIcon = regBleIcon;
    this.regBleView = regBleView;
    this.sigmodCheckbox = sigmodCheckbox;
    this.sigmodIcon = sigmodIcon;
    this.sigmodView = sigmodView;
    this.visionCheckbox = visionCheckbox;
    this.visionIcon = visionIcon;
    this.visionView = visionView;
  }

  /**
   * Implemented in FragmentWizTypeBindingImpl, which stores the view model, sets bit 0x4 and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable TypeViewModel viewModel);

  @Nullable
  public TypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentWizTypeBinding>inflateInternal(inflater, R.layout.fragment_wiz_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentWizTypeBinding>inflateInternal(inflater, R.layout.fragment_wiz_type, null, false, component);
  }

  public static FragmentWizTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of a fragment_wiz_type layout for the cast to hold.
    return (FragmentWizTypeBinding)bind(component, view, R.layout.fragment_wiz_type);
  }
}

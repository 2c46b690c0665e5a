/*
 * Holds the views of the vision device-link layout (a description text and a container for the
 * selected device with its title and name texts) together with the bound
 * VisionDeviceLinkViewModel. The static inflate and bind methods create or attach the binding for
 * fragment_wiz_vision_device_link, and the shorter overloads pass the default binding component.
 * setViewModel is abstract, so a view model can only be attached through a subclass.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewModel;

public abstract class FragmentWizVisionDeviceLinkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView linkWithDeviceDesc;

  @NonNull
  public final AppCompatTextView selectedDeviceName;

  @NonNull
  public final AppCompatTextView selectedDeviceTitle;

  @NonNull
  public final ConstraintLayout selectedDeviceView;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns it, and it stays null until a
   * view model is set.
   */
  @Bindable
  protected VisionDeviceLinkViewModel mViewModel;

  /**
   * Each view argument is stored in the public final field of the same name, so callers must pass
   * the views in declaration order.
   */
  protected FragmentWizVisionDeviceLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView linkWithDeviceDesc,
      AppCompatTextView selectedDeviceName, AppCompatTextView selectedDeviceTitle,
      ConstraintLayout selectedDeviceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkWithDeviceDesc = linkWithDeviceDesc;
    this.selectedDeviceName = selectedDeviceName;
    this.selectedDeviceTitle = selectedDeviceTitle;
    this.selectedDeviceView = selectedDeviceView;
  }

  public abstract void setViewModel(@Nullable VisionDeviceLinkViewModel viewModel);

  @Nullable
  public VisionDeviceLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWizVisionDeviceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizVisionDeviceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library with the fragment_wiz_vision_device_link layout id; root and
    // attachToRoot follow the usual LayoutInflater rules.
    return ViewDataBinding.<FragmentWizVisionDeviceLinkBinding>inflateInternal(inflater, R.layout.fragment_wiz_vision_device_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizVisionDeviceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizVisionDeviceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentWizVisionDeviceLinkBinding>inflateInternal(inflater, R.layout.fragment_wiz_vision_device_link, null, false, component);
  }

  public static FragmentWizVisionDeviceLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizVisionDeviceLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from fragment_wiz_vision_device_link, since the result is
    // cast to this type.
    return (FragmentWizVisionDeviceLinkBinding)bind(component, view, R.layout.fragment_wiz_vision_device_link);
  }
}

/*
 * Holds typed references to the views of the vision settings layout and the view model bound to
 * it, and offers the static ways to get an instance. The inflate overloads create the layout
 * R.layout.fragment_vision_settings, and the bind overloads wrap a view that is already inflated.
 * The overloads that take no component pass DataBindingUtil's default component.
 * FragmentVisionSettingsBindingImpl fills the view fields through the protected constructor and
 * writes mViewModel in its setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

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
import com.google.android.material.button.MaterialButton;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vision.settings.VisionSettingsViewModel;

/**
 * Binding for fragment_vision_settings: the camera IMEI and name and the remove button.
 */
public abstract class FragmentVisionSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView imei;

  @NonNull
  public final MaterialButton removeDevice;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only setViewModel in the subclass writes this field, and getViewModel returns it unchanged, so
   * it stays null until a view model is set.
   */
  @Bindable
  protected VisionSettingsViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * tracks. The four views are the ones the subclass picked out of the inflated layout.
   */
  protected FragmentVisionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView deviceName, AppCompatTextView imei, MaterialButton removeDevice, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.imei = imei;
    this.removeDevice = removeDevice;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable VisionSettingsViewModel viewModel);

  @Nullable
  public VisionSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVisionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVisionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged, so a null root is allowed and false leaves
    // the new view unattached.
    return ViewDataBinding.<FragmentVisionSettingsBinding>inflateInternal(inflater, R.layout.fragment_vision_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVisionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view takes no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentVisionSettingsBinding>inflateInternal(inflater, R.layout.fragment_vision_settings, null, false, component);
  }

  public static FragmentVisionSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVisionSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build for the view, which is why the
    // result can be cast to this type.
    return (FragmentVisionSettingsBinding)bind(component, view, R.layout.fragment_vision_settings);
  }
}

/*
 * Backs a device-selection dialog layout. It holds a RecyclerView for the devices, a title text
 * view, and a VisionDeviceLinkViewModel in mViewModel. The concrete subclass must implement
 * setViewModel to store the model and schedule a rebind. Its bind pass reads the model's device
 * list and feeds it to the RecyclerView. The static inflate and bind overloads either inflate
 * fragment_dialog_select_device or attach to an existing view of it. The variants without a
 * component use DataBindingUtil's default component.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewModel;

public abstract class FragmentDialogSelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView devices;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only setViewModel in the subclass writes this field. It may be null, in which case the bind
   * pass sends a null list.
   */
  @Bindable
  protected VisionDeviceLinkViewModel mViewModel;

  protected FragmentDialogSelectDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView devices, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devices = devices;
    // devices and title are final and set only here, from views that the concrete subclass
    // resolves.
    this.title = title;
  }

  public abstract void setViewModel(@Nullable VisionDeviceLinkViewModel viewModel);

  @Nullable
  public VisionDeviceLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. When attachToRoot is true, the inflated dialog content
    // is also added to root.
    return ViewDataBinding.<FragmentDialogSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_dialog_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The dialog content is inflated detached, with null root and attachToRoot false.
    return ViewDataBinding.<FragmentDialogSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_dialog_select_device, null, false, component);
  }

  public static FragmentDialogSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogSelectDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_dialog_select_device.
    return (FragmentDialogSelectDeviceBinding)bind(component, view, R.layout.fragment_dialog_select_device);
  }
}

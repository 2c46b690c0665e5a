/*
 * Abstract binding for adapter_vision_camera_item: it exposes the row's container and name views
 * as public final fields and holds the ItemCamera of the row. The subclass looks up both views and
 * passes them into the constructor, so the fields are set before any binding runs and stay fixed
 * after that. The overloads without a component resolve DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated component overloads. Those load R.layout.adapter_vision_camera_item.
 * setItem is left to the subclass, and getItem returns the stored field.
 */
package ru.bravania.app.feature.device.databinding;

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
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vision.model.ItemCamera;

/**
 * Binding for adapter_vision_camera_item: one camera of the vision device. The holder sets the selection background.
 */
public abstract class AdapterVisionCameraItemBinding extends ViewDataBinding {
  /**
   * Public so code outside the binding can reach the row container; executeBindings in the
   * subclass never writes to it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Its text is written during each binding pass from the current item; outside code can still
   * read it or change it.
   */
  @NonNull
  public final AppCompatTextView name;

  /**
   * Written only by setItem in the subclass; null until then.
   */
  @Bindable
  protected ItemCamera mItem;

  /**
   * The subclass passes slot 2 as the container and slot 1 as the name, in this parameter order.
   */
  protected AdapterVisionCameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.name = name;
  }

  public abstract void setItem(@Nullable ItemCamera item);

  @Nullable
  public ItemCamera getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterVisionCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterVisionCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to its parent itself.
    return ViewDataBinding.<AdapterVisionCameraItemBinding>inflateInternal(inflater, R.layout.adapter_vision_camera_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVisionCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterVisionCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is attached to nothing.
    return ViewDataBinding.<AdapterVisionCameraItemBinding>inflateInternal(inflater, R.layout.adapter_vision_camera_item, null, false, component);
  }

  public static AdapterVisionCameraItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterVisionCameraItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of adapter_vision_camera_item.
    return (AdapterVisionCameraItemBinding)bind(component, view, R.layout.adapter_vision_camera_item);
  }
}

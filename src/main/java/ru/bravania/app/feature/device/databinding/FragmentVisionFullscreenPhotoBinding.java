/*
 * Abstract base for the photo layout's binding. It exposes the zoomable photo view as a final
 * field set once in the constructor. The static inflate and bind overloads without a component use
 * DataBindingUtil's default, then create the binding through ViewDataBinding's inflateInternal or
 * bind with the photo layout id.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.relex.photodraweeview.PhotoDraweeView;
import ru.bravania.app.feature.device.R;

/**
 * Binding for fragment_vision_fullscreen_photo: the zoomable photo.
 */
public abstract class FragmentVisionFullscreenPhotoBinding extends ViewDataBinding {
  @NonNull
  public final PhotoDraweeView imageView;

  /**
   * The subclass supplies the view it found in its id map together with the observable field
   * count.
   */
  protected FragmentVisionFullscreenPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoDraweeView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static FragmentVisionFullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVisionFullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. Otherwise root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentVisionFullscreenPhotoBinding>inflateInternal(inflater, R.layout.fragment_vision_fullscreen_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisionFullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVisionFullscreenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the result detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentVisionFullscreenPhotoBinding>inflateInternal(inflater, R.layout.fragment_vision_fullscreen_photo, null, false, component);
  }

  public static FragmentVisionFullscreenPhotoBinding bind(@NonNull View view) {
    // Binds to an inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVisionFullscreenPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the photo layout, since that id drives the
    // lookup.
    return (FragmentVisionFullscreenPhotoBinding)bind(component, view, R.layout.fragment_vision_fullscreen_photo);
  }
}

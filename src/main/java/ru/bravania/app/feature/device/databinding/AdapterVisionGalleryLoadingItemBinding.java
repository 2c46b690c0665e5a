/*
 * Abstract binding for the adapter_vision_gallery_loading_item layout. The overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * do the work with this layout's id: inflateInternal creates a new view tree, and bind wraps a
 * view that already exists.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Binding for R.layout.adapter_vision_gallery_loading_item. It exposes no views and no
 * variables, so callers only inflate or bind it.
 */
public abstract class AdapterVisionGalleryLoadingItemBinding extends ViewDataBinding {
  protected AdapterVisionGalleryLoadingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AdapterVisionGalleryLoadingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVisionGalleryLoadingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
    // the inflated view.
    return ViewDataBinding.<AdapterVisionGalleryLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_vision_gallery_loading_item, root, attachToRoot, component);
  }

  public static AdapterVisionGalleryLoadingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVisionGalleryLoadingItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the view comes back detached, and the caller must add
    // it.
    return ViewDataBinding.<AdapterVisionGalleryLoadingItemBinding>inflateInternal(inflater, R.layout.adapter_vision_gallery_loading_item, null, false, component);
  }

  public static AdapterVisionGalleryLoadingItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVisionGalleryLoadingItemBinding bind(View view, Object component) {
    // bind finds the binding class by the layout id, so the cast holds only for this layout's root
    // view.
    return (AdapterVisionGalleryLoadingItemBinding)bind(component, view, R.layout.adapter_vision_gallery_loading_item);
  }
}

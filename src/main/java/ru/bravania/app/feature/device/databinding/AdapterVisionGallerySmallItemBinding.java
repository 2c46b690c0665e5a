/*
 * Abstract binding for adapter_vision_gallery_small_item: it exposes the thumbnail image and the
 * video mark as public final fields and holds the ItemVisionGalleryImpl of one cell in the strip.
 * The subclass resolves both views and passes them in through the constructor, so the fields are
 * fixed from construction on. The overloads without a component resolve
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component overloads. Those
 * load R.layout.adapter_vision_gallery_small_item. The subclass supplies setItem, and getItem
 * returns the stored field.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl;

/**
 * Binding for adapter_vision_gallery_small_item: one thumbnail of the full-screen strip. The holder loads the preview; the video mark shows for videos.
 */
public abstract class AdapterVisionGallerySmallItemBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view, so the thumbnail has to be loaded into it from
   * outside.
   */
  @NonNull
  public final SimpleDraweeView image;

  /**
   * Its visibility is the only value that executeBindings writes in this layout.
   */
  @NonNull
  public final AppCompatImageView video;

  /**
   * Written only by setItem in the subclass; null until then.
   */
  @Bindable
  protected ItemVisionGalleryImpl mItem;

  /**
   * The subclass passes slot 1 as image and slot 2 as video, in this parameter order.
   */
  protected AdapterVisionGallerySmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView image, AppCompatImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.video = video;
  }

  public abstract void setItem(@Nullable ItemVisionGalleryImpl item);

  @Nullable
  public ItemVisionGalleryImpl getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterVisionGallerySmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterVisionGallerySmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to its parent itself.
    return ViewDataBinding.<AdapterVisionGallerySmallItemBinding>inflateInternal(inflater, R.layout.adapter_vision_gallery_small_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVisionGallerySmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterVisionGallerySmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is attached to nothing.
    return ViewDataBinding.<AdapterVisionGallerySmallItemBinding>inflateInternal(inflater, R.layout.adapter_vision_gallery_small_item, null, false, component);
  }

  public static AdapterVisionGallerySmallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterVisionGallerySmallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of adapter_vision_gallery_small_item.
    return (AdapterVisionGallerySmallItemBinding)bind(component, view, R.layout.adapter_vision_gallery_small_item);
  }
}

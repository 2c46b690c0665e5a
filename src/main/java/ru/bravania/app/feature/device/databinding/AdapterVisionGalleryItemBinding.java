/*
 * Abstract binding for adapter_vision_gallery_item: it exposes the card, the preview image and the
 * video mark as public final fields and holds the ItemVisionGalleryImpl of one grid cell. The
 * subclass resolves the three views and hands them to the constructor, so the fields never change
 * after construction. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component overloads. Those
 * load R.layout.adapter_vision_gallery_item. setItem is implemented by the subclass, and getItem
 * reads the stored field.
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
import com.google.android.material.card.MaterialCardView;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl;

/**
 * Binding for adapter_vision_gallery_item: one photo or video of the gallery grid. The holder loads the preview; the video mark shows for videos.
 */
public abstract class AdapterVisionGalleryItemBinding extends ViewDataBinding {
  /**
   * Found by id, not written by any binding expression, so code outside the binding sets its look
   * directly.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * A SimpleDraweeView that the binding never writes to; the preview has to be loaded into it from
   * outside.
   */
  @NonNull
  public final SimpleDraweeView image;

  /**
   * Its visibility is the only value executeBindings writes in this layout.
   */
  @NonNull
  public final AppCompatImageView video;

  /**
   * Written only by setItem in the subclass; null until then.
   */
  @Bindable
  protected ItemVisionGalleryImpl mItem;

  /**
   * The subclass passes slot 3 as card, slot 1 as image and slot 2 as video, in this parameter
   * order.
   */
  protected AdapterVisionGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, SimpleDraweeView image, AppCompatImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.video = video;
  }

  public abstract void setItem(@Nullable ItemVisionGalleryImpl item);

  @Nullable
  public ItemVisionGalleryImpl getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterVisionGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterVisionGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to its parent itself.
    return ViewDataBinding.<AdapterVisionGalleryItemBinding>inflateInternal(inflater, R.layout.adapter_vision_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVisionGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterVisionGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is attached to nothing.
    return ViewDataBinding.<AdapterVisionGalleryItemBinding>inflateInternal(inflater, R.layout.adapter_vision_gallery_item, null, false, component);
  }

  public static AdapterVisionGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterVisionGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of adapter_vision_gallery_item.
    return (AdapterVisionGalleryItemBinding)bind(component, view, R.layout.adapter_vision_gallery_item);
  }
}

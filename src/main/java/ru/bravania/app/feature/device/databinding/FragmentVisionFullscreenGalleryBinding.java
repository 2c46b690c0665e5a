/*
 * Declares the binding for the fullscreen gallery layout: it exposes a list, a selected-item icon,
 * a toolbar and a pager as public fields and holds two nullable view-model variables whose setters
 * a concrete subclass must supply. The static inflate and bind methods all resolve through
 * ViewDataBinding with R.layout.fragment_vision_fullscreen_gallery, which returns the concrete
 * binding for that layout.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vision.fullscreen.FullScreenGalleryViewModel;
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel;

public abstract class FragmentVisionFullscreenGalleryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView selectedItemIcon;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @Bindable
  protected FullScreenGalleryViewModel mViewModel;

  @Bindable
  protected VisionGalleryViewModel mGalleryViewModel;

  /**
   * _localFieldCount sizes the base class's slots for observed values; the views arrive already
   * resolved and are stored as final fields.
   */
  protected FragmentVisionFullscreenGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatImageView selectedItemIcon,
      Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.selectedItemIcon = selectedItemIcon;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FullScreenGalleryViewModel viewModel);

  @Nullable
  public FullScreenGalleryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setGalleryViewModel(@Nullable VisionGalleryViewModel galleryViewModel);

  @Nullable
  public VisionGalleryViewModel getGalleryViewModel() {
    return mGalleryViewModel;
  }

  @NonNull
  public static FragmentVisionFullscreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisionFullscreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: with true the inflated layout is added to root.
    return ViewDataBinding.<FragmentVisionFullscreenGalleryBinding>inflateInternal(inflater, R.layout.fragment_vision_fullscreen_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisionFullscreenGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisionFullscreenGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentVisionFullscreenGalleryBinding>inflateInternal(inflater, R.layout.fragment_vision_fullscreen_gallery, null, false, component);
  }

  @NonNull
  public static FragmentVisionFullscreenGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVisionFullscreenGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one, and casts the
    // result to this abstract type.
    return (FragmentVisionFullscreenGalleryBinding)bind(component, view, R.layout.fragment_vision_fullscreen_gallery);
  }
}

/*
 * Abstract base for the video layout's binding. It holds the player view and the preview image as
 * final fields and a bindable view model field that has a getter. The setter is abstract, so each
 * layout variant's subclass records the model, marks it dirty and requests a rebind. The static
 * factories fill in DataBindingUtil's default component when none is given, then create the
 * binding by the video layout id.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import com.facebook.drawee.view.SimpleDraweeView;
import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vision.fullscreen.FullScreenGalleryViewModel;

/**
 * Binding for fragment_vision_fullscreen_video: the player and the preview shown before playback.
 */
public abstract class FragmentVisionFullscreenVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SimpleDraweeView preview;

  @Bindable
  protected FullScreenGalleryViewModel mViewModel;

  protected FragmentVisionFullscreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView, SimpleDraweeView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.preview = preview;
  }

  /**
   * Implemented per layout variant. Both variants shown store the value, set bit 0x1 and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FullScreenGalleryViewModel viewModel);

  @Nullable
  public FullScreenGalleryViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentVisionFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentVisionFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout joins root. Otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentVisionFullscreenVideoBinding>inflateInternal(inflater, R.layout.fragment_vision_fullscreen_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisionFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVisionFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the result stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentVisionFullscreenVideoBinding>inflateInternal(inflater, R.layout.fragment_vision_fullscreen_video, null, false, component);
  }

  public static FragmentVisionFullscreenVideoBinding bind(@NonNull View view) {
    // Binds an inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVisionFullscreenVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the video layout, whose id keys the lookup.
    return (FragmentVisionFullscreenVideoBinding)bind(component, view, R.layout.fragment_vision_fullscreen_video);
  }
}

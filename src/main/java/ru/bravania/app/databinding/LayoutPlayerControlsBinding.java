/*
 * Binds the layout_player_controls layout, holding two image views named play and fullscreen and a
 * plain View named overlay. The class keeps those three views as final fields. Its static inflate
 * and bind overloads all route through ViewDataBinding with the layout_player_controls id. The
 * overloads lacking a component fill in DataBindingUtil.getDefaultComponent() and call the
 * overloads that take one.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

@SuppressWarnings("unchecked")
public abstract class LayoutPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fullscreen;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatImageView play;

  /**
   * overlay is typed as View rather than an image view, so only View methods are available on it
   * without a cast.
   */
  protected LayoutPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView fullscreen, View overlay, AppCompatImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreen = fullscreen;
    this.overlay = overlay;
    this.play = play;
  }

  @NonNull
  public static LayoutPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation with a null parent, so the caller decides where the controls are attached.
    return ViewDataBinding.<LayoutPlayerControlsBinding>inflateInternal(inflater, R.layout.layout_player_controls, null, false, component);
  }

  @NonNull
  public static LayoutPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload but with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the
    // controls are not added to it.
    return ViewDataBinding.<LayoutPlayerControlsBinding>inflateInternal(inflater, R.layout.layout_player_controls, root, attachToRoot, component);
  }

  public static LayoutPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_player_controls, or the cast to this type fails.
    return (LayoutPlayerControlsBinding)bind(component, view, R.layout.layout_player_controls);
  }
}

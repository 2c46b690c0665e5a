/*
 * Exposes the three views of the gridview_item layout, a frame holding a thumbnail and a cancel
 * icon, and offers inflate and bind entry points. The short overloads fill in DataBindingUtil's
 * default component and forward to the deprecated ones, which inflate or bind
 * R.layout.gridview_item through ViewDataBinding.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.feedback.R;

public abstract class GridviewItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedbackComposePicture;

  @NonNull
  public final ImageView feedbackComposePictureCancel;

  @NonNull
  public final SimpleDraweeView feedbackComposePictureThumb;

  /**
   * The views arrive already located by a subclass; this constructor only stores them.
   */
  protected GridviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout feedbackComposePicture, ImageView feedbackComposePictureCancel,
      SimpleDraweeView feedbackComposePictureThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackComposePicture = feedbackComposePicture;
    this.feedbackComposePictureCancel = feedbackComposePictureCancel;
    this.feedbackComposePictureThumb = feedbackComposePictureThumb;
  }

  @NonNull
  public static GridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridviewItemBinding>inflateInternal(inflater, R.layout.gridview_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item is inflated detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<GridviewItemBinding>inflateInternal(inflater, R.layout.gridview_item, null, false, component);
  }

  @NonNull
  public static GridviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for the view by the gridview_item layout id,
    // and the result is cast to this type.
    return (GridviewItemBinding)bind(component, view, R.layout.gridview_item);
  }
}

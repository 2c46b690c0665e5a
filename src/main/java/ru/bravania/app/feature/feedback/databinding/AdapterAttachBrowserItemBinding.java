/*
 * Gives typed access to the single image view of adapter_attach_browser_item and provides static
 * ways to inflate or bind that layout. Every overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. Overloads that take no component use DataBindingUtil's default one.
 * The subclass passes the mapped image view through the constructor.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import ru.bravania.app.feature.feedback.R;

/**
 * Binding for adapter_attach_browser_item: one attachment page with its image. The view holder sets the image itself; there are no variables.
 */
public abstract class AdapterAttachBrowserItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView feedbackViewAttachImage;

  protected AdapterAttachBrowserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView feedbackViewAttachImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackViewAttachImage = feedbackViewAttachImage;
  }

  @NonNull
  public static AdapterAttachBrowserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAttachBrowserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null. attachToRoot decides whether the new view is added to root or root only
    // supplies its layout params.
    return ViewDataBinding.<AdapterAttachBrowserItemBinding>inflateInternal(inflater, R.layout.adapter_attach_browser_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAttachBrowserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAttachBrowserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<AdapterAttachBrowserItemBinding>inflateInternal(inflater, R.layout.adapter_attach_browser_item, null, false, component);
  }

  public static AdapterAttachBrowserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAttachBrowserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adapter_attach_browser_item, because the lookup by
    // that layout id decides which class the cast receives.
    return (AdapterAttachBrowserItemBinding)bind(component, view, R.layout.adapter_attach_browser_item);
  }
}

/*
 * Base type for the news image layout, extended by LayoutNewsImageBindingImpl and
 * LayoutNewsImageBindingSw600dpImpl. It exposes the image view, keeps the bindable
 * NewsFullInfoViewModel in mViewModel and leaves setViewModel to each subclass, whose setter also
 * sets its dirty bit and requests a rebind. The static inflate and bind overloads build or wrap
 * R.layout.layout_news_image, using DataBindingUtil's default component when none is given.
 * FragmentNewsFullInfoBindingImpl holds one as its newsImage child and passes its own model into
 * it.
 */
package ru.bravania.app.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.news.R;
import ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModel;

public abstract class LayoutNewsImageBinding extends ViewDataBinding {
  /**
   * The layout's only view, taken from slot 0 in both implementations.
   */
  @NonNull
  public final SimpleDraweeView newsImage;

  @Bindable
  protected NewsFullInfoViewModel mViewModel;

  protected LayoutNewsImageBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final SimpleDraweeView newsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsImage = newsImage;
  }

  /**
   * Implementations store the model, set their viewModel dirty bit and request a rebind, so the
   * image is bound again.
   */
  public abstract void setViewModel(@Nullable final NewsFullInfoViewModel viewModel);

  @Nullable
  public NewsFullInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutNewsImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<LayoutNewsImageBinding>inflateInternal(inflater, R.layout.layout_news_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<LayoutNewsImageBinding>inflateInternal(inflater, R.layout.layout_news_image, null, false, component);
  }

  public static LayoutNewsImageBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsImageBinding bind(@NonNull final View view, @Nullable final Object component) {
    return (LayoutNewsImageBinding)bind(component, view, R.layout.layout_news_image);
  }
}

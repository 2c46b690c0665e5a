/*
 * Exposes the news nav host from activity_news as a typed field and provides static ways to
 * inflate or bind that layout. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_news. When no component is passed, DataBindingUtil's default one is used.
 */
package ru.bravania.app.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import ru.bravania.app.feature.news.R;

/**
 * Binding for activity_news: the news navigation host. It has no variables.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostNews;

  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostNews = navHostNews;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null. When attachToRoot is true the new view is added to root; otherwise root
    // only supplies its layout params.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with no parent layout params, so the caller must add the
    // returned root view.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  public static ActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The passed view must come from activity_news, because the lookup by that layout id decides
    // the class being cast.
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}

/*
 * Declares typed view references and the view-model slot for the fragment_news layout, plus static
 * factories that inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. That overload asks
 * ViewDataBinding for R.layout.fragment_news and casts the result. FragmentNewsBindingImpl extends
 * this class: it fills the view fields in its constructor and implements setViewModel.
 */
package ru.bravania.app.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ru.bravania.app.feature.news.R;
import ru.bravania.app.feature.news.newslist.NewsViewModel;

/**
 * Binding for fragment_news: the toolbar, the news list and the empty-list placeholder. The news list view model is the only variable.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final View newsEmpty;

  @NonNull
  public final RecyclerView newsRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass setter. It stays null until setViewModel is called, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected NewsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * FragmentNewsBindingImpl passes 1.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View newsEmpty,
      RecyclerView newsRv,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsEmpty = newsEmpty;
    this.newsRv = newsRv;
    this.toolbar = toolbar;
  }

  /**
   * The implementation must also mark the binding dirty and request a rebind, or the list will not
   * follow the new model.
   */
  public abstract void setViewModel(@Nullable NewsViewModel viewModel);

  @Nullable
  public NewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the LayoutInflater meaning: when true, the inflated root is added to root
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the component is handed on to the binding it
    // produces.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form uses no parent and does not attach, so the caller must add binding.getRoot() to a
    // container.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from fragment_news instead of inflating it
   * again.
   */
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-keyed bind is cast to this type, so the view must come from
    // fragment_news.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}

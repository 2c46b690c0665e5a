/*
 * Declares typed references to the article screen's views, including a nested
 * LayoutNewsImageBinding for the picture, plus the slot for the article's view model. Static
 * inflate and bind factories send the no-component forms through DataBindingUtil's default
 * component. They end in ViewDataBinding with R.layout.fragment_news_full_info, and the result is
 * cast to this type. A subclass assigns every field once in the constructor and implements
 * setViewModel.
 */
package ru.bravania.app.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ru.bravania.app.feature.news.R;
import ru.bravania.app.feature.news.news_full_info.NewsFullInfoViewModel;

/**
 * Binding for fragment_news_full_info: the article with its picture (included layout_news_image), title, date, text and learn-more button. The article view model is the only variable.
 */
public abstract class FragmentNewsFullInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final MaterialButton learnMore;

  @NonNull
  public final AppCompatTextView newsDate;

  @NonNull
  public final AppCompatTextView newsDescription;

  /**
   * This is the binding of the included picture layout rather than a view; reach the picture's
   * views and variables through it.
   */
  @NonNull
  public final LayoutNewsImageBinding newsImage;

  /**
   * The container for the title, date and text.
   */
  @NonNull
  public final LinearLayout newsInfoLayout;

  @NonNull
  public final AppCompatTextView newsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected NewsFullInfoViewModel mViewModel;

  /**
   * The view parameters arrive in alphabetical order of their field names, and a subclass must
   * pass them in exactly that order.
   */
  protected FragmentNewsFullInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonContainer,
      MaterialButton learnMore,
      AppCompatTextView newsDate,
      AppCompatTextView newsDescription,
      LayoutNewsImageBinding newsImage,
      LinearLayout newsInfoLayout,
      AppCompatTextView newsTitle,
      Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.learnMore = learnMore;
    this.newsDate = newsDate;
    this.newsDescription = newsDescription;
    this.newsImage = newsImage;
    this.newsInfoLayout = newsInfoLayout;
    this.newsTitle = newsTitle;
    this.toolbar = toolbar;
  }

  /**
   * An implementation is expected to store the model, mark it dirty and request a rebind, as the
   * list screen's binding does.
   */
  public abstract void setViewModel(@Nullable NewsFullInfoViewModel viewModel);

  @Nullable
  public NewsFullInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsFullInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any binding adapters it supplies apply here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFullInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. attachToRoot
    // works as it does in LayoutInflater.
    return ViewDataBinding.<FragmentNewsFullInfoBinding>inflateInternal(inflater, R.layout.fragment_news_full_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsFullInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFullInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params come from no container, so the caller must attach the
    // returned root.
    return ViewDataBinding.<FragmentNewsFullInfoBinding>inflateInternal(inflater, R.layout.fragment_news_full_info, null, false, component);
  }

  public static FragmentNewsFullInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsFullInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_news_full_info.
    return (FragmentNewsFullInfoBinding)bind(component, view, R.layout.fragment_news_full_info);
  }
}

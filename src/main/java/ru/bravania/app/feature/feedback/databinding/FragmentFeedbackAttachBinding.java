/*
 * Holds typed references for the fragment_feedback_attach screen: the attachment RecyclerView, its
 * LinearLayout container, the toolbar and the bound FeedbackAttachBrowserViewModel. The static
 * factories pass the layout id to ViewDataBinding, and the data-binding runtime builds the
 * concrete subclass. That subclass implements setViewModel and observes the view model's URL list
 * to fill the list and show or hide it. Callers create the binding first, then set the view model.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.attachbrowser.FeedbackAttachBrowserViewModel;

public abstract class FragmentFeedbackAttachBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView attachmentList;
  @NonNull
  public final LinearLayout feedbackViewAttachContainer;
  @NonNull
  public final Toolbar toolbar;

  /**
   * This is null until setViewModel is called; the subclass reads the urls from it whenever
   * bindings execute.
   */
  @Bindable
  protected FeedbackAttachBrowserViewModel mViewModel;

  /**
   * Each view reference is assigned once from the mapped array; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks.
   */
  protected FragmentFeedbackAttachBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView attachmentList, LinearLayout feedbackViewAttachContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentList = attachmentList;
    this.feedbackViewAttachContainer = feedbackViewAttachContainer;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the subclass can store the view model, raise its dirty bit and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FeedbackAttachBrowserViewModel viewModel);

  @Nullable
  public FeedbackAttachBrowserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; root supplies layout params and, when attachToRoot is true, also
    // receives the view.
    return ViewDataBinding.<FragmentFeedbackAttachBinding>inflateInternal(inflater, R.layout.fragment_feedback_attach, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view.
    return ViewDataBinding.<FragmentFeedbackAttachBinding>inflateInternal(inflater, R.layout.fragment_feedback_attach, null, false, component);
  }

  public static FragmentFeedbackAttachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackAttachBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree; the cast relies on it coming from fragment_feedback_attach.
    return (FragmentFeedbackAttachBinding)bind(component, view, R.layout.fragment_feedback_attach);
  }
}

/*
 * Gives typed access to the two views of the fragment_feedback_view_attach layout: a FrameLayout
 * container and a SimpleDraweeView image. Instances come from inflating that layout or from
 * binding to a root that is already inflated. Every inflate and bind overload either passes an
 * explicit binding component or falls back to DataBindingUtil's default one, and the concrete
 * subclass supplies the looked-up views through the protected constructor.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.bravania.app.feature.feedback.R;

public abstract class FragmentFeedbackViewAttachBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedbackViewAttachContainer;

  @NonNull
  public final SimpleDraweeView feedbackViewAttachImage;

  /**
   * Called by the concrete subclass with views already found in the root; _localFieldCount is the
   * number of observable fields the binding watches, and the subclass passes 0.
   */
  protected FragmentFeedbackViewAttachBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout feedbackViewAttachContainer,
      SimpleDraweeView feedbackViewAttachImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackViewAttachContainer = feedbackViewAttachContainer;
    this.feedbackViewAttachImage = feedbackViewAttachImage;
  }

  @NonNull
  public static FragmentFeedbackViewAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflated layout params come from it, while attachToRoot decides
    // whether the new view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackViewAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackViewAttachBinding>inflateInternal(inflater, R.layout.fragment_feedback_view_attach, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackViewAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackViewAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not attached to any ViewGroup and
    // the caller must add it.
    return ViewDataBinding.<FragmentFeedbackViewAttachBinding>inflateInternal(inflater, R.layout.fragment_feedback_view_attach, null, false, component);
  }

  public static FragmentFeedbackViewAttachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackViewAttachBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the untyped result of the library bind is cast to
    // this class.
    return (FragmentFeedbackViewAttachBinding)bind(component, view, R.layout.fragment_feedback_view_attach);
  }
}

/*
 * Exposes the views of activity_feedback as typed fields and provides static entry points that
 * inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_feedback. The overloads without a
 * component pass DataBindingUtil's default one. The concrete subclass passes the mapped views
 * through the constructor and implements setViewModel, which is what writes mViewModel;
 * getViewModel only reads that field back.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import ru.bravania.app.feature.feedback.FeedbackFeatureViewModel;
import ru.bravania.app.feature.feedback.R;

/**
 * Binding for activity_feedback: the feedback navigation host in its container. The feature view model is the only variable.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FragmentContainerView navHostFeedback;

  /**
   * The subclass's setViewModel writes this field and then sets its dirty bit and sends a
   * property-change notice. A direct assignment skips both steps.
   */
  @Bindable
  protected FeedbackFeatureViewModel mViewModel;

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      FragmentContainerView navHostFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navHostFeedback = navHostFeedback;
  }

  public abstract void setViewModel(@Nullable FeedbackFeatureViewModel viewModel);

  @Nullable
  public FeedbackFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null. When attachToRoot is true the new view is added to root; when it is false,
    // root only supplies layout params.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root view gets no parent layout params and is not attached,
    // so the caller must add it.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_feedback, because the lookup by that layout
    // id decides the class the cast expects.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}

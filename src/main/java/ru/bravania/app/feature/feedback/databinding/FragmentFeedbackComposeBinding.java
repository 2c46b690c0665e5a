/*
 * Holds typed references to the views of the fragment_feedback_compose layout and the single
 * compose view model the layout binds. The header and body text inputs, the log-attachment
 * checkbox block, the image grid and the toolbar buttons are exposed as final fields set once in
 * the constructor. The static inflate and bind overloads all reach the base class with the
 * fragment_feedback_compose layout id. Overloads without a component use the default binding
 * component. A concrete subclass implements setViewModel and decides how the model reaches the
 * views.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.compose.FeedbackComposeViewModel;

/**
 * Abstract so the layout-specific subclass can own change tracking while callers rely only on
 * these fields, getViewModel and the factories.
 */
public abstract class FragmentFeedbackComposeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox attachCheckBox;

  @NonNull
  public final ImageButton attachFiles;

  @NonNull
  public final TextView attachLogsDescr;

  @NonNull
  public final ConstraintLayout attachLogsLayout;

  @NonNull
  public final AppCompatTextView attachLogsTitle;

  @NonNull
  public final TextInputEditText composeEditText;

  @NonNull
  public final TextInputLayout feedbackComposeHeader;

  @NonNull
  public final TextInputLayout feedbackComposeText;

  @NonNull
  public final GridView feedbackGridView;

  @NonNull
  public final TextInputEditText headerEditText;

  @NonNull
  public final ImageButton sendFeedback;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel assigns it. getViewModel returns this field directly and triggers no
   * binding.
   */
  @Bindable
  protected FeedbackComposeViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to the base class as the number of observable fields the
   * subclass tracks. The twelve views are stored in final fields and cannot be replaced later.
   */
  protected FragmentFeedbackComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox attachCheckBox, ImageButton attachFiles,
      TextView attachLogsDescr, ConstraintLayout attachLogsLayout,
      AppCompatTextView attachLogsTitle, TextInputEditText composeEditText,
      TextInputLayout feedbackComposeHeader, TextInputLayout feedbackComposeText,
      GridView feedbackGridView, TextInputEditText headerEditText, ImageButton sendFeedback,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachCheckBox = attachCheckBox;
    this.attachFiles = attachFiles;
    this.attachLogsDescr = attachLogsDescr;
    this.attachLogsLayout = attachLogsLayout;
    this.attachLogsTitle = attachLogsTitle;
    this.composeEditText = composeEditText;
    this.feedbackComposeHeader = feedbackComposeHeader;
    this.feedbackComposeText = feedbackComposeText;
    this.feedbackGridView = feedbackGridView;
    this.headerEditText = headerEditText;
    this.sendFeedback = sendFeedback;
    this.toolbar = toolbar;
  }

  /**
   * The implementation, not this class, decides when the model's values reach the views.
   */
  public abstract void setViewModel(@Nullable FeedbackComposeViewModel viewModel);

  @Nullable
  public FeedbackComposeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this and the deprecated overload inflate the same layout in
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged. With attachToRoot true, the root view is
    // added to the given parent.
    return ViewDataBinding.<FragmentFeedbackComposeBinding>inflateInternal(inflater, R.layout.fragment_feedback_compose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentFeedbackComposeBinding>inflateInternal(inflater, R.layout.fragment_feedback_compose, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackComposeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_feedback_compose layout. The base
    // class picks the binding class from the layout id.
    return (FragmentFeedbackComposeBinding)bind(component, view, R.layout.fragment_feedback_compose);
  }
}

/*
 * Abstract view binding for the fragment_feedback_reply layout. It exposes ten views, among them
 * the reply input, the attach and send buttons, the log-attachment row and a grid, and it holds
 * the FeedbackReplyViewModel they are bound to. The concrete subclass implements setViewModel and
 * the per-view updates. The static inflate and bind overloads build the binding from the layout
 * resource or from an already inflated view, using DataBindingUtil's default component when none
 * is passed.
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
import ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel;

public abstract class FragmentFeedbackReplyBinding extends ViewDataBinding {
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
  public final GridView feedbackGridView;

  @NonNull
  public final TextInputEditText replyEditText;

  @NonNull
  public final TextInputLayout replyInput;

  @NonNull
  public final ImageButton sendFeedback;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FeedbackReplyViewModel mViewModel;

  /**
   * The subclass passes the views it found in its bindings array. _localFieldCount is the number
   * of observable values it watches, which is two in FragmentFeedbackReplyBindingImpl.
   */
  protected FragmentFeedbackReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox attachCheckBox, ImageButton attachFiles, TextView attachLogsDescr,
      ConstraintLayout attachLogsLayout, AppCompatTextView attachLogsTitle,
      GridView feedbackGridView, TextInputEditText replyEditText, TextInputLayout replyInput,
      ImageButton sendFeedback, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachCheckBox = attachCheckBox;
    this.attachFiles = attachFiles;
    this.attachLogsDescr = attachLogsDescr;
    this.attachLogsLayout = attachLogsLayout;
    this.attachLogsTitle = attachLogsTitle;
    this.feedbackGridView = feedbackGridView;
    this.replyEditText = replyEditText;
    this.replyInput = replyInput;
    this.sendFeedback = sendFeedback;
    this.toolbar = toolbar;
  }

  /**
   * In FragmentFeedbackReplyBindingImpl this stores the model, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FeedbackReplyViewModel viewModel);

  @Nullable
  public FeedbackReplyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_feedback_reply into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentFeedbackReplyBinding>inflateInternal(inflater, R.layout.fragment_feedback_reply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached.
    return ViewDataBinding.<FragmentFeedbackReplyBinding>inflateInternal(inflater, R.layout.fragment_feedback_reply, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackReplyBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, which is only valid for a view of
    // fragment_feedback_reply.
    return (FragmentFeedbackReplyBinding)bind(component, view, R.layout.fragment_feedback_reply);
  }
}

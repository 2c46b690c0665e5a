/*
 * Holds typed references to the views of the fragment_feedback_chat layout and to the two view
 * models that layout binds: one for the chat and one for the reply. Every static inflate and bind
 * overload ends in a call to the base class with that layout id. When the caller gives no
 * component, the default binding component is used. FragmentFeedbackChatBindingImpl supplies the
 * setters and the binding logic. Callers inflate or bind, set the view models, and then reach
 * views through the final fields.
 */
package ru.bravania.app.feature.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.bravania.app.feature.feedback.R;
import ru.bravania.app.feature.feedback.chat.FeedbackChatViewModel;
import ru.bravania.app.feature.feedback.reply.FeedbackReplyViewModel;

/**
 * Abstract so that the layout-specific subclass can own the dirty-flag bookkeeping, while callers
 * depend only on these fields and accessors.
 */
public abstract class FragmentFeedbackChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton attachFiles;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RecyclerView feedbackAttachedImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final TextInputEditText replyEditText;

  @NonNull
  public final TextInputLayout replyInput;

  @NonNull
  public final ImageButton sendFeedback;

  @NonNull
  public final ImageButton showAttachments;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setChatViewModel assigns it. The getter returns it as is and reads no
   * LiveData.
   */
  @Bindable
  protected FeedbackChatViewModel mChatViewModel;

  @Bindable
  protected FeedbackReplyViewModel mReplyViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers. Each
   * view is stored once in a final field, so it cannot be replaced after construction.
   */
  protected FragmentFeedbackChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton attachFiles, ConstraintLayout bottomBar, RecyclerView feedbackAttachedImage,
      RecyclerView recyclerView, ImageButton refresh, TextInputEditText replyEditText,
      TextInputLayout replyInput, ImageButton sendFeedback, ImageButton showAttachments,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachFiles = attachFiles;
    this.bottomBar = bottomBar;
    this.feedbackAttachedImage = feedbackAttachedImage;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.replyEditText = replyEditText;
    this.replyInput = replyInput;
    this.sendFeedback = sendFeedback;
    this.showAttachments = showAttachments;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. The views change on
   * the next binding pass, not during this call.
   */
  public abstract void setChatViewModel(@Nullable FeedbackChatViewModel chatViewModel);

  @Nullable
  public FeedbackChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  public abstract void setReplyViewModel(@Nullable FeedbackReplyViewModel replyViewModel);

  @Nullable
  public FeedbackReplyViewModel getReplyViewModel() {
    return mReplyViewModel;
  }

  @NonNull
  public static FragmentFeedbackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackChatBinding>inflateInternal(inflater, R.layout.fragment_feedback_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentFeedbackChatBinding>inflateInternal(inflater, R.layout.fragment_feedback_chat, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_feedback_chat layout. The base class
    // resolves the binding class from the layout id.
    return (FragmentFeedbackChatBinding)bind(component, view, R.layout.fragment_feedback_chat);
  }
}

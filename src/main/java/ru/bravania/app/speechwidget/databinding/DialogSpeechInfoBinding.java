/*
 * Typed view holder for the dialog_speech_info layout. It exposes the layout's ten views that have
 * ids as final fields, plus a bindable SpeechInfoViewModel variable. The static inflate overloads
 * create the view tree from that layout, and the bind overloads wrap a view that is already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it. The concrete subclass fills the fields in its constructor and
 * implements setViewModel; getViewModel returns null until a view model is set.
 */
package ru.bravania.app.speechwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.speechwidget.R;
import ru.bravania.app.speechwidget.SpeechInfoViewModel;

public abstract class DialogSpeechInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cancel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView pulse1;

  @NonNull
  public final AppCompatImageView pulse2;

  @NonNull
  public final AppCompatImageView pulse3;

  @NonNull
  public final ConstraintLayout pulseLayout;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected SpeechInfoViewModel mViewModel;

  protected DialogSpeechInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cancel, Button cancelButton, AppCompatImageView icon, ProgressBar progress,
      AppCompatImageView pulse1, AppCompatImageView pulse2, AppCompatImageView pulse3,
      ConstraintLayout pulseLayout, AppCompatTextView status, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cancelButton = cancelButton;
    this.icon = icon;
    this.progress = progress;
    this.pulse1 = pulse1;
    this.pulse2 = pulse2;
    this.pulse3 = pulse3;
    this.pulseLayout = pulseLayout;
    this.status = status;
    this.title = title;
  }

  /**
   * May be given null, after which getViewModel returns null again.
   */
  public abstract void setViewModel(@Nullable SpeechInfoViewModel viewModel);

  @Nullable
  public SpeechInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSpeechInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpeechInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogSpeechInfoBinding>inflateInternal(inflater, R.layout.dialog_speech_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSpeechInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSpeechInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no parent layout parameters.
    return ViewDataBinding.<DialogSpeechInfoBinding>inflateInternal(inflater, R.layout.dialog_speech_info, null, false, bindingComponent);
  }

  public static DialogSpeechInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeechInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a dialog_speech_info layout, since the base lookup is keyed by
    // that layout id.
    return (DialogSpeechInfoBinding)bind(bindingComponent, view, R.layout.dialog_speech_info);
  }
}

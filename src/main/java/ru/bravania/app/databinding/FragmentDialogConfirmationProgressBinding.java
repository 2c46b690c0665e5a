/*
 * Holds the progress bar and text view of the fragment_dialog_confirmation_progress layout and
 * declares no bindable variables, so callers set text and progress on the fields directly. The
 * inflate overloads without a component and the single-argument bind forward DataBindingUtil's
 * default component to the deprecated overloads. Those overloads create or attach the binding
 * through ViewDataBinding with this layout's id.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public abstract class FragmentDialogConfirmationProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Both views are final and set once, so they stay tied to the widgets found when the binding was
   * created.
   */
  protected FragmentDialogConfirmationProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textView = textView;
  }

  /**
   * With attachToRoot false, the returned view is not added to root, and the caller has to add it
   * to a container itself.
   */
  @NonNull
  public static FragmentDialogConfirmationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogConfirmationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogConfirmationProgressBinding>inflateInternal(inflater, R.layout.fragment_dialog_confirmation_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogConfirmationProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so no layout parameters are generated from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogConfirmationProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogConfirmationProgressBinding>inflateInternal(inflater, R.layout.fragment_dialog_confirmation_progress, null, false, component);
  }

  public static FragmentDialogConfirmationProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogConfirmationProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogConfirmationProgressBinding)bind(component, view, R.layout.fragment_dialog_confirmation_progress);
  }
}

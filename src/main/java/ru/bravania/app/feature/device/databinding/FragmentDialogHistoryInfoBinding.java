/*
 * Defines the typed view holder for the history-info dialog layout: it keeps final references to
 * the cancel, message and ok views, plus a bindable HistoryInfoViewModel. Callers create it with
 * inflate or attach it to an existing view with bind, and a concrete subclass implements
 * setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.history.info.HistoryInfoViewModel;

/**
 * Abstract; the subclass supplies the binding logic and the model reaction.
 */
public abstract class FragmentDialogHistoryInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView ok;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  protected HistoryInfoViewModel mViewModel;

  /**
   * Stores the three views exactly as passed; the local field count goes on to the base class.
   */
  protected FragmentDialogHistoryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancel, AppCompatTextView message,
      AppCompatTextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.message = message;
    this.ok = ok;
  }

  public abstract void setViewModel(@Nullable HistoryInfoViewModel viewModel);

  @Nullable
  public HistoryInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and follows LayoutInflater's attachToRoot rules.
   */
  @NonNull
  public static FragmentDialogHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by both three-argument inflate calls to reach inflateInternal with this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogHistoryInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_history_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, so the caller places the root view.
   */
  @NonNull
  public static FragmentDialogHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogHistoryInfoBinding>inflateInternal(inflater, R.layout.fragment_dialog_history_info, null, false, component);
  }

  /**
   * For a view already inflated from fragment_dialog_history_info.
   */
  public static FragmentDialogHistoryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, which assumes the view came from this layout.
   */
  @Deprecated
  public static FragmentDialogHistoryInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogHistoryInfoBinding)bind(component, view, R.layout.fragment_dialog_history_info);
  }
}

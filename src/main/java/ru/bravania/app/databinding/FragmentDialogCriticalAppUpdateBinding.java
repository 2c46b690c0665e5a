/*
 * Declares the views and the two bindable variables of the fragment_dialog_critical_app_update
 * layout: eight view fields, a nullable Boolean telling whether the update is already downloaded,
 * and a CriticalAppUpdateViewModel. The getters read the protected fields directly, while the
 * setters are abstract. Storing a value, marking it dirty and scheduling a rebind is therefore
 * left to the concrete subclass, which turns both values into the texts, visibility and progress
 * shown. Callers create the binding with the static inflate or bind methods and then set the
 * variables; until a variable is set, its getter returns null.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.R;
import ru.bravania.app.appupdate.CriticalAppUpdateViewModel;

public abstract class FragmentDialogCriticalAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final AppCompatTextView updateDesc;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final AppCompatTextView updateProgressDesc;

  @NonNull
  public final AppCompatTextView updateProgressPercent;

  @NonNull
  public final AppCompatTextView updateTitle;

  /**
   * Kept as a boxed Boolean so it can be null before it is set. The implementation unboxes null as
   * false when it computes the texts and button state.
   */
  @Bindable
  protected Boolean mUpdateAlreadyDownloaded;

  /**
   * Supplies the install status LiveData that the dialog observes; while null, no status is
   * observed.
   */
  @Bindable
  protected CriticalAppUpdateViewModel mViewModel;

  protected FragmentDialogCriticalAppUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, LinearLayout progressContainer,
      MaterialButton updateButton, AppCompatTextView updateDesc, ProgressBar updateProgress,
      AppCompatTextView updateProgressDesc, AppCompatTextView updateProgressPercent,
      AppCompatTextView updateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressContainer = progressContainer;
    this.updateButton = updateButton;
    this.updateDesc = updateDesc;
    this.updateProgress = updateProgress;
    this.updateProgressDesc = updateProgressDesc;
    this.updateProgressPercent = updateProgressPercent;
    this.updateTitle = updateTitle;
  }

  /**
   * The subclass records the value and requests a rebind. Writing mUpdateAlreadyDownloaded
   * directly would therefore leave the views unchanged until some other change triggers a pass.
   */
  public abstract void setUpdateAlreadyDownloaded(@Nullable Boolean updateAlreadyDownloaded);

  @Nullable
  public Boolean getUpdateAlreadyDownloaded() {
    return mUpdateAlreadyDownloaded;
  }

  public abstract void setViewModel(@Nullable CriticalAppUpdateViewModel viewModel);

  @Nullable
  public CriticalAppUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the deprecated overload with DataBindingUtil's default component; both variables
   * are null right after inflation.
   */
  @NonNull
  public static FragmentDialogCriticalAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCriticalAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCriticalAppUpdateBinding>inflateInternal(inflater, R.layout.fragment_dialog_critical_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogCriticalAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCriticalAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCriticalAppUpdateBinding>inflateInternal(inflater, R.layout.fragment_dialog_critical_app_update, null, false, component);
  }

  public static FragmentDialogCriticalAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCriticalAppUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogCriticalAppUpdateBinding)bind(component, view, R.layout.fragment_dialog_critical_app_update);
  }
}

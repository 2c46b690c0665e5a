/*
 * Typed holder for the update-ready-to-install layout. It exposes the two buttons and the title
 * view as final fields, keeps the bound UpdateReadyToInstallViewModel in mViewModel, and leaves
 * setViewModel to the concrete subclass. The static inflate and bind methods all resolve to
 * R.layout.layout_app_update_ready_to_install through ViewDataBinding, and the object returned is
 * that subclass.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallViewModel;

public abstract class LayoutAppUpdateReadyToInstallBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final MaterialButton yesBtn;

  @Bindable
  protected UpdateReadyToInstallViewModel mViewModel;

  /**
   * The views arrive in the order cancel, dialogTitle, yesBtn. Both buttons share one type, so
   * swapping them would still compile but would put the wrong button in each field.
   */
  protected LayoutAppUpdateReadyToInstallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancel, AppCompatTextView dialogTitle,
      MaterialButton yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.yesBtn = yesBtn;
  }

  public abstract void setViewModel(@Nullable UpdateReadyToInstallViewModel viewModel);

  @Nullable
  public UpdateReadyToInstallViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component overload. The view model is supplied separately, through setViewModel.
   */
  @NonNull
  public static LayoutAppUpdateReadyToInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppUpdateReadyToInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppUpdateReadyToInstallBinding>inflateInternal(inflater, R.layout.layout_app_update_ready_to_install, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static LayoutAppUpdateReadyToInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppUpdateReadyToInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppUpdateReadyToInstallBinding>inflateInternal(inflater, R.layout.layout_app_update_ready_to_install, null, false, component);
  }

  public static LayoutAppUpdateReadyToInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for a view already inflated from this
   * layout.
   */
  @Deprecated
  public static LayoutAppUpdateReadyToInstallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAppUpdateReadyToInstallBinding)bind(component, view, R.layout.layout_app_update_ready_to_install);
  }
}

/*
 * Declares the typed view holder for the activity_manual_resources_download layout: a toolbar, a
 * progress bar, a title text, ok and retry buttons and a button container, plus a bindable
 * ManualResourcesDownloadViewModel slot. The view fields are fixed at construction by a concrete
 * subclass, and setViewModel is abstract so that subclass can schedule a rebind. Every static
 * inflate and bind overload ends in the data binding library with
 * R.layout.activity_manual_resources_download. The overloads without a component use
 * DataBindingUtil's default component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vehicles.ManualResourcesDownloadViewModel;

public abstract class ActivityManualResourcesDownloadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final AppCompatTextView loadingResourcesTitle;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final MaterialButton retryDownload;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel stores a model; getViewModel returns whatever the subclass last
   * stored.
   */
  @Bindable
  @Nullable
  protected ManualResourcesDownloadViewModel mViewModel;

  /**
   * The view arguments are stored as passed and never reassigned. _localFieldCount tells the
   * library how many observable values the subclass tracks.
   */
  protected ActivityManualResourcesDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout buttonContainer, ProgressBar downloadProgress,
      AppCompatTextView loadingResourcesTitle, MaterialButton ok, MaterialButton retryDownload,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.downloadProgress = downloadProgress;
    this.loadingResourcesTitle = loadingResourcesTitle;
    this.ok = ok;
    this.retryDownload = retryDownload;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mViewModel and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ManualResourcesDownloadViewModel viewModel);

  @Nullable
  public ManualResourcesDownloadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityManualResourcesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualResourcesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ActivityManualResourcesDownloadBinding>inflateInternal(inflater, R.layout.activity_manual_resources_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManualResourcesDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualResourcesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters.
    return ViewDataBinding.<ActivityManualResourcesDownloadBinding>inflateInternal(inflater, R.layout.activity_manual_resources_download, null, false, component);
  }

  public static ActivityManualResourcesDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualResourcesDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating a new hierarchy.
    return (ActivityManualResourcesDownloadBinding)bind(component, view, R.layout.activity_manual_resources_download);
  }
}

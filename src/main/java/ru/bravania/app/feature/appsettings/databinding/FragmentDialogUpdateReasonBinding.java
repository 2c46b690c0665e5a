/*
 * Declares the view references and the view-model slot for the update-reason dialog layout, plus
 * the static factories that inflate or bind that layout. A caller gets an instance from inflate or
 * bind, then hands a WidgetUpdateReasonViewModel to setViewModel, which a subclass implements.
 * getViewModel returns whatever was last stored in mViewModel, or null before any call.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.widget.WidgetUpdateReasonViewModel;

public abstract class FragmentDialogUpdateReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final AppCompatTextView backgroundSettings;

  @NonNull
  public final AppCompatTextView batteryOptimizationSettings;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Marked bindable so that property-change listeners on this binding can track it.
   */
  @Bindable
  protected WidgetUpdateReasonViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the views arrive
   * already resolved, so every view field can be final.
   */
  protected FragmentDialogUpdateReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accept, AppCompatTextView backgroundSettings,
      AppCompatTextView batteryOptimizationSettings, AppCompatTextView cancel,
      RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.backgroundSettings = backgroundSettings;
    this.batteryOptimizationSettings = batteryOptimizationSettings;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable WidgetUpdateReasonViewModel viewModel);

  @Nullable
  public WidgetUpdateReasonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated view is also added
   * to root.
   */
  @NonNull
  public static FragmentDialogUpdateReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUpdateReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_dialog_update_reason, and the object returned is the concrete
    // binding for that layout.
    return ViewDataBinding.<FragmentDialogUpdateReasonBinding>inflateInternal(inflater, R.layout.fragment_dialog_update_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogUpdateReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogUpdateReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogUpdateReasonBinding>inflateInternal(inflater, R.layout.fragment_dialog_update_reason, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static FragmentDialogUpdateReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogUpdateReasonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogUpdateReasonBinding)bind(component, view, R.layout.fragment_dialog_update_reason);
  }
}

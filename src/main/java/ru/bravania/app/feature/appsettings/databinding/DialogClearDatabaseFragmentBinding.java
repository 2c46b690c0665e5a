/*
 * Declares the view fields and view model slot of the clear-database dialog binding, along with
 * static ways to obtain one. A binding can come from inflating the layout, with or without a
 * parent and an explicit component, or from binding to an existing view. A subclass supplies
 * setViewModel, which must store the value in mViewModel so that getViewModel returns it.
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
import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.cache.CacheDataViewModel;

/**
 * Binding for dialog_clear_database_fragment: the confirmation dialog with its title, message, cancel and yes buttons. The cache data view model is the only variable.
 */
public abstract class DialogClearDatabaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView yesBtn;

  /**
   * Null until setViewModel is called; only the subclass writes it.
   */
  @Bindable
  protected CacheDataViewModel mViewModel;

  protected DialogClearDatabaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel,
      AppCompatTextView dialogTitle,
      AppCompatTextView message,
      AppCompatTextView yesBtn) {
    // The view references are fixed once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.message = message;
    this.yesBtn = yesBtn;
  }

  public abstract void setViewModel(@Nullable CacheDataViewModel viewModel);

  @Nullable
  public CacheDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogClearDatabaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component. With attachToRoot true the inflated view is added
    // to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClearDatabaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogClearDatabaseFragmentBinding>inflateInternal(inflater, R.layout.dialog_clear_database_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClearDatabaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClearDatabaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogClearDatabaseFragmentBinding>inflateInternal(inflater, R.layout.dialog_clear_database_fragment, null, false, component);
  }

  /**
   * The view must be the root of this same layout.
   */
  public static DialogClearDatabaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClearDatabaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class.
    return (DialogClearDatabaseFragmentBinding)bind(component, view, R.layout.dialog_clear_database_fragment);
  }
}

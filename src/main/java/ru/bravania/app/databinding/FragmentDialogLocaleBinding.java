/*
 * Holds typed references to the locale dialog's views, which are the accept, cancel and title
 * texts and a RecyclerView, along with the LocaleViewModel they are bound to. Callers get an
 * instance from the static inflate or bind factories, which all resolve to the
 * fragment_dialog_locale layout. They then pass the view model to setViewModel, which a concrete
 * subclass implements.
 */
package ru.bravania.app.databinding;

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

import ru.bravania.app.R;
import ru.bravania.app.locale.LocaleViewModel;

public abstract class FragmentDialogLocaleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accept;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Current view model. The subclass reads it each time bindings execute and again at click time,
   * so it may stay null until setViewModel is called.
   */
  @Bindable
  protected LocaleViewModel mViewModel;

  protected FragmentDialogLocaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accept, AppCompatTextView cancel, RecyclerView recyclerView,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views reflect it only after the
   * pending bindings run.
   */
  public abstract void setViewModel(@Nullable LocaleViewModel viewModel);

  @Nullable
  public LocaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads that take a component pass it straight through, while the plain ones use
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogLocaleBinding>inflateInternal(inflater, R.layout.fragment_dialog_locale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogLocaleBinding>inflateInternal(inflater, R.layout.fragment_dialog_locale, null, false, component);
  }

  /**
   * Wraps a view that was already inflated and is the root of a fragment_dialog_locale hierarchy.
   */
  @NonNull
  public static FragmentDialogLocaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogLocaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogLocaleBinding)bind(component, view, R.layout.fragment_dialog_locale);
  }
}

/*
 * Typed access to the smart comfort help screen: a toolbar, title and description texts, a heading
 * and a list of available commands, plus a bindable help view model. Callers inflate or bind
 * through the static factories and then set the model through setViewModel. The concrete subclass
 * implements that setter and pushes the model's data into the list.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.smartcomfort.help.SmartComfortHelpViewModel;

public abstract class FragmentSmartComfortHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView availableCommandsTitle;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the model last passed to setViewModel; it stays null until the subclass setter assigns
   * it.
   */
  @Bindable
  protected SmartComfortHelpViewModel mViewModel;

  /**
   * Stores the five resolved views once; subclasses pass them in after locating them in the
   * inflated layout.
   */
  protected FragmentSmartComfortHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView availableCommandsTitle, AppCompatTextView desc,
      RecyclerView recyclerView, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableCommandsTitle = availableCommandsTitle;
    this.desc = desc;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so the list is refreshed.
   */
  public abstract void setViewModel(@Nullable SmartComfortHelpViewModel viewModel);

  @Nullable
  public SmartComfortHelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmartComfortHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so the deprecated four-argument overload does the
    // actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartComfortHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload resolves to this call with R.layout.fragment_smart_comfort_help.
    return ViewDataBinding.<FragmentSmartComfortHelpBinding>inflateInternal(inflater, R.layout.fragment_smart_comfort_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartComfortHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting hierarchy has no parent; the caller attaches binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartComfortHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartComfortHelpBinding>inflateInternal(inflater, R.layout.fragment_smart_comfort_help, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_smart_comfort_help instead of creating a new one.
   */
  public static FragmentSmartComfortHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartComfortHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSmartComfortHelpBinding)bind(component, view, R.layout.fragment_smart_comfort_help);
  }
}

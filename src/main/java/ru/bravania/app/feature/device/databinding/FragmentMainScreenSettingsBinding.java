/*
 * Declares the views of the fragment_main_screen_settings layout, one bindable
 * MainScreenSettingsViewModel and static factories that inflate the layout or bind an existing
 * view of it. The views include two switch rows with titles and descriptions, a list, a toolbar
 * and several text views. The constructor stores each view once in a final field. setViewModel is
 * abstract; a concrete subclass stores the view model and drives the views from it. Overloads
 * without a component delegate to the component-taking ones with DataBindingUtil's default
 * component.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.mainscreensettings.MainScreenSettingsViewModel;

/**
 * Base binding for fragment_main_screen_settings: the show-map and scrollable-UI switches and the
 * list of main screen modules.
 */
public abstract class FragmentMainScreenSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dragAndDropDescription;

  @NonNull
  public final TextView mainScreenWidgetsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scrollableUiDescription;

  @NonNull
  public final ConstraintLayout scrollableUiLayout;

  @NonNull
  public final SwitchCompat scrollableUiSwitch;

  @NonNull
  public final AppCompatTextView scrollableUiTitle;

  @NonNull
  public final TextView showMapDescription;

  @NonNull
  public final ConstraintLayout showMapLayout;

  @NonNull
  public final SwitchCompat showMapSwitch;

  @NonNull
  public final AppCompatTextView showMapTitle;

  @NonNull
  public final TextView switchDescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass's setViewModel can assign it. getViewModel returns it, and it is
   * null until first set.
   */
  @Bindable
  protected MainScreenSettingsViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding and sizes the slots the subclass uses to observe
   * fields. The views arrive already found in the inflated layout.
   */
  protected FragmentMainScreenSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dragAndDropDescription, TextView mainScreenWidgetsTitle, RecyclerView recyclerView, TextView scrollableUiDescription, ConstraintLayout scrollableUiLayout, SwitchCompat scrollableUiSwitch, AppCompatTextView scrollableUiTitle, TextView showMapDescription, ConstraintLayout showMapLayout, SwitchCompat showMapSwitch, AppCompatTextView showMapTitle, TextView switchDescription, Toolbar toolbar) {
    // The base class is set up first, and only then are the view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dragAndDropDescription = dragAndDropDescription;
    this.mainScreenWidgetsTitle = mainScreenWidgetsTitle;
    this.recyclerView = recyclerView;
    this.scrollableUiDescription = scrollableUiDescription;
    this.scrollableUiLayout = scrollableUiLayout;
    this.scrollableUiSwitch = scrollableUiSwitch;
    this.scrollableUiTitle = scrollableUiTitle;
    this.showMapDescription = showMapDescription;
    this.showMapLayout = showMapLayout;
    this.showMapSwitch = showMapSwitch;
    this.showMapTitle = showMapTitle;
    this.switchDescription = switchDescription;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementing binding can mark its own dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable MainScreenSettingsViewModel viewModel);

  @Nullable
  public MainScreenSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true. The returned binding wraps
    // the inflated layout.
    return ViewDataBinding.<FragmentMainScreenSettingsBinding>inflateInternal(inflater, R.layout.fragment_main_screen_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent means the root's layout parameters from a parent are not applied.
    return ViewDataBinding.<FragmentMainScreenSettingsBinding>inflateInternal(inflater, R.layout.fragment_main_screen_settings, null, false, component);
  }

  public static FragmentMainScreenSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainScreenSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this binding type to hold.
    return (FragmentMainScreenSettingsBinding)bind(component, view, R.layout.fragment_main_screen_settings);
  }
}

/*
 * Binds the fragment_app_access layout to a SecuritySettingsFeatureViewModel. It exposes each
 * layout view as a public final field, in the order the constructor receives them. A subclass
 * supplies those views and implements setViewModel, which stores into mViewModel. The static
 * inflate and bind factories resolve the binding through ViewDataBinding against
 * R.layout.fragment_app_access. The overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel;

/**
 * Abstract holder for the layout's views. The subclass finds the views, passes them up through the
 * constructor and writes the view model. Callers should reach instances through the static
 * factories rather than a constructor.
 */
public abstract class FragmentAppAccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accessTitle;

  @NonNull
  public final AppCompatTextView accessToApp;

  @NonNull
  public final ConstraintLayout accessToAppLayout;

  @NonNull
  public final ScrollView appAccessScroll;

  @NonNull
  public final AppCompatTextView blockScreenMethod;

  @NonNull
  public final AppCompatTextView cmdRunning;

  @NonNull
  public final AppCompatTextView cmdRunningDesc;

  @NonNull
  public final ConstraintLayout cmdRunningLayout;

  @NonNull
  public final AppCompatTextView methodTitle;

  @NonNull
  public final ConstraintLayout notifications;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final AppCompatTextView notificationsTitle;

  @NonNull
  public final AppCompatTextView screenLockDescr;

  @NonNull
  public final ConstraintLayout screenLockLayout;

  @NonNull
  public final SwitchCompat screenLockSwitch;

  @NonNull
  public final AppCompatTextView screenLockTitle;

  @NonNull
  public final ConstraintLayout screenLockTypeLayout;

  @NonNull
  public final ConstraintLayout shortcut;

  @NonNull
  public final SwitchCompat shortcutSwitch;

  @NonNull
  public final AppCompatTextView shortcutTitle;

  @NonNull
  public final AppCompatTextView stayAtApp;

  @NonNull
  public final AppCompatTextView stayAtAppDescr;

  @NonNull
  public final ConstraintLayout stayAtAppLayout;

  @NonNull
  public final SwitchCompat stayAtAppSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout widget;

  @NonNull
  public final SwitchCompat widgetSwitch;

  @NonNull
  public final AppCompatTextView widgetTitle;

  /**
   * Holds the variable bound through setViewModel. It is null until a view model is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected SecuritySettingsFeatureViewModel mViewModel;

  protected FragmentAppAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accessTitle, AppCompatTextView accessToApp,
      ConstraintLayout accessToAppLayout, ScrollView appAccessScroll,
      AppCompatTextView blockScreenMethod, AppCompatTextView cmdRunning,
      AppCompatTextView cmdRunningDesc, ConstraintLayout cmdRunningLayout,
      AppCompatTextView methodTitle, ConstraintLayout notifications,
      SwitchCompat notificationsSwitch, AppCompatTextView notificationsTitle,
      AppCompatTextView screenLockDescr, ConstraintLayout screenLockLayout,
      SwitchCompat screenLockSwitch, AppCompatTextView screenLockTitle,
      ConstraintLayout screenLockTypeLayout, ConstraintLayout shortcut, SwitchCompat shortcutSwitch,
      AppCompatTextView shortcutTitle, AppCompatTextView stayAtApp, AppCompatTextView stayAtAppDescr,
      ConstraintLayout stayAtAppLayout, SwitchCompat stayAtAppSwitch, Toolbar toolbar,
      ConstraintLayout widget, SwitchCompat widgetSwitch, AppCompatTextView widgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessTitle = accessTitle;
    this.accessToApp = accessToApp;
    this.accessToAppLayout = accessToAppLayout;
    this.appAccessScroll = appAccessScroll;
    this.blockScreenMethod = blockScreenMethod;
    this.cmdRunning = cmdRunning;
    this.cmdRunningDesc = cmdRunningDesc;
    this.cmdRunningLayout = cmdRunningLayout;
    this.methodTitle = methodTitle;
    this.notifications = notifications;
    this.notificationsSwitch = notificationsSwitch;
    this.notificationsTitle = notificationsTitle;
    this.screenLockDescr = screenLockDescr;
    this.screenLockLayout = screenLockLayout;
    this.screenLockSwitch = screenLockSwitch;
    this.screenLockTitle = screenLockTitle;
    this.screenLockTypeLayout = screenLockTypeLayout;
    this.shortcut = shortcut;
    this.shortcutSwitch = shortcutSwitch;
    this.shortcutTitle = shortcutTitle;
    this.stayAtApp = stayAtApp;
    this.stayAtAppDescr = stayAtAppDescr;
    this.stayAtAppLayout = stayAtAppLayout;
    this.stayAtAppSwitch = stayAtAppSwitch;
    this.toolbar = toolbar;
    this.widget = widget;
    this.widgetSwitch = widgetSwitch;
    this.widgetTitle = widgetTitle;
  }

  /**
   * Implementations must store the argument in mViewModel so that getViewModel sees it. Passing
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable SecuritySettingsFeatureViewModel viewModel);

  @Nullable
  public SecuritySettingsFeatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root is
    // only used for layout parameters, following LayoutInflater's contract.
    return ViewDataBinding.<FragmentAppAccessBinding>inflateInternal(inflater, R.layout.fragment_app_access, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a parent until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAppAccessBinding>inflateInternal(inflater, R.layout.fragment_app_access, null, false, component);
  }

  @NonNull
  public static FragmentAppAccessBinding bind(@NonNull View view) {
    // Wraps an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_app_access. The result of the base bind is cast to
    // this type.
    return (FragmentAppAccessBinding)bind(component, view, R.layout.fragment_app_access);
  }
}

/*
 * Holds typed references to the views of the fragment_notification_settings layout and a bindable
 * NotificationSettingsViewModel. Static factories either inflate that layout or bind an existing
 * root view. All of them end in ViewDataBinding.inflateInternal or bind with the same layout id,
 * so the data binding library picks the concrete class. The view fields never change after
 * construction; the view model is replaced only through the abstract setViewModel, which the
 * subclass implements to schedule a rebind.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import ru.bravania.app.feature.appsettings.sound.NotificationSettingsViewModel;

public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  /**
   * Title and label views that the subclass finds by id and never updates.
   */
  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView notificationRingtone;

  /**
   * notificationSoundLayout gets no click listener from the subclass, unlike vibroLayout.
   */
  @NonNull
  public final ConstraintLayout notificationSoundLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView vibro;

  @NonNull
  public final ConstraintLayout vibroLayout;

  @NonNull
  public final SwitchCompat vibroSwitch;

  /**
   * Read through getViewModel; writes should go through setViewModel so the views are rebound.
   */
  @Bindable
  protected NotificationSettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views must
   * already be resolved from the inflated root.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView itemTitle, AppCompatTextView notificationRingtone,
      ConstraintLayout notificationSoundLayout, Toolbar toolbar, AppCompatTextView vibro,
      ConstraintLayout vibroLayout, SwitchCompat vibroSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.notificationRingtone = notificationRingtone;
    this.notificationSoundLayout = notificationSoundLayout;
    this.toolbar = toolbar;
    this.vibro = vibro;
    this.vibroLayout = vibroLayout;
    this.vibroSwitch = vibroSwitch;
  }

  /**
   * Null is accepted by the subclass; the vibration click then does nothing.
   */
  public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);

  @Nullable
  public NotificationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, null, false, component);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_notification_settings layout, or the cast
    // will not hold.
    return (FragmentNotificationSettingsBinding)bind(component, view, R.layout.fragment_notification_settings);
  }
}

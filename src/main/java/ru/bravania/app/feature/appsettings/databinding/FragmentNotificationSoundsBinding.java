/*
 * Holds typed references to the views of the fragment_notification_sounds layout, plus a bindable
 * NotificationSoundsViewModel slot. The views are seventeen CmdSoundLayout rows, a
 * ConstraintLayout container and a reset MaterialButton. Callers get an instance from one of the
 * static inflate or bind factories, and every one of them hands the same layout id to
 * ViewDataBinding. The concrete subclass locates the views and passes them to the constructor,
 * which stores each in a final field, so they stay fixed for the life of the binding. Only the
 * view model can change afterwards, through setViewModel.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.sound.NotificationSoundsViewModel;
import ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout;

public abstract class FragmentNotificationSoundsBinding extends ViewDataBinding {
  @NonNull
  public final CmdSoundLayout alarmItem;

  @NonNull
  public final CmdSoundLayout arbOffItem;

  @NonNull
  public final CmdSoundLayout arbOnItem;

  @NonNull
  public final CmdSoundLayout armOffItem;

  @NonNull
  public final CmdSoundLayout armOnItem;

  @NonNull
  public final CmdSoundLayout balanceItem;

  @NonNull
  public final CmdSoundLayout commonItem;

  @NonNull
  public final CmdSoundLayout controlChannelItem;

  @NonNull
  public final CmdSoundLayout geofencesItem;

  @NonNull
  public final CmdSoundLayout ignOffItem;

  @NonNull
  public final CmdSoundLayout ignOnItem;

  @NonNull
  public final ConstraintLayout notificationsLayout;

  @NonNull
  public final CmdSoundLayout outOffItem;

  @NonNull
  public final CmdSoundLayout outOnItem;

  @NonNull
  public final CmdSoundLayout parkingItem;

  @NonNull
  public final CmdSoundLayout reedItem;

  @NonNull
  public final CmdSoundLayout remindersItem;

  @NonNull
  public final MaterialButton resetSoundSettings;

  @NonNull
  public final CmdSoundLayout smartPushItem;

  @Bindable
  protected NotificationSoundsViewModel mViewModel;

  /**
   * Receives each view already located by the subclass and stores it. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields from it. Nearly all parameters
   * share the type CmdSoundLayout, so a swapped argument in the subclass call would still compile
   * but would wire the wrong row to a field.
   */
  protected FragmentNotificationSoundsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CmdSoundLayout alarmItem, CmdSoundLayout arbOffItem,
      CmdSoundLayout arbOnItem, CmdSoundLayout armOffItem, CmdSoundLayout armOnItem,
      CmdSoundLayout balanceItem, CmdSoundLayout commonItem, CmdSoundLayout controlChannelItem,
      CmdSoundLayout geofencesItem, CmdSoundLayout ignOffItem, CmdSoundLayout ignOnItem,
      ConstraintLayout notificationsLayout, CmdSoundLayout outOffItem, CmdSoundLayout outOnItem,
      CmdSoundLayout parkingItem, CmdSoundLayout reedItem, CmdSoundLayout remindersItem,
      MaterialButton resetSoundSettings, CmdSoundLayout smartPushItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmItem = alarmItem;
    this.arbOffItem = arbOffItem;
    this.arbOnItem = arbOnItem;
    this.armOffItem = armOffItem;
    this.armOnItem = armOnItem;
    this.balanceItem = balanceItem;
    this.commonItem = commonItem;
    this.controlChannelItem = controlChannelItem;
    this.geofencesItem = geofencesItem;
    this.ignOffItem = ignOffItem;
    this.ignOnItem = ignOnItem;
    this.notificationsLayout = notificationsLayout;
    this.outOffItem = outOffItem;
    this.outOnItem = outOnItem;
    this.parkingItem = parkingItem;
    this.reedItem = reedItem;
    this.remindersItem = remindersItem;
    this.resetSoundSettings = resetSoundSettings;
    this.smartPushItem = smartPushItem;
  }

  /**
   * The implementation decides whether assigning a model also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NotificationSoundsViewModel viewModel);

  @Nullable
  public NotificationSoundsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. Per LayoutInflater rules, root only supplies layout params
   * unless attachToRoot is true.
   */
  @NonNull
  public static FragmentNotificationSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the three-argument form forwards here
   * with the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationSoundsBinding>inflateInternal(inflater, R.layout.fragment_notification_sounds, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentNotificationSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationSoundsBinding>inflateInternal(inflater, R.layout.fragment_notification_sounds, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the component overload assumes the view
   * comes from fragment_notification_sounds.
   */
  public static FragmentNotificationSoundsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSoundsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNotificationSoundsBinding)bind(component, view, R.layout.fragment_notification_sounds);
  }
}

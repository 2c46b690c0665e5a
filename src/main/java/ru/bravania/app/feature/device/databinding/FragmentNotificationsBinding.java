/*
 * Holds typed references to the views of the notifications screen layout and the view model bound
 * to it. A concrete subclass resolves the views, passes them to the constructor, and implements
 * setViewModel. The static inflate and bind factories resolve R.layout.fragment_notifications
 * through ViewDataBinding. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() and then delegate.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.notifications.NotificationsViewModel;

/**
 * Exposes four views that are set once in the constructor; the root view is not among them.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView notificationTypeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass's setViewModel can store it. getViewModel returns it unchanged, and
   * it is null until set.
   */
  @Bindable
  protected NotificationsViewModel mViewModel;

  /**
   * The shown subclass passes 2 for _localFieldCount, one slot for each LiveData it observes.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView notificationTypeTitle, RecyclerView recyclerView, Button selectBtn,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationTypeTitle = notificationTypeTitle;
    this.recyclerView = recyclerView;
    this.selectBtn = selectBtn;
    this.toolbar = toolbar;
  }

  /**
   * In the shown subclass this also flags both LiveData reads dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);

  @Nullable
  public NotificationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_notifications, because the overload below casts on
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}

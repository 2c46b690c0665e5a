/*
 * Typed view binding for the activity_reminders layout, exposing its one ConstraintLayout as
 * container. The inflate overloads create the layout, with or without a parent, and bind attaches
 * to a view that was already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package ru.bravania.app.feature.reminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.reminders.R;

public abstract class ActivityRemindersBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout of the layout, assigned once by the constructor.
   */
  @NonNull
  public final ConstraintLayout container;

  protected ActivityRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemindersBinding>inflateInternal(inflater, R.layout.activity_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params apply and the
    // view is returned detached.
    return ViewDataBinding.<ActivityRemindersBinding>inflateInternal(inflater, R.layout.activity_reminders, null, false, component);
  }

  public static ActivityRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_reminders.
    return (ActivityRemindersBinding)bind(component, view, R.layout.activity_reminders);
  }
}

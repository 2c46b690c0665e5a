/*
 * Typed holder for adapter_main_screen_widget_item, exposing a drag icon, an enabled switch and a
 * title text, plus one bindable ItemMainScreenModule. The static inflate methods inflate that
 * layout by id, and bind attaches to an existing view. ViewDataBinding chooses the concrete class,
 * which receives the views through the protected constructor and writes the item's state into the
 * switch and title after each setItem.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule;

public abstract class AdapterMainScreenWidgetItemBinding extends ViewDataBinding {
  /**
   * The subclass binds no data to this icon; callers attach any handling to it themselves.
   */
  @NonNull
  public final AppCompatImageView dragIcon;

  /**
   * Its checked state is written from the item during binding; nothing in this class writes user
   * toggles back to the item.
   */
  @NonNull
  public final SwitchCompat enabled;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected ItemMainScreenModule mItem;

  protected AdapterMainScreenWidgetItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dragIcon, SwitchCompat enabled,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragIcon = dragIcon;
    this.enabled = enabled;
    this.title = title;
  }

  /**
   * The subclass implementation also raises the dirty flag and schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemMainScreenModule item);

  @Nullable
  public ItemMainScreenModule getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterMainScreenWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMainScreenWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding; root and attachToRoot follow
    // LayoutInflater.inflate.
    return ViewDataBinding.<AdapterMainScreenWidgetItemBinding>inflateInternal(inflater, R.layout.adapter_main_screen_widget_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMainScreenWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMainScreenWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is returned detached, so the caller must add it to a parent.
    return ViewDataBinding.<AdapterMainScreenWidgetItemBinding>inflateInternal(inflater, R.layout.adapter_main_screen_widget_item, null, false, component);
  }

  public static AdapterMainScreenWidgetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMainScreenWidgetItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this type after the base lookup for adapter_main_screen_widget_item.
    return (AdapterMainScreenWidgetItemBinding)bind(component, view, R.layout.adapter_main_screen_widget_item);
  }
}

/*
 * Typed holder for adapter_history_item, a history row with a historyBg container, a filterBg
 * view, time and description texts, an info image, a video image and an actions container. It
 * carries one bindable ItemHistory, which the concrete subclass turns into text, visibility and
 * helper calls on those views. Instances come either from the static inflate methods, which
 * inflate the layout by id, or from bind, which attaches to an existing view. In both cases
 * ViewDataBinding picks the concrete class and feeds its views into the protected constructor in a
 * fixed parameter order.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.history.ItemHistory;

public abstract class AdapterHistoryItemBinding extends ViewDataBinding {
  /**
   * The subclass never binds data to this container, so callers manage its contents directly.
   */
  @NonNull
  public final LinearLayout actions;

  /**
   * Typed as plain View, so only View methods are available; the subclass styles it by passing the
   * item to setHistoryItemType.
   */
  @NonNull
  public final View filterBg;

  @NonNull
  public final ConstraintLayout historyBg;

  @NonNull
  public final AppCompatTextView historyDescription;

  @NonNull
  public final AppCompatTextView historyTime;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final AppCompatImageView video;

  @Bindable
  protected ItemHistory mItem;

  /**
   * Parameter order must match the casts in the subclass constructor, which takes each view from a
   * fixed slot of the mapped array.
   */
  protected AdapterHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actions, View filterBg, ConstraintLayout historyBg,
      AppCompatTextView historyDescription, AppCompatTextView historyTime,
      AppCompatImageView infoImage, AppCompatImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.filterBg = filterBg;
    this.historyBg = historyBg;
    this.historyDescription = historyDescription;
    this.historyTime = historyTime;
    this.infoImage = infoImage;
    this.video = video;
  }

  /**
   * Implemented by the subclass, which also marks the item dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemHistory item);

  @Nullable
  public ItemHistory getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<AdapterHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row comes back detached, and the caller must add it to a parent.
    return ViewDataBinding.<AdapterHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_history_item, null, false, component);
  }

  public static AdapterHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type after the base lookup for adapter_history_item.
    return (AdapterHistoryItemBinding)bind(component, view, R.layout.adapter_history_item);
  }
}

/*
 * Gives typed access to the R.layout.layout_event_history view tree: the RecyclerView, plus a
 * TrackViewModel variable whose setter a subclass must supply. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The short forms fill in
 * DataBindingUtil.getDefaultComponent() as the component. A caller inflates a new tree or binds an
 * existing one, then calls setTrackViewModel so the list can be filled.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.map.TrackViewModel;

@SuppressWarnings("unused")
public abstract class LayoutEventHistoryBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, from the view the subclass passes in.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected TrackViewModel mTrackViewModel;

  protected LayoutEventHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract because the subclass both stores the value and schedules a rebind, so writing
   * mTrackViewModel directly would not refresh the list.
   */
  public abstract void setTrackViewModel(@Nullable TrackViewModel trackViewModel);

  @Nullable
  public TrackViewModel getTrackViewModel() {
    return mTrackViewModel;
  }

  @NonNull
  public static LayoutEventHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new tree is not added to root, which then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutEventHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEventHistoryBinding>inflateInternal(inflater, R.layout.layout_event_history, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutEventHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view somewhere itself.
    return ViewDataBinding.<LayoutEventHistoryBinding>inflateInternal(inflater, R.layout.layout_event_history, null, false, component);
  }

  @NonNull
  public static LayoutEventHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutEventHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout, since bind looks the binding up by this
    // layout id.
    return (LayoutEventHistoryBinding)bind(component, view, R.layout.layout_event_history);
  }
}

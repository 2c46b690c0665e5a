/*
 * Declares the view-binding type for the history player screen: a description text, a media3
 * PlayerView and a toolbar, plus a HistoryPlayerViewModel variable. A subclass fills the view
 * fields through the protected constructor and implements setViewModel. All the static inflate and
 * bind overloads resolve to R.layout.fragment_history_player.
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
import androidx.media3.ui.PlayerView;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.history.player.HistoryPlayerViewModel;

public abstract class FragmentHistoryPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected HistoryPlayerViewModel mViewModel;

  /**
   * The three view references are final and set once here; _localFieldCount is the number of
   * observable values the subclass will register.
   */
  protected FragmentHistoryPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, PlayerView playerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.playerView = playerView;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses keep the model in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable HistoryPlayerViewModel viewModel);

  @Nullable
  public HistoryPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters, and the caller adds the
    // root view itself.
    return ViewDataBinding.<FragmentHistoryPlayerBinding>inflateInternal(inflater, R.layout.fragment_history_player, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHistoryPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentHistoryPlayerBinding>inflateInternal(inflater, R.layout.fragment_history_player, null, false, component);
  }

  @NonNull
  public static FragmentHistoryPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_history_player, or this cast fails.
    return (FragmentHistoryPlayerBinding)bind(component, view, R.layout.fragment_history_player);
  }
}

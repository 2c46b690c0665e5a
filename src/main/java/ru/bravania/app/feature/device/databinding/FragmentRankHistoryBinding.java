/*
 * Holds typed, final references to the views of the fragment_rank_history layout, together with
 * the included period picker's own binding. It also offers static factories that inflate that
 * layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_rank_history.
 * FragmentRankHistoryBindingImpl extends this class and sets view visibility from the
 * RankHistoryViewModel held in mViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.rank.history.RankHistoryViewModel;
import ru.bravania.app.feature.device.rank.history.ui.SLBarChart;

public abstract class FragmentRankHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewHistory;

  @NonNull
  public final ConstraintLayout cardViewLayout;

  @NonNull
  public final SLBarChart chartView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView notEnoughData;

  @NonNull
  public final TextView percent;

  /**
   * This field holds the nested binding of the included period picker, not a view.
   * FragmentRankHistoryBindingImpl forwards invalidation, the lifecycle owner and the view model
   * to it.
   */
  @NonNull
  public final PeriodPickerBinding periodPickerLayout;

  @NonNull
  public final FrameLayout scoringCards;

  @NonNull
  public final TextView scoringNotEnoughData;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RankHistoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks, which is 3 for
   * FragmentRankHistoryBindingImpl. The view arguments are stored as given, so their order must
   * match the subclass's casts from its bindings array.
   */
  protected FragmentRankHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewHistory, ConstraintLayout cardViewLayout, SLBarChart chartView,
      TextView date, TextView notEnoughData, TextView percent, PeriodPickerBinding periodPickerLayout,
      FrameLayout scoringCards, TextView scoringNotEnoughData, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewHistory = cardViewHistory;
    this.cardViewLayout = cardViewLayout;
    this.chartView = chartView;
    this.date = date;
    this.notEnoughData = notEnoughData;
    this.percent = percent;
    this.periodPickerLayout = periodPickerLayout;
    this.scoringCards = scoringCards;
    this.scoringNotEnoughData = scoringNotEnoughData;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RankHistoryViewModel viewModel);

  /**
   * Returns whatever was last passed to setViewModel, which may be null.
   */
  @Nullable
  public RankHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. With attachToRoot
    // false, root only provides layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankHistoryBinding>inflateInternal(inflater, R.layout.fragment_rank_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankHistoryBinding>inflateInternal(inflater, R.layout.fragment_rank_history, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_rank_history, because the overload below binds
   * it against that layout id.
   */
  public static FragmentRankHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRankHistoryBinding)bind(component, view, R.layout.fragment_rank_history);
  }
}

/*
 * Gives final, non-null references to every view of the fragment_rank_quality layout. These range
 * from the toolbar and share button through the rating, risk and driving quality sections to the
 * empty-data views. It also holds the RankQualityViewModel used by that layout's bindings. Static
 * factories inflate the layout or bind an existing view of it, always through ViewDataBinding with
 * R.layout.fragment_rank_quality. The fields are filled once by the constructor from arguments a
 * subclass supplies, and the view model is set only through the abstract setViewModel.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.rank.quality.RankQualityViewModel;

public abstract class FragmentRankQualityBinding extends ViewDataBinding {
  /**
   * accelerationView, brakingView, speedView and turnView have same-named scoringRisk…Count text
   * views further down. The code here only stores these references and sets no images.
   */
  @NonNull
  public final ImageView accelerationView;

  @NonNull
  public final ImageView brakingView;

  /**
   * Declared as CardView, so the views in the layout with these ids must be CardView or a subclass
   * of it, or the subclass's casts fail.
   */
  @NonNull
  public final CardView cardViewRating;

  @NonNull
  public final CardView cardViewRisk;

  /**
   * dataQualityTab, emptyData, personalRatingData, scoringCards and scoringRatingTab are
   * ConstraintLayout, while emptyPersonalInfo and the scoring tab rows are LinearLayout. Each
   * field's type must match its view, because the subclass casts to it.
   */
  @NonNull
  public final ConstraintLayout dataQualityTab;

  @NonNull
  public final ConstraintLayout emptyData;

  @NonNull
  public final LinearLayout emptyPersonalInfo;

  /**
   * noDataText is the only plain TextView field. The other texts are AppCompatTextView, so code
   * treating them as one type should use TextView.
   */
  @NonNull
  public final TextView noDataText;

  @NonNull
  public final AppCompatTextView personalEmptyCount;

  @NonNull
  public final ConstraintLayout personalRatingData;

  @NonNull
  public final ConstraintLayout scoringCards;

  @NonNull
  public final AppCompatTextView scoringDrivingQualityDate;

  @NonNull
  public final AppCompatTextView scoringDrivingQualityEmptyText;

  @NonNull
  public final AppCompatTextView scoringDrivingQualityPercent;

  @NonNull
  public final LinearLayout scoringDrivingQualityTab;

  @NonNull
  public final AppCompatTextView scoringDrivingQualityText;

  /**
   * A ProgressBar rather than a text view. Nothing here sets its range or progress.
   */
  @NonNull
  public final ProgressBar scoringPercentBar;

  @NonNull
  public final AppCompatTextView scoringRatingOf;

  @NonNull
  public final AppCompatTextView scoringRatingPersonalCount;

  @NonNull
  public final ConstraintLayout scoringRatingTab;

  @NonNull
  public final AppCompatTextView scoringRatingText;

  @NonNull
  public final AppCompatTextView scoringRatingTotalCount;

  @NonNull
  public final AppCompatTextView scoringRiskAccelerationCount;

  @NonNull
  public final AppCompatTextView scoringRiskBrakingCount;

  @NonNull
  public final AppCompatTextView scoringRiskSpeedCount;

  @NonNull
  public final LinearLayout scoringRiskTab;

  @NonNull
  public final LinearLayout scoringRiskTabData;

  @NonNull
  public final LinearLayout scoringRiskTabImages;

  @NonNull
  public final AppCompatTextView scoringRiskText;

  @NonNull
  public final AppCompatTextView scoringRiskTurnCount;

  /**
   * Assigned once in the constructor like every field here, so a caller may keep the reference for
   * as long as the binding lives.
   */
  @NonNull
  public final ScrollView scoringScrollView;

  /**
   * An ImageButton. No click listener is set here, so whoever holds the binding must attach one.
   */
  @NonNull
  public final ImageButton shareImg;

  @NonNull
  public final ImageView speedView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView turnView;

  /**
   * Protected and never written in this class, so only a subclass's setViewModel can assign it.
   */
  @Bindable
  protected RankQualityViewModel mViewModel;

  /**
   * Parameters follow the same alphabetical order as the fields. A subclass must pass them in
   * exactly this order: many share a type, such as the AppCompatTextView arguments, so a swap
   * would compile but store the wrong view.
   */
  protected FragmentRankQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accelerationView, ImageView brakingView, CardView cardViewRating,
      CardView cardViewRisk, ConstraintLayout dataQualityTab, ConstraintLayout emptyData,
      LinearLayout emptyPersonalInfo, TextView noDataText, AppCompatTextView personalEmptyCount,
      ConstraintLayout personalRatingData, ConstraintLayout scoringCards,
      AppCompatTextView scoringDrivingQualityDate, AppCompatTextView scoringDrivingQualityEmptyText,
      AppCompatTextView scoringDrivingQualityPercent, LinearLayout scoringDrivingQualityTab,
      AppCompatTextView scoringDrivingQualityText, ProgressBar scoringPercentBar,
      AppCompatTextView scoringRatingOf, AppCompatTextView scoringRatingPersonalCount,
      ConstraintLayout scoringRatingTab, AppCompatTextView scoringRatingText,
      AppCompatTextView scoringRatingTotalCount, AppCompatTextView scoringRiskAccelerationCount,
      AppCompatTextView scoringRiskBrakingCount, AppCompatTextView scoringRiskSpeedCount,
      LinearLayout scoringRiskTab, LinearLayout scoringRiskTabData,
      LinearLayout scoringRiskTabImages, AppCompatTextView scoringRiskText,
      AppCompatTextView scoringRiskTurnCount, ScrollView scoringScrollView, ImageButton shareImg,
      ImageView speedView, Toolbar toolbar, ImageView turnView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accelerationView = accelerationView;
    this.brakingView = brakingView;
    this.cardViewRating = cardViewRating;
    this.cardViewRisk = cardViewRisk;
    this.dataQualityTab = dataQualityTab;
    this.emptyData = emptyData;
    this.emptyPersonalInfo = emptyPersonalInfo;
    this.noDataText = noDataText;
    this.personalEmptyCount = personalEmptyCount;
    this.personalRatingData = personalRatingData;
    this.scoringCards = scoringCards;
    this.scoringDrivingQualityDate = scoringDrivingQualityDate;
    this.scoringDrivingQualityEmptyText = scoringDrivingQualityEmptyText;
    this.scoringDrivingQualityPercent = scoringDrivingQualityPercent;
    this.scoringDrivingQualityTab = scoringDrivingQualityTab;
    this.scoringDrivingQualityText = scoringDrivingQualityText;
    this.scoringPercentBar = scoringPercentBar;
    this.scoringRatingOf = scoringRatingOf;
    this.scoringRatingPersonalCount = scoringRatingPersonalCount;
    this.scoringRatingTab = scoringRatingTab;
    this.scoringRatingText = scoringRatingText;
    this.scoringRatingTotalCount = scoringRatingTotalCount;
    this.scoringRiskAccelerationCount = scoringRiskAccelerationCount;
    this.scoringRiskBrakingCount = scoringRiskBrakingCount;
    this.scoringRiskSpeedCount = scoringRiskSpeedCount;
    this.scoringRiskTab = scoringRiskTab;
    this.scoringRiskTabData = scoringRiskTabData;
    this.scoringRiskTabImages = scoringRiskTabImages;
    this.scoringRiskText = scoringRiskText;
    this.scoringRiskTurnCount = scoringRiskTurnCount;
    this.scoringScrollView = scoringScrollView;
    this.shareImg = shareImg;
    this.speedView = speedView;
    this.toolbar = toolbar;
    this.turnView = turnView;
  }

  /**
   * Abstract here, and the RankQualityViewModel passed to it may be null.
   */
  public abstract void setViewModel(@Nullable RankQualityViewModel viewModel);

  /**
   * Returns the protected field, which is null until a subclass stores a view model in it.
   */
  @Nullable
  public RankQualityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRankQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root, if given, provides layout parameters, and attachToRoot
    // decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankQualityBinding>inflateInternal(inflater, R.layout.fragment_rank_quality, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment to the overload below, so the caller must add the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankQualityBinding>inflateInternal(inflater, R.layout.fragment_rank_quality, null, false, component);
  }

  public static FragmentRankQualityBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_rank_quality, because the overload below binds against
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind returns for this layout id to
    // FragmentRankQualityBinding.
    return (FragmentRankQualityBinding)bind(component, view, R.layout.fragment_rank_quality);
  }
}

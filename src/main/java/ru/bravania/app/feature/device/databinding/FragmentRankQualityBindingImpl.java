/*
 * Binds the rank-quality layout to a RankQualityViewModel. It captures 36 views, watches seven
 * LiveData sources on the view model, and writes their values into those views. setViewModel,
 * invalidateAll and the onChangeViewModel handlers record what changed as bits in mDirtyFlags.
 * executeBindings then reads only the dirty sources, registers them again and updates only the
 * views that depend on them. A non-null failure value overrides both empty flags, so both
 * empty-state views show. Risk, score and rating values are drawn through RankQualityBindingKt
 * helpers.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class FragmentRankQualityBindingImpl extends FragmentRankQualityBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots 19 to 35 of the bindings array. Slots 0 to 18 hold the
        // root and the views that receive bound values, which mapBindings finds without this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.scoring_scrollView, 20);
        sViewsWithIds.put(R.id.scoringCards, 21);
        sViewsWithIds.put(R.id.cardViewRisk, 22);
        sViewsWithIds.put(R.id.scoringDrivingQualityText, 23);
        sViewsWithIds.put(R.id.noDataText, 24);
        sViewsWithIds.put(R.id.scoringDrivingQualityTab, 25);
        sViewsWithIds.put(R.id.scoringDrivingQualityEmptyText, 26);
        sViewsWithIds.put(R.id.scoringRiskTab, 27);
        sViewsWithIds.put(R.id.scoringRiskText, 28);
        sViewsWithIds.put(R.id.scoringRiskTabData, 29);
        sViewsWithIds.put(R.id.scoringRiskTabImages, 30);
        sViewsWithIds.put(R.id.card_view_rating, 31);
        sViewsWithIds.put(R.id.scoring_rating_tab, 32);
        sViewsWithIds.put(R.id.scoringRatingText, 33);
        sViewsWithIds.put(R.id.shareImg, 34);
        sViewsWithIds.put(R.id.scoringRatingOf, 35);
    }

    /**
     * Pending-work bit set. Bits 0x1 to 0x40 match LiveData local fields 0 to 6 (failure, date,
     * scoreData, emptyDriving, ratingData, emptyRating, riskData). 0x80 means the view model was
     * replaced and 0x100 means a full invalidation; higher bits are added only inside
     * executeBindings. It starts at -1 until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRankQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 36-slot array whose indices match sViewsWithIds and
        // the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private FragmentRankQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // 7 is the number of observed LiveData fields, matching cases 0 to 6 in onFieldChange.
        // Each cast assumes the layout puts that exact view type at that slot; otherwise a
        // ClassCastException is thrown.
        super(bindingComponent,
                root,
                7,
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[12],
                (androidx.cardview.widget.CardView) bindings[31],
                (androidx.cardview.widget.CardView) bindings[22],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.TextView) bindings[24],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[26],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (android.widget.LinearLayout) bindings[25],
                (androidx.appcompat.widget.AppCompatTextView) bindings[23],
                (android.widget.ProgressBar) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[35],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[32],
                (androidx.appcompat.widget.AppCompatTextView) bindings[33],
                (androidx.appcompat.widget.AppCompatTextView) bindings[18],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (android.widget.LinearLayout) bindings[27],
                (android.widget.LinearLayout) bindings[29],
                (android.widget.LinearLayout) bindings[30],
                (androidx.appcompat.widget.AppCompatTextView) bindings[28],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (android.widget.ScrollView) bindings[20],
                (android.widget.ImageButton) bindings[34],
                (android.widget.ImageView) bindings[10],
                (androidx.appcompat.widget.Toolbar) bindings[19],
                (android.widget.ImageView) bindings[13]
        );
        // Once captured into its field, each bound view has its tag cleared.
        this.accelerationView.setTag(null);
        this.brakingView.setTag(null);
        this.dataQualityTab.setTag(null);
        this.emptyData.setTag(null);
        this.emptyPersonalInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personalEmptyCount.setTag(null);
        this.personalRatingData.setTag(null);
        this.scoringDrivingQualityDate.setTag(null);
        this.scoringDrivingQualityPercent.setTag(null);
        this.scoringPercentBar.setTag(null);
        this.scoringRatingPersonalCount.setTag(null);
        this.scoringRatingTotalCount.setTag(null);
        this.scoringRiskAccelerationCount.setTag(null);
        this.scoringRiskBrakingCount.setTag(null);
        this.scoringRiskSpeedCount.setTag(null);
        this.scoringRiskTurnCount.setTag(null);
        this.speedView.setTag(null);
        this.turnView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first binding pass with every source dirty, so all views are filled before
        // any LiveData reports a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 alone is enough: 0x100 is in every read mask (0x1ff, 0x1a9, 0x189,
            // 0x1a1, 0x184, 0x190, 0x1c0, 0x182), so everything is read.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set by setViewModel, invalidateAll or a LiveData change counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8060958, the same id passed to notifyPropertyChanged below, is accepted. Any
        // other id returns false and changes nothing.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.rank.quality.RankQualityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.rank.quality.RankQualityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every read mask, so a new view model (or null) makes every LiveData be
            // read and registered again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. These
        // cases must stay in step with those ids and with the dirty bit each handler sets.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFailure((androidx.lifecycle.LiveData<java.lang.Throwable>) object, fieldId);
            case 1:
                return onChangeViewModelDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelScoreData((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.ScoreData>) object, fieldId);
            case 3:
                return onChangeViewModelEmptyDriving((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelRatingData((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.RatingData>) object, fieldId);
            case 5:
                return onChangeViewModelEmptyRating((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelRiskData((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.RiskData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFailure(androidx.lifecycle.LiveData<java.lang.Throwable> ViewModelFailure, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id returns false, so no
        // rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x1 is in masks 0x1a9, 0x189 and 0x1a1, so a failure change also recomputes both
            // empty-state visibility pairs.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x2 only matches mask 0x182, which refreshes the date text alone.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelScoreData(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.ScoreData> ViewModelScoreData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x4 matches 0x184, which refreshes the percent text and the progress bar.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelEmptyDriving(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyDriving, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x8 matches 0x1a9 and 0x189, so failure is read again before the driving visibility
            // is recomputed.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelRatingData(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.RatingData> ViewModelRatingData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x10 matches 0x190, which refreshes the three rating counts.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelEmptyRating(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyRating, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x20 matches 0x1a9 and 0x1a1, so failure is read again before the rating visibility
            // is recomputed.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewModelRiskData(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.RiskData> ViewModelRiskData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x40 matches 0x1c0, which refreshes the eight risk views.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being set then adds bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Throwable> viewModelFailure = null;
        java.lang.Throwable viewModelFailureGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.RiskData> viewModelRiskData = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.ScoreData> viewModelScoreData = null;
        int viewModelEmptyDrivingInt0 = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.quality.model.RatingData> viewModelRatingData = null;
        ru.bravania.app.feature.device.rank.quality.model.ScoreData viewModelScoreDataGetValue = null;
        boolean viewModelEmptyDrivingInt1 = false;
        ru.bravania.app.feature.device.rank.quality.RankQualityViewModel viewModel = mViewModel;
        boolean viewModelFailureInt2 = false;
        java.lang.String viewModelDateGetValue = null;
        int viewModelFailureInt2ViewVISIBLEViewViewGONE3ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDate = null;
        int viewModelFailureInt2ViewVISIBLEViewViewGONE4ViewGONEViewVISIBLE = 0;
        ru.bravania.app.feature.device.rank.quality.model.RiskData viewModelRiskDataGetValue = null;
        int viewModelFailureInt2ViewVISIBLEViewVISIBLE = 0;
        boolean viewModelEmptyRatingInt1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyDriving = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyRating = null;
        ru.bravania.app.feature.device.rank.quality.model.RatingData viewModelRatingDataGetValue = null;

        // 0x1ff covers all nine stored bits; no derived bit is set yet at this point.
        if ((dirtyFlags & 0x1ffL) != 0L) {


            // Failure is read when failure, either empty flag, the view model or a full
            // invalidation is dirty, because both visibility pairs depend on it.
            if ((dirtyFlags & 0x1a9L) != 0) {

                    // read viewModel.failure
                    viewModelFailure = (viewModel != null) ? viewModel.getFailure() : null;
                    // Registers the current LiveData under id 0, or null when there is no view
                    // model. This moves observation to a new view model's LiveData, and later
                    // changes are routed to onChangeViewModelFailure.
                    updateLiveDataRegistration(0, viewModelFailure);
                    // read viewModel.failure.getValue()
                viewModelFailureGetValue = (viewModelFailure != null) ? viewModelFailure.getValue() : null;
                    // read viewModel.failure.getValue() != null
                viewModelFailureInt2 = (viewModelFailureGetValue) != (null);
                if((dirtyFlags & 0x1a1L) != 0) {
                    // Chooses whether emptyRating is read: 0x4000 (failure present) skips it and
                    // 0x2000 (no failure) reads it below.
                    dirtyFlags |= viewModelFailureInt2 ? 0x4000L : 0x2000L;
                }
                if((dirtyFlags & 0x189L) != 0) {
                    // The same choice for driving. For example, if failure turns non-null the
                    // dirty value is 0x1; 0x1 & 0x189 is non-zero, so 0x100000 is added, 0x80000
                    // stays clear and emptyDriving is not read.
                    dirtyFlags |= viewModelFailureInt2 ? 0x100000L : 0x80000L;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.scoreData
                    viewModelScoreData = (viewModel != null) ? viewModel.getScoreData() : null;
                    // Id 2 routes later scoreData changes to onChangeViewModelScoreData.
                    updateLiveDataRegistration(2, viewModelScoreData);

                    // read viewModel.scoreData.getValue()
                viewModelScoreDataGetValue = (viewModelScoreData != null) ? viewModelScoreData.getValue() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.ratingData
                    viewModelRatingData = (viewModel != null) ? viewModel.getRatingData() : null;
                    // Id 4 routes later ratingData changes to onChangeViewModelRatingData.
                    updateLiveDataRegistration(4, viewModelRatingData);

                    // read viewModel.ratingData.getValue()
                viewModelRatingDataGetValue = (viewModelRatingData != null) ? viewModelRatingData.getValue() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.riskData
                    viewModelRiskData = (viewModel != null) ? viewModel.getRiskData() : null;
                    // Id 6 routes later riskData changes to onChangeViewModelRiskData.
                    updateLiveDataRegistration(6, viewModelRiskData);

                    // read viewModel.riskData.getValue()
                viewModelRiskDataGetValue = (viewModelRiskData != null) ? viewModelRiskData.getValue() : null;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.date
                    viewModelDate = (viewModel != null) ? viewModel.getDate() : null;
                    // Id 1 routes later date changes to onChangeViewModelDate.
                    updateLiveDataRegistration(1, viewModelDate);

                    // read viewModel.date.getValue()
                    viewModelDateGetValue = (viewModelDate != null) ? viewModelDate.getValue() : null;
            }
        }
        // Reached only when there is no failure. safeUnbox turns a null Boolean into false, so an
        // unset emptyDriving shows the data tab.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read viewModel.emptyDriving
                viewModelEmptyDriving = (viewModel != null) ? viewModel.getEmptyDriving() : null;
                updateLiveDataRegistration(3, viewModelEmptyDriving);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyDriving.getValue())
                viewModelEmptyDrivingInt1 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEmptyDriving != null) ? viewModelEmptyDriving.getValue() : null);
        }
        // Same as above for the rating group: this is read only without a failure, and a null
        // value unboxes to false.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.emptyRating
                viewModelEmptyRating = (viewModel != null) ? viewModel.getEmptyRating() : null;
                updateLiveDataRegistration(5, viewModelEmptyRating);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyRating.getValue())
                viewModelEmptyRatingInt1 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEmptyRating != null) ? viewModelEmptyRating.getValue() : null);
        }

        // Example: with a failure, the flag is forced true, so emptyData becomes VISIBLE and
        // dataQualityTab GONE. With no failure and emptyDriving false, emptyData is GONE and
        // dataQualityTab VISIBLE.
        if ((dirtyFlags & 0x189L) != 0) {

                // a failure counts as no driving data
                if (viewModelFailureInt2) {
                    viewModelEmptyDrivingInt1 = true;
                }
            if((dirtyFlags & 0x189L) != 0) {
                dirtyFlags |= viewModelEmptyDrivingInt1 ? 0x11000L : 0x8800L;
            }
                viewModelEmptyDrivingInt0 = viewModelEmptyDrivingInt1 ? View.VISIBLE : View.GONE;
                viewModelFailureInt2ViewVISIBLEViewViewGONE4ViewGONEViewVISIBLE = viewModelEmptyDrivingInt1 ? View.GONE : View.VISIBLE;
        }
        // Example: with a failure, emptyPersonalInfo becomes VISIBLE and personalRatingData GONE.
        // With no view model, everything reads null, so personalRatingData shows.
        if ((dirtyFlags & 0x1a1L) != 0) {

            // a failure counts as no rating data
            if (viewModelFailureInt2) {
                viewModelEmptyRatingInt1 = true;
            }
            if((dirtyFlags & 0x1a1L) != 0) {
                dirtyFlags |= viewModelEmptyRatingInt1 ? 0x40400L : 0x20200L;
            }
            viewModelFailureInt2ViewVISIBLEViewViewGONE3ViewGONEViewVISIBLE = viewModelEmptyRatingInt1 ? View.GONE : View.VISIBLE;
            viewModelFailureInt2ViewVISIBLEViewVISIBLE = viewModelEmptyRatingInt1 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1c0L) != 0) {

            // All eight risk views receive the same RiskData value, which is null when the view
            // model or its value is absent.
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setAccelsImageTint(this.accelerationView, viewModelRiskDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setBrakesImageTint(this.brakingView, viewModelRiskDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setAccelsRisk(this.scoringRiskAccelerationCount, viewModelRiskDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setBrakesRisk(this.scoringRiskBrakingCount, viewModelRiskDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setSpeedRisk(this.scoringRiskSpeedCount, viewModelRiskDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setTurnsRisk(this.scoringRiskTurnCount, viewModelRiskDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setSpeedImageTint(this.speedView, viewModelRiskDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setTurnsImageTint(this.turnView, viewModelRiskDataGetValue);
        }
        if ((dirtyFlags & 0x189L) != 0) {

            // Uses the same mask that computed these two values, so they are never applied while
            // still at their default of 0.
            this.dataQualityTab.setVisibility(viewModelFailureInt2ViewVISIBLEViewViewGONE4ViewGONEViewVISIBLE);
            this.emptyData.setVisibility(viewModelEmptyDrivingInt0);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {

            this.emptyPersonalInfo.setVisibility(viewModelFailureInt2ViewVISIBLEViewVISIBLE);
            this.personalRatingData.setVisibility(viewModelFailureInt2ViewVISIBLEViewViewGONE3ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Both position views receive the same RatingData value.
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setPositionInRating(this.personalEmptyCount, viewModelRatingDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setPositionInRating(this.scoringRatingPersonalCount, viewModelRatingDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setRaitingCount(this.scoringRatingTotalCount, viewModelRatingDataGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null date is passed straight to the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoringDrivingQualityDate, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The percent text and the progress bar both receive the same ScoreData, which may be
            // null.
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setPercentRisk(this.scoringDrivingQualityPercent, viewModelScoreDataGetValue);
            ru.bravania.app.feature.device.rank.quality.RankQualityBindingKt.setProgressDrawable(this.scoringPercentBar, viewModelScoreDataGetValue);
        }
    }
}

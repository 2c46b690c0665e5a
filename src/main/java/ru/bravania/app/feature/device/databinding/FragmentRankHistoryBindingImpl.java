/*
 * Keeps the rank history screen's view visibility in step with a RankHistoryViewModel by watching
 * its failure and scoringHistoryItems LiveData. Changes are recorded as bits in mDirtyFlags.
 * setViewModel, the onChange methods and invalidateAll only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, then recomputes only the views whose
 * masks match. The included period picker binding moves in lockstep: it is invalidated, given the
 * lifecycle owner and the view model, and executed from this binding's own methods.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentRankHistoryBindingImpl extends FragmentRankHistoryBinding  {

    /**
     * Describes the single include. The view in slot 1 holds the period_picker layout, and that
     * layout's binding fills slot 5 of the 11-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"period_picker"},
            new int[] {5},
            new int[] {ru.bravania.app.feature.device.R.layout.period_picker});
        // Maps the views that carry ids but no expressions to fixed slots 6 to 10 of the bindings
        // array. Slots 0 to 4 are the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.toolbar, 6);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.scoring_cards, 7);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.card_view_history, 8);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.date, 9);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.percent, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The slot count of 11 must exceed every index used in sIncludes and sViewsWithIds, the
     * largest of which is 10.
     */
    public FragmentRankHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRankHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields: slot 0 is the period picker, slot 1 is viewModel.failure and
        // slot 2 is viewModel.scoringHistoryItems, matching the cases in onFieldChange. Each cast
        // must agree with the view that mapBindings put in that slot.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ru.bravania.app.feature.device.rank.history.ui.SLBarChart) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (ru.bravania.app.feature.device.databinding.PeriodPickerBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.cardViewLayout.setTag(null);
        this.chartView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notEnoughData.setTag(null);
        // Registers the included binding as a child of this one, so its pending work is tied to
        // this binding.
        setContainedBinding(this.periodPickerLayout);
        this.scoringNotEnoughData.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies all visibility rules even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 lies inside every mask that executeBindings
                // tests (0x1e, 0x1a, 0x1c, 0x18), so no pending bit that a mask checks is lost.
                mDirtyFlags = 0x10L;
        }
        // The picker keeps its state in its own flags, so it has to be invalidated separately.
        periodPickerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included picker counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (periodPickerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted, and it is the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.rank.history.RankHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.rank.history.RankHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all four masks, so a new view model re-reads both LiveData,
            // re-registers their observers and is handed to the period picker. Passing null is
            // allowed because every read is guarded: the values stay null, the chart becomes
            // INVISIBLE and scoringNotEnoughData becomes GONE.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the picker's LiveData observers follow the same lifecycle as
        // this binding's.
        periodPickerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, or slot 0 for the
        // included binding. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePeriodPickerLayout((ru.bravania.app.feature.device.databinding.PeriodPickerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFailure((androidx.lifecycle.LiveData<java.lang.Throwable>) object, fieldId);
            case 2 :
                return onChangeViewModelScoringHistoryItems((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistory>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeriodPickerLayout(ru.bravania.app.feature.device.databinding.PeriodPickerBinding PeriodPickerLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1. No mask tested in executeBindings contains 0x1; the picker
        // is refreshed by executeBindingsOn at the end of each pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFailure(androidx.lifecycle.LiveData<java.lang.Throwable> ViewModelFailure, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 falls under masks 0x1e and 0x1a. The chart and
                        // scoringNotEnoughData visibility are recomputed, but notEnoughData is
                        // not.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelScoringHistoryItems(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistory> ViewModelScoringHistoryItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 falls under masks 0x1e and 0x1c. Chart visibility and
                        // notEnoughData are recomputed, while scoringNotEnoughData and the
                        // picker's view model are left alone.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive while the views are
        // being updated then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistory> viewModelScoringHistoryItems = null;
        ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistory viewModelScoringHistoryItemsGetValue = null;
        ru.bravania.app.feature.device.rank.history.RankHistoryViewModel viewModel = mViewModel;
        java.lang.Throwable viewModelFailureGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Throwable> viewModelFailure = null;
        boolean viewModelFailureIsNull = false;
        boolean viewModelFailureIsSet = false;
        int scoringNotEnoughDataVisibility = 0;
        boolean viewModelScoringHistoryItemsIsImpl = false;
        boolean chartShown = false;
        int chartViewVisibility = 0;

        // Mask 0x1e matches any change to failure, scoringHistoryItems, the view model, or a full
        // invalidation. Failure is read in every case because chart visibility depends on it.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.failure
                    viewModelFailure = viewModel.getFailure();
                }
                // Runs even when viewModelFailure is null, so slot 1 always tracks the current
                // view model's failure and not an older one.
                updateLiveDataRegistration(1, viewModelFailure);


                if (viewModelFailure != null) {
                    // read viewModel.failure.getValue()
                    viewModelFailureGetValue = viewModelFailure.getValue();
                }


                // read viewModel.failure.getValue() == null
                viewModelFailureIsNull = (viewModelFailureGetValue) == (null);
            // In the local copy only, bit 0x400 marks a null failure value and 0x200 a non-null
            // one. Only 0x400 is tested later, to decide whether the items type is checked.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelFailureIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Only a failure change, a view model change or a full invalidation reaches here. An
            // items-only change leaves scoringNotEnoughData as it was.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.failure.getValue() != null
                    viewModelFailureIsSet = (viewModelFailureGetValue) != (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFailureIsSet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.failure.getValue() != null ? View.VISIBLE : View.GONE
                    scoringNotEnoughDataVisibility = ((viewModelFailureIsSet) ? (View.VISIBLE) : (View.GONE));
            }
            // Items are read here for notEnoughData, whose visibility the RankHistoryBindingKt
            // helper derives from the raw value, null included.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoringHistoryItems
                        viewModelScoringHistoryItems = viewModel.getScoringHistoryItems();
                    }
                    updateLiveDataRegistration(2, viewModelScoringHistoryItems);


                    if (viewModelScoringHistoryItems != null) {
                        // read viewModel.scoringHistoryItems.getValue()
                        viewModelScoringHistoryItemsGetValue = viewModelScoringHistoryItems.getValue();
                    }
            }
        }
        // Reached only when failure's value is null; with a failure present the type check is
        // skipped. Slot 2 may be registered twice in one pass when mask 0x1c also matched.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scoringHistoryItems
                    viewModelScoringHistoryItems = viewModel.getScoringHistoryItems();
                }
                updateLiveDataRegistration(2, viewModelScoringHistoryItems);


                if (viewModelScoringHistoryItems != null) {
                    // read viewModel.scoringHistoryItems.getValue()
                    viewModelScoringHistoryItemsGetValue = viewModelScoringHistoryItems.getValue();
                }


                // read viewModel.scoringHistoryItems.getValue() instanceof ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistoryImpl
                viewModelScoringHistoryItemsIsImpl = (viewModelScoringHistoryItemsGetValue) instanceof ru.bravania.app.feature.device.rank.history.model.ItemsScoringHistoryImpl;
        }

        // With a null failure value and items that are an ItemsScoringHistoryImpl, chartShown is
        // true. Items of any other ItemsScoringHistory type, null items, or any non-null failure
        // make it false.
        if ((dirtyFlags & 0x1eL) != 0) {

                // the chart is shown only without a failure and with full history items
                chartShown = ((viewModelFailureIsNull) ? (viewModelScoringHistoryItemsIsImpl) : (false));
            // Bits 0x100 and 0x80 record the chosen branch in the local copy only, and nothing
            // after this tests them.
            if((dirtyFlags & 0x1eL) != 0) {
                if(chartShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // INVISIBLE, unlike the GONE used for scoringNotEnoughData, keeps the chart's
                // space in the layout while it is hidden.
                chartViewVisibility = ((chartShown) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.chartView.setVisibility(chartViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the view and the current items value, possibly null, to a static helper in
            // RankHistoryBindingKt, which decides notEnoughData's visibility.
            ru.bravania.app.feature.device.rank.history.RankHistoryBindingKt.setNotEnoughScoringDataVisibility(this.notEnoughData, viewModelScoringHistoryItemsGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only on a view model change or a full invalidation (mask 0x18), so LiveData
            // updates do not push the same view model to the picker again.
            this.periodPickerLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.scoringNotEnoughData.setVisibility(scoringNotEnoughDataVisibility);
        }
        // Runs the included binding's pending work after this binding's own on every pass,
        // whatever bits were set.
        executeBindingsOn(periodPickerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

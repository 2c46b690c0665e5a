/*
 * Drives the period picker: each of the four selectors shows whether the view model's
 * selectedPeriod LiveData equals Time.WEEK, MONTH, YEAR or PERIOD, and a click on it calls
 * onPeriodSelected with that same value. Three dirty bits track changes: 0x1 for the observed
 * selectedPeriod, 0x2 for the view model reference, and 0x4 for a full rebind that also installs
 * the click listeners. setViewModel and LiveData updates set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the LiveData, recomputes
 * the four booleans and passes them through RankHistoryBindingKt.setSelectedPeriod.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.rank.history.RankHistoryViewModel;

public class PeriodPickerBindingImpl extends PeriodPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each of the four listeners carries a source id from 1 to 4 and routes its clicks back to
     * _internalCallbackOnClick. They are created once and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public PeriodPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root LinearLayout at 0 and the selectors at 1 to 4, which the
        // constructor casts into selectorView1 to selectorView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PeriodPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, matching the single LiveData registered
        // at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags mapBindings used to find these views, then tags the root with this
        // binding.
        this.selectorView1.setTag(null);
        this.selectorView2.setTag(null);
        this.selectorView3.setTag(null);
        this.selectorView4.setTag(null);
        this.trackPickerTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 4);
        mCallback41 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 3);
        mCallback40 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here, but executeBindings tests 0x7 for the selection, so a full
                // invalidation refreshes both the selection state and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8060958 is the one variable id this binding accepts, and it maps to setViewModel. Any
        // other id returns false, and its value is ignored.
        if (8060958 == variableId) {
            setViewModel((RankHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankHistoryViewModel ViewModel) {
        // Bit 0x2 makes the next executeBindings read selectedPeriod from the new view model and
        // move the LiveData registration to it. Passing null is allowed and clears the selection.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells property callbacks on this binding that viewModel changed;
        // requestRebind then schedules the pass that applies it.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed field: the selectedPeriod LiveData registered in
        // executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPeriod((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.history.model.Time>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPeriod(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.history.model.Time> ViewModelSelectedPeriod, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is how a LiveData update
        // arrives. Setting 0x1 and returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedPeriodFragYearAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue = false;
        boolean viewModelSelectedPeriodFragPeriodAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue = false;
        boolean viewModelSelectedPeriodFragMonthAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue = false;
        ru.bravania.app.feature.device.rank.history.RankHistoryViewModel viewModel = mViewModel;
        ru.bravania.app.feature.device.rank.history.model.Time viewModelSelectedPeriodSelectedValue = null;
        boolean viewModelSelectedPeriodFragWeekAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue = false;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.rank.history.model.Time> viewModelSelectedPeriod = null;

        // 0x7 covers all three bits, so the selection is recomputed whenever the LiveData, the
        // view model or the whole binding is dirty. Example: after only setViewModel the flags are
        // 0x2; 0x2 & 0x7 is nonzero, so the selection is recomputed, but 0x2 & 0x4 is 0, so the
        // listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedPeriod
                    viewModelSelectedPeriod = viewModel.getSelectedPeriod();
                }
                // Called even when the value is null, which drops the observer on a previous view
                // model's LiveData. Registering under index 0 is what routes later updates to
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelSelectedPeriod);


                // With no view model, or a LiveData that holds no value, this stays null and all
                // four comparisons below are false, so no selector is marked selected.
                if (viewModelSelectedPeriod != null) {
                    // read viewModel.selectedPeriod.getValue()
                    viewModelSelectedPeriodSelectedValue = viewModelSelectedPeriod.getValue();
                }


                // read viewModel.selectedPeriod.getValue() == Time.PERIOD
                viewModelSelectedPeriodFragPeriodAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue = (viewModelSelectedPeriodSelectedValue) == (ru.bravania.app.feature.device.rank.history.model.Time.PERIOD);
                // read viewModel.selectedPeriod.getValue() == Time.YEAR
                viewModelSelectedPeriodFragYearAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue = (viewModelSelectedPeriodSelectedValue) == (ru.bravania.app.feature.device.rank.history.model.Time.YEAR);
                // read viewModel.selectedPeriod.getValue() == Time.MONTH
                viewModelSelectedPeriodFragMonthAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue = (viewModelSelectedPeriodSelectedValue) == (ru.bravania.app.feature.device.rank.history.model.Time.MONTH);
                // read viewModel.selectedPeriod.getValue() == Time.WEEK
                viewModelSelectedPeriodFragWeekAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue = (viewModelSelectedPeriodSelectedValue) == (ru.bravania.app.feature.device.rank.history.model.Time.WEEK);
        }
        // The mapping is fixed: selectorView1 is week, selectorView2 month, selectorView3 year and
        // selectorView4 custom period, matching click ids 1 to 4. Example: a value of Time.MONTH
        // gives false, true, false, false, so only selectorView2 receives true.
        if ((dirtyFlags & 0x7L) != 0) {

            ru.bravania.app.feature.device.rank.history.RankHistoryBindingKt.setSelectedPeriod(this.selectorView1, viewModelSelectedPeriodFragWeekAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue);
            ru.bravania.app.feature.device.rank.history.RankHistoryBindingKt.setSelectedPeriod(this.selectorView2, viewModelSelectedPeriodFragMonthAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue);
            ru.bravania.app.feature.device.rank.history.RankHistoryBindingKt.setSelectedPeriod(this.selectorView3, viewModelSelectedPeriodFragYearAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue);
            ru.bravania.app.feature.device.rank.history.RankHistoryBindingKt.setSelectedPeriod(this.selectorView4, viewModelSelectedPeriodFragPeriodAndroidxLifecycleLiveDataRuBravaniaAppFeatureDeviceRankHistoryModelTimeViewModelSelectedPeriodSelectedValue);
        }
        // Listeners are set only on a full invalidation, because the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.selectorView1.setOnClickListener(mCallback40);
            this.selectorView2.setOnClickListener(mCallback41);
            this.selectorView3.setOnClickListener(mCallback42);
            this.selectorView4.setOnClickListener(mCallback43);
        }
    }
    // callback dispatch by source id: 1 week, 2 month, 3 year, 4 custom period
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All branches do the same null check on the current view model and differ only in the
        // Time value passed. A click before setViewModel, or after it is set to null, is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.rank.history.RankHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPeriodSelected(ru.bravania.app.feature.device.rank.history.model.Time.WEEK);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.rank.history.RankHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPeriodSelected(ru.bravania.app.feature.device.rank.history.model.Time.MONTH);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.rank.history.RankHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPeriodSelected(ru.bravania.app.feature.device.rank.history.model.Time.YEAR);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ru.bravania.app.feature.device.rank.history.RankHistoryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPeriodSelected(ru.bravania.app.feature.device.rank.history.model.Time.PERIOD);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedPeriod
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

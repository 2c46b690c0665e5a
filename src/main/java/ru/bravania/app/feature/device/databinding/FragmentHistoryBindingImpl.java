/*
 * Keeps the history screen's views in step with a HistoryViewModel through four LiveData values:
 * filters-enabled, filter list, period and history items. Each value has its own dirty bit, the
 * model has a bit, and a full refresh has a bit. Setters and LiveData callbacks only set bits and
 * request a rebind. executeBindings then re-reads and re-registers just the LiveData whose bits,
 * or the model or refresh bits, are set. The values it reads control filter-list visibility, the
 * contents of both lists, the visibility of the empty-state text and the toolbar period.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the root and slots 1 to 4 are found without ids, and three view ids
        // fill slots 5 to 7, which is why mapBindings is given 8 slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.container, 5);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.swipeToRefresh, 6);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.historyBannersLayout, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHistoryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed LiveData values, indexed 0 to 3 in the same order as the
        // cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.historyFilterRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.textView16.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every mask in executeBindings (0x3f, 0x31, 0x32,
                // 0x34, 0x38) contains it, so the first pass sets up all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no nested binding, so the binding's own flags are the only pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted; any other variable id returns false.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ru.bravania.app.feature.device.history.HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every block mask, so a new model, or null, re-reads and re-registers
            // all four LiveData values at once.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local id that executeBindings passes to
        // updateLiveDataRegistration for that LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFiltersEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFilters((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemFilter>>) object, fieldId);
            case 2 :
                return onChangeViewModelPeriod((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.Period>) object, fieldId);
            case 3 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemHistory>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFiltersEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFiltersEnabled, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the value dirty and returns true; any other id changes nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFilters(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemFilter>> ViewModelFilters, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 falls only under mask 0x32, so a new filter list refreshes the filter
            // adapter alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPeriod(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.Period> ViewModelPeriod, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 falls only under mask 0x34, so only the toolbar period is updated.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemHistory>> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Bit 0x8 falls only under mask 0x38, so the item list and the empty-state text are
            // refreshed together.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared while holding the lock, so a change arriving
            // mid-pass schedules a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.device.history.ItemFilter> viewModelFiltersGetValue = null;
        int viewModelItemsValueSizeInt0 = 0;
        boolean viewModelItemsValueSizeInt0Int0 = false;
        java.util.List<ru.bravania.app.feature.device.history.ItemHistory> viewModelItemsValue = null;
        boolean viewModelIsFiltersEnabledGetValueBoxed = false;
        java.lang.Boolean viewModelIsFiltersEnabledGetValue = null;
        ru.bravania.app.feature.device.history.HistoryViewModel viewModel = mViewModel;
        ru.bravania.app.feature.device.model.Period viewModelPeriodGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFiltersEnabled = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemFilter>> viewModelFilters = null;
        int viewModelItemsValueSizeInt0ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.model.Period> viewModelPeriod = null;
        int viewModelIsFiltersEnabledGetValueBoxedViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemHistory>> viewModelItems = null;

        // 0x3f covers all six input bits; this only groups the four reads below, and each read has
        // its own narrower mask.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFiltersEnabled()
                    viewModelIsFiltersEnabled = viewModel.isFiltersEnabled();
                }
                // The registration is renewed even with null, so after the model changes, an old
                // LiveData no longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelIsFiltersEnabled);


                if (viewModelIsFiltersEnabled != null) {
                    // read viewModel.isFiltersEnabled().getValue()
                    viewModelIsFiltersEnabledGetValue = viewModelIsFiltersEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFiltersEnabled().getValue())
                viewModelIsFiltersEnabledGetValueBoxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFiltersEnabledGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // gives INVISIBLE, which keeps the filter list's space in the layout, rather than
                // VISIBLE.
                if(viewModelIsFiltersEnabledGetValueBoxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFiltersEnabled().getValue())) ? (View.VISIBLE) : (View.INVISIBLE)
                viewModelIsFiltersEnabledGetValueBoxedViewVISIBLEViewINVISIBLE = ((viewModelIsFiltersEnabledGetValueBoxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFilters()
                    viewModelFilters = viewModel.getFilters();
                }
                // Local id 1 ties this LiveData to onChangeViewModelFilters.
                updateLiveDataRegistration(1, viewModelFilters);


                if (viewModelFilters != null) {
                    // read viewModel.getFilters().getValue()
                    viewModelFiltersGetValue = viewModelFilters.getValue();
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPeriod()
                    viewModelPeriod = viewModel.getPeriod();
                }
                // Local id 2 ties this LiveData to onChangeViewModelPeriod.
                updateLiveDataRegistration(2, viewModelPeriod);


                if (viewModelPeriod != null) {
                    // read viewModel.getPeriod().getValue()
                    viewModelPeriodGetValue = viewModelPeriod.getValue();
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                // Local id 3 ties this LiveData to onChangeViewModelItems.
                updateLiveDataRegistration(3, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.getItems().getValue()
                    viewModelItemsValue = viewModelItems.getValue();
                }


                // read viewModel.getItems().getValue().size()
                viewModelItemsValueSizeInt0 = (viewModelItemsValue != null) ? viewModelItemsValue.size() : 0;


                // read (viewModel.getItems().getValue().size()) == (0)
                viewModelItemsValueSizeInt0Int0 = (viewModelItemsValueSizeInt0) == (0);
            if((dirtyFlags & 0x38L) != 0) {
                // A null list counts as size 0. For example, null or an empty list gives true, so
                // textView16 becomes VISIBLE; a list of 3 items gives false and GONE.
                if(viewModelItemsValueSizeInt0Int0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (viewModelItemsValueSizeInt0Int0) ? (View.VISIBLE) : (View.GONE)
                viewModelItemsValueSizeInt0ViewVISIBLEViewGONE = ((viewModelItemsValueSizeInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The filter value is passed even when it is null, for example when there is no model.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.historyFilterRecyclerView, viewModelFiltersGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on the same 0x31 bits that set the visibility value above, so the two always
            // come from the same read.
            this.historyFilterRecyclerView.setVisibility(viewModelIsFiltersEnabledGetValueBoxedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The item list and the empty-text visibility change together, so the text's state
            // always matches the list that was just set.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelItemsValue);
            this.textView16.setVisibility(viewModelItemsValueSizeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The period value can be null when there is no model or the LiveData has no value
            // yet.
            ru.bravania.app.feature.device.history.HistoryBindingKt.setPeriodName(this.toolbar, viewModelPeriodGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFiltersEnabled
        flag 1 (0x2L): viewModel.filters
        flag 2 (0x4L): viewModel.period
        flag 3 (0x8L): viewModel.items
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): android.view.View.GONE
        flag 7 (0x80L): android.view.View.VISIBLE
        flag 8 (0x100L): android.view.View.INVISIBLE
        flag 9 (0x200L): android.view.View.VISIBLE
    flag mapping end*/
}

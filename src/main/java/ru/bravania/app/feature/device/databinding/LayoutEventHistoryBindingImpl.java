/*
 * Keeps the RecyclerView's contents in step with the eventListToShow LiveData of the current
 * TrackViewModel. Three bits in mDirtyFlags record what changed: the list value (0x1), the view
 * model (0x2) and a full invalidation (0x4). The setter and the LiveData observer set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock, re-observes
 * whatever LiveData the current view model returns, and passes its current value to
 * setRecyclerViewProperties.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEventHistoryBindingImpl extends LayoutEventHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutEventHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root RecyclerView, into bindings[0]; there are no
        // includes or extra id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutEventHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the eventListToShow LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first binding pass pushes the list even if no view
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 alone is enough because executeBindings tests the
                // mask 0x7, so any set bit starts a full pass.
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (8060955 == variableId) {
            setTrackViewModel((ru.bravania.app.feature.device.map.TrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrackViewModel(@Nullable ru.bravania.app.feature.device.map.TrackViewModel TrackViewModel) {
        this.mTrackViewModel = TrackViewModel;
        synchronized(this) {
            // Marks the view model as changed; the next executeBindings reads the new one's
            // eventListToShow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060955);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackViewModelEventListToShow((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemHistory>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTrackViewModelEventListToShow(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemHistory>> TrackViewModelEventListToShow, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the binding dirty; anything else
        // returns false and triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.device.history.ItemHistory> trackViewModelEventListToShowGet = null;
        ru.bravania.app.feature.device.map.TrackViewModel trackViewModel = mTrackViewModel;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.history.ItemHistory>> trackViewModelEventListToShow = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (trackViewModel != null) {
                    // read trackViewModel.eventListToShow
                    trackViewModelEventListToShow = trackViewModel.getEventListToShow();
                }
                // Re-registers slot 0 on every pass so the observer follows whichever LiveData the
                // current view model returns, including null when there is none.
                updateLiveDataRegistration(0, trackViewModelEventListToShow);


                if (trackViewModelEventListToShow != null) {
                    // read trackViewModel.eventListToShow.getValue()
                    trackViewModelEventListToShowGet = trackViewModelEventListToShow.getValue();
                }
        }
        // A null view model or a LiveData with no value still reaches setRecyclerViewProperties,
        // as a null list.
        if ((dirtyFlags & 0x7L) != 0) {

            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, trackViewModelEventListToShowGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trackViewModel.eventListToShow
        flag 1 (0x2L): trackViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

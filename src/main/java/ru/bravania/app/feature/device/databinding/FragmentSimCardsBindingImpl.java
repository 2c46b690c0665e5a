/*
 * Binds a SimViewModel to the SIM card screen, feeding the view model's SIM list LiveData into the
 * RecyclerView. setViewModel, LiveData changes and invalidateAll each set a bit in mDirtyFlags and
 * schedule a rebind. executeBindings then re-registers the LiveData observer, reads the current
 * list and passes it to BindableAdapterKt.setRecyclerViewProperties.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSimCardsBindingImpl extends FragmentSimCardsBinding  {

    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar, swipe container and plans link to slots 2 to 4, found by id. Slot 0 is the
     * root and slot 1 the bound list.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.toolbar, 2);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.swipeToRefresh, 3);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.plans_link, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSimCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots cover indices 0 to 4 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSimCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot (0), used for the SIM list LiveData by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the list.
        this.rootLayout.setTag(null);
        this.simList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside the 0x7 mask, so it alone forces a
                // full rebind.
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
        // Only this id sets the view model; any other id returns false and changes nothing. A
        // wrong type throws ClassCastException.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.sim.SimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.sim.SimViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside 0x7, so a new or null view model re-reads the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the SIM list LiveData; other slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSimList((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.sim.model.SimInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSimList(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.sim.model.SimInfo>> ViewModelSimList, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a whole-value change of the LiveData. It marks the list dirty, and the
            // true result asks the base class for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.device.sim.model.SimInfo> viewModelSimListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.sim.model.SimInfo>> viewModelSimList = null;
        ru.bravania.app.feature.device.sim.SimViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.simList
                    viewModelSimList = viewModel.getSimList();
                }
                // Registering the current LiveData replaces the old observer; with a null view
                // model this drops it.
                updateLiveDataRegistration(0, viewModelSimList);


                // A null view model, a null LiveData or an unset value leaves the list null.
                if (viewModelSimList != null) {
                    // read viewModel.simList.getValue()
                    viewModelSimListGetValue = viewModelSimList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every dirty pass, including with a null list.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.simList, viewModelSimListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.simList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

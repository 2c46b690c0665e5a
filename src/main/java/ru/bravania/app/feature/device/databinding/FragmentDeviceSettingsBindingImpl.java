/*
 * Binds the device-settings layout to a DeviceSettingsViewModel and puts the current value of the
 * view model's items LiveData into the recycler view through
 * BindableAdapterKt.setRecyclerViewProperties. Setting the view model, or a change reported for
 * the observed items LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock. It then moves the LiveData observer to
 * the current items instance in local slot 0 and applies the list. A full invalidation uses its
 * own bit, so a first pass runs even with no view model.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.DeviceSettingsViewModel;
import ru.bravania.app.feature.device.settings.ItemDeviceSettingImpl;
import ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt;

public class FragmentDeviceSettingsBindingImpl extends FragmentDeviceSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: the toolbar goes to slot 2
        // and the banners container to slot 3. Slots 0 and 1, the root layout and the recycler
        // view, are found through the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.deviceSettingsBannersLayout, 3);
    }

    public FragmentDeviceSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array and matches slots 0 to 3, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, matching the single LiveData slot 0 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[3]
            , (RecyclerView) bindings[1]
            , (Toolbar) bindings[2]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views, so
        // no leftover tag stays on them.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore runs even before setViewModel; with no view model
        // the recycler view is given a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone passes the 0x7 mask checks in
                // executeBindings, so the whole binding reruns.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also reports through notifyPropertyChanged is accepted.
        // Any other id returns false so the caller knows the variable is not part of this layout.
        // A wrong object type passed with this id throws ClassCastException at the cast.
        if (8060958 == variableId) {
            setViewModel((DeviceSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed: the next pass unregisters the old LiveData and passes a null
     * list to the recycler view.
     */
    public void setViewModel(@Nullable DeviceSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only field ever registered, in executeBindings, and the unchecked
                // cast relies on that.
                return onChangeViewModelItems((LiveData<List<ItemDeviceSettingImpl>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(LiveData<List<ItemDeviceSettingImpl>> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the items bit. Returning true tells the base class to rebind; false
        // leaves the flags unchanged.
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
        // Taking and resetting the flags under the lock means bits set by another thread during
        // this pass stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceSettingsViewModel viewModel = mViewModel;
        List<ItemDeviceSettingImpl> viewModelItemsGetValue = null;
        LiveData<List<ItemDeviceSettingImpl>> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // This is called even when viewModelItems is null, so the observer on a replaced
                // or cleared view model's LiveData is dropped.
                updateLiveDataRegistration(0, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
        }
        // Any of the three bits reaches the same adapter call, because each of them can change the
        // list being shown.
        if ((dirtyFlags & 0x7L) != 0) {

            BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, viewModelItemsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

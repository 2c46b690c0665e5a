/*
 * Fills the RecyclerView of the fragment_fsp_access_shared layout with the list held in the view
 * model's fspWithSharedDevice LiveData. Three bits drive it: 0x1 when that LiveData emits, 0x2
 * when setViewModel replaces the view model, and 0x4 from invalidateAll. Any of them makes
 * executeBindings re-fetch the LiveData, move observation slot 0 onto it and pass its current
 * value to SharingBindingKt.setRecyclerViewNews. Flags are changed only under synchronized(this).
 */
package ru.bravania.app.feature.sharing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.sharing.R;

public class FragmentFspAccessSharedBindingImpl extends FragmentFspAccessSharedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is located by id, in slot 2; it has no binding expression.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFspAccessSharedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the list, 2 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFspAccessSharedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the fspWithSharedDevice LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.activeList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the mask 0x7 in executeBindings includes it.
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
        if (7667713 == variableId) {
            setViewModel((ru.bravania.app.feature.sharing.fsp.FspAccessSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.sharing.fsp.FspAccessSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7667713);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id is ignored.
                return onChangeViewModelFspWithSharedDevice((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFspWithSharedDevice(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>> ViewModelFspWithSharedDevice, int fieldId) {
        // Returning true after setting 0x1 lets the base class schedule a rebind for the new list
        // value.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice> viewModelFspWithSharedDeviceGetValue = null;
        ru.bravania.app.feature.sharing.fsp.FspAccessSharedViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.sharing.ItemUserWithSharedDevice>> viewModelFspWithSharedDevice = null;

        // The mask 0x7 covers all three flags, so a new view model, a new list value or a full
        // invalidate all rerun the same read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fspWithSharedDevice
                    viewModelFspWithSharedDevice = viewModel.getFspWithSharedDevice();
                }
                // Runs even when the LiveData is null, so swapping or clearing the view model
                // stops observation of the previous LiveData.
                updateLiveDataRegistration(0, viewModelFspWithSharedDevice);


                // A null view model, a null LiveData or a LiveData with no value yet all leave the
                // list value null.
                if (viewModelFspWithSharedDevice != null) {
                    // read viewModel.fspWithSharedDevice.getValue()
                    viewModelFspWithSharedDeviceGetValue = viewModelFspWithSharedDevice.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            ru.bravania.app.feature.sharing.SharingBindingKt.setRecyclerViewNews(this.activeList, viewModelFspWithSharedDeviceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fspWithSharedDevice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

/*
 * Keeps the progress overlay of activity_device in step with the view model's loading LiveData.
 * Setting the view model, or a change in the observed LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, re-registers
 * the LiveData observer, reads the current value and sets progress to VISIBLE or GONE. Every read
 * and write of mDirtyFlags is synchronized on this.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class ActivityDeviceBindingImpl extends ActivityDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only constraintLayout and bottomNavigation have ids, and the numbers are their slots in
        // the bindings array. mapBindings places the root and progress views in slots 0 and 1 from
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.bottomNavigation, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views: slot 0 is the root, 1 is progress, 2 is
        // constraintLayout and 3 is bottomNavigation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed value, the loading LiveData, which uses
        // local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tags used to locate these views during mapping are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so progress visibility is set even before any view model is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits. Flag 2 alone still passes the 0x7
                // mask in executeBindings, so every derived value is recomputed.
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
        // Only the id that is also passed to notifyPropertyChanged is recognized. Any other id
        // returns false and changes nothing.
        if (8060933 == variableId) {
            setDeviceFeatureViewModel((ru.bravania.app.feature.device.DeviceFeatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceFeatureViewModel(@Nullable ru.bravania.app.feature.device.DeviceFeatureViewModel DeviceFeatureViewModel) {
        this.mDeviceFeatureViewModel = DeviceFeatureViewModel;
        synchronized(this) {
            // Flag 1 passes the 0x7 mask, so the next pass reads loading from the new model and
            // moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060933);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceFeatureViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceFeatureViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> DeviceFeatureViewModelLoading, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Returning true tells the library to
        // schedule a rebind.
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
            // Because the flags are copied and zeroed inside the lock, a flag set while this pass
            // runs survives for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> deviceFeatureViewModelLoading = null;
        boolean deviceFeatureViewModelLoadingGetValue = false;
        int progressVISIBLEViewGONE = 0;
        ru.bravania.app.feature.device.DeviceFeatureViewModel deviceFeatureViewModel = mDeviceFeatureViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (deviceFeatureViewModel != null) {
                    // read deviceFeatureViewModel.loading
                    deviceFeatureViewModelLoading = deviceFeatureViewModel.getLoading();
                }
                // Registering a null LiveData removes the observer left by a previous view model,
                // so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, deviceFeatureViewModelLoading);


                if (deviceFeatureViewModelLoading != null) {
                    // read deviceFeatureViewModel.loading.getValue()
                    deviceFeatureViewModelLoadingGetValue = ViewDataBinding.safeUnbox(deviceFeatureViewModelLoading.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(deviceFeatureViewModelLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read deviceFeatureViewModel.loading.getValue() ? View.VISIBLE : View.GONE
                progressVISIBLEViewGONE = ((deviceFeatureViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if loading holds true, progress becomes VISIBLE. A null view model, a null
            // LiveData or a false value all give GONE.
            this.progress.setVisibility(progressVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with flag 2 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceFeatureViewModel.loading
        flag 1 (0x2L): deviceFeatureViewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): deviceFeatureViewModel.loading.getValue() false
        flag 4 (0x10L): deviceFeatureViewModel.loading.getValue() true
    flag mapping end*/
}

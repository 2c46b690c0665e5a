/*
 * Implements the vertical control binding by filling the base-class view fields from the mapped
 * hierarchy and recording input changes as bits in mDirtyFlags. In executeBindings it sets the
 * customize button's click listener and its visibility. Setter calls and changes to the
 * customizeButtonVisible LiveData only set bits and request a rebind; the pass snapshots and
 * clears those bits under the object lock. Clicks on the button come back through
 * _internalCallbackOnClick, which calls whichever view model is current at click time.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class FragmentControlVerticalBindingImpl extends FragmentControlVerticalBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Nine slots cover the root in slot 0, the customize button
        // in slot 1 and the seven views found by id in slots 2 to 8.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeToRefresh, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.contentWrapper, 4);
        sViewsWithIds.put(R.id.carIndicationFragment, 5);
        sViewsWithIds.put(R.id.widgetsContainer, 6);
        sViewsWithIds.put(R.id.controlButtonsFragment, 7);
        sViewsWithIds.put(R.id.verticalControlBannersLayout, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public FragmentControlVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentControlVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field: the customizeButtonVisible LiveData, handled
        // as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tags used to find these views during mapping, because references are now held
        // in fields.
        this.customize.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // mCallback7 is already built at this point, so the pass scheduled here can attach it. Its
        // source id 1 is passed back to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask and is the only bit that attaches the click listener.
                // The listener is therefore set on full invalidation only, not on each value
                // change.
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
        // Only the device view model id is accepted; any other id returns false.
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
            // 0x2 lies in the 0x7 mask, so a new view model causes customizeButtonVisible to be
            // read again and the LiveData observer to be moved.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8060933);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceFeatureViewModelCustomizeButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceFeatureViewModelCustomizeButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> DeviceFeatureViewModelCustomizeButtonVisible, int fieldId) {
        // Only field id 0 marks the binding dirty; returning true asks the base class for a
        // rebind.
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
            // Zeroing the flags inside the lock lets a change made during the pass set new bits
            // and trigger another rebind.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.DeviceFeatureViewModel deviceFeatureViewModel = mDeviceFeatureViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> deviceFeatureViewModelCustomizeButtonVisible = null;
        int customizeButtonVisibleAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.Boolean deviceFeatureViewModelCustomizeButtonVisibleGetValue = null;
        boolean javaLangBooleanFalseUnboxDeviceFeatureViewModelCustomizeButtonVisibleGetValue = false;

        // 0x7 covers three cases: the LiveData value changed (0x1), the view model was replaced
        // (0x2), or the whole binding was invalidated (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (deviceFeatureViewModel != null) {
                    // read deviceFeatureViewModel.customizeButtonVisible
                    deviceFeatureViewModelCustomizeButtonVisible = deviceFeatureViewModel.getCustomizeButtonVisible();
                }
                // Moves the observer to the current LiveData, or drops it when the LiveData is
                // null, so that later changes arrive as field 0.
                updateLiveDataRegistration(0, deviceFeatureViewModelCustomizeButtonVisible);


                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value hides the button. Null gives GONE, true gives VISIBLE, and false gives
                // GONE.
                if (deviceFeatureViewModelCustomizeButtonVisible != null) {
                    // read deviceFeatureViewModel.customizeButtonVisible.getValue()
                    deviceFeatureViewModelCustomizeButtonVisibleGetValue = deviceFeatureViewModelCustomizeButtonVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(deviceFeatureViewModel.customizeButtonVisible.getValue())
                javaLangBooleanFalseUnboxDeviceFeatureViewModelCustomizeButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(deviceFeatureViewModelCustomizeButtonVisibleGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangBooleanFalseUnboxDeviceFeatureViewModelCustomizeButtonVisibleGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(deviceFeatureViewModel.customizeButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                customizeButtonVisibleAndroidViewViewVISIBLEAndroidViewViewGONE = ((javaLangBooleanFalseUnboxDeviceFeatureViewModelCustomizeButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener reads the view model at click time, so it only needs attaching once rather
        // than after each view model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.customize.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.customize.setVisibility(customizeButtonVisibleAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is not checked, because this binding creates only one click callback.
        ru.bravania.app.feature.device.DeviceFeatureViewModel deviceFeatureViewModel = mDeviceFeatureViewModel;
        // A click that arrives while no view model is set does nothing.
        if (deviceFeatureViewModel != null) {
            deviceFeatureViewModel.onCustomizeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceFeatureViewModel.customizeButtonVisible
        flag 1 (0x2L): deviceFeatureViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(deviceFeatureViewModel.customizeButtonVisible.getValue()) is false
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(deviceFeatureViewModel.customizeButtonVisible.getValue()) is true
    flag mapping end*/
}

/*
 * Binds the parking-pay auto-stop row to a ParkingPayFeatureViewModel. Three LiveData<Boolean>
 * values drive the row's clickability and focus, the icon tint, the switch state and the row's
 * visibility. Two click listeners pass taps back to the view model. setViewModel and the three
 * LiveData observers each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs are dirty, so the masks
 * there must match the bits set by invalidateAll, setViewModel and the onChange methods.
 */
package ru.bravania.app.feature.parkingpay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The click-callback interface lets both listener objects send taps into _internalCallbackOnClick,
 * tagged with their source id.
 */
public class LayoutParkingPayAutoStopBindingImpl extends LayoutParkingPayAutoStopBinding implements ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is looked up through this id table, at binding index 3. The other three
        // views carry data expressions, and mapBindings locates them without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.parkingpay.R.id.parkingPayAutoStopTitle, 3);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Listener for the info image. Together with mCallback7, which serves the whole row, it is
     * created once in the constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public LayoutParkingPayAutoStopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views in the layout. mapBindings fills an array of that size with
        // the root at index 0, and the private constructor casts the entries into the typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutParkingPayAutoStopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching local field ids 0 to 2 in
        // onFieldChange. Array indices 1, 0, 2 and 3 hold the info image, the row layout, the
        // switch and the title.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.parkingPayAutoStopInfoImage.setTag(null);
        this.parkingPayAutoStopLayout.setTag(null);
        this.parkingPayAutoStopSwitch.setTag(null);
        // Records this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 means the row
        // (mCallback7) and 2 means the info image (this listener).
        mCallback8 = new ru.bravania.app.feature.parkingpay.generated.callback.OnClickListener(this, 2);
        // invalidateAll replaces the all-bits-set initial value of mDirtyFlags with only 0x10 and
        // schedules the first bind. That pass reads every view-model value, because every mask in
        // executeBindings includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set only here and marks a full rebind. It is assigned rather than
                // OR-ed, so any other pending bits are replaced, yet every block still runs
                // because each mask contains 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting for executeBindings to clear it.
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
        // Only the view-model variable id is accepted. Any other id leaves the binding unchanged
        // and returns false, telling the caller this layout has no such variable.
        if (7274498 == variableId) {
            setViewModel((ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the masks 0x19, 0x1a and 0x1c. So all three LiveData blocks rerun
            // and move their observers to the new view model. With a null view model every value
            // unboxes to false, which gives a disabled, unchecked, GONE row.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7274498);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // autoStopAvailable, 1 for autoStopEnabled, 2 for autoStopVisible. An unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoStopAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAutoStopEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAutoStopVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAutoStopAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAutoStopAvailable, int fieldId) {
        // Only field id 0, a change of the LiveData value as a whole, marks bit 0x1 dirty.
        // Returning true tells the base class to schedule a rebind; other ids return false and
        // trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoStopEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAutoStopEnabled, int fieldId) {
        // Same pattern as above with bit 0x2, which executeBindings tests through mask 0x1a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoStopVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAutoStopVisible, int fieldId) {
        // Same pattern as above with bit 0x4, which executeBindings tests through mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAutoStopAvailableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAutoStopAvailable = null;
        java.lang.Boolean viewModelAutoStopEnableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAutoStopEnabled = null;
        boolean viewModelAutoStopEnableGetValueViewModelAutoStopEnableGetS = false;
        boolean viewModelAutoStopVisibleGetValueViewModelAutoStopVisibleGetS = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAutoStopVisible = null;
        java.lang.Boolean viewModelAutoStopVisibleGetValue = null;
        ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel viewModel = mViewModel;
        int viewModelAutoStopVisibleViewBINDINGSGONE = 0;
        boolean viewModelAutoStopAvailableViewModelAutoStopAvailableGetValue = false;

        // Mask 0x19 combines autoStopAvailable (0x1), a new view model (0x8) and a full rebind
        // (0x10). For example, after setViewModel dirtyFlags is 0x8, and 0x8 & 0x19 is non-zero,
        // so this block runs.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoStopAvailable
                    viewModelAutoStopAvailable = viewModel.getAutoStopAvailable();
                }
                // Moves the slot-0 observer onto the current LiveData, dropping the one held for a
                // previous view model. With null it only drops the old observer.
                updateLiveDataRegistration(0, viewModelAutoStopAvailable);


                // A missing view model, or a LiveData without a value yet, leaves the Boolean
                // null, and safeUnbox turns null into false.
                if (viewModelAutoStopAvailable != null) {
                    // read viewModel.autoStopAvailable.getValue()
                    viewModelAutoStopAvailableGetValue = viewModelAutoStopAvailable.getValue();
                }


                // read safeUnbox(viewModel.autoStopAvailable.getValue())
                viewModelAutoStopAvailableViewModelAutoStopAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoStopAvailableGetValue);
        }
        // Mask 0x1a is 0x2 | 0x8 | 0x10. The switch state is re-read when autoStopEnabled changes,
        // the view model is replaced, or everything is invalidated.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoStopEnabled
                    viewModelAutoStopEnabled = viewModel.getAutoStopEnabled();
                }
                updateLiveDataRegistration(1, viewModelAutoStopEnabled);


                if (viewModelAutoStopEnabled != null) {
                    // read viewModel.autoStopEnabled.getValue()
                    viewModelAutoStopEnableGetValue = viewModelAutoStopEnabled.getValue();
                }


                // read safeUnbox(viewModel.autoStopEnabled.getValue())
                viewModelAutoStopEnableGetValueViewModelAutoStopEnableGetS = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoStopEnableGetValue);
        }
        // Mask 0x1c is 0x4 | 0x8 | 0x10 for autoStopVisible. A null or false value becomes
        // View.GONE and true becomes View.VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoStopVisible
                    viewModelAutoStopVisible = viewModel.getAutoStopVisible();
                }
                updateLiveDataRegistration(2, viewModelAutoStopVisible);


                if (viewModelAutoStopVisible != null) {
                    // read viewModel.autoStopVisible.getValue()
                    viewModelAutoStopVisibleGetValue = viewModelAutoStopVisible.getValue();
                }


                // read safeUnbox(viewModel.autoStopVisible.getValue())
                viewModelAutoStopVisibleGetValueViewModelAutoStopVisibleGetS = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoStopVisibleGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelAutoStopVisibleGetValueViewModelAutoStopVisibleGetS) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read safeUnbox(viewModel.autoStopVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelAutoStopVisibleViewBINDINGSGONE = ((viewModelAutoStopVisibleGetValueViewModelAutoStopVisibleGetS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One Boolean drives four properties: icon tint, focusability, the switch's enabled state
        // and the row's click handling. setOnClick attaches the listener and sets clickable from
        // the same value, so an unavailable row is not clickable.
        if ((dirtyFlags & 0x19L) != 0) {

            ru.bravania.app.feature.parkingpay.ParkingPayBindingKt.setParkingPayAutoStopIconTint(this.parkingPayAutoStopInfoImage, viewModelAutoStopAvailableViewModelAutoStopAvailableGetValue);
            this.parkingPayAutoStopLayout.setFocusable(viewModelAutoStopAvailableViewModelAutoStopAvailableGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.parkingPayAutoStopLayout, mCallback7, viewModelAutoStopAvailableViewModelAutoStopAvailableGetValue);
            this.parkingPayAutoStopSwitch.setEnabled(viewModelAutoStopAvailableViewModelAutoStopAvailableGetValue);
        }
        // Only a full rebind attaches the info-image listener. It need not change with the view
        // model, because the click handler reads mViewModel at the moment of the tap.
        if ((dirtyFlags & 0x10L) != 0) {

            this.parkingPayAutoStopInfoImage.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // GONE rather than INVISIBLE, so the hidden row takes no space in its parent.
            this.parkingPayAutoStopLayout.setVisibility(viewModelAutoStopVisibleViewBINDINGSGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter calls setChecked only when the switch's current state differs, so
            // rebinding an unchanged value does not fire the switch's change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.parkingPayAutoStopSwitch, viewModelAutoStopEnableGetValueViewModelAutoStopEnableGetS);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the tap happens, not when the listener was set. A tap with
        // no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAutoStopClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.bravania.app.feature.parkingpay.ParkingPayFeatureViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAutoStopInfoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.autoStopAvailable
        flag 1 (0x2L): viewModel.autoStopEnabled
        flag 2 (0x4L): viewModel.autoStopVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): android.view.View.GONE
        flag 6 (0x40L): android.view.View.VISIBLE
    flag mapping end*/
}

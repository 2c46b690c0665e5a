/*
 * Binds the access-PIN dialog to an EnterPinViewModel. The description is shown only while the PIN
 * state equals ERROR, and the logout button only while logoutButtonVisible holds true. Setting the
 * view model, or a change in either observed LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the affected LiveData,
 * re-registers their observers and updates visibility. Local field 0 always means pinState and
 * field 1 means logoutButtonVisible, and onFieldChange and executeBindings both depend on that
 * numbering.
 */
package ru.bravania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;

public class FragmentDialogAccessPinBindingImpl extends FragmentDialogAccessPinBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an ID but no binding expression get fixed slots 3 to 5 in the bindings
        // array. The description and the logout button take slots 1 and 2 from their tags, and the
        // root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.pin, 4);
        sViewsWithIds.put(R.id.pinKeyboard, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentDialogAccessPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root plus five views, so it must equal the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogAccessPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the ids 0 and 1 passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (ru.bravania.app.ui.PinView) bindings[4]
            , (ru.bravania.app.ui.PinKeyboardView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.description.setTag(null);
        this.logoutBtn.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks every input dirty so the first pass sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies in both masks 0xd and 0xe, so the
                // description and the logout button are both recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the id this binding uses for viewModel. Any other id returns false so
        // the caller knows nothing was set.
        if (4 == variableId) {
            setViewModel((ru.bravania.app.access.pin.EnterPinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.access.pin.EnterPinViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model re-reads both LiveData and moves the
            // observers from the old model's objects to the new ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for pinState, 1 for
        // logoutButtonVisible. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinState((androidx.lifecycle.LiveData<ru.bravania.app.access.pin.PinState>) object, fieldId);
            case 1 :
                return onChangeViewModelLogoutButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPinState(androidx.lifecycle.LiveData<ru.bravania.app.access.pin.PinState> ViewModelPinState, int fieldId) {
        // A LiveData observer reports its changes with field id 0, so only that id marks the field
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the description path (mask 0xd) runs for this bit. 0x1 & 0xe is 0, so
                    // the logout button is left alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoutButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLogoutButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 & 0xd is 0, so only the logout button is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLogoutButtonVisibleGetValue = null;
        int viewModelPinStateErrorDescriptionAndroidViewViewVISIBLEDescriptionAndroidViewViewINVISIBLE = 0;
        int viewModelLogoutButtonVisibleGetValueViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelPinStateError = false;
        ru.bravania.app.access.pin.PinState viewModelPinStateGetValue = null;
        ru.bravania.app.access.pin.EnterPinViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLogoutButtonVisible = null;
        androidx.lifecycle.LiveData<ru.bravania.app.access.pin.PinState> viewModelPinState = null;

        // 0xf covers all four input bits: pinState, logoutButtonVisible, viewModel and the full
        // refresh.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: with only pinState changed, dirtyFlags is 0x1, and 0x1 & 0xd is nonzero, so
            // this block runs while the 0xe block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinState
                        viewModelPinState = viewModel.getPinState();
                    }
                    // Registering on every pass keeps the observer on the current LiveData. With a
                    // null view model, null is passed and the previous registration for slot 0 is
                    // dropped.
                    updateLiveDataRegistration(0, viewModelPinState);


                    // A null LiveData or a null value leaves viewModelPinStateGetValue null, which
                    // is not ERROR, so the description ends up INVISIBLE: hidden but still taking
                    // its layout space.
                    if (viewModelPinState != null) {
                        // read viewModel.pinState.getValue()
                        viewModelPinStateGetValue = viewModelPinState.getValue();
                    }


                    // read viewModel.pinState.getValue() == PinState.ERROR
                    viewModelPinStateError = viewModelPinStateGetValue == ru.bravania.app.access.pin.PinState.ERROR;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPinStateError) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read viewModel.pinState.getValue() == PinState.ERROR ? View.VISIBLE : View.INVISIBLE
                        viewModelPinStateErrorDescriptionAndroidViewViewVISIBLEDescriptionAndroidViewViewINVISIBLE = ((viewModelPinStateError) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoutButtonVisible
                        viewModelLogoutButtonVisible = viewModel.getLogoutButtonVisible();
                    }
                    // Same slot handling as for pinState, using slot 1.
                    updateLiveDataRegistration(1, viewModelLogoutButtonVisible);


                    // safeUnbox turns a null Boolean into false. For example, an unset value gives
                    // null, then false, then INVISIBLE for the logout button.
                    if (viewModelLogoutButtonVisible != null) {
                        // read viewModel.logoutButtonVisible.getValue()
                        viewModelLogoutButtonVisibleGetValue = viewModelLogoutButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logoutButtonVisible.getValue())
                    boolean viewModelLogoutButtonVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogoutButtonVisibleGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logoutButtonVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelLogoutButtonVisibleGetValueViewVISIBLEViewINVISIBLE = ((viewModelLogoutButtonVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLogoutButtonVisibleGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Each visibility is written only when its own inputs changed, so a logoutButtonVisible
        // change never touches the description.
        if ((dirtyFlags & 0xdL) != 0) {

            this.description.setVisibility(viewModelPinStateErrorDescriptionAndroidViewViewVISIBLEDescriptionAndroidViewViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.logoutBtn.setVisibility(viewModelLogoutButtonVisibleGetValueViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinState
        flag 1 (0x2L): viewModel.logoutButtonVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.pinState.getValue() == PinState.ERROR ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.pinState.getValue() == PinState.ERROR ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logoutButtonVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logoutButtonVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}

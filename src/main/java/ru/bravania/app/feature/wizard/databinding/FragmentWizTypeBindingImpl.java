/*
 * Drives the device-type chooser from a TypeViewModel. It observes two LiveData values:
 * visionAvailable shows or hides the vision row and the view in slot 9, and selectedType makes
 * only the matching row's checkbox visible. Taps on the four rows go through shared click
 * callbacks into onTypeSelected with the matching NodeType. State is kept in mDirtyFlags: bit 0x1
 * for a visionAvailable emission, 0x2 for selectedType, 0x4 for a new view model and 0x8 for full
 * invalidation. Setters and change callbacks set bits and request a rebind, and executeBindings
 * takes a snapshot, clears the bits and updates only the views whose mask matches.
 */
package ru.bravania.app.feature.wizard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.wizard.R;
import ru.bravania.app.feature.wizard.steps.type.TypeViewModel;
import ru.bravania.app.feature.wizard.steps.type.model.NodeType;

public class FragmentWizTypeBindingImpl extends FragmentWizTypeBinding implements ru.bravania.app.feature.wizard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions are looked up by id and placed in slots 10 to 14 of the array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.deviceTypeTitle, 10);
        sViewsWithIds.put(R.id.beaconIcon, 11);
        sViewsWithIds.put(R.id.sigmodIcon, 12);
        sViewsWithIds.put(R.id.regBleIcon, 13);
        sViewsWithIds.put(R.id.visionIcon, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentWizTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fifteen slots: 0 is the ScrollView; 1 to 8 hold the four rows, each followed
        // by its checkbox; 9 is an unnamed View; 10 is the title; and 11 to 14 are the icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWizTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked, 0 for visionAvailable and 1 for selectedType, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.beaconCheckbox.setTag(null);
        this.beaconView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 9 has no public field and is reached only through mboundView9, whose visibility
        // follows visionAvailable.
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.regBleCheckbox.setTag(null);
        this.regBleView.setTag(null);
        this.sigmodCheckbox.setTag(null);
        this.sigmodView.setTag(null);
        this.visionCheckbox.setTag(null);
        this.visionView.setTag(null);
        // Tags the root so the library can later find this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 3);
        mCallback2 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 1);
        mCallback5 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 4);
        mCallback3 = new ru.bravania.app.feature.wizard.generated.callback.OnClickListener(this, 2);
        // The listeners are created before this call, so they exist when the scheduled pass
        // attaches them to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask tested by executeBindings, and it is the only bit
                // that attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        // 7798786 is the only accepted variable id; any other id returns false and changes
        // nothing.
        if (7798786 == variableId) {
            setViewModel((TypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in masks 0xd and 0xe but not in 0x8, so a new view model re-reads both
            // LiveData values without reattaching the listeners; the listeners read mViewModel at
            // tap time, so they still reach the new one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order in executeBindings; an unknown id returns
        // false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisionAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedType((androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.type.model.NodeType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisionAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisionAvailable, int fieldId) {
        // Only fieldId 0 marks bit 0x1, so the next pass refreshes just the visibility of the
        // vision row and the slot 9 view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedType(androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.type.model.NodeType> ViewModelSelectedType, int fieldId) {
        // Marks bit 0x2, so the next pass refreshes only the four checkbox visibilities.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Because the snapshot is taken and cleared under the lock, bits set by a change
            // arriving mid-pass are kept for the next pass rather than wiped here.
            mDirtyFlags = 0;
        }
        TypeViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisionAvailableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisionAvailable = null;
        int viewModelVisionAvailableViewVISIBLEViewGONE = 0;
        ru.bravania.app.feature.wizard.steps.type.model.NodeType viewModelSelectedTypeGetValueVISION = null;
        int regBleCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelVisionAvailableGetValue = null;
        boolean regBleCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE1 = false;
        boolean beaconCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE1 = false;
        ru.bravania.app.feature.wizard.steps.type.model.NodeType viewModelSelectedType = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.wizard.steps.type.model.NodeType> viewModelSelectedType1 = null;
        ru.bravania.app.feature.wizard.steps.type.model.NodeType viewModelSelectedTypeGetValueREGBLE = null;
        ru.bravania.app.feature.wizard.steps.type.model.NodeType viewModelSelectedTypeGetValueSIGMOD = null;
        int sigmodCheckRegBleViewItemSigmodCheckboxAndroidVisibilityVISIBLEViewGONE = 0;
        boolean visionCheckSigmodViewItemVisionCheckboxAndroidVisibilityVISIBLEViewGONE1 = false;
        boolean sigmodCheckRegBleViewItemSigmodCheckboxAndroidVisibilityVISIBLEViewGONE1 = false;
        ru.bravania.app.feature.wizard.steps.type.model.NodeType viewModelSelectedTypeGetValueBEACON = null;
        int visionCheckSigmodViewItemVisionCheckboxAndroidVisibilityVISIBLEViewGONE = 0;
        int beaconCheckRegBleViewItemBeaconCheckboxAndroidVisibilityVISIBLEViewGONE = 0;

        // 0xd combines 0x1, 0x4 and 0x8: a visionAvailable emission, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.visionAvailable
                    viewModelVisionAvailable = viewModel.getVisionAvailable();
                }
                // Registration runs on every pass, keeping the observation on the current view
                // model's LiveData; passing null when there is no view model drops the old one.
                updateLiveDataRegistration(0, viewModelVisionAvailable);


                // Example: with no view model, both the LiveData and its value stay null,
                // safeUnbox gives false and both vision views are set to GONE; a false value gives
                // the same result.
                if (viewModelVisionAvailable != null) {
                    // read viewModel.visionAvailable.getValue()
                    viewModelVisionAvailableGetValue = viewModelVisionAvailable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visionAvailable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisionAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisionAvailableGetValue);
            // Records in the local snapshot which way the condition went, 0x2000 for true and
            // 0x1000 for false; these bits are never written back to mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisionAvailableGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visionAvailable.getValue()) ? View.GONE : View.VISIBLE
                viewModelVisionAvailableViewVISIBLEViewGONE = ((!androidxDatabindingViewDataBindingSafeUnboxViewModelVisionAvailableGetValue) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // 0xe combines 0x2, 0x4 and 0x8: a selectedType emission, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedType
                    viewModelSelectedType1 = viewModel.getSelectedType();
                }
                // Local field 1; its emissions arrive in case 1 of onFieldChange.
                updateLiveDataRegistration(1, viewModelSelectedType1);


                // Example: when selectedType holds SIGMOD, only the SIGMOD comparison is true, so
                // sigmodCheckbox becomes VISIBLE and the other three become GONE; a null value
                // makes all four comparisons false and hides every checkbox.
                if (viewModelSelectedType1 != null) {
                    // read viewModel.selectedType.getValue()
                    viewModelSelectedType = viewModelSelectedType1.getValue();
                }


                // read viewModel.selectedType.getValue() == NodeType.VISION
                viewModelSelectedTypeGetValueVISION = ru.bravania.app.feature.wizard.steps.type.model.NodeType.VISION;
                // read (viewModel.selectedType.getValue()) == (NodeType.VISION)
                visionCheckSigmodViewItemVisionCheckboxAndroidVisibilityVISIBLEViewGONE1 = (viewModelSelectedType == viewModelSelectedTypeGetValueVISION);
                // read viewModel.selectedType.getValue() == NodeType.REG_BLE
                viewModelSelectedTypeGetValueREGBLE = ru.bravania.app.feature.wizard.steps.type.model.NodeType.REG_BLE;
                // read (viewModel.selectedType.getValue()) == (NodeType.REG_BLE)
                regBleCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE1 = (viewModelSelectedType == viewModelSelectedTypeGetValueREGBLE);
                // read viewModel.selectedType.getValue() == NodeType.SIGMOD
                viewModelSelectedTypeGetValueSIGMOD = ru.bravania.app.feature.wizard.steps.type.model.NodeType.SIGMOD;
                // read (viewModel.selectedType.getValue()) == (NodeType.SIGMOD)
                sigmodCheckRegBleViewItemSigmodCheckboxAndroidVisibilityVISIBLEViewGONE1 = (viewModelSelectedType == viewModelSelectedTypeGetValueSIGMOD);
                // read viewModel.selectedType.getValue() == NodeType.BEACON
                viewModelSelectedTypeGetValueBEACON = ru.bravania.app.feature.wizard.steps.type.model.NodeType.BEACON;
                // read (viewModel.selectedType.getValue()) == (NodeType.BEACON)
                beaconCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE1 = (viewModelSelectedType == viewModelSelectedTypeGetValueBEACON);
            // Same bookkeeping for the four type comparisons, with each bit pair (0x10/0x20,
            // 0x40/0x80, 0x100/0x200, 0x400/0x800) marking false/true, and again only the local
            // snapshot changes.
            if((dirtyFlags & 0xeL) != 0) {
                if(visionCheckSigmodViewItemVisionCheckboxAndroidVisibilityVISIBLEViewGONE1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(regBleCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(sigmodCheckRegBleViewItemSigmodCheckboxAndroidVisibilityVISIBLEViewGONE1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(beaconCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (viewModel.selectedType.getValue()) == (NodeType.VISION) ? View.VISIBLE : View.GONE
                visionCheckSigmodViewItemVisionCheckboxAndroidVisibilityVISIBLEViewGONE = (visionCheckSigmodViewItemVisionCheckboxAndroidVisibilityVISIBLEViewGONE1 ? android.view.View.VISIBLE : android.view.View.GONE);
                // read (viewModel.selectedType.getValue()) == (NodeType.REG_BLE) ? View.VISIBLE : View.GONE
                regBleCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE = (regBleCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE1 ? android.view.View.VISIBLE : android.view.View.GONE);
                // read (viewModel.selectedType.getValue()) == (NodeType.SIGMOD) ? View.VISIBLE : View.GONE
                sigmodCheckRegBleViewItemSigmodCheckboxAndroidVisibilityVISIBLEViewGONE = (sigmodCheckRegBleViewItemSigmodCheckboxAndroidVisibilityVISIBLEViewGONE1 ? android.view.View.VISIBLE : android.view.View.GONE);
                // read (viewModel.selectedType.getValue()) == (NodeType.BEACON) ? View.VISIBLE : View.GONE
                beaconCheckRegBleViewItemBeaconCheckboxAndroidVisibilityVISIBLEViewGONE = (beaconCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE1 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Checkbox visibility is written on any pass that covers selectedType, including the
        // first, so each checkbox starts in the state the current value implies.
        if ((dirtyFlags & 0xeL) != 0) {

            this.beaconCheckbox.setVisibility(beaconCheckRegBleViewItemBeaconCheckboxAndroidVisibilityVISIBLEViewGONE);
            this.regBleCheckbox.setVisibility(regBleCheckBeaconViewItemRegBleCheckboxAndroidVisibilityVISIBLEViewGONE);
            this.sigmodCheckbox.setVisibility(sigmodCheckRegBleViewItemSigmodCheckboxAndroidVisibilityVISIBLEViewGONE);
            this.visionCheckbox.setVisibility(visionCheckSigmodViewItemVisionCheckboxAndroidVisibilityVISIBLEViewGONE);
        }
        // A new view model or a LiveData emission does not reattach the listeners; only a full
        // invalidation does.
        if ((dirtyFlags & 0x8L) != 0) {

            this.beaconView.setOnClickListener(mCallback2);
            this.regBleView.setOnClickListener(mCallback4);
            this.sigmodView.setOnClickListener(mCallback3);
            this.visionView.setOnClickListener(mCallback5);
        }
        // The vision row and the slot 9 view share one visibility value, so they appear and
        // disappear together.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView9.setVisibility(viewModelVisionAvailableViewVISIBLEViewGONE);
            this.visionView.setVisibility(viewModelVisionAvailableViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener received in the constructor; an id outside 1 to 4 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TypeViewModel viewModel = mViewModel;
                // With no view model bound, a tap is ignored and nothing is thrown.
                if (viewModel != null) {
                    viewModel.onTypeSelected(NodeType.BEACON);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TypeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTypeSelected(NodeType.SIGMOD);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TypeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTypeSelected(NodeType.REG_BLE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                TypeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTypeSelected(NodeType.VISION);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visionAvailable
        flag 1 (0x2L): viewModel.selectedType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selectedType.getValue() == NodeType.VISION ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.selectedType.getValue() == NodeType.VISION ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.selectedType.getValue() == NodeType.SIGMOD ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.selectedType.getValue() == NodeType.SIGMOD ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.selectedType.getValue() == NodeType.BEACON ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.selectedType.getValue() == NodeType.BEACON ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.selectedType.getValue() == NodeType.REG_BLE ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.selectedType.getValue() == NodeType.REG_BLE ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visionAvailable.getValue()) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visionAvailable.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
